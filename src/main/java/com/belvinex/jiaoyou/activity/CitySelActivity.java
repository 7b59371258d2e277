/*
 * Lets the user pick a province and then a city from lists parsed out of the raw city_code JSON
 * resource. Tapping a province swaps the contents of the shared cities list, and tapping a city
 * returns it together with its province as the activity result.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.CityModel;
import com.belvinex.jiaoyou.model.ProvinceModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.adapter.CitySelectAdapter;
import app.adapter.ProvinceSelectAdapter;
import app.ui.binding.CitySelBinding;

public class CitySelActivity extends BaseActivity {
    public List<ProvinceModel> provinces;
    /**
     * Cities of the currently shown province; the city adapter holds this same list, so it is
     * refilled in place and then notified.
     */
    public List<CityModel> cities;
    public ProvinceSelectAdapter provinceAdapter;
    public CitySelectAdapter cityAdapter;
    public CitySelBinding binding;

    public final void loadCityData() {
        try {
            cities = new ArrayList<>();
            String jsonString = com.blankj.utilcode.util.ResourceUtils.readRaw2String(R.raw.city_code);
            Type type = new TypeToken<List<ProvinceModel>>() {}.getType();
            provinces = new Gson().fromJson(jsonString, type);
            // A null parse result leaves both lists unset and the screen empty.
            if (provinces != null) {
                setupProvinceList();
                setupCityList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupCityList() {
        cities.clear();
        // The city list starts with the first province; an empty province list throws here and the
        // exception is caught in loadCityData.
        cities.addAll(provinces.get(0).cities);
        cityAdapter = new CitySelectAdapter(cities);
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent data = new Intent();
                data.putExtra("city", cities.get(position));
                // The province comes from the province adapter's selected position, which the
                // province click handler updates on each tap.
                data.putExtra("province", provinces.get(provinceAdapter.getSelectedPosition()));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        binding.recyclerView2.setAdapter(cityAdapter);
    }

    public final void setupProvinceList() {
        provinceAdapter = new ProvinceSelectAdapter(provinces);
        provinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                cities.clear();
                cities.addAll(provinces.get(position).cities);
                // cityAdapter is created by setupCityList, which loadCityData runs right after
                // this method, before any tap can arrive.
                cityAdapter.notifyDataSetChanged();
                provinceAdapter.setSelectedPosition(position);
            }
        });
        binding.recyclerView1.setAdapter(provinceAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CitySelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadCityData();
    }
}
