/*
 * Fragment listing sticker data from the server, with the last response cached as JSON in an
 * ObjectBox store. initViews sets up preferences, the box store, the views and a
 * StickerListAdapter over stickerList, so that list is filled in place and the adapter notified
 * afterwards. Q shows the cached response, then fetches from the server while a per-session
 * preference flag is unset; on the very first run it sets a first-run flag and fetches without
 * reading the cache. fetchServerData hands results to ServerDataObserver, which writes to the same
 * fields that the static accessors expose to helper classes.
 */
package app.sticker.picker;

import a.c.k.a.E;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.sticker.adapter.StickerListAdapter;
import app.api.ApiService;
import app.base.BaseFragment;
import app.sticker.cache.CacheManager;
import app.sticker.listener.StickerActionListener;
import app.sticker.listener.StickerItemListener;
import app.sticker.util.PackageUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.objectbox.BoxStore;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import speedy.lovestickers.MyApplication;
import speedy.lovestickers.R;
import speedy.lovestickers.activity.StickerPackDetailsActivity;
import speedy.lovestickers.activity.ThirdPartyStickerPackDetailsActivity;
import speedy.lovestickers.database.ApiData;
import speedy.lovestickers.model.Data;
import speedy.lovestickers.model.StickerPack;

public class ServerStickersFragment extends BaseFragment implements StickerItemListener, StickerActionListener {
    public CacheManager cacheManager;
    public StickerListAdapter adapter;
    public ApiService apiService;
    public BoxStore boxStore;
    public TextView errorText;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SharedPreferences prefs;
    public ProgressBar progressBar;

    /**
     * When Q runs with this flag set, it clears the flag and opens the details screen for
     * pendingPack once, so pendingPack must be non-null by then.
     */
    public boolean openDetailsPending = false;
    public StickerPack pendingPack = null;
    /**
     * Shared with the adapter and ServerDataObserver; it is cleared and refilled in place, never
     * reassigned here, because the adapter holds this same list.
     */
    public ArrayList<Data> stickerList = new ArrayList();


    /**
     * Static accessors for helper classes; each throws NullPointerException when item is null.
     */
    public static SwipeRefreshLayout getRefreshLayout(ServerStickersFragment item) {
        return item.refreshLayout;
    }

    public static SharedPreferences getPrefs(ServerStickersFragment item) {

        return item.prefs;
    }

    /**
     * Entry point used by ServerRefreshListener.
     */
    public static void refreshData(ServerStickersFragment item) {
        item.fetchServerData();
    }

    public static ProgressBar getProgressBar(ServerStickersFragment item) {
        return item.progressBar;
    }

    public static TextView getErrorText(ServerStickersFragment item) {
        return item.errorText;
    }

    public static RecyclerView getRecyclerView(ServerStickersFragment item) {
        return item.recyclerView;
    }

    public static ArrayList getStickerList(ServerStickersFragment item) {
        return item.stickerList;
    }

    public static BoxStore getBoxStore(ServerStickersFragment item) {
        return item.boxStore;
    }

    public static StickerListAdapter getAdapter(ServerStickersFragment item) {
        return item.adapter;
    }

