/*
 * Lists server categories filtered by name; each row holds the category name and one inflated item
 * per pack, showing its tray image. As in StickerPackListAdapter, shown() recomputes the filtered
 * list on each call and positions refer to it. A row tap serialises the category to JSON and opens
 * StickerPackListActivity with it. A pack tap stores the pack and a flag on the fragment, then
 * calls its Q() method.
 */
package app.sticker.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.adapter.QueryFilter;
import app.sticker.cache.CacheManager;
import app.sticker.picker.ServerStickersFragment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import speedy.lovestickers.R;
import speedy.lovestickers.activity.StickerPackListActivity;
import speedy.lovestickers.model.Data;
import speedy.lovestickers.model.StickerPack;

/**
 * The server's categories: each row shows the category's name and its packs. Tapping the row opens the
 * category's pack list; tapping a pack opens that pack's details through the fragment's pending pack.
 */
public class StickerListAdapter extends RecyclerView.Adapter<StickerListAdapter.CategoryHolder> implements Filterable {
    public final Context context;
    public final ArrayList<Data> categories;
    public final CacheManager cacheManager;
    public final ServerStickersFragment fragment;
    /**
     * Empty at start, so every category with a name is shown.
     */
    public String query = "";

    public StickerListAdapter(Context context, ArrayList<Data> categories, CacheManager cacheManager,
                              ServerStickersFragment fragment) {
        this.context = context;
        this.categories = categories;
        this.cacheManager = cacheManager;
        this.fragment = fragment;
    }

    public List<Data> shown() {
        return QueryFilter.matching(categories, category -> category.name, query);
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(context).inflate(R.layout.row_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        // Position indexes the filtered list, not categories.
        Data category = shown().get(position);
        holder.name.setText(category.name);
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, StickerPackListActivity.class);
            // The category travels as a JSON string under the StickerPackList key, so the
            // receiving screen must parse it back into Data.
            intent.putExtra("StickerPackList", new Gson().toJson(category));
            context.startActivity(intent);
        });
        // A recycled row still holds the previous category's pack views, so they are cleared
        // before this category's packs are added.
        holder.packs.removeAllViews();
        for (StickerPack pack : category.getStickerPack()) {
            View item = LayoutInflater.from(context).inflate(R.layout.row_category_pack, holder.packs, false);
            ((TextView) item.findViewById(R.id.txtPackName)).setText(pack.name);
            // Tray images load through CacheManager, which uses the application context set by its
            // init.
            cacheManager.load(pack.getTrayImageUri(), (ImageView) item.findViewById(R.id.imgTray));
            item.setOnClickListener(view -> {
                // Both fields are written before Q() is called.
                fragment.pendingPack = pack;
                fragment.openDetailsPending = true;
                fragment.Q();
            });
            holder.packs.addView(item);
        }
    }

    @Override
    public int getItemCount() {
        return shown().size();
    }

    @Override
    public Filter getFilter() {
        // The whole list is refreshed, because the filtered count and every position change.
        return new QueryFilter(query -> {
            this.query = query;
            notifyDataSetChanged();
        });
    }

    /**
     * Holds the category name view and the layout that gets one child view per pack.
     */
    public static class CategoryHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final LinearLayout packs;

        public CategoryHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txtCategoryName);
            packs = itemView.findViewById(R.id.packsLayout);
        }
    }
}
