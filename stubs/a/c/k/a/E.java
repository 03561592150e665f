// Stand-in for a shrunk class that the code calls for two things: RxAndroid's main-thread scheduler hook
// (r, a(c_2, h_2)) and the writer of the id/uid struct of the ObjectBox model (a(builder, int, long)).
package a.c.k.a;

import c.c.d.a_2;
import d.b.d.c_2;
import d.b.h_2;

public class E {
    /** Hook applied to the main-thread scheduler; none is set by default. */
    public static volatile c_2<h_2, h_2> r;

    public static h_2 a(c_2<h_2, h_2> hook, h_2 scheduler) {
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
