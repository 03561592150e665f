// Stand-in for the shrunk ObjectBox ModelBuilder: writes the model into its flat buffer a_5. Entities are
// built with the inner a_2, properties with the inner b_2; b holds the written entity offsets.
package d.a;

import a.c.k.a.E;
import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final c.c.d.a_2 a_5 = new c.c.d.a_2();
    public final List<Integer> b = new ArrayList<>();
    public Integer c;
    public Long d_4;
    public Integer e;
    public Long f;
    public Integer g;
    public Long h;

    /** Writes a vector of table offsets. */
    public int a(List<Integer> offsets) {
        return a_5.vector(offsets);
    }

    /** Entity builder: a_5 name, b property offsets, c relation offsets, d_4/e id and uid, f flags,
     *  g/h last property id and uid, j finished. */
    public class a_2 {
        public final String a_5;
        public final List<Integer> b = new ArrayList<>();
        public final List<Integer> c = new ArrayList<>();
        public Integer d_4;
        public Long e;
        public Integer f;
        public Integer g;
        public Long h;
        public boolean j;
        private b_2 pending;

        public a_2(String name) {
            a_5 = name;
        }

        /** Fails once the entity is finished. */
        public void b() {
            if (j) {
                throw new IllegalStateException("Entity " + a_5 + " is already finished");
            }
        }

        /** Writes the property being built, if any. */
        public void a() {
            b();
            if (pending != null) {
                b.add(pending.write());
                pending = null;
            }
        }

        /** Starts a property of the given name and type. */
        public b_2 a(String name, int type) {
            a();
            pending = new b_2(name, type);
            return pending;
        }
    }

    /** Property builder: a(id, uid) sets its id, g its flags. */
    public class b_2 {
        public final int nameOffset;
        public final int type;
        public Integer id;
        public Long uid;
        public int g;
        private boolean written;

        public b_2(String name, int type) {
            this.nameOffset = a_5.a(name);
            this.type = type;
        }

        public void a(int id, long uid) {
            a();
            this.id = id;
            this.uid = uid;
        }

        /** Fails once the property is written. */
        public void a() {
            if (written) {
                throw new IllegalStateException("Property is already written");
            }
        }

        int write() {
            a();
            written = true;
            a_5.startTable(4);
            if (id != null) {
                a_5.addStruct(0, E.a(a_5, id, uid));
            }
            a_5.addOffset(1, nameOffset);
            a_5.addShort(2, (short) type);
            a_5.addInt(3, g);
            return a_5.endTable();
        }
    }
}
