/*
 * Shows a searchable vertical list of sticker packs, with a banner ad below it. The packs come
 * from a JSON string passed in the launching intent. onCreate builds the views, the PackUnlocker
 * and the adapter over the shared stickerPacks list, fills that list, and then calls
 * updateEmptyState. updateEmptyState switches between the list and empty layouts and registers the
 * layout callback that recomputes how many previews fit in a row. Tapping a pack goes through
 * packClickListener, and selecting a pack for purchase goes through purchaseListener. Every change
 * to the search text is passed to the adapter's filter.
 */
package speedy.lovestickers.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.base.BaseActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import app.core.listener.AdLoadListener;
import app.core.listener.DataTypeToken;
import app.core.listener.PackClickListener;
import app.core.listener.PackPurchaseCallback;
import app.core.adapter.StickerPackListAdapter;
import app.core.adapter.StickerPackViewHolder;
import app.core.unlock.PackUnlocker;

import java.lang.reflect.Type;
import java.util.ArrayList;

import speedy.lovestickers.R;
import speedy.lovestickers.model.Data;
import speedy.lovestickers.model.StickerPack;

public class StickerPackListActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    public LinearLayoutManager layoutManager;
    public StickerPackListAdapter adapter;
    public RecyclerView recyclerView;
    public RelativeLayout listLayout;
    public PackUnlocker packUnlocker;

    public LinearLayout emptyLayout;

    /**
     * Handed to the adapter in onCreate and then filled in place with addAll; updateEmptyState
     * reads its size to choose which layout is visible.
     */
    public ArrayList<StickerPack> stickerPacks = new ArrayList<>();

    public StickerPackListAdapter.PackClickCallback packClickListener = new PackClickListener(this);

    /**
     * Any exception thrown while starting the unlock sends the user straight to the pack's details
     * screen, so a selection always leads somewhere even when unlocking cannot start.
     */
    public final StickerPackListAdapter.PackSelectCallback purchaseListener = (StickerPack pack) -> {
        try {
            packUnlocker.unlock(this, new PackPurchaseCallback(this, pack));
        } catch (Exception ex) {
            openPackDetails(pack);
        }
    };

    /** Opens the details screen of the given pack for the given activity. */
    public static void showPackDetails(StickerPackListActivity activity, StickerPack pack) {
        activity.openPackDetails(pack);
    }

    /**
     * Measures the preview area of the first visible row and sets adapter.columnCount to how many
     * previews of the dimen size fit, clamped to the range 1 to 5. For example, with 160px
     * previews a 700px area gives 700/160 = 4, a 1000px area gives 6 and is capped to 5, and a
     * 100px area gives 0 and is raised to 1. If no holder is bound yet, as with an empty list or
     * before the first layout, nothing changes.
     */
    public final void updateColumnCount() {
        int previewWidthPx = getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        int parentWidth = 0;
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        StickerPackViewHolder holder = (StickerPackViewHolder)  recyclerView.findViewHolderForAdapterPosition(firstVisible);
        if ( holder != null) {

            parentWidth = holder.preview.getMeasuredWidth();
            int previewsPerRow = Math.max(parentWidth / previewWidthPx, 1);
            int maxPreviews = 5;

            previewsPerRow = Math.min(maxPreviews, previewsPerRow);

            // This runs on every global layout pass, so the adapter is only notified when the
            // count really changes; notifying every time would keep requesting layouts that call
            // this method again.
            if (adapter.columnCount != previewsPerRow) {
                adapter.columnCount = previewsPerRow;
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_list);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.sticker_pack_list);
        emptyLayout = findViewById(R.id.emptyLayout);
        listLayout = findViewById(R.id.listLayout);

        packUnlocker = new PackUnlocker();
        PackUnlocker.init(this);

        adapter = new StickerPackListAdapter(stickerPacks,
                packClickListener, purchaseListener, this);
        recyclerView.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);


        // Without extras the list stays empty and the empty layout is shown; with extras, the
        // "StickerPackList" JSON is parsed into a Data holder using the Type from DataTypeToken.
        if (getIntent().getExtras() != null) {

            String message = getIntent().getStringExtra("StickerPackList");
            Type listType = new DataTypeToken(this).getType();

            Data data = new Gson().fromJson(message, listType);

            stickerPacks.addAll(data.getStickerPack());
        }
        // Must run after the list is filled so that the visibility choice reflects the loaded
        // packs.
        updateEmptyState();

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdLoadListener(this,mAdView));
    }

    /**
     * Sets the default flag on the pack object itself, so the list entry keeps the flag after this
     * method returns; the pack travels to the details screen as JSON under "DetailStickersList".
     */
    public final void openPackDetails(StickerPack pack) {
        pack.setDefaultPack(true);
        Context context = this;
        Intent intent = new Intent(context, StickerPackDetailsActivity.class);
        intent.putExtra("DetailStickersList", pack.tojson());
        startActivity(intent);
    }
    @Override
    public void onPause(){
        super.onPause();

    }
    @Override
    public void onResume(){
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.sticker_list_activity, menu);
        MenuItem menuItem;
        menuItem = menu.findItem(R.id.ic_menu_search);
        // The unlimited max width lets the expanded search field use the whole toolbar.
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint(getString(R.string.search));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(this);


        return super.onCreateOptionsMenu(menu);

    }
    @Override
    public boolean onQueryTextChange(String query) {
        // Filters on every keystroke; returning false here and on submit leaves the SearchView's
        // default handling in place.
        adapter.getFilter().filter(query);
        return false;
    }
    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        return super.onOptionsItemSelected(item);
    }

    public void updateEmptyState(){

        // The listener stays registered, so updateColumnCount runs after every layout of the view
        // tree, including the first layout once the rows have been measured.
        ViewTreeObserver.OnGlobalLayoutListener listener = this::updateColumnCount;
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        if(stickerPacks.size()==0){
            listLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            listLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
