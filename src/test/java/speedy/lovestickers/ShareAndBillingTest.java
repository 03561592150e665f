/*
 * Tests what tapping a sticker does on the third-party details screen. A free pack shares the
 * sticker image through a chooser; a paid pack launches billing instead and records purchase
 * results in the activity's preferences. details() opens a two-sticker pack and waits for both
 * cells, and assertShared checks the chooser's content address and the file behind it. The pack
 * identifier picks the case: 101 is free, while 201 and 502 are paid, each with its own product
 * id.
 */
package speedy.lovestickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static speedy.lovestickers.PackScreensTest.open;
import static speedy.lovestickers.PackScreensTest.pack;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import backend.BackendServer;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import speedy.lovestickers.activity.ThirdPartyStickerPackDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class ShareAndBillingTest {
    @Before
    public void setUp() throws Exception {
        Waits.backend(BackendServer.FILES);
        // FileProvider keeps its roots across tests, and each test has its own storage folder
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    private static ThirdPartyStickerPackDetailsActivity details(String identifier) throws Exception {
        ThirdPartyStickerPackDetailsActivity activity = open(ThirdPartyStickerPackDetailsActivity.class, "DetailStickersList", pack(identifier, "Pack", 2));
        Waits.until(() -> activity.stickerList.getChildCount() == 2);
        return activity;
    }

    private static void assertShared(ThirdPartyStickerPackDetailsActivity activity) throws Exception {
        // The share starts only after the image is written, so the test waits for it.
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared address uses the app's provider authority and the stickers path, and its last
        // segment is the file name.
        assertEquals("content://speedy.lovestickers.provider/stickers/" + uri.getLastPathSegment(), uri.toString());
        // A file with that name and some content exists under the .ILoveStickers folder of
        // external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".ILoveStickers/" + uri.getLastPathSegment()).length() > 0);
    }

    @Test
    public void tappingAFreeStickerSharesItsImage() throws Exception {
        ThirdPartyStickerPackDetailsActivity activity = details("101");
        activity.stickerList.getChildAt(1).performClick();
        assertShared(activity);
    }

    @Test
    public void anUnpaidPackAsksBillingAndSharesNothing() throws Exception {
        ThirdPartyStickerPackDetailsActivity activity = details("201");
        activity.stickerList.getChildAt(0).performClick();
        // The billing client records the launched flow, whose product id belongs to pack 201.
        assertEquals("speedy.lovestickers.loveemoji", activity.billingClient.launched.getSku());
        Waits.settle();
        // After settling, nothing was shared and the purchase flag is still false, because the
        // flow was only launched.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.prefs.getBoolean("IN_APP_201_STICKERS_PREF_PURCHASED", false));
        // With billing marked as not ready, a tap shows a toast instead of launching a purchase.
        ThirdPartyStickerPackDetailsActivity.setBillingReady(activity, false);
        activity.stickerList.getChildAt(0).performClick();
        assertEquals("Not ready to purchase, Please check your internet connection!", ShadowToast.getTextOfLatestToast());
        ThirdPartyStickerPackDetailsActivity other = details("502");
        other.stickerList.getChildAt(0).performClick();
        // Pack 502 launches a different product id.
        assertEquals("speedy.lovestickers.heartpack2", other.billingClient.launched.getSku());
    }

    @Test
    public void purchaseResultsUnlockOrSayWhy() throws Exception {
        ThirdPartyStickerPackDetailsActivity activity = details("201");
        Purchase purchase = new Purchase("{\"purchaseToken\":\"t1\",\"acknowledged\":false}");
        activity.billingClient.recordPurchase(purchase);
        activity.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase));
        // An OK result sets two flags whose keys include the pack identifier, here 201 for
        // purchased and acknowledged, and shows a thank-you toast.
        assertTrue(activity.prefs.getBoolean("IN_APP_201_STICKERS_PREF_PURCHASED", false));
        assertTrue(activity.prefs.getBoolean("IN_APP_201_STICKERS_PREF_ACKNOWLEDGED", false));
        assertEquals("Thank you for Purchasing, Now you can download the sticker pack. Cheers!", ShadowToast.getTextOfLatestToast());
        // A general error and an unavailable service each show their own retry toast.
        activity.onPurchasesUpdated(new BillingResult(BillingResponseCode.ERROR), null);
        assertEquals("Please Try again!", ShadowToast.getTextOfLatestToast());
        activity.onPurchasesUpdated(new BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE), null);
        assertEquals("Network Connection is down, Please Try again!", ShadowToast.getTextOfLatestToast());
        // Owned already: unlocked, and the sticker is shared
        ThirdPartyStickerPackDetailsActivity other = details("502");
        // ITEM_ALREADY_OWNED, even with no purchase list, marks 502 acknowledged and goes on to
        // start a share.
        other.onPurchasesUpdated(new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED), null);
        assertTrue(other.prefs.getBoolean("IN_APP_502_STICKERS_PREF_ACKNOWLEDGED", false));
        assertShared(other);
    }
}
