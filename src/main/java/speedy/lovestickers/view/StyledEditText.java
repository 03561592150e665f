/*
 * Adds no behaviour of its own: the one constructor passes context and attributes straight
 * through, as layout inflation supplies them.
 */
package speedy.lovestickers.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/** An edit text styled by its layout; the details screen shows a pack's name and author in it. */
public class StyledEditText extends AppCompatEditText {
    public StyledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
