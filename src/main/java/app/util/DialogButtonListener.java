/*
 * One instance can serve any button of its dialog: which is ignored, and every tap dismisses the
 * dialog.
 */
package app.util;

import android.app.AlertDialog;
import android.content.DialogInterface;

/** Closes the dialog whose button was tapped. */
public class DialogButtonListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;

    public DialogButtonListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}
