/*
 * Bottom-sheet dialog that shows a five-column grid of emoji built from a string-array resource
 * and reports the tapped one to an OnEmojiSelectedListener. setupDialog inflates the layout, hooks
 * sheetCallback onto the sheet's BottomSheetBehavior so that hiding the sheet dismisses the
 * fragment, and installs a fresh EmojiAdapter. Each row view gets an EmojiClickListener, which
 * reaches back through the adapter to the fragment to read listener and to dismiss. The adapter
 * reads resources from getActivity() when it is built, so the fragment must be attached before
 * setupDialog runs.
 */
package app.sticker.picker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.util.ArrayList;

import speedy.lovestickers.R;

public class EmojiPickerFragment extends BottomSheetDialogFragment {

    /**
     * Receives the tapped emoji; when it is null, a tap only dismisses the sheet.
     */
    public OnEmojiSelectedListener listener;
    /**
     * Passed to the sheet's BottomSheetBehavior in setupDialog.
     */
    public BottomSheetBehavior.BottomSheetCallback sheetCallback;

    /**
     * Static accessor used by EmojiClickListener; a null item throws NullPointerException.
     */
    public static EmojiPickerFragment.OnEmojiSelectedListener getListener(EmojiPickerFragment item) {
        return item.listener;
    }


    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        // Applies the dialog style: 1 and 2 drop the title, 3 also makes the window untouchable and unfocusable
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog appCompatDialog = (AppCompatDialog) dialog;
            if (style == 1 || style == 2) {
                appCompatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            } else if (style == 3) {
                dialog.getWindow().addFlags(24);
                appCompatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            }
        } else if (style == 1 || style == 2) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else if (style == 3) {
            dialog.getWindow().addFlags(24);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View contentView = View.inflate(getContext(), R.layout.fragment_bottom_sticker_emoji_dialog, null);
        dialog.setContentView(contentView);
        // The cast assumes the parent created by setContentView has
        // CoordinatorLayout.LayoutParams; any other parent makes it throw ClassCastException.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
        // Only a BottomSheetBehavior gets the callback; any other behavior is left untouched.
        if (behavior != null && (behavior instanceof BottomSheetBehavior)) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(this.sheetCallback);
        }
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        RecyclerView rvEmoji = contentView.findViewById(R.id.rvEmoji);
        // Five emoji per row; the adapter builds its whole list here, once per setupDialog call.
        rvEmoji.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvEmoji.setAdapter(new EmojiAdapter());
    }

    public EmojiPickerFragment() {
        // Created once per fragment and reused by every dialog set up in setupDialog().
        this.sheetCallback = new EmojiSheetCallback(this);
    }

    /**
     * Holds the decoded emoji in resource order, so a grid position indexes this list directly.
     */
    public class EmojiAdapter extends RecyclerView.Adapter {
        public ArrayList<String> emojis;


        /**
         * Keeps the row's text view; the click listener reads the position at tap time through
         * getAdapterPosition.
         */
        class EmojiViewHolder extends RecyclerView.ViewHolder {
            public TextView emojiView;


            public EmojiViewHolder(View itemView) {
                super(itemView);
                this.emojiView = itemView.findViewById(R.id.txtEmoji);
                // Each row view gets its own listener carrying this holder, so a recycled row
                // reports whatever it currently shows.
                itemView.setOnClickListener(new EmojiClickListener(this, EmojiAdapter.this));
            }

            EmojiAdapter getAdapter() {
                return EmojiAdapter.this;
            }
        }

        /**
         * Builds the list eagerly; getActivity() must be non-null here or getResources() throws
         * NullPointerException.
         */
        public EmojiAdapter() {
            Context context = EmojiPickerFragment.this.getActivity();
            ArrayList<String> emojis = new ArrayList();
            Resources resources = context.getResources();

            // Each entry is a hex code point after a two-character prefix
            for (String emojiUnicode : resources.getStringArray(R.array.photo_editor_emoji)) {
                // An entry whose hex part fails to parse stays an empty string rather than being
                // dropped, so list positions still match the array. For example, hex 263A gives
                // code point 0x263A, a single char; a value above 0xFFFF gives a two-char
                // surrogate pair.
                String emoji = "";
                try {
                    emoji = new String(Character.toChars(Integer.parseInt(emojiUnicode.substring(2), 16)));
                } catch (NumberFormatException e) {
                }
                emojis.add(emoji);
            }
            this.emojis = emojis;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, as RecyclerView requires.
            return new EmojiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_emojies, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((EmojiViewHolder) holder).emojiView.setText(this.emojis.get(position));
        }

        @Override
        public int getItemCount() {
            return this.emojis.size();
        }

        /**
         * Lets holders and click listeners reach the owning fragment to read its listener and
         * dismiss it.
         */
        EmojiPickerFragment getFragment() {
            return EmojiPickerFragment.this;
        }
    }

    /**
     * The argument is the emoji text, one or two chars long.
     */
    public interface OnEmojiSelectedListener {
        void onEmojiSelected(String str);
    }
}
