/*
 * ObjectBox cursor for ApiData; Factory creates one for a given box when asked.
 */
package speedy.lovestickers.database;

import io.objectbox.Cursor;

/** Writes ApiData rows: a put gives the entity its id. */
public final class ApiDataCursor extends Cursor<ApiData> {

    public ApiDataCursor(d.a.a_2<ApiData> box) {
        super(box);
    }

    @Override
    public long a(ApiData entity) {
        // Because the returned id is written back, a second put of the same object updates its row
        // instead of adding a new one.
        entity.id = put(entity.id, entity);
        return entity.id;
    }

    public static final class Factory implements d.a.a.a_2<ApiData> {
        @Override
        public Cursor<ApiData> a(d.a.a_2<ApiData> box) {
            return new ApiDataCursor(box);
        }
    }
}
