/*
 * Starts the ad SDKs, shows a progress layout, and after 2.5 seconds hands control to
 * SplashNavigator, which runs on the main thread.
 */
package com.dranevex.collection.namemeaning.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ProgressBar;

import app.attitude.db.SplashNavigator;

import com.dranevex.collection.namemeaning.R;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Splash_Actvity extends AppCompatActivity {
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__actvity);
        this.progressBar = (ProgressBar) findViewById(R.id.pp);
        // The listener is empty, so nothing waits for ad initialization to finish before the app
        // moves on.
        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        };
        // Initializes the mobile ads SDK once; later calls only register the listener.
        MobileAds.initialize(this, listener);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Reads the StartApp app ID from a string resource.
        StartAppSDK.init(this, getString(R.string.StartAPP_ID), false);
        setContentView(R.layout.activity_splash__actvity);
        // The delay is a fixed 2500 ms and does not depend on either SDK having finished
        // initializing.
        new Handler().postDelayed(new SplashNavigator(this), 2500);
    }
}
