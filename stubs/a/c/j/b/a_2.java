// Stand-in for the shrunk support-library ContextCompat: hands on to android.support.v4.content.ContextCompat.
package a.c.j.b;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class a_2 {
    public static int a(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
