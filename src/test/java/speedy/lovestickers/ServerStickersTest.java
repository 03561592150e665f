/*
 * Tests the server tab: where categories come from on first and later starts, how failures are
 * shown, and how search filters. Each test points the backend either at its bundled files or at a
 * temporary folder, where serve() writes the categories body and cache() prepares the stored
 * response that a start reads. Preference flags choose the kind of start:
 * FIRST_TIME_USER_FETCH_DATA marks a start after the first one, and
 * DATABASE_UPDATED_FOR_THE_SESSION marks the session's fetch as already done.
 */
package speedy.lovestickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import app.model.ApiDataModel;
import app.sticker.picker.ServerStickersFragment;

import backend.BackendServer;

import io.objectbox.Cursor;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import speedy.lovestickers.activity.MainActivity;
import speedy.lovestickers.activity.StickerPackListActivity;
import speedy.lovestickers.database.ApiData;
import speedy.lovestickers.fragments.FragServerStickersListAndSavedStickersList;

@RunWith(RobolectricTestRunner.class)
public class ServerStickersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * The tabs fragment sits in android.R.id.content, so every test reaches the server fragment
     * through it.
     */
    static FragServerStickersListAndSavedStickersList tabs(MainActivity activity) {
        return (FragServerStickersListAndSavedStickersList) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Joins the adapter's shown category names with commas, for example Love,Hearts for the
     * bundled data or Hearts after filtering.
     */
    private static String names(ServerStickersFragment fragment) {
        return fragment.adapter.shown().stream().map(category -> category.name).collect(Collectors.joining(","));
    }

    /**
     * Writes categories.json into a rest folder under the temporary root. Tests that point the
     * backend at that root then receive this body, and writing it again changes what the next
     * fetch sees.
     */
    private void serve(String body) throws Exception {
        File rest = new File(folder.getRoot(), "rest");
        rest.mkdirs();
        Files.write(new File(rest, "categories.json").toPath(), body.getBytes());
    }

    /**
     * Stores one ApiData row carrying the given JSON in the application's store; the tests then
     * expect a newly started screen to show what that JSON says.
     */
    private void cache(String json) {
        d.a.a_2<ApiData> box = ((MyApplication) app).getBoxStore().a(ApiData.class);
        Cursor<ApiData> cursor = box.d();
        ApiData row = new ApiData();
        row.jsonData = json;
        cursor.i();
        cursor.a(row);
        box.a(cursor);
        box.c(cursor);
    }

    /**
     * A successful response with a single category of the given name and no packs.
     */
    private static String category(String name) {
        return "{\"result\":true,\"data\":[{\"name\":\"" + name + "\"}]}";
    }

    @Test
    public void startShowsTheTwoTabs() throws Exception {
        Waits.backend(BackendServer.FILES);
        TabLayout tabs = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Stickers", tabs.getTabAt(0).getText());
        assertEquals("My Stickers", tabs.getTabAt(1).getText());
    }

    @Test
    public void firstStartFetchesCachesAndListsTheCategories() throws Exception {
        Waits.backend(BackendServer.FILES);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ServerStickersFragment fragment = tabs(activity).serverFragment;
        Waits.until(() -> fragment.recyclerView.getChildCount() == 2);
        // The bundled data holds two categories, listed in the order Love, then Hearts.
        assertEquals("Love,Hearts", names(fragment));
        // the response is cached, and a store opened again on the same folder reads it back
        assertTrue(ApiDataModel.buildModel().androidContext(app).build().a(ApiData.class).b().get(0).jsonData.contains("Sweet Hearts"));
        // Tapping the first category opens the pack list with that category's JSON as the extra.
        fragment.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StickerPackListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("StickerPackList").startsWith("{\"name\":\"Love\""));
    }

    @Test
    public void laterStartsShowTheCacheAndFetchOncePerSessionAndOnPull() throws Exception {
        Waits.backend(folder.getRoot());
        // Marks this as a later start, so the stored Cached category is read and then replaced by
        // the result of the Fresh fetch.
        prefs.edit().putBoolean("FIRST_TIME_USER_FETCH_DATA", true).commit();
        cache(category("Cached"));
        serve(category("Fresh"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ServerStickersFragment fragment = tabs(controller.get()).serverFragment;
        Waits.until(() -> names(fragment).equals("Fresh"));
        serve(category("Newer"));
        // A pause and resume while Newer is being served still shows Fresh, since the fetch runs
        // only once per session.
        controller.pause().resume();
        Waits.settle();
        assertEquals("Fresh", names(fragment));
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(fragment.refreshLayout, "mListener")).onRefresh();
        // A pull to refresh, triggered here through the refresh layout's listener, fetches again
        // and shows Newer.
        Waits.until(() -> names(fragment).equals("Newer"));
    }

    @Test
    public void errorsShowTheirMessages() throws Exception {
        Waits.backend(folder.getRoot());
        // A request that fails, then a body that is not the expected one
        ServerStickersFragment fragment = tabs(Robolectric.setupActivity(MainActivity.class)).serverFragment;
        // The empty folder has no categories.json, so the first fetch fails and the refresh
        // indicator is stopped.
        Waits.until(() -> "Fail to get data".equals(fragment.errorText.getText().toString()));
        assertFalse(fragment.refreshLayout.isRefreshing());
        // A body without a result field counts as a parse failure, which has its own message.
        serve("{\"data\":[]}");
        fragment.fetchServerData();
        Waits.until(() -> "Fail to parse data".equals(fragment.errorText.getText().toString()));
        // Later starts within the session show the cache only: a false result, then unparsable data
        prefs.edit().putBoolean("DATABASE_UPDATED_FOR_THE_SESSION", true).commit();
        // Fresh is served but must not appear, because the session flag makes later starts read
        // the cache only.
        serve(category("Fresh"));
        cache("{\"result\":false,\"message\":\"Server says no\"}");
        // A stored response with a false result shows the server's own message.
        assertEquals("Server says no", tabs(Robolectric.setupActivity(MainActivity.class)).serverFragment.errorText.getText().toString());
        cache("not json");
        ServerStickersFragment last = tabs(Robolectric.setupActivity(MainActivity.class)).serverFragment;
        // Unparsable stored data gives a different text from the fetch's parse failure.
        assertEquals("Fail to parse data, Try again!", last.errorText.getText().toString());
        // Offline, a refresh asks nothing and says so
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network, the fetch makes no request, shows the error text and opens a
        // dialog.
        last.fetchServerData();
        Waits.settle();
        assertEquals(View.VISIBLE, last.errorText.getVisibility());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Internet not available"));
    }

    @Test
    public void searchFiltersAndATabChangeClearsIt() throws Exception {
        Waits.backend(BackendServer.FILES);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        FragServerStickersListAndSavedStickersList tabs = tabs(activity);
        Waits.until(() -> tabs.serverFragment.stickerList.size() == 2);
        tabs.searchView.setQuery("hea", false);
        // The query hea leaves only Hearts in the list.
        Waits.until(() -> names(tabs.serverFragment).equals("Hearts"));
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Moving to the second page hides the server fragment, restores the full list and empties
        // the query.
        Waits.until(() -> tabs.serverFragment.isHidden() && names(tabs.serverFragment).equals("Love,Hearts"));
        assertEquals("", tabs.searchView.getQuery().toString());
    }
}
