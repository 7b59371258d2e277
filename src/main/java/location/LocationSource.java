package location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.blankj.utilcode.util.Utils;

/** The platform location service of the running app: picks the provider and reads the last fix. */
public class LocationSource {
    final Context context = Utils.getApp();
    final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

    /** GPS, else network, whichever is enabled first; null when none is. */
    String provider() {
        if (manager == null) {
            return null;
        }
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.getAllProviders().contains(p) && manager.isProviderEnabled(p)) {
                return p;
            }
        }
        return null;
    }

    /** The newest last known fix of any provider, or null. */
    @SuppressWarnings("MissingPermission")
    Location lastKnown() {
        Location best = null;
        for (String p : manager.getAllProviders()) {
            Location l = manager.getLastKnownLocation(p);
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        return best;
    }
}
