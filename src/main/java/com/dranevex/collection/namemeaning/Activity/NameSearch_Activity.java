/*
 * Lets the user type a name, pick a gender and confirm it, then opens Name_Detail with the name in
 * upper case and the chosen gender. onCreate wires the views, loads a banner ad, prepares the
 * interstitial helper and, when a network is reported, fires an asynchronous ad-list request whose
 * reply is discarded. The gender field is shared state: the two icon listeners write it, and the
 * delayed navigation reads it. Confirming shows a progress dialog for three seconds before
 * starting the next screen and showing the interstitial. Back and the return icon both go to
 * MainActivity.
 */
package com.dranevex.collection.namemeaning.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dranevex.collection.namemeaning.R;

import com.dranevex.collection.namemeaning.ads.InterstitialAdManager;
import com.dranevex.collection.namemeaning.api.ApiClient;
import com.dranevex.collection.namemeaning.api.ApiResponse;
import com.dranevex.collection.namemeaning.api.ApiService;
import com.dranevex.collection.namemeaning.util.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NameSearch_Activity extends AppCompatActivity {

    /**
     * Shown when the user confirms a name, and dismissed in the delayed runnable after Name_Detail
     * has been started.
     */
    public ProgressDialog progressDialog;
    public EditText nameInput;
    public Button showButton;
    public ImageView maleIcon,femaleIcon,returnButton;
    public InterstitialAdManager interstitialHelper;
    /**
     * Either "Male" or "Female". It is passed as the "gender" extra and is read when the delayed
     * runnable runs, not when the confirm button is tapped.
     */
    public String gender;

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour. MainActivity is started and this activity is
        // finished, so it does not stay on the back stack. The return icon calls this method too.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_details);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final RelativeLayout adLayout = (RelativeLayout)findViewById(R.id.Ads1);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait Show Ads.......");
        // A new instance starts with a null field, so Male is selected until the female icon is
        // tapped.
        if (gender==null)
            gender = "Male";

        AdView mAdview = findViewById(R.id.adView3);
        mAdview.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdview.loadAd(adRequest);

        maleIcon = (ImageView)findViewById(R.id.iv_male);
        // Each listener sets gender and swaps both drawables, so only one icon looks selected. The
        // listener can use femaleIcon before it is assigned below because clicks are only handled
        // after onCreate returns.
        maleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = "Male";
                maleIcon.setImageResource(R.drawable.ic_male_selected);
                femaleIcon.setImageResource(R.drawable.ic_female_unselected);
            }
        });
        femaleIcon = (ImageView)findViewById(R.id.iv_female);
        femaleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = "Female";
                maleIcon.setImageResource(R.drawable.ic_male_unselected);
                femaleIcon.setImageResource(R.drawable.ic_female_selected);
            }
        });
        // Three-column grid with nested scrolling off. No adapter is attached here.
        RecyclerView AdsList = (RecyclerView)findViewById(R.id.AdsList1);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        AdsList.setLayoutManager(layoutManager);
        AdsList.setNestedScrollingEnabled(false);
        // init runs here but start runs in onStart, so the interstitial is requested again each
        // time the screen comes back to the foreground.
        interstitialHelper = new InterstitialAdManager(this);
        interstitialHelper.init();
        // The request is sent only when a network is reported. enqueue returns at once, and
        // Retrofit on Android delivers the callback on the main thread. The catch only covers
        // exceptions thrown while the service or call is built, because later failures arrive in
        // onFailure.
        if (NetworkUtils.isNetworkAvailable(this)) {
            try {
                ApiService apiServices = ApiClient.getClient().create(ApiService.class);
                Call<ApiResponse> call = apiServices.getAds("abcdef123456", "49");
                call.enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        // The response body is not used here.
                    }
                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {

                    }
                });
            }
            catch (Exception e) { e.printStackTrace(); }
        }
        returnButton = (ImageView) findViewById(R.id.return_btn);
        nameInput = (EditText) findViewById(R.id.etName);
        showButton = (Button) findViewById(R.id.show_btn);
        showButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // The network is checked again on every tap, because the state may have changed
                // since onCreate.
                if (NetworkUtils.isNetworkAvailable(NameSearch_Activity.this)) {
                    // matches("") is true only for an empty string. A name made only of spaces
                    // passes this check.
                    if (nameInput.getText().toString().matches(""))
                        Toast.makeText(NameSearch_Activity.this,"Enter Text First",Toast.LENGTH_LONG).show();
                    else {
                        // A full-screen, title-less dialog asks the user to confirm the typed
                        // name. Tapping outside or pressing back closes it because it is
                        // cancelable.
                        final Dialog dialog = new Dialog(NameSearch_Activity.this, android.R.style.Theme_Light);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.alert_dialoge);
                        dialog.setCancelable(true);
                        TextView title = dialog.findViewById(R.id.title);
                        title.setText("YOUR NAME IS '" + nameInput.getText().toString() + "' ?");
                        LinearLayout btnRateUs = dialog.findViewById(R.id.lout_rate_us);
                        LinearLayout btnExit = dialog.findViewById(R.id.lout_exit);
                        // This grid lives inside the dialog's own layout and is separate from
                        // AdsList1 on the screen.
                        RecyclerView AdsList = dialog.findViewById(R.id.AdsList);
                        GridLayoutManager lm = new GridLayoutManager(dialog.getContext(), 3);
                        AdsList.setLayoutManager(lm);
                        AdsList.setNestedScrollingEnabled(false);
                        if (NetworkUtils.isNetworkAvailable(dialog.getContext())) {
                            try {
                                ApiService apiServices = ApiClient.getClient().create(ApiService.class);
                                Call<ApiResponse> call = apiServices.getAds("abcdef123456", "49");
                                call.enqueue(new Callback<ApiResponse>() {
                                    @Override
                                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                                        // The response body is not used here.
                                    }
                                    @Override
                                    public void onFailure(Call<ApiResponse> call, Throwable t) {

                                    }
                                });
                            }
                            catch (Exception e) { e.printStackTrace(); }
                        }
                        btnRateUs.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm path: the progress dialog stays up for 3000 ms before
                                // anything else happens. new Handler() binds to the current
                                // thread's looper, which is the main thread here, so the runnable
                                // may touch views.
                                progressDialog.show();
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent myIntent = new Intent(NameSearch_Activity.this, Name_Detail.class);
                                        // The name is upper-cased here, so Name_Detail always
                                        // receives upper-case letters from this screen.
                                        myIntent.putExtra("Name", nameInput.getText().toString().toUpperCase());
                                        myIntent.putExtra("gender", gender);
                                        startActivity(myIntent);
                                        // Name_Detail is started before the interstitial is shown,
                                        // and both dialogs are closed only after that.
                                        interstitialHelper.show();
                                        progressDialog.dismiss();
                                        dialog.cancel();
                                    }
                                }, 3000);
                            }
                        });
                        btnExit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only closes the dialog. The typed name and the chosen gender
                                // stay as they are.
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                    }
                }
                else Toast.makeText(getApplicationContext(),"Please Connect Internet",Toast.LENGTH_LONG).show();
            }
        });
        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onStart() {
        // interstitialHelper is always built in onCreate, which runs before onStart.
        super.onStart();
        // onStart follows every onCreate and every return to the foreground, so start is called
        // again each time the screen becomes visible.
        interstitialHelper.start();
    }
}
