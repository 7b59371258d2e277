/*
 * Finds the device's province and city, stores them through Navigator and uploads them for a
 * logged-in user. With location permission, startLocation stops any running client and starts a
 * new one. A fix carrying a province or city is stored as received. Otherwise an IPLocationRequest
 * runs, and a BaiduMapIPLocationRequest follows if that fails or returns incomplete data. IP
 * results are stored with type 1 and never replace a stored location of type 0. Each stored
 * location triggers uploadLocation, which records the upload time in preferences.
 */
package app.core;

import android.Manifest;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.belvinex.jiaoyou.model.AMapIPLocation;
import com.belvinex.jiaoyou.model.BMapIPLocation;
import com.belvinex.jiaoyou.model.LocationModel;
import com.belvinex.jiaoyou.net.BaiduMapIPLocationRequest;
import com.belvinex.jiaoyou.net.IPLocationRequest;
import com.belvinex.jiaoyou.net.UpdateLodateRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import location.LocationClient;
import location.LocationListener;
import location.LocationSource;

import prefs.PrefUtils;

/**
 * @Description: 位置管理类
 */
public class LocationManager {
    /**
     * Kept so the next startLocation or stopLocation can stop this client.
     */
    public LocationClient locationClient;

    public static LocationManager instance;

    public static synchronized LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    public void startLocation() {
        try {
            // Without either permission nothing happens; permission is not requested here.
            if (PermissionUtils.isGranted(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // Stopping first keeps two clients from delivering fixes at the same time.
                stopLocation();
                locationClient = new LocationClient(new LocationSource(), new LocationListener() {
                    @Override
                    public void onLocationChanged(LocationModel location) {
                        try {
                            // 找到位置信息
                            if (location != null && (!TextUtils.isEmpty(location.province) || !TextUtils.isEmpty(location.city))) {
                                // The fix is stored without setting its type, unlike the IP
                                // results.
                                Navigator.getInstance().setLocation(location);
                                uploadLocation();
                            } else {
                                // A null fix, or one with neither province nor city, falls back to
                                // IP lookup.
                                requestIpLocation();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(String error) {
                        // Errors are only logged; there is no IP fallback on this path.
                        Log.d("MainActivity", error);
                    }

                    @Override
                    public void onPermissionDenied() {
                        Log.d("MainActivity", "没有定位权限");
                    }
                });
                locationClient.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void uploadLocation() {
        try {
            // 上传位置
            if (UserSession.getInstance().isLoggedIn() && Navigator.getInstance().getLocation() != null) {
                new UpdateLodateRequest().request();
                // 保存上传时间
                PrefUtils.putLong(Navigator.getInstance().getAppContext(), "upload_loadte_time", System.currentTimeMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopLocation() {
        try {
            if (locationClient != null) {
                locationClient.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestIpLocation() {
        IpLocationCallback callback = new IpLocationCallback();
        callback.request();
    }


    public class IpLocationCallback extends IPLocationRequest {
        @Override
        public void onPostExecute(AMapIPLocation location) {
            try {
                // This lookup also needs status "1"; anything else, including a missing province
                // or city, moves on to the second lookup.
                if (location != null && !TextUtils.isEmpty(location.province) && !TextUtils.isEmpty(location.city) && location.status.equals("1")) {
                    // 已经有正式的位置就不处理了
                    if (Navigator.getInstance().getLocation() != null && Navigator.getInstance().getLocation().type == 0) {
                        return;
                    }
                    LocationModel locationModel = new LocationModel();
                    locationModel.city = location.city;
                    locationModel.province = location.province;
                    // Only this lookup supplies adcode; the second lookup leaves it unset.
                    locationModel.adcode = location.adcode;
                    locationModel.type = 1;
                    Navigator.getInstance().setLocation(locationModel);
                    uploadLocation();
                } else {
                    BaiduLocationCallback callback = new BaiduLocationCallback();
                    callback.request();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            Log.d("test", "amap location error");
            // A request error also moves on to the second lookup, so both failure kinds end up in
            // the same place.
            BaiduLocationCallback callback = new BaiduLocationCallback();
            callback.request();
        }
    }

    public class BaiduLocationCallback extends BaiduMapIPLocationRequest {
        @Override
        public void onPostExecute(BMapIPLocation location) {
            try {
                // This is the last step: an incomplete result or an error leaves the stored
                // location unchanged.
                if (location != null && !TextUtils.isEmpty(location.province) && !TextUtils.isEmpty(location.city)) {
                    // 已经有正式的位置就不处理了
                    if (Navigator.getInstance().getLocation() != null && Navigator.getInstance().getLocation().type == 0) {
                        return;
                    }
                    LocationModel locationModel = new LocationModel();
                    locationModel.city = location.city;
                    locationModel.province = location.province;
                    locationModel.type = 1;
                    Navigator.getInstance().setLocation(locationModel);
                    uploadLocation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            Log.d("test", "bmap location error");
        }
    }
}
