// Stand-in for the shrunk OkHttp Util: the duration check that gives a timeout in milliseconds.
package e.a;

import java.util.concurrent.TimeUnit;

public class e_2 {
    public static int a(String name, long duration, TimeUnit unit) {
        if (duration < 0) {
            // Throws IllegalStateException for a negative duration, where OkHttp's check throws
            // IllegalArgumentException.
            throw new IllegalStateException(name + " < 0");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(name + " too large.");
        }
        if (millis == 0 && duration > 0) {
            throw new IllegalArgumentException(name + " too small.");
        }
        return (int) millis;
    }
}
