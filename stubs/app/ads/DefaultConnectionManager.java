/** Stand-in for the ad SDK's DefaultConnectionManager: compile-only, for app.ads.ConnectionManager. */
package app.ads;

import android.content.Context;
import android.content.ServiceConnection;

public final class DefaultConnectionManager extends ConnectionManager {
    public DefaultConnectionManager(Context context) {
    }

    @Override
    public boolean startBind(ServiceKey serviceKey, ServiceConnection serviceConnection, String tag) {
        return false;
    }

    @Override
    public void stopBind(ServiceKey serviceKey, ServiceConnection serviceConnection, String tag) {
    }
}
