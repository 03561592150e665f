package app.sticker.picker;

import android.view.View;

import app.sticker.picker.EmojiPickerFragment.EmojiAdapter;
import app.sticker.picker.EmojiPickerFragment.EmojiAdapter.EmojiViewHolder;

public class EmojiClickListener implements View.OnClickListener {
    public final EmojiViewHolder holder;


    @Override
    public void onClick(View view) {
        // The tapped emoji goes to the listener only when one is set, but the sheet is dismissed
        // either way.
        if (EmojiPickerFragment.getListener(holder.getAdapter().getFragment()) != null) {
            EmojiPickerFragment.getListener(holder.getAdapter().getFragment()).onEmojiSelected(holder.getAdapter().emojis.get(holder.getAdapterPosition()));
        }
        holder.getAdapter().getFragment().dismiss();
    }

    public EmojiClickListener(EmojiViewHolder holder, EmojiAdapter adapter) {
        this.holder = holder;

    }



}