    /**
     * Only when hidden is true, the adapter's filter is given an empty query; any exception from
     * filtering is swallowed.
     */
    @Override
    public void i(boolean hidden) {
        super.i(hidden);
        if (hidden) {
            try {
                if (this.adapter != null) {
                    this.adapter.getFilter().filter("");
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void Q() {
        this.I = true;
        // Worked sequence: first call, the flag is false, so it is set and data fetched; second
        // call, the cache is shown and the session flag, still false, is set before another fetch;
        // third call, only the cache is shown.
        if (this.prefs.getBoolean("FIRST_TIME_USER_FETCH_DATA", false)) {
            // Show the cached response first
            String jsonDataString = null;
            // Only the first element of the returned list is used.
            List<ApiData> list = this.boxStore.a(ApiData.class).b();
            if (list != null) {
                try {
                    if (!list.isEmpty()) {
                        jsonDataString = list.get(0).jsonData;
                    }
                } catch (IndexOutOfBoundsException e) {
                }
            }
            // With no cached JSON the error text shows, though a fetch below may still replace it
            // with the list.
            if (jsonDataString != null) {
                this.progressBar.setVisibility(View.GONE);
                this.errorText.setVisibility(View.GONE);
                this.recyclerView.setVisibility(View.VISIBLE);
                // Cleared before parsing, so a parse failure or a false result leaves the list
                // empty.
                this.stickerList.clear();
                this.refreshLayout.setRefreshing(false);
                JSONObject obj;
                try {
                    obj = new JSONObject(jsonDataString);
                    if (obj.getBoolean("result")) {
                        // The "data" value, read as text, is decoded by Gson into Data objects.
                        ArrayList stickers = new Gson().fromJson(obj.getString("data"), new FragmentDataTypeToken(this).getType());
                        this.stickerList.addAll(stickers);
                        this.adapter.notifyDataSetChanged();
                    } else {
                        showErrorMessage(obj.getString("message"));
                    }
                } catch (Exception e2) {

                    showErrorMessage("Fail to parse data, Try again!");
                }
            } else {
                showErrorMessage("Fail to parse data, Try again!");
            }

            // Refresh from the server once per session
            if (!this.prefs.getBoolean("DATABASE_UPDATED_FOR_THE_SESSION", false)) {
                SharedPreferences.Editor editor = this.prefs.edit();
                editor.putBoolean("DATABASE_UPDATED_FOR_THE_SESSION", true);
                // commit writes synchronously, so the flag is stored before the request starts.
                editor.commit();
                fetchServerData();
            }
        } else {

            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putBoolean("FIRST_TIME_USER_FETCH_DATA", true);
            editor.commit();
            fetchServerData();
        }


        if (openDetailsPending) {
            openDetailsPending = false;
            // Either details activity receives the pack's JSON under the same "DetailStickersList"
            // extra.
            if (PackageUtils.useThirdPartyDetails()) {
                Intent intent = new Intent(e(), ThirdPartyStickerPackDetailsActivity.class);
                intent.putExtra("DetailStickersList", pendingPack.tojson());
                e().startActivity(intent);
                return;
            }
            Intent intent = new Intent(e(), StickerPackDetailsActivity.class);
            intent.putExtra("DetailStickersList", pendingPack.tojson());
            e().startActivity(intent);
            return;
        }

    }

    @SuppressLint("CheckResult")
    public final void fetchServerData() {
        // With no active network, or one that is not connected or connecting, a dialog is shown
        // and nothing is requested.
        ConnectivityManager connMgr = (ConnectivityManager) e().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            // Request on the background scheduler, deliver on the main scheduler
            Observable<JsonObject> request = this.apiService.fetchData();
            Scheduler workScheduler = d.b.h.b_2.a;
            Function workSchedulerHook = d.b.g.a_2.g;
            // Each non-null hook is called with its scheduler before use.
            if (workSchedulerHook != null) {
                d.b.g.a_2.a(workSchedulerHook, workScheduler);
            }
            Observable<JsonObject> subscribedRequest = request.subscribeOn(workScheduler);
            Scheduler resultScheduler = d.b.a.a.b_2.a_5;
            if (resultScheduler == null) {
                // Fails with NullPointerException before anything is subscribed when the result
                // scheduler is missing.
                throw new NullPointerException("scheduler == null");
            }
            Function resultSchedulerHook = E.r;
            if (resultSchedulerHook != null) {
                E.a(resultSchedulerHook, resultScheduler);
            }
            // A new ServerDataObserver is made for each fetch; its onNext or onError runs on
            // resultScheduler.
            subscribedRequest.observeOn(resultScheduler).subscribe(new ServerDataObserver(this));
            return;
        }
        showNoInternetDialog();
    }

    public static void showError(ServerStickersFragment item, String message) {
        item.showErrorMessage(message);
    }

    /**
     * Hides the list and shows the message; the progress bar and refresh spinner are left as they
     * are, so callers stop them first where needed.
     */
    public final void showErrorMessage(String message) {
        this.recyclerView.setVisibility(View.GONE);
        this.errorText.setVisibility(View.VISIBLE);
        this.errorText.setText(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_serverstickerslist;
    }

    /**
     * Must run before Q and fetchServerData, which depend on apiService, prefs, boxStore and the
     * views assigned here.
     */
    @Override
    public void initViews() {
        apiService = getApiService();

        cacheManager = new CacheManager();

        CacheManager.init(e());
        ((AdView) this.K.findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        this.prefs = PreferenceManager.getDefaultSharedPreferences(l());
        this.boxStore = ((MyApplication) e().getApplication()).getBoxStore();
        this.errorText = this.K.findViewById(R.id.txtErrorMessage);
        this.refreshLayout = this.K.findViewById(R.id.swipeRefreshLayout);
        this.recyclerView = this.K.findViewById(R.id.rvExplore);
        this.progressBar = this.K.findViewById(R.id.frag_server_stickers_progressBar);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(e(), LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets this same stickerList object, which Q and ServerDataObserver refill.
        this.adapter = new StickerListAdapter(e(), this.stickerList, cacheManager, this);
        this.recyclerView.setAdapter(this.adapter);
        // Pull-to-refresh calls fetchServerData through ServerRefreshListener.
        refreshLayout.setOnRefreshListener(new ServerRefreshListener(this));


    }

}
