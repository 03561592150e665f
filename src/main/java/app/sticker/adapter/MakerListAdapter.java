/*
 * Shows the user's own packs in Android's built-in two-line rows, with the pack name on the first
 * line and the publisher on the second. Rows come from the list passed in, read live, so changes
 * to it appear once the adapter is notified.
 */
package app.sticker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import speedy.lovestickers.model.StickerPack;

/** The packs the user made: name and creator. */
public class MakerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The screen that lists the packs. */
    public interface StickerAdapterCallback {
    }

    public final List<StickerPack> packs;
    public final StickerAdapterCallback callback;

    public MakerListAdapter(List<StickerPack> packs, StickerAdapterCallback callback) {
        this.packs = packs;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_2 provides the text1 and text2 views that onBindViewHolder fills.
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        // The holder needs no fields, as the two TextViews are found by id on each bind.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(packs.get(position).name);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(packs.get(position).publisher);
    }

    @Override
    public int getItemCount() {
        // The count is read from the given list each time, not copied.
        return packs.size();
    }
}
