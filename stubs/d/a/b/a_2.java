// Stand-in for the shrunk table writer of the ObjectBox model (slots: 0 model version, 1 name, 2 version,
// 3 entities, 4 last entity id, 5 last index id, 6 last relation id).
package d.a.b;

public class a_2 {
    public static void b(c.c.d.a_2 builder) {
        builder.startTable(7);
    }

    public static void a(c.c.d.a_2 builder, long modelVersion) {
        builder.addInt(0, (int) modelVersion);
    }

    public static void e(c.c.d.a_2 builder, int nameOffset) {
        builder.addOffset(1, nameOffset);
    }

    public static void b(c.c.d.a_2 builder, long version) {
        builder.addLong(2, version);
    }

    public static void a(c.c.d.a_2 builder, int entitiesOffset) {
        builder.addOffset(3, entitiesOffset);
    }

    public static void b(c.c.d.a_2 builder, int lastEntityIdOffset) {
        builder.addStruct(4, lastEntityIdOffset);
    }

    public static void c(c.c.d.a_2 builder, int lastIndexIdOffset) {
        builder.addStruct(5, lastIndexIdOffset);
    }

    public static void d(c.c.d.a_2 builder, int lastRelationIdOffset) {
        builder.addStruct(6, lastRelationIdOffset);
    }

    public static int a(c.c.d.a_2 builder) {
        return builder.endTable();
    }
}
