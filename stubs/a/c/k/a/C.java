// Stand-in for the shrunk appcompat AppCompatDialog: hands on to android.support.v7.app.AppCompatDialog.
package a.c.k.a;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;

public class C extends AppCompatDialog {
    public C(Context context) {
        super(context);
    }

    /** Requests a window feature. */
    public boolean a(int featureId) {
        return supportRequestWindowFeature(featureId);
    }
}
