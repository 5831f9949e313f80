package com.dranevex.collection.namemeaning.ads;

import android.app.Activity;

import com.dranevex.collection.namemeaning.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdManager {

    public final Activity activity;
    public InterstitialAd interstitialAd;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
    }

    // Makes the ad; start() then requests it.
    public void init() {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_ad_unit_id));
    }

    public void start() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // Shows the ad only once one has loaded; otherwise nothing happens.
    public void show() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
