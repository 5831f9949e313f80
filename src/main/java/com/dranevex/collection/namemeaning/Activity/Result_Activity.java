/*
 * Shows the finished image with a banner ad and an interstitial, then lets the user share it or
 * leave. onCreate has to run first, because it builds the progress dialog and the interstitial
 * helper that both onClick and onBackPressed use. Tapping share waits three seconds behind the
 * progress dialog, then offers the image file through a FileProvider content URI in a chooser. The
 * back press and the return button both open a dialog whose two rows go, after the same
 * three-second wait, to MainActivity or My_Creation and then finish this activity.
 */
package com.dranevex.collection.namemeaning.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.SharedResources;
import app.attitude.db.ImageClickListener;

import com.bumptech.glide.Glide;
import com.dranevex.collection.namemeaning.R;
import com.dranevex.collection.namemeaning.ads.BannerAdLoader;
import com.dranevex.collection.namemeaning.ads.InterstitialAdManager;
import com.dranevex.collection.namemeaning.api.ApiClient;
import com.dranevex.collection.namemeaning.api.ApiResponse;
import com.dranevex.collection.namemeaning.api.ApiService;
import com.dranevex.collection.namemeaning.util.NetworkUtils;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Result_Activity extends AppCompatActivity implements View.OnClickListener {
    public ImageView shareButton, previewImage, returnButton;
    /**
     * Created in onCreate, shown before each three-second wait and dismissed inside the delayed
     * runnable.
     */
    public ProgressDialog progressDialog;
    public FrameLayout adContainer;
    /**
     * Set up with init() and start() in onCreate, and show() is called again in onStart and after
     * each delayed share or navigation.
     */
    public InterstitialAdManager interstitialHelper;
    public BannerAdLoader bannerAd;
    /**
     * Rebuilt on every share tap, so it only holds the most recent share request.
     */
    public Intent shareIntent;

    @Override
    @SuppressLint("NewApi")
    public void onBackPressed() {
        // A new dialog is built on every back press and super.onBackPressed() is never called, so
        // Back alone never closes this activity; only a dialog choice finishes it.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_rate_dialoge);
        dialog.setCancelable(true);
        TextView title = (TextView) dialog.findViewById(R.id.titile);
        TextView yes = (TextView) dialog.findViewById(R.id.yes);
        TextView no = (TextView) dialog.findViewById(R.id.no);
        title.setText("GO TO HOME?");
        yes.setText("Home");
        no.setText(" My Creation");
        LinearLayout homeLayout = dialog.findViewById(R.id.lout_rate_us);
        LinearLayout creationLayout = dialog.findViewById(R.id.lout_exit);
        RecyclerView adsList = (RecyclerView) dialog.findViewById(R.id.AdsList);
        adsList.setLayoutManager(new GridLayoutManager(dialog.getContext(), 3));
        adsList.setNestedScrollingEnabled(false);
        // The ad request is made only when a network is available, and any exception thrown while
        // setting it up is printed so the dialog still appears.
        if (NetworkUtils.isNetworkAvailable(dialog.getContext())) {
            try {
                // Both callbacks leave the three-column list untouched, so nothing in the dialog
                // depends on this request.
                ApiClient.getClient().create(ApiService.class).getAds("abcdef123456", "49").enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        // The response body is not used here.
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each tap posts its own runnable, so two taps within the three seconds start MainActivity
        // twice; finish() then takes this activity off the back stack.
        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Result_Activity.this.progressDialog.show();
                // A Handler made without a Looper uses the current thread's, which here is the
                // main thread, so the runnable can touch views and start activities.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Result_Activity.this.startActivity(new Intent(Result_Activity.this, MainActivity.class));
                        Result_Activity.this.interstitialHelper.show();
                        Result_Activity.this.progressDialog.dismiss();
                        dialog.dismiss();
                        Result_Activity.this.finish();
                    }
                }, 3000);
            }
        });
        // Same sequence as the Home row, but it opens My_Creation.
        creationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Result_Activity.this.progressDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Result_Activity.this.startActivity(new Intent(Result_Activity.this, My_Creation.class));
                        Result_Activity.this.interstitialHelper.show();
                        Result_Activity.this.progressDialog.dismiss();
                        dialog.dismiss();
                        Result_Activity.this.finish();
                    }
                }, 3000);
            }
        });
        // The dialog is cancelable, so Back closes only the dialog and the user stays on this
        // screen.
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons wired in onCreate are routed here; the preview image has its own
        // listener.
        int id = v.getId();
        if (id == R.id.mcreation) {
            // start() is called again before the wait, and show() follows once the chooser has
            // been launched.
            this.interstitialHelper.start();
            this.progressDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The file comes from the SharedResources.text path, and the FileProvider
                    // authority is the package name. getUriForFile throws IllegalArgumentException
                    // if the file lies outside the provider's configured paths.
                    File file = new File(SharedResources.text);
                    Uri imageUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName(), file);
                    Result_Activity.this.shareIntent = new Intent(Intent.ACTION_SEND);
                    Result_Activity.this.shareIntent.setType("image/*");
                    Result_Activity.this.shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    // Without this read grant, the receiving app could not open the content URI.
                    Result_Activity.this.shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Adds a store link built from the package name as the text of the share.
                    Result_Activity.this.shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + Result_Activity.this.getPackageName());
                    Result_Activity.this.startActivity(Intent.createChooser(Result_Activity.this.shareIntent, "Share Image"));
                    Result_Activity.this.interstitialHelper.show();
                    Result_Activity.this.progressDialog.dismiss();
                }
            }, 3000);
        } else if (id == R.id.return_btn3) {
            // The return button reuses the back-press dialog instead of closing the activity.
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Please Wait Show Ads.......");
        this.adContainer = (FrameLayout) findViewById(R.id.f3_adplaceholder);
        this.bannerAd = new BannerAdLoader(this);
        // The banner is placed in the f3_adplaceholder frame.
        this.bannerAd.load(this.adContainer);
        this.interstitialHelper = new InterstitialAdManager(this);
        // The interstitial is made and requested here, so that onStart's show() has something to
        // show.
        this.interstitialHelper.init();
        this.interstitialHelper.start();
        this.returnButton = findViewById(R.id.return_btn3);
        this.shareButton = findViewById(R.id.mcreation);
        this.previewImage = findViewById(R.id.complete_img);
        // Both buttons call this activity's onClick, which tells them apart by view id.
        this.returnButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        // Loads the saved image file as a drawable into the preview.
        Glide.with(getApplicationContext()).load(SharedResources.file).into(this.previewImage);
        this.previewImage.setOnClickListener(new ImageClickListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart also runs each time the activity becomes visible again, for example after the
        // share chooser closes, so show() is called on every return.
        this.interstitialHelper.show();
    }
}
