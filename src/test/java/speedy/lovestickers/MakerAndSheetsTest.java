/*
 * Tests the maker tab's create dialog from start to finish, along with two bottom sheets. maker()
 * opens the main screen on its second page and returns the maker fragment. create() opens the
 * dialog and fills it without submitting, so each step decides how to submit or close it. The
 * sheet tests register a listener, show the sheet, idle the main looper so it lays out, and then
 * act on its views.
 */
package speedy.lovestickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;

import app.colorpicker.PropertiesDialogFragment;
import app.core.registry.StickerPackRegistry;
import app.core.unlock.PackUnlocker;
import app.sticker.picker.EmojiPickerFragment;

import backend.BackendServer;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import speedy.lovestickers.activity.MainActivity;
import speedy.lovestickers.activity.NewUserIntroActivity;
import speedy.lovestickers.fragments.FragStickerMakerList;

@RunWith(RobolectricTestRunner.class)
public class MakerAndSheetsTest {
    /**
     * Each call starts a fresh MainActivity, so calling it again after a registry reload shows
     * what a restarted app would list.
     */
    private static FragStickerMakerList maker() throws Exception {
        Waits.backend(BackendServer.FILES);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        return ServerStickersTest.tabs(activity).makerFragment;
    }

    /**
     * Returns the newest dialog Robolectric tracked, which is the one the click just opened, with
     * both fields filled and nothing submitted.
     */
    private static AlertDialog create(FragStickerMakerList maker, String name, String creator) {
        maker.K.findViewById(R.id.btnCreatePack).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.etPackName)).setText(name);
        ((EditText) dialog.findViewById(R.id.etPackCreator)).setText(creator);
        return dialog;
    }

    @Test
    public void packsAreMadeThroughTheDialogAndKept() throws Exception {
        FragStickerMakerList maker = maker();
        AlertDialog dialog = create(maker, "", "");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Both fields are checked on one tap, so both errors show at once, not only the first.
        assertEquals("Package name is required!", ((EditText) dialog.findViewById(R.id.etPackName)).getError());
        assertEquals("Creator is required!", ((EditText) dialog.findViewById(R.id.etPackCreator)).getError());
        ((EditText) dialog.findViewById(R.id.etPackName)).setText("Hearts");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With only the name filled the check still fails, so the list stays empty and the dialog
        // stays open for the next step.
        assertEquals(0, maker.packs.size());
        ((EditText) dialog.findViewById(R.id.etPackCreator)).setText("Ann");
        ((EditText) dialog.findViewById(R.id.etPackCreator)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The keyboard's done action on the creator field submits just as the button does, and a
        // valid submit closes the dialog.
        assertFalse(dialog.isShowing());
        create(maker, "Stars", "Bob").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Two packs now: one from the done action and one from the button.
        assertEquals(2, maker.adapter.getItemCount());
        // The registry holds the first pack's identifier with its creator, so the pack was stored
        // and not only listed.
        assertEquals("Ann", StickerPackRegistry.findByIdentifier(maker.packs.get(0).identifier).publisher);
        // No tray image is chosen in the dialog, so the pack's tray address points at the app's
        // bundled ic_tray_icon resource.
        assertEquals("android.resource://speedy.lovestickers/" + R.raw.ic_tray_icon, maker.packs.get(1).trayImageUri);
        // Cancel closes; the intro button opens the intro; a runner that throws still opens the dialog
        dialog = create(maker, "", "");
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Dialog button listeners run through the main looper, so the looper is idled before the
        // result is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        create(maker, "", "").getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        // The intro button starts NewUserIntroActivity, which is read here as the next started
        // activity.
        assertEquals(NewUserIntroActivity.class.getName(), shadowOf(maker.e()).getNextStartedActivity().getComponent().getClassName());
        PackUnlocker.interstitialAd = null;
        // assertNotSame proves that a new dialog was shown, rather than the last tracked dialog
        // being returned again.
        assertNotSame(dialog, create(maker, "", ""));
        // After a restart the packs are read back
        StickerPackRegistry.load(RuntimeEnvironment.getApplication());
        assertEquals(2, maker().adapter.getItemCount());
    }

    @Test
    public void emojiSheetGivesTheTappedEmojiAndClosesWhenSwipedAway() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // A one-element array lets the lambda record the emoji, since a lambda can only capture
        // effectively final locals.
        String[] picked = new String[1];
        EmojiPickerFragment sheet = new EmojiPickerFragment();
        sheet.listener = emoji -> picked[0] = emoji;
        sheet.show(activity.getSupportFragmentManager(), "emoji");
        ShadowLooper.idleMainLooper();
        RecyclerView grid = sheet.getDialog().findViewById(R.id.rvEmoji);
        // The grid has one cell per entry of the photo_editor_emoji array.
        assertEquals(activity.getResources().getStringArray(R.array.photo_editor_emoji).length, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("\uD83D\uDE00", picked[0]);
        // One tap both reports the emoji and dismisses the sheet, so getDialog returns null.
        assertNull(sheet.getDialog());
        EmojiPickerFragment swiped = new EmojiPickerFragment();
        swiped.show(activity.getSupportFragmentManager(), "emoji");
        ShadowLooper.idleMainLooper();
        // Setting the bottom sheet behaviour, found on the grid's parent, to hidden simulates a
        // swipe away. The looper then runs two seconds of posted work so that the dismissal
        // completes.
        BottomSheetBehavior.from((View) swiped.getDialog().findViewById(R.id.rvEmoji).getParent()).setState(BottomSheetBehavior.STATE_HIDDEN);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(swiped.getDialog());
    }

    @Test
    public void propertiesSheetGivesColourOpacityAndSize() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Slots 0, 1 and 2 hold the last colour, opacity and brush size the sheet reported.
        int[] got = new int[3];
        PropertiesDialogFragment sheet = new PropertiesDialogFragment();
        sheet.listener = new PropertiesDialogFragment.Listener() {
            public void onColorChanged(int color) { got[0] = color; }
            public void onOpacityChanged(int opacity) { got[1] = opacity; }
            public void onBrushSizeChanged(int size) { got[2] = size; }
        };
        sheet.show(activity.getSupportFragmentManager(), "properties");
        ShadowLooper.idleMainLooper();
        ((RecyclerView) sheet.getView().findViewById(R.id.rvColors)).findViewHolderForAdapterPosition(1).itemView.performClick();
        ((SeekBar) sheet.getView().findViewById(R.id.sbOpacity)).setProgress(100);
        ((SeekBar) sheet.getView().findViewById(R.id.sbSize)).setProgress(40);
        // Tapping colour cell 1 reports the brown picker colour, and each seek bar reports its
        // progress unchanged: 100 for opacity and 40 for size.
        assertEquals(ContextCompat.getColor(activity, R.color.brown_color_picker), got[0]);
        assertEquals(100, got[1]);
        assertEquals(40, got[2]);
    }
}
