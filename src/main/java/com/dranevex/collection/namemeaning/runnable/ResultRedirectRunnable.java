package com.dranevex.collection.namemeaning.runnable;

import android.content.Intent;

import com.dranevex.collection.namemeaning.Activity.Fact_Activity;
import com.dranevex.collection.namemeaning.Activity.Result_Activity;

/**
 * Runs when the saved card's wait ends: opens the result screen and shows the interstitial.
 */
public class ResultRedirectRunnable implements Runnable {

    public final Fact_Activity activity;

    public ResultRedirectRunnable(Fact_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressDialog.dismiss();
        activity.startActivity(new Intent(activity, Result_Activity.class));
        activity.interstitialHelper.show();
    }
}
