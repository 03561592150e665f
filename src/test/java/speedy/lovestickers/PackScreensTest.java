/*
 * Tests the pack list, search, empty state and details screens, each started from a JSON string
 * extra. pack() writes a pack's JSON by hand, open() starts a screen with one extra and runs it
 * through setup, and list() wraps packs in a category for the list screen. When a screen starts
 * another one, the test checks the next started intent and parses its JSON extra back into
 * StickerPack.
 */
package speedy.lovestickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import app.core.adapter.StickerPackViewHolder;
import app.core.registry.StickerPackRegistry;
import app.sticker.picker.ServerStickersFragment;

import backend.BackendServer;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import speedy.lovestickers.activity.MainActivity;
import speedy.lovestickers.activity.StickerPackDetailsActivity;
import speedy.lovestickers.activity.StickerPackListActivity;
import speedy.lovestickers.activity.ThirdPartyStickerPackDetailsActivity;
import speedy.lovestickers.model.StickerPack;

@RunWith(RobolectricTestRunner.class)
public class PackScreensTest {
    /**
     * Concatenates without escaping, so identifier and name must contain no quotes or backslashes.
     * All stickers share one fixed image address. A comma goes before every sticker except the
     * first, so stickers 2 gives two entries and stickers 0 gives an empty array.
     */
    static String pack(String identifier, String name, int stickers) {
        StringBuilder json = new StringBuilder("{\"identifier\":\"" + identifier + "\",\"name\":\"" + name
                + "\",\"publisher\":\"Ann\",\"trayImageUri\":\"https://backend.example/images/red.png\",\"stickers\":[");
        for (int i = 0; i < stickers; i++) {
            json.append(i == 0 ? "" : ",").append("{\"urlPath\":\"https://backend.example/images/green.png\"}");
        }
        return json.append("]}").toString();
    }

    /**
     * setup() takes the activity through create, start and resume, so the returned screen has
     * already read its extra.
     */
    static <T extends Activity> T open(Class<T> screen, String extra, String json) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, json)).setup().get();
    }

    private static StickerPackListActivity list(String... packs) {
        // The category is always named Love; with no packs the array is empty, which is the
        // empty-state case.
        return open(StickerPackListActivity.class, "StickerPackList", "{\"name\":\"Love\",\"stickerPack\":[" + String.join(",", packs) + "]}");
    }

    private static void assertOpened(Activity from, String identifier) {
        // getNextStartedActivity removes the intent from the queue, so consecutive calls each
        // check a new start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(StickerPackDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(identifier, new Gson().fromJson(next.getStringExtra("DetailStickersList"), StickerPack.class).identifier);
    }

    @Test
    public void packListShowsPacksWithFittingPreviewsAndOpensDetails() throws Exception {
        StickerPackListActivity activity = list(pack("101", "Sweet Hearts", 6), pack("201", "Love Emoji", 3));
        // Waits for both rows and for the adapter's columnCount, because the number of previews
        // depends on the measured layout.
        Waits.until(() -> activity.recyclerView.getChildCount() == 2 && activity.adapter.columnCount > 0);
        StickerPackViewHolder row = (StickerPackViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Sweet Hearts", row.name.getText().toString());
        // Integer division gives how many preview images of the dimen size fit across the row. For
        // a 300 pixel row and 64 pixel images that is 4, so the row shows 4 of its 6 stickers; a
        // wider row is capped at 5.
        int fit = row.preview.getMeasuredWidth() / activity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        assertEquals(Math.min(5, fit), row.preview.getChildCount());
        row.itemView.performClick();
        assertOpened(activity, "101");
        row.openButton.performClick();
        assertOpened(activity, "101");
        // Even with packUnlocker cleared, the open button still opens the details, so that path
        // does not depend on the unlocker.
        activity.packUnlocker = null;
        row.openButton.performClick();
        assertOpened(activity, "101");
    }

    @Test
    public void packListSearchesByNameAndShowsAnEmptyState() throws Exception {
        StickerPackListActivity activity = list(pack("101", "Sweet Hearts", 1), pack("201", "Love Emoji", 1));
        ((SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.ic_menu_search).getActionView()).setQuery("emoji", false);
        // The lowercase query matches Love Emoji, so matching ignores case; the test waits because
        // the filter may apply later.
        Waits.until(() -> activity.adapter.getItemCount() == 1);
        assertEquals("Love Emoji", activity.adapter.shown().get(0).name);
        StickerPackListActivity empty = list();
        // With no packs, the empty layout shows and the list layout is gone.
        assertEquals(View.VISIBLE, empty.emptyLayout.getVisibility());
        assertEquals(View.GONE, empty.listLayout.getVisibility());
    }

    @Test
    public void detailsShowThePackAndItsGrid() throws Exception {
        Waits.backend(BackendServer.FILES);
        ThirdPartyStickerPackDetailsActivity activity = open(ThirdPartyStickerPackDetailsActivity.class, "DetailStickersList", pack("101", "Sweet Hearts", 12));
        // Name and author fill the styled edit texts from the pack JSON.
        assertEquals("Sweet Hearts", ((EditText) activity.findViewById(R.id.third_party_pack_name)).getText().toString());
        assertEquals("Ann", ((EditText) activity.findViewById(R.id.third_party_author)).getText().toString());
        assertEquals(12, activity.stickerAdapter.getItemCount());
        // The tray image loads asynchronously, so the test waits for a drawable.
        Waits.until(() -> ((ImageView) activity.findViewById(R.id.third_party_tray_image)).getDrawable() != null);
        // The divider stays invisible at the top and appears once the grid scrolls down by 100
        // pixels.
        assertEquals(View.INVISIBLE, activity.dividerView.getVisibility());
        activity.stickerList.scrollBy(0, 100);
        assertEquals(View.VISIBLE, activity.dividerView.getVisibility());
        // A pack the registry does not know gets no visible menu items.
        assertFalse(shadowOf(activity).getOptionsMenu().hasVisibleItems());
        // a pack the registry knows gets the menu
        StickerPackRegistry.add(new Gson().fromJson(pack("7", "Mine", 1), StickerPack.class));
        assertTrue(shadowOf(open(ThirdPartyStickerPackDetailsActivity.class, "DetailStickersList", pack("7", "Mine", 1)))
                .getOptionsMenu().hasVisibleItems());
    }

    @Test
    public void aPackTappedOnTheServerTabOpensItsDetailsOnce() throws Exception {
        Waits.backend(BackendServer.FILES);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ServerStickersFragment fragment = ServerStickersTest.tabs(activity).serverFragment;
        RecyclerView categories = fragment.recyclerView;
        Waits.until(() -> categories.getChildCount() == 2);
        ((ViewGroup) categories.getChildAt(1).findViewById(R.id.packsLayout)).getChildAt(1).performClick();
        // Tapping the second pack of the second category opens third-party details for pack 502.
        // Afterwards openDetailsPending is false, so the tap is not left waiting to open again.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThirdPartyStickerPackDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("502", new Gson().fromJson(next.getStringExtra("DetailStickersList"), StickerPack.class).identifier);
        assertFalse(fragment.openDetailsPending);
    }
}
