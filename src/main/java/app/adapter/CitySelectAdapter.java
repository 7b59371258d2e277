/*
 * Shows one city per item_city_sel row by writing the model's name into the single tv1 text view;
 * there is no selection state. An exception while binding is printed and ignored, so that row
 * keeps the text of whatever item it showed before.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.CityModel;

import java.util.List;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CitySelectAdapter extends BaseQuickAdapter<CityModel, BaseViewHolder> {

    public CitySelectAdapter(@Nullable List<CityModel> data) {
        super(R.layout.item_city_sel, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CityModel item) {
        try {
            //类型转换
            TextView tv1 = helper.getView(R.id.tv1);
            //赋值
            tv1.setText(item.name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
