/*
 * Shows a name-meaning result card on one of ten background images. It lets the user pick a
 * portrait from the gallery and saves the card as a JPEG. onCreate reads the Name, gender and
 * result extras, binds the views and sets the first background, and onClick dispatches every
 * button by view id. Saving draws captureFrame into a bitmap and trims it to its non-transparent
 * pixels. It then writes the image under the external-storage folder My Name Meaning and publishes
 * the bitmap, path and File through SharedResources before a delayed ResultRedirectRunnable runs.
 * The interstitial helper is created and initialised in onCreate and started in onStart.
 */
package com.dranevex.collection.namemeaning.Activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.dranevex.collection.namemeaning.R;

import com.dranevex.collection.namemeaning.runnable.ResultRedirectRunnable;
import app.helpers.SharedResources;

import com.dranevex.collection.namemeaning.ads.AdManager;
import com.dranevex.collection.namemeaning.ads.InterstitialAdManager;
import com.dranevex.collection.namemeaning.api.ApiClient;
import com.dranevex.collection.namemeaning.api.ApiResponse;
import com.dranevex.collection.namemeaning.api.ApiService;
import com.dranevex.collection.namemeaning.util.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onCreate registers this activity as the click listener for the return, change-icon,
 * change-background and save views, and one switch on the view id handles them all.
 */
public class Fact_Activity extends AppCompatActivity implements View.OnClickListener
{
    public TextView userNameView;
    public TextView resultView;
    public Button saveButton;
    public Button changeBackgroundButton;
    public CircularImageView userIconView;
    public ImageView changeIconView;
    public RelativeLayout backgroundLayout;
    public RelativeLayout captureLayout;
    public InterstitialAdManager interstitialHelper;
    public String userName;
    public String gender;
    public String result;
    public ProgressDialog progressDialog;
    public FrameLayout captureFrame;
    /**
     * onCreate fills this with exactly ten drawable ids. The random pick in the background button
     * relies on that size, and index 0 is the starting background.
     */
    public ArrayList<Integer> backgroundResIds = new ArrayList<>();
    public AdView adView;
    public AdManager adManager;
    public ImageView returnButton;

