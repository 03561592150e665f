// Stand-in for a shrunk class that the code calls for two things: RxAndroid's main-thread scheduler hook
// (r, a(hook, scheduler)) and the writer of the id/uid struct of the ObjectBox model (a(builder, int, long)).
package a.c.k.a;

import c.c.d.a_2;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

public class E {
    /** Hook applied to the main-thread scheduler; none is set by default. */
    public static volatile Function<Scheduler, Scheduler> r;

    public static Scheduler a(Function<Scheduler, Scheduler> hook, Scheduler scheduler) {
        return d.b.g.a_2.a(hook, scheduler);
    }

    /** Writes an id/uid struct (4-byte id, 4 bytes of padding, 8-byte uid) and returns its offset. */
    public static int a(a_2 builder, int id, long uid) {
        builder.a(8, 16);
        builder.putLong(uid);
        builder.pad(4);
        builder.putInt(id);
        return builder.offset();
    }
}
