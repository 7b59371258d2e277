/*
 * Produces at most one location result per start call, delivered on the main thread. start checks
 * permission, then uses a last known fix if it is young enough; otherwise it subscribes to the
 * chosen provider and arms the timeout. deliver stops the subscription and the timeout, geocodes
 * on a worker thread and posts the model back. The running flag is shared by every path: it gates
 * deliver, and the posted result is dropped if stop ran meanwhile.
 */
package location;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.belvinex.jiaoyou.model.LocationModel;

import java.util.List;
import java.util.Locale;

/**
 * One-shot device location: a recent last known fix, else the first update of the enabled
 * provider. The fix is reverse-geocoded to province/city/address where the device can, and reported
 * as a type 0 LocationModel. No fix within TIMEOUT_MS is reported through onError.
 */
public class LocationClient {
    static final long MAX_AGE_MS = 2 * 60 * 1000, TIMEOUT_MS = 30 * 1000;

    final LocationSource source;
    final LocationListener listener;
    final Handler handler = new Handler(Looper.getMainLooper());
    final android.location.LocationListener updates = this::deliver;
    final Runnable timeout = () -> fail("no location fix");
    boolean running;

    public LocationClient(LocationSource source, LocationListener listener) {
        this.source = source;
        this.listener = listener;
    }

    @SuppressWarnings("MissingPermission")
    public void start() {
        if (ContextCompat.checkSelfPermission(source.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(source.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionDenied();
            return;
        }
        // Clears any earlier subscription and pending timeout first, so repeated start calls never
        // stack listeners or timeouts.
        stop();
        running = true;
        Location last = source.manager == null ? null : source.lastKnown();
        // Example: a fix stamped 90 s ago is under the 120000 ms limit and is delivered at once;
        // one from 3 minutes ago falls through to a live request.
        if (last != null && System.currentTimeMillis() - last.getTime() < MAX_AGE_MS) {
            deliver(last);
            return;
        }
        String provider = source.provider();
        if (provider == null) {
            fail("location service disabled");
            return;
        }
        source.manager.requestLocationUpdates(provider, 0L, 0f, updates, Looper.getMainLooper());
        handler.postDelayed(timeout, TIMEOUT_MS);
    }

    public void stop() {
        running = false;
        // Removing every callback on this handler drops the pending timeout, and also any result
        // from deliver that is posted but has not yet run.
        handler.removeCallbacksAndMessages(null);
        if (source.manager != null) {
            source.manager.removeUpdates(updates);
        }
    }

    void fail(String error) {
        stop();
        listener.onError(error);
    }

    void deliver(Location location) {
        if (!running) {
            return;
        }
        stop();
        // stop cleared the flag, so it is set back here for the posted result below to pass its
        // check; until then, further updates are ignored.
        running = true;
        new Thread(() -> {
            LocationModel model = new LocationModel();
            model.latitude = location.getLatitude();
            model.longitude = location.getLongitude();
            model.type = 0;
            // Geocoding blocks, hence the worker thread. Any failure or empty answer leaves
            // province, city and address null, but the coordinates are still reported.
            try {
                if (Geocoder.isPresent()) {
                    List<Address> list = new Geocoder(source.context, Locale.getDefault()).getFromLocation(model.latitude, model.longitude, 1);
                    if (list != null && !list.isEmpty()) {
                        Address a = list.get(0);
                        model.province = a.getAdminArea();
                        // Some addresses have no locality, so the sub-admin area stands in as the
                        // city.
                        model.city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
                        model.address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.post(() -> {
                if (running) {
                    running = false;
                    listener.onLocationChanged(model);
                }
            });
        }).start();
    }
}
