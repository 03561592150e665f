// Stand-in for the shrunk ObjectBox EntityInfo: what the store needs to know of an entity class.
package d.a;

public interface c_2<T> {
    f_2<T>[] a();

    d.a.a.a_2<T> b();

    d.a.a.b_2<T> e();

    int d();

    Class<T> c();
}
