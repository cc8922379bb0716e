/*
 * Unit tests for ad support code: a safe-parcel creator that skips unknown fields and rejects a
 * short header, the module version choice, equality of service keys, a scheduler that pauses its
 * countdown, and executor futures. Each check drives the code with hand-built inputs. It then
 * reads back the results or public state, such as the scheduler's task and its remaining delay.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.elnotix.truckcarscoloringbook.AppTestBase;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.ads.zztr;

import org.junit.Test;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** The first commit's ad internals: parcel parsing, module choice, keys, scheduling, futures. */
public class AdsInternalsTest extends AppTestBase {

    @Test
    public void parcelsModulesAndKeys() throws Exception {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "key", false);
        SafeParcelWriter.writeInt(parcel, 7, 42); // unknown field, skipped
        SafeParcelWriter.writeString(parcel, 2, "value", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // The size of the whole written object, so the read below must end exactly here.
        int size = parcel.dataPosition();
        parcel.setDataPosition(0);
        // The creator reads all three fields, including the unknown one, and leaves the position
        // at the object's end.
        assertTrue(new StringPairCreator().createFromParcel(parcel) instanceof zztr);
        assertEquals(size, parcel.dataPosition());
        // A header that claims fewer bytes than its first field holds is overread.
        parcel.setDataPosition(4);
        parcel.writeInt(4);
        parcel.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> new StringPairCreator().createFromParcel(parcel));
        parcel.recycle();

        // A local version of 3 wins over remote 5: selection -1 picks local, and the remote
        // version stays 0. With no local version, 1 picks remote; with neither, the result is 0.
        assertEquals(-1, select(3, 5).selection);
        assertEquals(0, select(3, 5).remoteVersion); // remote not asked once local is found
        assertEquals(1, select(0, 5).selection);
        assertEquals(0, select(0, 0).selection);

        // Keys are equal, with equal hashes, only when the action, the package and the int all
        // match. An object of another type is not equal, and an empty action is rejected.
        ConnectionManager.ServiceKey key = new ConnectionManager.ServiceKey("action", "pkg", 1);
        assertEquals(key, new ConnectionManager.ServiceKey("action", "pkg", 1));
        assertEquals(key.hashCode(), new ConnectionManager.ServiceKey("action", "pkg", 1).hashCode());
        assertNotEquals(key, new ConnectionManager.ServiceKey("action", "pkg", 2));
        assertNotEquals(key, new ConnectionManager.ServiceKey("action", "other", 1));
        assertNotEquals(key, "action");
        assertThrows(IllegalArgumentException.class, () -> new ConnectionManager.ServiceKey("", "pkg", 1));
    }

    /**
     * Runs module selection with fixed local and remote versions supplied through the IVersions
     * callbacks; the context passed is null.
     */
    static DynamiteModule.VersionPolicy.SelectionResult select(int local, int remote) throws Exception {
        return new DynamiteLoader().selectModule(null, "ads", new DynamiteModule.VersionPolicy.IVersions() {
            public int getLocalVersion(android.content.Context context, String name) { return local; }
            public int getRemoteVersion(android.content.Context context, String name, boolean update) { return remote; }
        });
    }

    @Test
    public void schedulerPausesAndFuturesAreCallbackFutures() throws Exception {
        // A real single-thread timer, so the delay and the pause are measured in wall time.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        PausableScheduler scheduler = new PausableScheduler(executor, new SystemClock());
        // A one-element array, so the lambdas can count runs.
        int[] runs = {0};
        scheduler.schedule(1000, () -> runs[0]++);
        // Pausing cancels the pending task and saves what remains of the 1000 ms.
        scheduler.setActive(false);
        assertTrue(scheduler.task.isCancelled());
        assertTrue(scheduler.remainingDelay > 0 && scheduler.remainingDelay <= 1000);
        // Time spent paused does not count: a second pause keeps nearly all of the delay.
        Thread.sleep(500);
        scheduler.setActive(true);
        scheduler.setActive(false);
        // More than 800 ms still remain after 500 ms spent paused, so only running time is
        // counted.
        assertTrue(scheduler.remainingDelay > 800);
        scheduler.setActive(true);
        executor.shutdown(); // lets the rescheduled task run, then ends the thread
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        // Exactly one run: the schedules cancelled by pausing never fired.
        assertEquals(1, runs[0]);

        // Runs each task on the calling thread, so the submitted work has finished before the
        // asserts read it.
        FutureExecutorService inline = new FutureExecutorService() {
            public void execute(Runnable task) { task.run(); }
            public void shutdown() { }
            public java.util.List<Runnable> shutdownNow() { return null; }
            public boolean isShutdown() { return false; }
            public boolean isTerminated() { return false; }
            public boolean awaitTermination(long timeout, TimeUnit unit) { return true; }
        };
        // submit wraps a Runnable in a CallbackFuture, and the future from submitCallable returns
        // the callable's value. The counter reaching 2 shows both tasks ran.
        assertTrue(inline.submit((Runnable) () -> runs[0]++) instanceof CallbackFuture);
        assertEquals("done", inline.submitCallable(() -> "done").get());
        assertEquals(2, runs[0]);
    }
}
