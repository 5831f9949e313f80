package com.dranevex.collection.namemeaning.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.dranevex.collection.namemeaning.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAdLoader {

    public final Activity activity;

    public BannerAdLoader(Activity activity) {
        this.activity = activity;
    }

    // Puts a new banner into the container, in place of anything it held, and requests an ad.
    public void load(FrameLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        container.removeAllViews();
        container.addView(adView);
        new AdManager().loadBanner(adView);
    }
}
