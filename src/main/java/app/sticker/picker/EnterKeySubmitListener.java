/*
 * Editor action listener that turns the Enter key or the IME done action into a click on the given
 * button; the fragment argument is not kept.
 */
package app.sticker.picker;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import speedy.lovestickers.fragments.FragStickerMakerList;

public class EnterKeySubmitListener implements TextView.OnEditorActionListener {
    public final Button button;
    public EnterKeySubmitListener(FragStickerMakerList fragment, Button button) {
        this.button = button;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Enter key or the "done" editor action submits
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            button.performClick();
        }
        // Returning false leaves the action unconsumed, so the TextView still applies its default
        // handling for the action.
        return false;
    }
}
