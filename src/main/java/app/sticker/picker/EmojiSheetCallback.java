package app.sticker.picker;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

/**
 * Bottom sheet callback for the emoji picker. Only the swiped-away state is acted on; sliding is
 * ignored.
 */
public class EmojiSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final EmojiPickerFragment fragment;

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // 5: the sheet has been swiped away
        if (newState == 5) {
            this.fragment.dismiss();
        }
    }

    public EmojiSheetCallback(EmojiPickerFragment fragment) {
        this.fragment = fragment;
    }
}
