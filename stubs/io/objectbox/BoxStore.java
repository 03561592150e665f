// Stand-in for ObjectBox's BoxStore (see d.a.a_2): one box per entity of the builder, each in its own file of
// the builder's folder, so a store opened later on the same folder reads back what was put.
package io.objectbox;

import d.a.a_2;
import d.a.b_2;
import d.a.c_2;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BoxStore {
    private final Map<Class<?>, a_2<?>> boxes = new HashMap<>();

    public BoxStore(b_2 builder) {
        for (c_2<?> info : builder.m) {
            boxes.put(info.c(), new a_2<>(info, new File(builder.directory, info.c().getSimpleName() + ".json")));
        }
    }

    /** The box of an entity class. */
    @SuppressWarnings("unchecked")
    public <T> a_2<T> a(Class<T> entityClass) {
        a_2<T> box = (a_2<T>) boxes.get(entityClass);
        if (box == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return box;
    }
}
