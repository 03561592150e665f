/*
 * Dialog button handler that only cancels the dialog it belongs to; the fragment passed to the
 * constructor is not kept.
 */
package app.sticker.picker;

import android.content.DialogInterface;

import speedy.lovestickers.fragments.FragStickerMakerList;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public CancelClickListener(FragStickerMakerList item) {
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
