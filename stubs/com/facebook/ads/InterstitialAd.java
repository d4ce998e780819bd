package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Audience Network's interstitial. Ad services are not rebuilt here: no ad ever loads,
 * and each load is reported to the listener through onError.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError());
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
    }
}
