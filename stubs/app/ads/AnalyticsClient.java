/** Stand-in for the ad SDK's AnalyticsClient: compile-only, for app.ads.ConditionalPropertyTask. */
package app.ads;

import android.os.Bundle;
import android.os.RemoteException;

public class AnalyticsClient {
    public Service service;

    public interface Service {
        void setConditionalUserProperty(Bundle params, long timestamp) throws RemoteException;
    }

    public abstract class Task {
        public long timestamp;

        public Task(boolean flag) {
        }

        public abstract void execute() throws RemoteException;
    }
}
