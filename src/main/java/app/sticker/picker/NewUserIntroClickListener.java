/*
 * Dialog button handler that starts NewUserIntroActivity, passing the result of e() on the
 * fragment given to the constructor.
 */
package app.sticker.picker;

import android.content.DialogInterface;

import speedy.lovestickers.activity.NewUserIntroActivity;
import speedy.lovestickers.fragments.FragStickerMakerList;

public class NewUserIntroClickListener implements DialogInterface.OnClickListener {
    public final FragStickerMakerList fragment;

    public NewUserIntroClickListener(FragStickerMakerList item) {
        this.fragment = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        NewUserIntroActivity.start(fragment.e());
    }

}
