/*
 * One-shot delayed runner whose pending action can be paused and resumed while keeping the time
 * left. schedule records an absolute deadline, pause cancels the pending future and stores the
 * remaining milliseconds, and resume reschedules the same action for that remainder. All state
 * changes run under the instance lock, and setActive maps true to resume and false to pause.
 */
package app.ads;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PausableScheduler implements ScheduledTask {
    public final Clock clock;
    public final ScheduledExecutorService executor;
    /**
     * Absolute deadline in clock milliseconds, -1 before anything is scheduled.
     */
    public long scheduledAt = -1;
    public ScheduledFuture<?> task;
    /**
     * Milliseconds left when paused, -1 when nothing was pending.
     */
    public long remainingDelay = -1;
    public Runnable action = null;
    public boolean paused = false;

    public PausableScheduler(ScheduledExecutorService executor, Clock clock) {
        this.executor = executor;
        this.clock = clock;
        // The constructor registers this instance with the app's state notifier.
        AppRoot.instance.stateNotifier.register(this);
    }

    public final void schedule(int delay, Runnable action) {
        synchronized (this) {
            this.action = action;
            // The clock must be a SystemClock, or the cast throws ClassCastException. For example,
            // now 1000 and delay 500 give scheduledAt 1500.
            this.scheduledAt = ((SystemClock) this.clock).now() + delay;
            this.task = this.executor.schedule(action, delay, TimeUnit.MILLISECONDS);
        }
    }

    public final void pause() {
        synchronized (this) {
            if (!this.paused) {
                // A missing or finished task leaves nothing to resume.
                if (this.task == null || this.task.isDone()) {
                    this.remainingDelay = -1;
                } else {
                    this.task.cancel(true);
                    // Continuing the example, a pause at 1200 stores 300.
                    this.remainingDelay = this.scheduledAt - ((SystemClock) this.clock).now();
                }
                this.paused = true;
            }
        }
    }

    public final synchronized void resume() {
        if (paused) {
            // Only a future cancelled by pause with time left is rescheduled, so resuming at 5000
            // with 300 left sets a deadline of 5300. A remainder of 0 or less is not rescheduled.
            if (this.remainingDelay > 0 && this.task != null && this.task.isCancelled()) {
                this.scheduledAt = ((SystemClock) this.clock).now() + this.remainingDelay;
                this.task = this.executor.schedule(this.action, this.remainingDelay, TimeUnit.MILLISECONDS);
            }
            this.paused = false;
        }
    }

    @Override // app.ads.ScheduledTask
    public final void setActive(boolean active) {
        if (active) {
            resume();
        } else {
            pause();
        }
    }
}
