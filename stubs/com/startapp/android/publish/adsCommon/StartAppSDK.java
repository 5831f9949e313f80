// Stand-in for the StartApp ad SDK, which no registry here serves. It is an ad service and is not
// rebuilt: init only takes the app id and shows no ads.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
