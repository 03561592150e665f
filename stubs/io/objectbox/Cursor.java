// Stand-in for ObjectBox's Cursor (see d.a.a_2): works on a copy of a box's rows until the box commits it.
// Each entity's cursor writes a(entity), which stores the row through put() and sets the entity's id.
package io.objectbox;

import d.a.a_2;
import java.io.Closeable;
import java.util.TreeMap;

public abstract class Cursor<T> implements Closeable {
    public final TreeMap<Long, T> rows;
    public long lastId;
    private boolean closed;

    protected Cursor(a_2<T> box) {
        rows = new TreeMap<>(box.rows);
        lastId = box.lastId;
    }

    /** Puts the entity and gives its id. */
    public abstract long a(T entity);

    protected long put(long id, T entity) {
        checkOpen();
        if (id == 0) {
            id = ++lastId;
        } else {
            // Takes any non-zero id and raises lastId to it, whereas ObjectBox rejects ids past
            // its sequence unless ids are assignable.
            lastId = Math.max(lastId, id);
        }
        rows.put(id, entity);
        return id;
    }

    /** Removes all rows. */
    public void i() {
        checkOpen();
        rows.clear();
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Cursor is closed");
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
