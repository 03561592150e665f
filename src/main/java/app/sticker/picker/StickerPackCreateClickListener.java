/*
 * Click handler for a create-pack dialog: it checks that the name and creator fields are filled
 * and, only if both are, closes the dialog and creates a sticker pack with a tray icon from the
 * app's raw resources.
 */
package app.sticker.picker;

import android.app.AlertDialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import speedy.lovestickers.R;
import speedy.lovestickers.fragments.FragStickerMakerList;

public class StickerPackCreateClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final EditText creatorInput;
    public final EditText nameInput;
    public final FragStickerMakerList fragment;

    public StickerPackCreateClickListener(FragStickerMakerList fragment, EditText nameInput, EditText creatorInput, AlertDialog alertDialog) {
        this.dialog = alertDialog;
        this.creatorInput = creatorInput;
        this.nameInput = nameInput;
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {
        // Both fields are checked and flagged separately, so one tap can show both errors; for
        // example, an empty name with a filled creator marks only the name and keeps the dialog
        // open.
        if (TextUtils.isEmpty(this.nameInput.getText())) {
            this.nameInput.setError("Package name is required!");
        }
        if (TextUtils.isEmpty(this.creatorInput.getText())) {
            this.creatorInput.setError("Creator is required!");
        }
        if (!TextUtils.isEmpty(this.nameInput.getText()) && !TextUtils.isEmpty(this.creatorInput.getText())) {
            this.dialog.dismiss();
            // Kept in static fields of FragStickerMakerList, shared by every instance, before
            // createStickerPack is called with the same values.
            FragStickerMakerList.stickerPackName = this.nameInput.getText().toString();
            FragStickerMakerList.stickerPackCreator = this.creatorInput.getText().toString();
            // An android.resource URI built from the app's package name and the raw resource id of
            // the tray icon.
            Uri trayImageUri = Uri.parse("android.resource://" + this.fragment.e().getPackageName() + "/" + R.raw.ic_tray_icon);
            FragStickerMakerList.createStickerPack(this.fragment, FragStickerMakerList.stickerPackName, FragStickerMakerList.stickerPackCreator,trayImageUri);
        }
    }
}
