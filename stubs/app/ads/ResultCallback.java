/** Stand-in for the ad SDK's ResultCallback: compile-only, for app.ads.ResultForwarder. */
package app.ads;

public interface ResultCallback {
    void onFailure(Throwable error);

    void onSuccess(Object result);
}
