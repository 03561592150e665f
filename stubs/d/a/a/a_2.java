// Stand-in for the shrunk ObjectBox CursorFactory: makes the writing cursor of a box.
package d.a.a;

import io.objectbox.Cursor;

public interface a_2<T> {
    Cursor<T> a(d.a.a_2<T> box);
}
