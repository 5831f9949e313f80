/*
 * Home screen with start, rate and my-creations buttons, a banner ad when online, and an
 * interstitial helper created in onCreate and started in onStart. Start and creations each show a
 * progress dialog, wait 1.5 seconds with a CountDownTimer, then open the next activity, show the
 * interstitial and finish this one. Start also asks for storage permission and requires a
 * connection. Back opens a dialog whose entries lead to the store page or end the process.
 * creationPaths is a static list cleared on each onCreate before CreationsLoadTask is launched on
 * the thread-pool executor.
 */
package com.dranevex.collection.namemeaning.Activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevex.collection.namemeaning.R;

import com.dranevex.collection.namemeaning.ads.BannerAdLoader;
import com.dranevex.collection.namemeaning.ads.InterstitialAdManager;
import com.dranevex.collection.namemeaning.api.ApiClient;
import com.dranevex.collection.namemeaning.api.ApiResponse;
import com.dranevex.collection.namemeaning.api.ApiService;
import com.dranevex.collection.namemeaning.util.NetworkUtils;
import com.dranevex.collection.namemeaning.task.CreationsLoadTask;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
   public RelativeLayout startButton;
   public  RelativeLayout rateButton;
   public RelativeLayout creationButton;
   public FrameLayout adPlaceholder;
   public ProgressDialog progressDialog;
    public InterstitialAdManager interstitialHelper;
    /**
     * Static, so the list outlives any one activity instance and other classes can reach it
     * without a reference.
     */
    public static ArrayList<String> creationPaths = new ArrayList<>();

    /**
     * Runtime permission checks apply from Android M onward; below that, permissions are granted
     * at install and nothing is asked. If either read or write access is missing, both are
     * requested together with request code 10.
     */
    public static void requestStoragePermission(MainActivity ma) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ContextCompat.checkSelfPermission(ma.getApplicationContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission(ma.getApplicationContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)

            ) {


                ActivityCompat.requestPermissions(ma,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);



            }

        }


    }


    @Override
    public void onBackPressed() {
        // Back shows a dialog instead of leaving at once.
        Dialog dialog = new Dialog(MainActivity.this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.exit_rate_dialoge);
        LinearLayout rateUsLayout = (LinearLayout) dialog.findViewById(R.id.lout_rate_us);
        LinearLayout exitLayout = (LinearLayout) dialog.findViewById(R.id.lout_exit);
        RecyclerView AdsList = dialog.findViewById(R.id.AdsList);

        AdsList.setLayoutManager(new GridLayoutManager(dialog.getContext(), 3));
        AdsList.setNestedScrollingEnabled(false);



        if (NetworkUtils.isNetworkAvailable(dialog.getContext())) {


            try {
                ApiService service = ApiClient.getClient().create(ApiService.class);
                Call<ApiResponse> call = service.getAds("abcdef123456", "49");
                call.enqueue(new Callback<ApiResponse>() {
                    @Override
                    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                    }

                    @Override
                    public final void onFailure(Call<ApiResponse> call, Throwable th) {

                    }
                });
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        // Rate opens the store listing for this package, or shows a toast if no app can handle the
        // URL. The dialog closes either way.
        rateUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(getApplicationContext(), "No app can open the store page", Toast.LENGTH_LONG).show();
                }
                dialog.cancel();
            }
        });

        // Exit sends the task to the background and then kills this process.
        exitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
                dialog.cancel();
            }
        });

        dialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_btn:
                // Connectivity is checked directly here. A connected or connecting network counts
                // as online, and a null active network means offline.
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                boolean isConnected = activeNetwork != null &&

                        activeNetwork.isConnectedOrConnecting();
                if (isConnected) {
                    progressDialog.show();
                    // The timer runs 1500 ms with 1000 ms ticks, and onTick does nothing, so it
                    // only delays onFinish by 1.5 seconds.
                    new CountDownTimer(1500, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {


                            // The next screen is started before the interstitial shows. This
                            // activity finishes so that back from the next screen does not return
                            // here.
                            Intent i = new Intent(MainActivity.this, NameSearch_Activity.class);

                            startActivity(i);
                            requestStoragePermission(MainActivity.this);


                            interstitialHelper.show();
                            progressDialog.dismiss();
                            finish();
                        }
                    }.start();
                }
                else {
                    Toast.makeText(getApplicationContext(), "Please Connect Internet", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.rate_btn:
                try
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                catch (android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(getApplicationContext(), "No app can open the store page", Toast.LENGTH_LONG).show();
                }
                break;


            case R.id.creation_btn:

                // Unlike start, this path has no connection check.
                progressDialog.show();
                new CountDownTimer(1500, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        Intent i = new Intent(MainActivity.this, My_Creation.class);
                        startActivity(i);
                        interstitialHelper.show();
                        progressDialog.dismiss();
                        finish();
                    }
                }.start();
                break;


        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The fullscreen flag hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Cleared before the load task starts, so entries from an earlier instance do not remain
        // in the static list.
        creationPaths.clear();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait Show Ads.....");

        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        interstitialHelper = new InterstitialAdManager(this);
        interstitialHelper.init();

        // The banner is loaded only when a network is available; offline, nothing is loaded into
        // the placeholder.
        if (NetworkUtils.isNetworkAvailable(MainActivity.this)) {
            BannerAdLoader bannerAdHelper = new BannerAdLoader(MainActivity.this);
            bannerAdHelper.load(adPlaceholder);
        }

        startButton = (RelativeLayout) findViewById(R.id.start_btn);
        startButton.setOnClickListener(this);

        rateButton = (RelativeLayout) findViewById(R.id.rate_btn);
        rateButton.setOnClickListener(this);
        // Runs on the shared thread pool rather than the default serial executor, so it does not
        // wait behind other AsyncTasks.
        new CreationsLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        creationButton = (RelativeLayout) findViewById(R.id.creation_btn);
        creationButton.setOnClickListener(this);

    }



    @Override
    public void onStart() {
        super.onStart();
        interstitialHelper.start();

    }



}
