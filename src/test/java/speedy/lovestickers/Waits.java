/*
 * Tests share the one backend server held here, and they wait by sleeping off the main thread and
 * then running what background work posted to Robolectric's main looper.
 */
package speedy.lovestickers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Test helpers: the backend stand-in, and waiting for work on other threads to reach the main thread. */
public final class Waits {
    private static HttpServer backend;

    /** Starts the backend stand-in over the given files, in place of the one before. */
    public static void backend(File root) throws Exception {
        if (backend != null) {
            // stop(0) closes the earlier server without waiting for exchanges still in progress,
            // so only the new server is left in the shared field.
            backend.stop(0);
        }
        backend = BackendServer.start(root);
    }

    /** Gives work on other threads time to come back, then runs what it posted. */
    public static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 500 times, 20 ms apart, which is about 10 s, and idles the main looper each
     * round so that posted callbacks can make the condition true; a last check fails the test with
     * "timed out".
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
