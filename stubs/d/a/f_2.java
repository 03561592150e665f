// Stand-in for the shrunk ObjectBox Property: describes one stored field of an entity.
package d.a;

public class f_2<T> {
    public final c_2<T> entity;
    public final int ordinal;
    public final int id;
    public final Class<?> type;
    public final String name;
    public final boolean isId;
    public final String dbName;

    /**
     * Ignores converter and customType, whereas ObjectBox's Property stores both.
     */
    public f_2(c_2<T> entity, int ordinal, int id, Class<?> type, String name, boolean isId, String dbName,
            Class<?> converter, Class<?> customType) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName;
    }
}
