/*
 * Starts the main screen and waits until the first category row shows its tray image. It then
 * prints every visible non-empty text on screen and writes a PNG of the window. print walks the
 * view tree depth first.
 */
package speedy.lovestickers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendServer;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import speedy.lovestickers.activity.MainActivity;

/** The start (mvn test -Dtest=StartApp): the app against the backend stand-in, its texts and a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Waits.backend(BackendServer.FILES);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView categories = activity.findViewById(R.id.rvExplore);
        // Waiting for the tray drawable, not just the row, means the screenshot shows a loaded
        // image.
        Waits.until(() -> categories.getChildCount() > 0
                && ((ImageView) categories.getChildAt(0).findViewById(R.id.imgTray)).getDrawable() != null);
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // The bitmap is ARGB_8888 at the decor view's size, and the view draws itself onto a
        // canvas over it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory. The quality of 100 has no effect, because
        // PNG is lossless.
        try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with all its children, even children that
        // are themselves visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Screen: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
