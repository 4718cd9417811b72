// Stand-in for the Google Mobile Ads SDK (not served here): an ad is ready as soon as it is loaded,
// and showing it logs, uses it up and reports it closed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    /**
     * The context is ignored here, unlike the SDK's InterstitialAd, which uses it.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("Ads", "showed full-page ad " + adUnitId);
        loaded = false;
        if (listener != null)
            listener.onAdClosed();
    }
}
