/*
 * Builds the grid cells for one pack's stickers. Each cell is inflated at a fixed height with
 * equal padding and one shared click listener. On bind the cell is tagged with its adapter
 * position, so the shared listener, which only gets the view, can tell which sticker was tapped,
 * and Glide loads the sticker image into it. The item count always follows the pack's sticker
 * list.
 */
package app.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import speedy.lovestickers.R;
import speedy.lovestickers.model.StickerPack;

/** The sticker grid of a pack: each cell shows a sticker, is tagged with its position, and reports taps. */
public class StickerPackDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public final int errorResource;
    public final int cellSize;
    public final int cellPadding;
    public final StickerPack pack;
    public final View.OnClickListener clickListener;
    public final Context context;
    public final int previewSize;

    public StickerPackDetailsAdapter(LayoutInflater inflater, int errorResource, int cellSize, int cellPadding,
                                     StickerPack pack, View.OnClickListener clickListener, Context context, int previewSize) {
        this.inflater = inflater;
        this.errorResource = errorResource;
        this.cellSize = cellSize;
        this.cellPadding = cellPadding;
        this.pack = pack;
        this.clickListener = clickListener;
        this.context = context;
        this.previewSize = previewSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View preview = inflater.inflate(R.layout.sticker_image_item, parent, false);
        // Only the height is forced to cellSize; the width is left to the inflated layout.
        preview.getLayoutParams().height = cellSize;
        preview.setPadding(cellPadding, cellPadding, cellPadding, cellPadding);
        preview.setOnClickListener(clickListener);
        // An anonymous ViewHolder is enough, as the image view is found by id on each bind.
        return new RecyclerView.ViewHolder(preview) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag is the bind-time position boxed as an Integer, and is replaced each time a
        // recycled cell is rebound.
        holder.itemView.setTag(position);
        // override(previewSize) decodes the image at that size rather than full size, and
        // error(errorResource) shows that drawable when the load fails.
        Glide.with(context).load(pack.getSticker(position).getUriAsUri())
                .apply(new RequestOptions().override(previewSize).error(errorResource))
                .into((ImageView) holder.itemView.findViewById(R.id.sticker_image));
    }

    @Override
    public int getItemCount() {
        return pack.stickers.size();
    }
}
