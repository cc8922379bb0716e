/** Stand-in for the ad SDK's AppRoot: compile-only, for app.ads.PausableScheduler. */
package app.ads;

public final class AppRoot {
    public static final AppRoot instance = new AppRoot();

    public final StateNotifier stateNotifier = new StateNotifier();

    public static final class StateNotifier {
        public void register(ScheduledTask task) {
        }
    }
}
