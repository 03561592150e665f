// Stand-in for the shrunk table writer of an ObjectBox model entity (slots: 0 id, 1 name, 2 properties,
// 3 last property id, 4 relations, 5 flags).
package d.a.b;

public class b_2 {
    public static void b(c.c.d.a_2 builder) {
        builder.startTable(6);
    }

    public static void a(c.c.d.a_2 builder, int idOffset) {
        builder.addStruct(0, idOffset);
    }

    public static void c(c.c.d.a_2 builder, int nameOffset) {
        builder.addOffset(1, nameOffset);
    }

    public static void d(c.c.d.a_2 builder, int propertiesOffset) {
        builder.addOffset(2, propertiesOffset);
    }

    public static void b(c.c.d.a_2 builder, int lastPropertyIdOffset) {
        builder.addStruct(3, lastPropertyIdOffset);
    }

    public static void e(c.c.d.a_2 builder, int relationsOffset) {
        builder.addOffset(4, relationsOffset);
    }

    public static void a(c.c.d.a_2 builder, long flags) {
        builder.addInt(5, (int) flags);
    }

    public static int a(c.c.d.a_2 builder) {
        return builder.endTable();
    }
}
