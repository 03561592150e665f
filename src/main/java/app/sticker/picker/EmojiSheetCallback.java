/*
 * Bottom-sheet callback that dismisses its fragment once the sheet reaches STATE_HIDDEN, for
 * example after it is dragged away; slide progress is ignored.
 */
package app.sticker.picker;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

public class EmojiSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final EmojiPickerFragment fragment;

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            this.fragment.dismiss();
        }
    }

    public EmojiSheetCallback(EmojiPickerFragment fragment) {
        this.fragment = fragment;
    }
}
