/*
 * Process-wide entry point for binding to and unbinding from Android services, with the binding
 * work left to subclasses through startBind and stopBind. getInstance lazily creates one
 * DefaultConnectionManager under a shared lock. ServiceKey gives each binding a value identity
 * built from action, package and flags, so it can be used as a map key.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

public abstract class ConnectionManager {
    public static ConnectionManager instance;
    public static final Object lock = new Object();

    /**
     * Only the first call's context is used, and its application context is stored rather than the
     * caller's, so a passed Activity is not held by the singleton.
     */
    public static ConnectionManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new DefaultConnectionManager(context.getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * Builds a fresh key from the three values; it must equal the key used when binding, which
     * works because ServiceKey compares by value.
     */
    public final void unbindService(String serviceClass, String packageName, int extraFlags, ServiceConnection serviceConnection, String tag) {
        stopBind(new ServiceKey(serviceClass, packageName, extraFlags), serviceConnection, tag);
    }

    public abstract boolean startBind(ServiceKey serviceKey, ServiceConnection serviceConnection, String tag);

    public abstract void stopBind(ServiceKey serviceKey, ServiceConnection serviceConnection, String tag);

    public static final class ServiceKey {
        public final String action;
        public final ComponentName component;
        public final int flags;
        public final String packageName;

        /**
         * Both strings must be non-empty, or Preconditions.checkNotEmpty throws. This constructor
         * always leaves the component null.
         */
        public ServiceKey(String action, String packageName, int flags) {
            Preconditions.checkNotEmpty(action);
            this.action = action;
            Preconditions.checkNotEmpty(packageName);
            this.packageName = packageName;
            this.component = null;
            this.flags = flags;
        }

        /**
         * With an action, the intent targets that action limited to the package; the component
         * branch is taken only when action is null.
         */
        public final Intent toIntent() {
            return this.action != null ? new Intent(this.action).setPackage(this.packageName) : new Intent().setComponent(this.component);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ServiceKey)) {
                return false;
            }
            ServiceKey serviceKey = (ServiceKey) o;
            // All four fields take part, matching hashCode, so keys that differ only in flags are
            // distinct.
            return Objects.equal(this.action, serviceKey.action) && Objects.equal(this.packageName, serviceKey.packageName) && Objects.equal(this.component, serviceKey.component) && this.flags == serviceKey.flags;
        }

        @Override
        public final int hashCode() {
            return Objects.hashCode(this.action, this.packageName, this.component, this.flags);
        }

        @Override
        public final String toString() {
            // Shows the action, falling back to the flattened component name when there is no
            // action.
            return this.action == null ? this.component.flattenToString() : this.action;
        }
    }
}
