/*
 * Small static helpers for preview sizing, Glide access and short toasts.
 */
package common.util.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class ContextUtils {
    /** Size of a sticker preview: a third of the screen's width, as the grid has three columns. */
    public static int getPreviewSize(Context context) {
        // Integer division: a 1080 px wide screen gives 360, and a 1081 px screen still gives 360.
        return context.getResources().getDisplayMetrics().widthPixels / 3;
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static void showToast(Context context, String message) {
        // Shows a short toast; like any Toast, it is meant for the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
