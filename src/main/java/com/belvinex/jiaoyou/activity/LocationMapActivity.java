/*
 * Shows one location from the launching intent on an embedded AMap view with a custom pin, and
 * offers a route action that passes the point to an installed external map app. onCreate sets the
 * map SDK privacy flags before the map view exists and hands lifecycle calls to the MapView.
 * loadLocationData then reads the parcelable and checks which map apps are installed, before
 * showMarker uses the coordinates. The route menu item opens Amap, Baidu Map or a chooser
 * depending on those checks, converting coordinates through gcjToBd09 only for Baidu Map.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.MyApplication;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.MapInfoModel;

import app.ui.binding.LocationMapBinding;

import dialog.ListDialogBuilder;

public class LocationMapActivity extends BaseActivity {

    /**
     * Read from the "location" extra and null if the extra is absent; the later reads of its
     * fields sit inside try blocks, so a null here only gets logged.
     */
    public MapInfoModel mapInfo;
    public AMap aMap;
    public UiSettings uiSettings;
    /**
     * Set once in loadLocationData; launchNavigation decides from these values and never checks
     * again.
     */
    public boolean hasAmap, hasBaiduMap;

    public LocationMapBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These privacy flags are set before the map view is inflated and created.
        MapsInitializer.updatePrivacyShow(MyApplication.getInstance(), true, true);
        MapsInitializer.updatePrivacyAgree(MyApplication.getInstance(), true);
        AMapLocationClient.updatePrivacyShow(MyApplication.getInstance(), true, true);
        AMapLocationClient.updatePrivacyAgree(MyApplication.getInstance(), true);

        binding = LocationMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The MapView needs the activity's lifecycle calls, starting with onCreate here; the
        // overrides below pass on onResume, onPause, onSaveInstanceState and onDestroy.
        binding.mapview.onCreate(savedInstanceState);

        // Runs before showMarker, which reads mapInfo's coordinates.
        loadLocationData();

        showMarker();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.location_map_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.route) {
            launchNavigation();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapview.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapview.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        binding.mapview.onSaveInstanceState(bundle);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mapview.onDestroy();
    }


    public final void loadLocationData() {
        try {
            Intent intent = getIntent();
            mapInfo = intent.getParcelableExtra("location");
            if (mapInfo != null) {

                binding.title.setText(mapInfo.title);
                binding.address.setText(mapInfo.address);
            }

            hasAmap = com.blankj.utilcode.util.AppUtils.isAppInstalled("com.autonavi.minimap");
            hasBaiduMap = com.blankj.utilcode.util.AppUtils.isAppInstalled("com.baidu.BaiduMap");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开地图导航
     */
    public final void launchNavigation() {
        // With both apps installed a chooser appears; with one, that app opens directly; with
        // none, a toast is shown.
        if (hasBaiduMap && hasAmap) {
            showMapChooser();
        } else if (hasAmap) {
            openAmap();
        } else if (hasBaiduMap) {
            openBaiduMap();
        } else {
            ToastUtils.showShort("您未安装地图软件");
        }
    }

    public final void showMapChooser() {
        try {
            // The order must match onMapChosen: index 0 opens Amap, index 1 opens Baidu Map.
            String[] items = {"高德地图", "百度地图"};
            ListDialogBuilder dialogBuilder = new ListDialogBuilder(this);

            dialogBuilder.setItems(items, this::onMapChosen);
            dialogBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onMapChosen(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
            // Any index other than 0 or 1 only closes the dialog.
            switch (which) {
                case 0:
                    openAmap();
                    break;
                case 1:
                    openBaiduMap();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openBaiduMap() {
        try {
            // The array holds longitude at 0 and latitude at 1, so the URI below writes latitude
            // first.
            double[] longAndLat = gcjToBd09(mapInfo.longitude, mapInfo.latitude);

            Intent intent = new Intent();
            // Title and address are URI-encoded, so spaces or '&' in them cannot break the query
            // string.
            intent.setData(Uri.parse("baidumap://map/marker?location=" + longAndLat[1] + ","
                    + longAndLat[0] + "&title=" + Uri.encode(mapInfo.title) + "&content="
                    + Uri.encode(mapInfo.address) + "&traffic=on&src="
                    + com.blankj.utilcode.util.AppUtils.getAppPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openAmap() {
        try {
            // Amap gets the stored latitude and longitude unchanged, the address as poiname and
            // the app name as sourceApplication.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("androidamap://viewMap?" +
                            "sourceApplication=" + com.blankj.utilcode.util.AppUtils.getAppName() +
                            "&lat=" + mapInfo.latitude +
                            "&lon=" + mapInfo.longitude +
                            "&dev=0&poiname=" + Uri.encode(mapInfo.address)));
            // Binding the intent to the Amap package keeps any other app from handling the viewMap
            // URI.
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works in polar form: the radius z and the angle theta of (lon, lat) each get a small sine-
     * or cosine-based change. The point is then rebuilt and shifted by 0.0065 in longitude and
     * 0.006 in latitude. Index 0 of the result is longitude and index 1 is latitude.
     */
    public final double[] gcjToBd09(double lon, double lat) {
        double[] doubles = new double[2];
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * 52.35987755982988);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * 52.35987755982988);
        try {
            doubles[0] = z * Math.cos(theta) + 0.0065;
            doubles[1] = z * Math.sin(theta) + 0.006;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return doubles;

    }

    public final void showMarker() {
        try {
            // Setup runs only once: zoom controls are hidden and the zoom is set to level 16
            // before the first camera move.
            if (aMap == null) {
                aMap = binding.mapview.getMap();

                uiSettings = aMap.getUiSettings();
                uiSettings.setZoomControlsEnabled(false);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            }

            LatLng latLng = new LatLng(mapInfo.latitude, mapInfo.longitude);
            // The camera animates to the point and keeps the current zoom.
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));

            // Each call adds one more marker, and draggable lets the user move it on the map.
            aMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.mipmap.share_location_pin_icon)))
                    .draggable(true));
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

}
