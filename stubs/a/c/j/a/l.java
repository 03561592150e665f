// Stand-in for the shrunk support-library FragmentActivity: the activity type a fragment's e() gives.
package a.c.j.a;

import android.support.v4.app.FragmentActivity;

public class l extends FragmentActivity {
}
