/*
 * Shows one sticker pack in a three-column grid; tapping a sticker loads it as a bitmap, which is
 * then shared as a JPEG through a chooser. The pack comes either as JSON in the
 * "DetailStickersList" extra, with a registry pack of the same identifier taking priority, or by
 * identifier from the registry. Two pack identifiers are paid, and taps on them first check the
 * purchased and acknowledged flags in SharedPreferences. If those flags are not set, the tap runs
 * a Play Billing SKU query, purchase flow and acknowledgement, and the billing callbacks update
 * the flags. The static helpers take the activity explicitly and forward to its members, so the
 * separate listener objects built with this activity can change its state.
 */
package speedy.lovestickers.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.base.BaseActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import common.util.ui.ContextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import app.core.listener.BillingClientStateListener;
import app.core.listener.PurchaseInitializer;
import app.core.listener.StickerImageListener;
import app.core.listener.SkuDetailsResponseListener;
import app.core.listener.StickerScrollListener;
import app.core.adapter.StickerPackDetailsAdapter;
import app.core.share.ShareListener;
import app.core.registry.StickerPackRegistry;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import speedy.lovestickers.R;
import speedy.lovestickers.model.Sticker;
import speedy.lovestickers.model.StickerPack;

public class ThirdPartyStickerPackDetailsActivity extends BaseActivity implements View.OnClickListener,
        PurchasesUpdatedListener, AcknowledgePurchaseResponseListener, ShareListener{

    private static final String EXTRA_SHOW_UP_BUTTON = "show_up_button";
    private static final String EXTRA_STICKER_PACK_ID = "sticker_pack";
    public int previewSize;

    public StickerPackDetailsAdapter stickerAdapter;
    public BillingClient billingClient;

    /**
     * Starts at 0 while the grid is created with 3 columns, so the first setSpanCount call with
     * any positive count always applies and notifies the adapter.
     */
    public int spanCount;
    public GridLayoutManager gridLayoutManager;

    public StickerPack stickerPack;
    /**
     * Only the registry-identifier path in onCreate reads the "show_up_button" extra, and it
     * defaults to false there; the JSON path keeps true.
     */
    public boolean showUpButton = true;
    /**
     * Set from stickerPack in onCreate; the purchase and acknowledgement callbacks decide which
     * pack's flags to write from this value.
     */
    public String packIdentifier = "";
    public View dividerView;
    public RecyclerView stickerList;

    public SharedPreferences prefs;
    /**
     * Stays false until setBillingReady sets it; while it is false, purchase attempts only show a
     * toast.
     */
    public boolean billingReady;
    /**
     * Adapter position taken from the tapped view's tag and kept so that the billing callbacks can
     * load the same sticker after a purchase.
     */
    public int selectedPosition;

    public View.OnClickListener clickListener;

    // Constructed once with this activity; the instance is not kept.
    {
        new PurchaseInitializer(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_party_sticker_pack_details);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        /*The activity will determine what is to be done when clicking each individual sticker. */
        clickListener = this;

        previewSize = ContextUtils.getPreviewSize(this);

        if (getIntent().hasExtra("DetailStickersList")) {

            String json = getIntent().getStringExtra("DetailStickersList");
            // we are now decoding json data
            StickerPack sp = new Gson().fromJson(json, StickerPack.class);

            // The decoded pack is used only when the registry has no pack with that identifier.
            StickerPack list = StickerPackRegistry.findByIdentifier(sp.identifier);
            if (list == null) {
                stickerPack = sp;
            } else {
                stickerPack = StickerPackRegistry.findByIdentifier(sp.identifier);
            }

        } else {
            showUpButton = getIntent().getBooleanExtra(EXTRA_SHOW_UP_BUTTON, false);
            stickerPack = StickerPackRegistry.findByIdentifier(getIntent().getStringExtra(EXTRA_STICKER_PACK_ID));
        }

        final EditText tv_name = findViewById(R.id.third_party_pack_name);
        final EditText tv_publisher = findViewById(R.id.third_party_author);
        final ImageView iv_icon = findViewById(R.id.third_party_tray_image);
        gridLayoutManager = new GridLayoutManager(this, 3);

        this.stickerList = findViewById(R.id.third_party_sticker_list);
        this.stickerList.setLayoutManager(gridLayoutManager);
        // scrollListener is a field initializer, so it is already built before onCreate runs even
        // though it is declared further down.
        this.stickerList.addOnScrollListener(scrollListener);

        dividerView = findViewById(R.id.third_party_divider);

        // Always null on the first onCreate, so the adapter is built over the resolved stickerPack
        // with this activity as the click handler.
        if (stickerAdapter == null) {
            stickerAdapter = new StickerPackDetailsAdapter(getLayoutInflater(), R.drawable.sticker_error,
                    getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_relative_layout_size),
                    getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding),
                    stickerPack, clickListener, getApplicationContext(), previewSize);
            stickerList.setAdapter(stickerAdapter);
        }

        tv_name.setText(stickerPack.name);
        tv_publisher.setText(stickerPack.publisher);
        ContextUtils.with(this)
                .load(stickerPack.getTrayImageUri())
                .into(iv_icon);

        packIdentifier = stickerPack.identifier;

        /*Add banner ad*/
        final AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(showUpButton);
            // With the up button, the title is the multiple-pack details title; without it, the
            // title is the app name.
            getSupportActionBar().setTitle(showUpButton ? R.string.title_activity_sticker_pack_details_multiple_pack : R.string.app_name);
        }
        //initialize and start-up billing client
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        // The Play Billing builder requires pending purchases to be enabled before build().
        builder.enablePendingPurchases();
        builder.setListener(this);
        billingClient = builder.build();
        // The connection completes asynchronously; until billingReady becomes true,
        // handlePackPurchase only shows a toast.
        billingClient.startConnection(new BillingClientStateListener(this));
    }

    public final RecyclerView.OnScrollListener scrollListener = new StickerScrollListener(this);

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onClick(final View view) {

        // Only taps on the sticker preview view are handled, and that view's tag must hold an
        // Integer position for the cast to succeed.
        if (view.getId() == R.id.sticker_preview) {
            selectedPosition = (Integer) view.getTag();
            /** Take note current sticker pack identifier and unlock the download just
             * for current sticker pack !!! */
            if (stickerPack.identifier.equals("201")) {
                if (!prefs.getBoolean("IN_APP_201_STICKERS_PREF_PURCHASED", false)) {
                    handlePackPurchase();
                } else {
                    loadStickerBitmap(selectedPosition);
                }
            } else if (stickerPack.identifier.equals("502")) {
                if (!prefs.getBoolean("IN_APP_502_STICKERS_PREF_PURCHASED", false)) {
                    handlePackPurchase();
                } else {
                    loadStickerBitmap(selectedPosition);
                }
            } else {
                // Pack identifiers other than the two paid ones skip billing entirely and go
                // straight to loading the sticker.
                loadStickerBitmap(selectedPosition);
            }
        }
    }

    /**
     * Loads the sticker's URI as a bitmap through Glide asynchronously; the result goes to a
     * StickerImageListener built with this activity rather than back to this method.
     */
    public final void loadStickerBitmap(int position) {
        final Sticker sticker = stickerPack.getSticker(position);
        Glide.with(this).asBitmap().load(sticker.getUriAsUri()).into(new StickerImageListener(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The detail menu is inflated only for packs present in the registry, so a pack decoded
        // from JSON with no registry entry shows no extra menu items.
        Boolean isHomeScreen = (StickerPackRegistry.findByIdentifier(this.stickerPack.identifier) != null);
        if (isHomeScreen) getMenuInflater().inflate(R.menu.sticker_detail_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each paid pack has three states. If it is not purchased, the method queries its SKU details,
     * which leads to the purchase flow. If it is purchased but not acknowledged, the method
     * re-reads the owned in-app purchases and processes each one. If it is purchased and
     * acknowledged, the method loads the sticker. For example, purchased=true and
     * acknowledged=false with billing ready runs queryPurchases and passes each returned purchase
     * to processPurchase, which sends any unacknowledged one for acknowledgement.
     */
    public final void handlePackPurchase() {

        if (stickerPack.identifier.equals("201")) {
            if (!prefs.getBoolean("IN_APP_201_STICKERS_PREF_PURCHASED", false)) {
                if (billingReady) {
                    queryInAppPurchase("speedy.lovestickers.loveemoji");
                } else {
                    ContextUtils.showToast(this, "Not ready to purchase, Please check your internet connection!");
                }

            } else if ((prefs.getBoolean("IN_APP_201_STICKERS_PREF_PURCHASED", false)) &&
                    (!prefs.getBoolean("IN_APP_201_STICKERS_PREF_ACKNOWLEDGED", false))) {
                if (billingReady) {
                    // queryPurchases returns the owned in-app purchases synchronously from the
                    // billing client, so the loop runs before this method returns.
                    Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                    if (purchasesResult != null) {
                        List<Purchase> purchaseList = purchasesResult.a;
                        if (purchaseList != null) {
                            for (Purchase purchase : purchaseList) {
                                String isAck = "is Acknowledged : " + purchase.isAcknowledged();
                                processPurchase(purchase);
                            }
                        }
                    }
                } else {ContextUtils.showToast(this, "Not ready to purchase, Please try again!");}
            } else {
                loadStickerBitmap(selectedPosition);
            }
        } else if (stickerPack.identifier.equals("502")) {
            if (!prefs.getBoolean("IN_APP_502_STICKERS_PREF_PURCHASED", false)) {
                if (billingReady) {
                    queryInAppPurchase("speedy.lovestickers.heartpack2");
                } else {
                    ContextUtils.showToast(this, "Not ready to purchase, Please check your internet connection!");
                }

            } else if ((prefs.getBoolean("IN_APP_502_STICKERS_PREF_PURCHASED", false)) &&
                    (!prefs.getBoolean("IN_APP_502_STICKERS_PREF_ACKNOWLEDGED", false))) {
                if (billingReady) {
                    Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                    if (purchasesResult != null) {
                        List<Purchase> purchaseList = purchasesResult.a;
                        if (purchaseList != null) {
                            for (Purchase purchase : purchaseList) {
                                String isAck = "is Acknowledged : " + purchase.isAcknowledged();
                                processPurchase(purchase);
                            }
                        }
                    }
                } else {
                    ContextUtils.showToast(this, "Not ready to purchase, Please try again!");
                }
            } else {
                loadStickerBitmap(selectedPosition);
            }
        }
    }


    /**
     * Static helpers that take the activity as a parameter and read or change its fields and call
     * its methods.
     */
    public static boolean setBillingReady(ThirdPartyStickerPackDetailsActivity activity, boolean ready){activity.billingReady = ready; return ready;}
    public static View getDividerView(ThirdPartyStickerPackDetailsActivity activity) {return activity.dividerView;}
    public static RecyclerView getStickerList(ThirdPartyStickerPackDetailsActivity activity) {return activity.stickerList;}

    public static void shareStickerBitmap(ThirdPartyStickerPackDetailsActivity activity, Bitmap resource) {
        /*Share the bitmap image */
        activity.saveAndShareBitmap(resource);
    }

    public static void startBillingFlow(ThirdPartyStickerPackDetailsActivity activity, SkuDetails details) {
        activity.launchBillingFlow(details);
    }

    /**
     * Only a different count changes the grid and refreshes the adapter; for example, calling with
     * 4 when spanCount is 3 applies it, and calling with 4 again does nothing.
     */
    public static void setSpanCount(ThirdPartyStickerPackDetailsActivity activity, int spanCount) {
        if (activity.spanCount != spanCount) {
            activity.gridLayoutManager.setSpanCount(spanCount);
            activity.spanCount = spanCount;
            if (activity.stickerAdapter != null) {
                activity.stickerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only a purchased state changes anything. The current pack's purchased flag is set at once,
     * and an unacknowledged purchase is also sent for acknowledgement, whose response sets the
     * acknowledged flag. A pending purchase sets no flag, so the next tap on that pack starts a
     * new SKU query.
     */
    public final void processPurchase(Purchase purchase) {

        // A stored purchaseState of 4 means pending; anything else counts as purchased.
        int status = purchase.c_4.optInt("purchaseState", 1) == 4 ? Purchase.PurchaseState.PENDING : Purchase.PurchaseState.PURCHASED;
        if (status == Purchase.PurchaseState.PURCHASED) {
            if (packIdentifier.equals("201")) {
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams.Builder builder =
                            AcknowledgePurchaseParams.newBuilder();
                    builder.b = purchase.getPurchaseToken();
                    AcknowledgePurchaseParams acknowledgePurchaseParams = builder.build();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
                }
                // Written before the asynchronous acknowledgement finishes, so a tap in the
                // meantime takes the purchased-but-unacknowledged branch of handlePackPurchase.
                prefs.edit().putBoolean("IN_APP_201_STICKERS_PREF_PURCHASED", true).apply();
            } else if (packIdentifier.equals("502")) {
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams.Builder builder =
                            AcknowledgePurchaseParams.newBuilder();
                    builder.b = purchase.getPurchaseToken();
                    AcknowledgePurchaseParams acknowledgePurchaseParams = builder.build();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
                }
                prefs.edit().putBoolean("IN_APP_502_STICKERS_PREF_PURCHASED", true).apply();
            }
        }
        String toastRes = "Got a verified purchase: " + purchase;
    }

    /**
     * Query Item Purchase
     */
    public final String queryInAppPurchase(String item) {
        List<String> skuList = new ArrayList<>();
        skuList.add(item);
        ArrayList<String> skus = new ArrayList<>(skuList);

        SkuDetailsParams params = new SkuDetailsParams();
        params.a = BillingClient.SkuType.INAPP;
        params.b = skus;

        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener(this));
        return null;
    }


    /**
     * Builds flow params for the given SKU with the other fields left null, false or zero, and
     * opens the purchase screen; the outcome arrives later in onPurchasesUpdated.
     */
    public final void launchBillingFlow(SkuDetails details) {
        BillingFlowParams params = new BillingFlowParams();
        params.a = details;
        params.b = null;
        params.c = null;
        params.d = false;
        params.e = 0;
        params.f = null;
        billingClient.launchBillingFlow(this, params);
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 100, empties and removes the hidden
     * ".ILoveStickers" folder on external storage, then recreates it, so only the newest shared
     * image stays there. It then writes the image to a new file and shares it through a
     * FileProvider URI in a chooser. On an I/O error the stack trace is printed and nothing is
     * shared.
     */
    public final void saveAndShareBitmap(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File shareDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + ".ILoveStickers");
        if (shareDirectory.exists()) {
            File[] oldFiles = shareDirectory.listFiles();
            for (int i = 0; oldFiles != null && i < oldFiles.length; i++) {
                oldFiles[i].delete();
            }
            // The folder is removed only after its files are deleted, since File.delete removes a
            // directory only when it is empty.
            shareDirectory.delete();
        }
        // have the object build the directory structure, if needed.
        shareDirectory.mkdirs();
        final double randomSuffix = Math.random();
        // Math.random() returns a value in [0,1), so each share gets a new name such as
        // sticker0.4173.jpeg.
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + ".ILoveStickers" + File.separator + "sticker" + randomSuffix + ".jpeg");
        try {
            f.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        Intent imageIntent = new Intent(Intent.ACTION_SEND);
        imageIntent.setType("image/jpeg");

        //Load our provider file
        String authority = getApplicationContext().getPackageName() + ".provider";
        // The authority is the package name plus ".provider"; getUriForFile throws
        // IllegalArgumentException unless a FileProvider with that authority covers this folder.
        Uri imageUri = FileProvider.getUriForFile(this, authority, f);
        //Set your path
        imageIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        imageIntent.setType("image/jpeg");
        startActivity(Intent.createChooser(imageIntent, "Share with:"));
    }

    /**
     * OK with a non-null list processes each purchase. ITEM_ALREADY_OWNED sets both flags for the
     * current pack and loads the selected sticker immediately. Cancellation and any other codes
     * change nothing, and only ERROR and SERVICE_UNAVAILABLE show a toast.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a;
        String message = "on Purchase Updated : " + responseCode;
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                processPurchase(purchase);
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // nothing to do when the user cancels
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            if (packIdentifier.equals("201")) {
                prefs.edit().putBoolean("IN_APP_201_STICKERS_PREF_PURCHASED", true).apply();
                prefs.edit().putBoolean("IN_APP_201_STICKERS_PREF_ACKNOWLEDGED", true).apply();
                loadStickerBitmap(selectedPosition);
            } else if (packIdentifier.equals("502")) {
                prefs.edit().putBoolean("IN_APP_502_STICKERS_PREF_PURCHASED", true).apply();
                prefs.edit().putBoolean("IN_APP_502_STICKERS_PREF_ACKNOWLEDGED", true).apply();
                loadStickerBitmap(selectedPosition);

            }
        } else if (responseCode == BillingClient.BillingResponseCode.ERROR) {
            ContextUtils.showToast(this, "Please Try again!");
        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
            ContextUtils.showToast(this, "Network Connection is down, Please Try again!");
        }
    }

    /**
     * Only an OK result sets the acknowledged flag, using commit() to write synchronously. After a
     * failed acknowledgement the pack stays purchased but unacknowledged, and the next tap retries
     * through queryPurchases.
     */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        String status = "onAcknowledgePurchaseResponse : " + billingResult.a;
        if (billingResult.a == BillingClient.BillingResponseCode.OK) {
            if (packIdentifier.equals("201")) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("IN_APP_201_STICKERS_PREF_ACKNOWLEDGED", true);
                editor.commit();
                ContextUtils.showToast(this, "Thank you for Purchasing, Now you can download the sticker pack. Cheers!");
            } else if (packIdentifier.equals("502")) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("IN_APP_502_STICKERS_PREF_ACKNOWLEDGED", true);
                editor.commit();
                ContextUtils.showToast(this, "Thank you for Purchasing, Now you can download the sticker pack. Cheers!");
            }
        }
    }
}
