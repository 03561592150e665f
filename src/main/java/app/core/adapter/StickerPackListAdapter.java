/*
 * Lists sticker packs filtered by a search query. The full list stays in packs, and shown()
 * recomputes the filtered list on every call; getItemCount and onBindViewHolder both go through
 * it, so positions always refer to the filtered list. The QueryFilter from getFilter stores a new
 * query and refreshes the whole list. Each row shows up to columnCount previews and sends row taps
 * and open-button taps to two separate callbacks.
 */
package app.core.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import speedy.lovestickers.R;
import speedy.lovestickers.model.StickerPack;

/** The packs of a category, with as many sticker previews a row as columnCount says. */
public class StickerPackListAdapter extends RecyclerView.Adapter<StickerPackViewHolder> implements Filterable {
    public interface PackClickCallback {
        void onPackClicked(StickerPack pack);
    }

    public interface PackSelectCallback {
        void onPackSelected(StickerPack pack);
    }

    public final ArrayList<StickerPack> packs;
    public final PackClickCallback clickCallback;
    public final PackSelectCallback selectCallback;
    public final Activity activity;
    /**
     * Preview images per row; it starts at 0, which shows no previews until the owner sets it.
     */
    public int columnCount;
    /**
     * Starts empty, so every pack with a non-null name is shown.
     */
    public String query = "";

    public StickerPackListAdapter(ArrayList<StickerPack> packs, PackClickCallback clickCallback,
                                  PackSelectCallback selectCallback, Activity activity) {
        this.packs = packs;
        this.clickCallback = clickCallback;
        this.selectCallback = selectCallback;
        this.activity = activity;
    }

    public List<StickerPack> shown() {
        // Packs are matched on their name field.
        return QueryFilter.matching(packs, pack -> pack.name, query);
    }

    @Override
    public StickerPackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerPackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sticker_pack, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerPackViewHolder holder, int position) {
        // Position indexes the filtered list, not packs.
        StickerPack pack = shown().get(position);
        holder.name.setText(pack.name);
        holder.publisher.setText(pack.publisher);
        // A recycled row still holds the previous pack's images, so they are removed before the
        // new ones are added.
        holder.preview.removeAllViews();
        int size = activity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        // Previews = min(columnCount, sticker count): with columnCount 4 and a 3-sticker pack, 3
        // images are added; with 4 and 10 stickers, 4.
        for (int i = 0; i < Math.min(columnCount, pack.stickers.size()); i++) {
            ImageView image = new ImageView(activity);
            image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            Glide.with(activity).load(pack.getSticker(i).getUriAsUri()).into(image);
            holder.preview.addView(image);
        }
        // Both lambdas capture this bind's pack, and rebinding a recycled row replaces them.
        holder.itemView.setOnClickListener(view -> clickCallback.onPackClicked(pack));
        holder.openButton.setOnClickListener(view -> selectCallback.onPackSelected(pack));
    }

    @Override
    public int getItemCount() {
        return shown().size();
    }

    @Override
    public Filter getFilter() {
        return new QueryFilter(query -> {
            this.query = query;
            // The whole list is refreshed, because the count and every position change with the
            // query.
            notifyDataSetChanged();
        });
    }
}
