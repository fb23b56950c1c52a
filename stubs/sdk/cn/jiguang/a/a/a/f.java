// Stands in for the JPush SDK's one-shot location collector that g reports to.
package cn.jiguang.a.a.a;

import android.location.Location;
import android.location.LocationManager;

final class f {
    private final LocationManager e;
    private final g b = new g(this);
    final String h;
    Location c;

    f(LocationManager manager, String provider) {
        e = manager;
        h = provider;
    }

    void a(Location location, String provider) {
        if (provider == null || provider.equals(location.getProvider())) {
            c = location;
        }
    }

    void d() {
        e.removeUpdates(b);
    }
}
