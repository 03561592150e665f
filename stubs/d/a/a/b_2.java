// Stand-in for the shrunk ObjectBox IdGetter: reads an entity's id.
package d.a.a;

public interface b_2<T> {
    long a(Object entity);
}
