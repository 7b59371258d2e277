package location;

import com.belvinex.jiaoyou.model.LocationModel;

/** Callbacks of LocationClient, all on the main thread. */
public interface LocationListener {
    void onLocationChanged(LocationModel location);

    void onError(String error);

    void onPermissionDenied();
}