    /**
     * Only successful results are handled, so a cancelled pick returns before data is read.
     * Request code 1 is the one openGallery uses, and it puts the picked image's content URI on
     * the round icon; code 0 clears the icon.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;

        }
        switch (requestCode) {
            case 0:
                userIconView.setImageURI(null);
                break;

            case 1:
                userIconView.setImageURI(data.getData());
                break;
        }

    }

    @Override
    public void onBackPressed()
    {
        // Back opens a full-screen dialog instead of leaving at once. The layout's rate-us entry
        // finishes this activity, while its exit entry only closes the dialog, so the user stays
        // on this screen.
        Dialog dialog = new Dialog(Fact_Activity.this, android.R.style.Theme_Light);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.alert_dialoge);
        LinearLayout rateUsLayout = (LinearLayout) dialog.findViewById(R.id.lout_rate_us);
        LinearLayout exitLayout = (LinearLayout)dialog.findViewById(R.id.lout_exit);
        RecyclerView AdsList = dialog.findViewById(R.id.AdsList);
        // The ad list in the dialog uses a three-column grid.
        AdsList.setLayoutManager(new GridLayoutManager(dialog.getContext(), 3));
        AdsList.setNestedScrollingEnabled(false);
        // The ad request is queued only when a network is available. It runs asynchronously, and
        // any exception while building it is printed so the dialog still appears.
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
        rateUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        exitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_change_icon:
                openGallery();
                break;

            case R.id.civ_user_icon:
                openGallery();
                break;
            // The return button goes through onBackPressed, so it shows the same dialog rather
            // than finishing directly.
            case R.id.return_btn:
                onBackPressed();
                break;

            case R.id.btn_save:
                // Saving needs a connection; offline, the user only gets a toast and no image is
                // written.
                if (NetworkUtils.isNetworkAvailable(Fact_Activity.this)) {
                    Dialog dialog = new Dialog(Fact_Activity.this, android.R.style.Theme_Light);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.alert_dialoge);
                    dialog.setCancelable(true);
                    TextView title = dialog.findViewById(R.id.title);
                    // Reuses the back-dialog layout with a new title. Here the rate-us entry
                    // performs the save and the exit entry dismisses the dialog.
                    title.setText("SAVE IMAGE ?");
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
                    rateUsLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The camera badge is hidden first so it does not appear in the drawn
                            // capture; it is not made visible again in this method.
                            changeIconView.setVisibility(View.GONE);
                            // Draws the frame's whole view tree into an ARGB bitmap of the frame's
                            // current size. The frame must already be laid out with a non-zero
                            // width and height, or createBitmap throws.
                            Bitmap bitmap = Bitmap.createBitmap(captureFrame.getWidth(), captureFrame.getHeight(), Bitmap.Config.ARGB_8888);
                            captureFrame.draw(new Canvas(bitmap));
                            // Bounds of the non-transparent area, used to crop the capture
                            int minX = bitmap.getWidth();
                            int minY = bitmap.getHeight();
                            // Max bounds start at -1 and min bounds at the full size, so the first
                            // visible pixel found sets all four bounds.
                            int maxX = -1;
                            int maxY = -1;
                            for(int i = 0; i < bitmap.getHeight(); i++)
                            {
                                for(int j = 0; j < bitmap.getWidth(); j++)
                                {
                                    // Shifting the ARGB int right by 24 bits leaves the alpha
                                    // byte. For example, 0x80FF0000 gives 0x80 = 128 and counts as
                                    // visible, while any fully transparent pixel gives 0.
                                    if(((bitmap.getPixel(j, i) >> 24) & 0xff) > 0)
                                    {
                                        if(j < minX)
                                            minX = j;
                                        if(j > maxX)
                                            maxX = j;
                                        if(i < minY)
                                            minY = i;
                                        if(i > maxY)
                                            maxY = i;
                                    }
                                }
                            }
                            Bitmap cropped = null;
                            // This test fails only when no pixel had alpha above 0, and then
                            // cropped stays null.
                            if((maxX >= minX) && (maxY >= minY))
                                cropped = Bitmap.createBitmap(bitmap, minX, minY, maxX - minX + 1, maxY - minY + 1);
                            // The cropped bitmap is placed in the shared holder before the file is
                            // written.
                            SharedResources.bitmap=cropped;


                            Log.v("TAG", "saveImageInCache is called");
                            File createfile;
                            File dir;

                            // Files go to a fixed folder at the root of external storage. mkdirs
                            // creates it on the first save and does nothing when it already
                            // exists.
                            String root = Environment.getExternalStorageDirectory().getAbsolutePath();
                            dir = new File(root + "/My Name Meaning");
                            dir.mkdirs();

                            // The file is named with the second-resolution pattern
                            // yyyyMMdd_HHmmss. Two saves within the same second get the same name,
                            // and the later write replaces the earlier file.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                            String format = dateFormat.format(new Date());
                            String cacheUri = "file://" + root + "/My Name Meaning" + "/" + "" + format + ".jpeg";

                            createfile = new File(dir, "" + format + ".jpeg");
                            createfile.renameTo(createfile);
                            String myfile = createfile.getName();
                            // The absolute path of the saved file is kept in the shared holder for
                            // later use.
                            SharedResources.text = root + "/My Name Meaning" + "/" + myfile;
                            Log.d("cache uri=", cacheUri);
                            FileOutputStream cacheoutput = null;
                            try {
                                cacheoutput = new FileOutputStream(createfile);
                                // The image is written as a JPEG at quality 100. The stream is
                                // flushed and closed before the File is published, so readers of
                                // SharedResources.file see a complete image.
                                cropped.compress(Bitmap.CompressFormat.JPEG, 100, cacheoutput);
                                cacheoutput.flush();
                                cacheoutput.close();

                                SharedResources.file = createfile;
                                // Asks the media scanner to index the new file so gallery apps can
                                // list it.
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(createfile)));


                            } catch (Exception e) {
                                e.printStackTrace();
                                // On any failure, the stream is closed if it was opened and a
                                // toast reports the problem. The method then returns before the
                                // progress dialog and the redirect.
                                try {
                                    if (cacheoutput != null) {
                                        cacheoutput.close();
                                    }
                                } catch (IOException closeError) {
                                    closeError.printStackTrace();
                                }
                                Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
                                return;
                            }


                            // Reached only after a successful write. The progress dialog shows
                            // while ResultRedirectRunnable is posted to this thread's looper to
                            // run after 3000 ms.
                            progressDialog.show();
                            new Handler().postDelayed(new ResultRedirectRunnable(Fact_Activity.this), 3000);

                        }
                    });

                    exitLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });

                    dialog.show();


                }
                else
                {
                    Toast.makeText(getApplicationContext(), "Please Connect Internet", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_change_bg:

                // Math.random returns a value in [0,1); times max 10 gives [0,10), which truncates
                // to 0..9, one index per background. For example, 0.734 becomes 7.34, then 7, the
                // eighth drawable fbg_8. Both layouts get the same image.
                int min = 0;
                int max = 10;
                double rand = Math.random();
                rand *= max;
                int randomIndex = min + (int) rand;
                captureLayout.setBackgroundResource(backgroundResIds.get(randomIndex));
                backgroundLayout.setBackgroundResource(backgroundResIds.get(randomIndex));
                break;


        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_name_fact);
        backgroundResIds.add(R.drawable.fbg_1);
        backgroundResIds.add(R.drawable.fbg_2);
        backgroundResIds.add(R.drawable.fbg_3);
        backgroundResIds.add(R.drawable.fbg_4);
        backgroundResIds.add(R.drawable.fbg_5);
        backgroundResIds.add(R.drawable.fbg_6);
        backgroundResIds.add(R.drawable.fbg_7);
        backgroundResIds.add(R.drawable.fbg_8);
        backgroundResIds.add(R.drawable.fbg_9);
        backgroundResIds.add(R.drawable.fbg_10);

        // The values come from the launching intent's extras. gender must be non-null, since it is
        // compared below.
        Intent i = getIntent();
        userName = i.getStringExtra("Name");
        gender = i.getStringExtra("gender");
        result = i.getStringExtra("result");
        returnButton=findViewById(R.id.return_btn);
        returnButton.setOnClickListener(this);
        // The helper is initialised here and started in onStart, which always runs after onCreate.
        interstitialHelper = new InterstitialAdManager(this);
        interstitialHelper.init();

        userIconView = (CircularImageView) findViewById(R.id.civ_user_icon);
        changeIconView = (ImageView) findViewById(R.id.iv_change_icon);
        captureFrame=findViewById(R.id.farmae);
        adView=findViewById(R.id.adViewf);


        adManager=new AdManager();
        adManager.loadBanner(adView);

        // The progress dialog is shown only after a successful save, just before the delayed
        // redirect.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait Few Second Show Ads.....");

        // Camera permission is requested on every creation of this activity, with request code 0.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        changeIconView.setOnClickListener(this);

        // Only an exact "Female" match picks the female icon. Any other value, including one that
        // differs only in case, gets the male icon.
        if (gender.equals("Female")) {
            userIconView.setImageResource(R.drawable.female);
            changeIconView.setImageResource(R.drawable.ic_camera_alt_black_24dp);
        }
        else
        {
            userIconView.setImageResource(R.drawable.male);
            changeIconView.setImageResource(R.drawable.ic_camera_alt_black_24dp);
        }
        userNameView = (TextView) findViewById(R.id.atv_user_name);
        userNameView.setText(userName);


        backgroundLayout = (RelativeLayout) findViewById(R.id.backgroung);
        changeBackgroundButton = (Button) findViewById(R.id.btn_change_bg);
        changeBackgroundButton.setOnClickListener(this);

        resultView = (TextView) findViewById(R.id.atvn_result);
        resultView.setText(result);

        saveButton = (Button) findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);

        captureLayout = (RelativeLayout) findViewById(R.id.rl_capture);

        // Index 0 is the starting background for both layouts, matching the ten-entry list filled
        // above.
        backgroundLayout.setBackgroundResource(backgroundResIds.get(0));
        captureLayout.setBackgroundResource(backgroundResIds.get(0));

    }

    public final void openGallery() {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        startActivityForResult(Intent.createChooser(gallery, "Gallery"), 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        interstitialHelper.start();
    }




}
