// Stand-in for the shrunk Retrofit Utils: the null check.
package h;

public class t {
    public static <T> T a(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
