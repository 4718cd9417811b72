/*
 * Keeps one app-wide interstitial ad and builds banner ads for activities. onCreate creates the
 * interstitial and starts loading it once, and after each close its listener loads the next one,
 * so showFullpage can show an ad again later. Banners and reloads use requestAd, which registers
 * the listed test devices.
 */
package algo.app;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.smart.knowledge.apps.logical.reasoning.R;

public class MApplication extends Application {

    private InterstitialAd interstitial;

    private final String device_test_id[] = new String[]{"A7BCADC3C23D612E999E4053A5469C36",
            "CC0CC610A9C244171DD5D65657133A88", "965CA23E569A206C54C26410B5E68252"};

    @Override
    public void onCreate() {
        super.onCreate();

        // The guard keeps a single interstitial; its first load uses a plain request without the
        // test devices.
        if (interstitial == null) {
            interstitial = new InterstitialAd(getApplicationContext());
            interstitial.setAdUnitId(getResources().getString(R.string.fullpage_id));
            interstitial.loadAd(new AdRequest.Builder().build());
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Reloading right after a close keeps an ad ready for the next showFullpage
                    // call.
                    interstitial.loadAd(requestAd());
                }
            });
        }
    }

    public void init_banner(Activity activity, View fragment_view) {
        AdView mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(getString(R.string.banner_id));
        ViewGroup ad_layout;
        // With a fragment view the adView container is looked up inside it, otherwise in the
        // activity layout; that layout must hold a ViewGroup with this id.
        if (fragment_view != null) {
            ad_layout = fragment_view.findViewById(R.id.adView);
        } else {
            ad_layout = activity.findViewById(R.id.adView);
        }
        ad_layout.addView(mAdView);
        mAdView.loadAd(requestAd());
    }

    public void showFullpage() {
        // Shows only an ad that has finished loading; otherwise the call does nothing.
        if (interstitial.isLoaded())
            interstitial.show();
    }

    private AdRequest requestAd() {
        // Create an ad request. Check logcat output for the hashed device ID to
        // get test ads on a physical device.
        AdRequest.Builder adRequest = new AdRequest.Builder();
        for (String aDevice_test_id : device_test_id) {
            adRequest.addTestDevice(aDevice_test_id);
        }
        return adRequest.build();
    }
}
