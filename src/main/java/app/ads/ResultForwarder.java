/*
 * Callback wrapper that marks the load tracker finished before passing the outcome to the
 * delegate.
 */
package app.ads;

public final class ResultForwarder implements ResultCallback {
    public final LoadTracker tracker;
    public final ResultCallback delegate;

    public ResultForwarder(LoadTracker tracker, ResultCallback delegate) {
        this.tracker = tracker;
        this.delegate = delegate;
    }

    @Override // app.ads.ResultCallback
    public final void onFailure(Throwable th) {
        // Because finish runs first, the tracker is finished even if the delegate throws.
        this.tracker.finish();
        this.delegate.onFailure(th);
    }

    @Override // app.ads.ResultCallback
    public final void onSuccess(Object o) {
        // Success values must be LoadResult, or the cast throws ClassCastException.
        LoadResult result = (LoadResult) o;
        this.tracker.finish();
        this.delegate.onSuccess(result);
    }
}
