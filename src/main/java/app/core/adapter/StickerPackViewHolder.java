/*
 * Looks up a row's child views once per inflated row, so binding a recycled row needs no further
 * findViewById calls.
 */
package app.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import speedy.lovestickers.R;

/** A row of the pack list: name, publisher, sticker previews and the open button. */
public class StickerPackViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final TextView publisher;
    /**
     * Container that the list adapter empties and refills with preview images on every bind.
     */
    public final LinearLayout preview;
    public final View openButton;

    public StickerPackViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.sticker_pack_title);
        publisher = itemView.findViewById(R.id.sticker_pack_publisher);
        preview = itemView.findViewById(R.id.sticker_packs_list_item_image_list);
        openButton = itemView.findViewById(R.id.open_button_on_list);
    }
}
