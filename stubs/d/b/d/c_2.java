// Stand-in for the shrunk RxJava Function: one value in, one value out.
package d.b.d;

public interface c_2<T, R> {
    R a(T value) throws Exception;
}
