/*
 * Keeps one static interstitial ad. init creates it and starts loading. unlock runs the callback
 * at once when no ad is ready; otherwise it shows the ad and runs the callback when the ad closes.
 * init must have run before unlock, which reads the static field.
 */
package app.core.unlock;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** Opens a pack behind an interstitial ad: shown when one has loaded, skipped when none has. */
public class PackUnlocker {
    public static InterstitialAd interstitialAd;

    /** Loads the interstitial for the next unlock. */
    public static void init(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void unlock(Activity activity, Runnable onUnlocked) {
        // Covers both a load still pending and a load that failed.
        if (!interstitialAd.isLoaded()) {
            onUnlocked.run();
            return;
        }
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The next ad starts loading, replacing the static instance, before the callback
                // runs.
                init(activity);
                onUnlocked.run();
            }
        });
        interstitialAd.show();
    }
}
