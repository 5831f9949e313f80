/*
 * Runs the name-meaning editor screen: it takes a name from the launching intent, writes each
 * letter on one text view and, on a second text view, a random quote from a local database whose
 * category equals that letter. Buttons toggle panels for background images, text size, font
 * choice, stickers and text colour, and the click listeners built for the gallery, font and
 * sticker lists receive this activity when they are constructed. Saving draws the main frame into
 * a bitmap, crops it to its non-transparent bounds, writes it as a JPEG in external storage and
 * publishes the bitmap, path and file through SharedResources. The back key and the return button
 * both open a confirmation dialog rather than closing the screen, and the ad helpers are created
 * in onCreate and started in onStart.
 */
package com.dranevex.collection.namemeaning.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.dranevex.collection.namemeaning.R;
import com.dranevex.collection.namemeaning.SubFile.HorizontalListView;

import com.dranevex.collection.namemeaning.ads.AdManager;
import com.dranevex.collection.namemeaning.ads.InterstitialAdManager;
import com.dranevex.collection.namemeaning.api.ApiClient;
import com.dranevex.collection.namemeaning.api.ApiResponse;
import com.dranevex.collection.namemeaning.api.ApiService;
import com.dranevex.collection.namemeaning.util.NetworkUtils;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import app.editor.common.core.adapter.FontAdapter;
import app.editor.common.core.adapter.GalleryAdapter;
import app.editor.common.core.adapter.StickerAdapter;
import app.attitude.db.AttitudeDbHelper;
import app.editor.common.core.helper.FontItemClickListener;
import app.editor.common.core.helper.GalleryClickListener;
import app.editor.common.core.helper.SaveCompleteRunnable;
import app.editor.common.core.helper.StickerItemClickListener;
import app.helpers.SharedResources;
import app.sticker.StickerView;
import app.editor.common.core.sticker.TouchListener;
import app.editor.common.core.util.GalleryItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds every view and helper as public fields, so the listener objects created with this activity
 * and the inner listener classes can all reach the same state.
 */
public class Edit_Activity extends Activity {

    /**
     * Static, so it is shared by every instance, and each run of onCreate points it at the latest
     * screen's img_view2.
     */
    public static ImageView mainImageView;
    public RelativeLayout rootLayout;
    public ImageView saveButton;
    public LinearLayout stickerButton;
    public StickerAdapter stickerAdapter;
    public Integer position;
    public HorizontalListView stickerList;
    /**
     * Rebuilt from scratch on each sticker-button click, so it always lists the same drawables in
     * the same order.
     */
    public ArrayList<Integer> stickerResIds;
    public String namestr;
    public TextView firstTextView, secondTextView;
    public LinearLayout colorButton;
    public Typeface typeface;
    public PopupWindow fontPopup;
    public AdView adView;
    public ProgressDialog progressDialog;
    public AdManager adLoader;
    public int randomQuoteIndex;
    public String[] split;
    public String appName;
    public GalleryAdapter galleryAdapter;
    public LinearLayout backgroundButton;
    public LinearLayout colorPanel;
    public LinearLayout fontButton;
    public LinearLayout sizeButton;
    public String[] fontNames;
    public String[] fontFiles;
    public AttitudeDbHelper dbHelper;
    public Random random;
    public FrameLayout mainFrame;
    public InterstitialAdManager interstitialHelper;
    public HorizontalListView galleryList;
    public ImageView overlayImage;
    public ImageView returnButton;
    public ImageView imageView1;
    public ListView fontListView;
    public StickerView editableView;
    public Cursor cursor;
    public DisplayMetrics displayMetrics;
    /**
     * Reassigned in onCreate, so this initial empty list is replaced before the gallery adapter
     * receives it.
     */
    public ArrayList<GalleryItem> galleryItems = new ArrayList<GalleryItem>();
    /**
     * Starts as white and is replaced by each colour confirmed in the picker, which then opens on
     * that colour.
     */
    public int selectedColor = Color.WHITE;
    public ArrayList<View> views = new ArrayList<>();
    /**
     * Receives sticker touch events and records the sticker last touched in editableView.
     */
    public TouchListener touchListener = new TouchHandler();
    public ArrayList<String> quotesList = new ArrayList<>();
    /**
     * Holds the name split into one string per character; onCreate fills it and walks it to build
     * both text views.
     */
    public ArrayList<String> nameLetterList = new ArrayList<>();

    /**
     * Collapses the sticker and gallery strips, so only the panel a button then makes visible is
     * shown.
     */
    public void hideSubPanels() {
        stickerList.setVisibility(View.GONE);
        galleryList.setVisibility(View.GONE);
        galleryList.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored and leave the current image in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 5 carries an asset path in the "fromAsset" extra; the image it names is
                // decoded and shown in the main image view.
                case 5:
                    data.getIntExtra("position", 0);
                    String assetPath = data.getStringExtra("fromAsset");
                    InputStream istr = null;
                    String assetName = assetPath.replace("assets://", "");
                    try {
                        istr = getAssets().open(assetName);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Decoding happens before the stream is closed, because BitmapFactory reads
                    // the bytes from the open stream.
                    Bitmap bitmap = BitmapFactory.decodeStream(istr);
                    try {
                        if (istr != null) {
                            istr.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mainImageView.setImageBitmap(bitmap);

                    break;

                // Requests 4 and 3 both clear the main image view.
                case 4:

                    mainImageView.setImageBitmap(null);
                    break;

                case 3:
                    mainImageView.setImageBitmap(null);
                    break;

            }
        }
    }


    @Override
    public void onBackPressed() {

        // Uses a full-screen light theme with no title bar; calling super.onBackPressed is
        // skipped, so the back key only opens this dialog, and the screen closes only through the
        // lout_rate_us choice.
        final Dialog dialogue = new Dialog(Edit_Activity.this, android.R.style.Theme_Light);
        dialogue.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogue.setCancelable(true);
        dialogue.setContentView(R.layout.alert_dialoge);

        LinearLayout rate = (LinearLayout) dialogue.findViewById(R.id.lout_rate_us);
        LinearLayout exit = (LinearLayout) dialogue.findViewById(R.id.lout_exit);

        RecyclerView recyclerView = (RecyclerView) dialogue.findViewById(R.id.AdsList);
        recyclerView.setLayoutManager(new GridLayoutManager(dialogue.getContext(), 3));
        recyclerView.setNestedScrollingEnabled(false);

        // The ad request is enqueued on a background thread by Retrofit, so the dialog is shown at
        // once without waiting for the response.
        if (NetworkUtils.isNetworkAvailable(dialogue.getContext())) {
            try {
                ApiService apiService = ApiClient.getClient().create(ApiService.class);
                Call<ApiResponse> call = apiService.getAds("abcdef123456", "49");
                call.enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        if (response.body() == null) {
                            return;
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Tapping lout_rate_us ends the activity.
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tapping lout_exit only closes the dialog and leaves the user on the editor.
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogue.cancel();
            }
        });

        dialogue.show();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: the content view must be set before any findViewById call below, and
        // the ad helpers are created here so onStart can start the interstitial one.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        interstitialHelper = new InterstitialAdManager(this);
        interstitialHelper.init();

        adView = findViewById(R.id.adView02);
        adLoader = new AdManager();
        adLoader.loadBanner(adView);
        // Created once and reused; the save flow shows it after a successful write.
        progressDialog = new ProgressDialog(Edit_Activity.this);
        progressDialog.setMessage("Please Wait Show Ads.....");

        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        } else {
            new File(getFilesDir(), "temp.jpg");
        }

        displayMetrics = new DisplayMetrics();
        // Fills displayMetrics with the default display's pixel size.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        appName = getResources().getString(R.string.app_name);
        File storageDir = Environment.getExternalStorageDirectory();
        if (storageDir == null) {
            storageDir = Environment.getExternalStorageDirectory();
        } else {
            storageDir = new File(storageDir, appName);
            if (!storageDir.exists()) {
                boolean created = storageDir.mkdirs();
                if (!created) {
                    storageDir = Environment.getExternalStorageDirectory();
                }
            }
        }

        getApplicationContext();
        // Lists the files in the assets "fonts" folder twice, giving two arrays of the same length
        // and order.
        AssetManager assetManager = getAssets();
        try {
            fontFiles = assetManager.list("fonts");
            fontNames = assetManager.list("fonts");
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // After this loop fontFiles keeps full file names and fontNames holds display names, e.g.
        // "Roboto.ttf" stays in fontFiles while fontNames gets "Roboto" at the same index.
        for (int i = 0; i < fontFiles.length; i++) {
            fontFiles[i] = fontFiles[i].toString();
            fontNames[i] = fontNames[i].replaceAll(".ttf", "");
        }

        rootLayout = findViewById(R.id.rl);
        final LinearLayout seekLayout = findViewById(R.id.seek_layout);
        final SeekBar seekBar = findViewById(R.id.seekkbar);
        firstTextView = (TextView) findViewById(R.id.tv_first);
        secondTextView = (TextView) findViewById(R.id.tv_second);
        backgroundButton = findViewById(R.id.edit_background);
        colorButton = findViewById(R.id.edit_color);
        sizeButton = findViewById(R.id.edit_size);
        fontButton = findViewById(R.id.edit_font);
        stickerButton = findViewById(R.id.edit_sticker);

        // img_view2 is the image that background choices and onActivityResult change.
        mainImageView = (ImageView) findViewById(R.id.img_view2);


        galleryList = findViewById(R.id.gallry_holder);
        galleryList.setVisibility(View.GONE);
        stickerList = findViewById(R.id.sticker_holder);
        stickerList.setVisibility(View.GONE);

        // Builds the background choices in a fixed order; the adapter and click listener see
        // positions in this order, and each item uses the same drawable for both arguments.
        galleryItems = new ArrayList<GalleryItem>();
        galleryItems.add(new GalleryItem(R.drawable.bb1, R.drawable.bb1));
        galleryItems.add(new GalleryItem(R.drawable.bb2, R.drawable.bb2));
        galleryItems.add(new GalleryItem(R.drawable.bb3, R.drawable.bb3));
        galleryItems.add(new GalleryItem(R.drawable.bb4, R.drawable.bb4));
        galleryItems.add(new GalleryItem(R.drawable.bb5, R.drawable.bb5));
        galleryItems.add(new GalleryItem(R.drawable.bb6, R.drawable.bb6));
        galleryItems.add(new GalleryItem(R.drawable.bb7, R.drawable.bb7));
        galleryItems.add(new GalleryItem(R.drawable.bb8, R.drawable.bb8));
        galleryItems.add(new GalleryItem(R.drawable.bb9, R.drawable.bb9));
        galleryItems.add(new GalleryItem(R.drawable.bb10, R.drawable.bb10));
        galleryItems.add(new GalleryItem(R.drawable.bb11, R.drawable.bb11));
        galleryItems.add(new GalleryItem(R.drawable.bb12, R.drawable.bb12));
        galleryItems.add(new GalleryItem(R.drawable.bb13, R.drawable.bb13));
        galleryItems.add(new GalleryItem(R.drawable.bb14, R.drawable.bb14));
        galleryItems.add(new GalleryItem(R.drawable.bb15, R.drawable.bb15));
        galleryItems.add(new GalleryItem(R.drawable.bb16, R.drawable.bb16));
        galleryItems.add(new GalleryItem(R.drawable.bb17, R.drawable.bb17));
        galleryItems.add(new GalleryItem(R.drawable.bb18, R.drawable.bb18));
        galleryItems.add(new GalleryItem(R.drawable.bb19, R.drawable.bb19));
        galleryItems.add(new GalleryItem(R.drawable.bb20, R.drawable.bb20));

        galleryItems.add(new GalleryItem(R.drawable.bb21, R.drawable.bb21));
        galleryItems.add(new GalleryItem(R.drawable.bb23, R.drawable.bb23));
        galleryItems.add(new GalleryItem(R.drawable.bb24, R.drawable.bb24));
        galleryItems.add(new GalleryItem(R.drawable.bb25, R.drawable.bb25));
        galleryItems.add(new GalleryItem(R.drawable.bb26, R.drawable.bb26));
        galleryItems.add(new GalleryItem(R.drawable.bb27, R.drawable.bb27));
        galleryItems.add(new GalleryItem(R.drawable.bb28, R.drawable.bb28));
        galleryItems.add(new GalleryItem(R.drawable.bb29, R.drawable.bb29));
        galleryItems.add(new GalleryItem(R.drawable.bb30, R.drawable.bb30));
        galleryItems.add(new GalleryItem(R.drawable.bb31, R.drawable.bb31));


        // The adapter fills the horizontal background strip, which stays hidden until the
        // background button is tapped.
        galleryAdapter = new GalleryAdapter(Edit_Activity.this, galleryItems);
        galleryList.setAdapter(galleryAdapter);


        // Taps on a background are handled by GalleryClickListener, which receives this activity.
        galleryList.setOnItemClickListener(new GalleryClickListener(Edit_Activity.this));


        imageView1 = (ImageView) findViewById(R.id.img_view1);
        //IMAge Frame Layout
        mainFrame = (FrameLayout) findViewById(R.id.main_frame);
        // Back and save buttons
        returnButton = (ImageView) findViewById(R.id.return_btn2);
        saveButton = (ImageView) findViewById(R.id.save_btn);

        // Refers to the same img_view2 view as mainImageView.
        overlayImage = findViewById(R.id.img_view2);


        // Refers to the same edit_color view as colorButton.
        colorPanel = findViewById(R.id.edit_color);

        // Opens a flower-style wheel picker starting on selectedColor; only the ok button changes
        // anything, applying the colour to both text views, and cancel just closes the dialog.
        findViewById(R.id.colordialog).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Color picker dialog, built on the builder
                ColorPickerDialogBuilder
                        .with(Edit_Activity.this)
                        .setTitle("Choose color")
                        .initialColor(selectedColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int color) {
                            }
                        })
                        //Ok Cancel Button add
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int color, Integer[] allColors) {
                                // The chosen colour is kept, so the picker opens with it next time.
                                selectedColor = color;
                                firstTextView.setTextColor(color);
                                secondTextView.setTextColor(color);
                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .build()
                        .show();
            }
        });

        //// SEEK BAR
        seekBar.setMax(25);
        // Progress runs 0 to 25; this initial 10 is set before the size listener is attached, so
        // it does not change the text size until the bar is moved.
        seekBar.setProgress(10);

        // Shows the background strip and hides the size bar and sticker strip.
        backgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                hideSubPanels();
                seekLayout.setVisibility(View.GONE);
                galleryList.setVisibility(View.VISIBLE);

            }

        });
        // Shows the size bar and hides both strips.
        sizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                hideSubPanels();
                seekLayout.setVisibility(View.VISIBLE);
                galleryList.setVisibility(View.GONE);

            }

        });

        // Each tap builds a new popup with a fresh font list and stores it in fontPopup, replacing
        // any earlier one.
        fontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekLayout.setVisibility(View.GONE);
                galleryList.setVisibility(View.GONE);

                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                final View popupView = inflater.inflate(R.layout.list_layout, null);
                // Fills the screen and is focusable, so it takes touches and keys while open; with
                // the transparent background and outside touches enabled it can be dismissed by
                // tapping outside its content.
                fontPopup = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
                fontPopup.setContentView(popupView);
                fontPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                fontPopup.setOutsideTouchable(true);
                fontPopup.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
                fontListView = (ListView) popupView.findViewById(R.id.list);
                // FontAdapter receives the two parallel font arrays, so the file and display name
                // at one index belong to the same font.
                fontListView.setAdapter(new FontAdapter(Edit_Activity.this, fontFiles, fontNames));
                fontListView.setOnItemClickListener(new FontItemClickListener(Edit_Activity.this));
                fontListView.setDividerHeight(20);

            }
        });

        // Shows the sticker strip with a freshly built adapter and hides the other panels.
        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSubPanels();
                // Takes the last touched sticker out of edit mode before the panel changes; null
                // means no sticker has been touched yet.
                StickerView t = editableView;
                if (t != null) {
                    t.setInEdit(false);
                }
                Edit_Activity.this.stickerResIds = new ArrayList<Integer>();

                stickerResIds.add(R.drawable.e1);
                stickerResIds.add(R.drawable.e2);
                stickerResIds.add(R.drawable.e3);
                stickerResIds.add(R.drawable.e4);
                stickerResIds.add(R.drawable.e5);
                stickerResIds.add(R.drawable.e6);
                stickerResIds.add(R.drawable.e7);
                stickerResIds.add(R.drawable.e8);
                stickerResIds.add(R.drawable.e9);
                stickerResIds.add(R.drawable.e10);
                stickerResIds.add(R.drawable.st1);
                stickerResIds.add(R.drawable.st2);
                stickerResIds.add(R.drawable.s3);
                stickerResIds.add(R.drawable.s4);
                stickerResIds.add(R.drawable.s5);
                stickerResIds.add(R.drawable.s6);
                stickerResIds.add(R.drawable.feather5);
                stickerResIds.add(R.drawable.feather6);
                stickerResIds.add(R.drawable.feather7);
                stickerResIds.add(R.drawable.s7);
                stickerResIds.add(R.drawable.s8);
                stickerResIds.add(R.drawable.s9);
                stickerResIds.add(R.drawable.st29);
                stickerResIds.add(R.drawable.flowerrr_1);
                stickerResIds.add(R.drawable.flowerrr_2);
                stickerResIds.add(R.drawable.flowerrr_3);
                stickerResIds.add(R.drawable.flowerrr_4);
                stickerResIds.add(R.drawable.flowerrr_5);
                stickerResIds.add(R.drawable.f1);
                stickerResIds.add(R.drawable.f2);
                stickerResIds.add(R.drawable.f3);
                stickerResIds.add(R.drawable.f4);


                stickerResIds.add(R.drawable.f8);
                stickerResIds.add(R.drawable.f9);
                stickerResIds.add(R.drawable.f10);
                stickerResIds.add(R.drawable.e11);
                stickerResIds.add(R.drawable.e12);
                stickerResIds.add(R.drawable.e13);
                stickerResIds.add(R.drawable.e14);
                stickerResIds.add(R.drawable.e15);
                stickerResIds.add(R.drawable.e16);
                stickerResIds.add(R.drawable.e17);
                stickerResIds.add(R.drawable.e18);
                stickerResIds.add(R.drawable.e19);
                stickerResIds.add(R.drawable.e20);
                stickerResIds.add(R.drawable.e21);
                stickerResIds.add(R.drawable.e22);
                stickerResIds.add(R.drawable.e23);
                stickerResIds.add(R.drawable.e24);
                stickerResIds.add(R.drawable.e25);
                stickerResIds.add(R.drawable.e26);
                stickerResIds.add(R.drawable.e27);
                stickerResIds.add(R.drawable.e28);
                stickerResIds.add(R.drawable.e29);
                stickerResIds.add(R.drawable.e30);
                stickerResIds.add(R.drawable.e31);
                stickerResIds.add(R.drawable.e32);
                stickerResIds.add(R.drawable.e33);
                stickerResIds.add(R.drawable.e34);
                stickerResIds.add(R.drawable.e35);
                stickerResIds.add(R.drawable.e36);
                stickerResIds.add(R.drawable.e37);

                // A new adapter and StickerItemClickListener are attached on every click, each
                // built on the newly filled list.
                Edit_Activity.this.stickerAdapter = new StickerAdapter(Edit_Activity.this, stickerResIds);
                Edit_Activity.this.stickerList.setAdapter(stickerAdapter);
                Edit_Activity.this.stickerList.setOnItemClickListener(new StickerItemClickListener(Edit_Activity.this));

                seekLayout.setVisibility(View.GONE);
                stickerList.setVisibility(View.VISIBLE);

            }

        });

        // SAVE FUNCTION OF Image
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saving is offered only while a network connection is available; otherwise only a
                // toast is shown.
                if (NetworkUtils.isNetworkAvailable(Edit_Activity.this)) {
                    final Dialog dialogue = new Dialog(Edit_Activity.this, android.R.style.Theme_Light);
                    dialogue.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogue.setCancelable(true);
                    dialogue.setContentView(R.layout.alert_dialoge);
                    TextView txtTitle = (TextView) dialogue.findViewById(R.id.title);
                    // Reuses the same dialog layout as the back-key dialog, retitled for saving.
                    txtTitle.setText("SAVE IMAGE ?");
                    LinearLayout rate = (LinearLayout) dialogue.findViewById(R.id.lout_rate_us);
                    LinearLayout exit = (LinearLayout) dialogue.findViewById(R.id.lout_exit);

                    RecyclerView recyclerView = (RecyclerView) dialogue.findViewById(R.id.AdsList);
                    recyclerView.setLayoutManager(new GridLayoutManager(dialogue.getContext(), 3));
                    recyclerView.setNestedScrollingEnabled(false);

                    if (NetworkUtils.isNetworkAvailable(dialogue.getContext())) {
                        try {
                            ApiService apiService = ApiClient.getClient().create(ApiService.class);
                            Call<ApiResponse> call = apiService.getAds("abcdef123456", "49");
                            call.enqueue(new Callback<ApiResponse>() {
                                @Override
                                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                                    if (response.body() == null) {
                                        return;
                                    }
                                }

                                @Override
                                public void onFailure(Call<ApiResponse> call, Throwable t) {
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Confirming closes the dialog, prepares the screen, captures and writes the
                    // image, then checks the outcome.
                    rate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogue.dismiss();
                            // Turns off edit mode on the last touched sticker before saver draws
                            // the frame, so the capture is taken with it out of edit mode.
                            StickerView t = editableView;
                            if (t != null) {
                                t.setInEdit(false);
                            }
                            hideSubPanels();
                            saver();
                            // saver runs synchronously, so SharedResources.file already reflects
                            // this attempt: saveImageInCache sets it to null whenever the write
                            // fails.
                            if (SharedResources.file == null) {
                                Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
                                return;
                            }
                            progressDialog.show();

                            Handler handle = new Handler();
                            SaveCompleteRunnable runnable = new SaveCompleteRunnable(Edit_Activity.this);
                            // Shows the progress dialog and runs SaveCompleteRunnable on the main
                            // thread 3000 ms (3 seconds) later.
                            handle.postDelayed(runnable, 3000);


                        }
                    });

                    exit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogue.cancel();
                        }
                    });
                    dialogue.show();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Connect Internet", Toast.LENGTH_LONG).show();
                }

            }
        });

        // Routes the on-screen return button through onBackPressed, so it opens the same
        // confirmation dialog.
        returnButton.setOnClickListener(new BackButtonListener());

        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                seekLayout.setVisibility(View.GONE);
                galleryList.setVisibility(View.GONE);
            }

        });
        // Attached after the initial setProgress call, so only later moves of the bar resize the
        // text.
        seekBar.setOnSeekBarChangeListener(new TextSizeListener());

        dbHelper = new AttitudeDbHelper(this);
        random = new Random();

        // Requires the launching intent to carry extras with a "Name" string; the whole text build
        // below depends on it.
        namestr = getIntent().getExtras().getString("Name");
        // Splitting on the empty pattern yields one string per character, e.g. "Sam" gives "S",
        // "a", "m".
        split = namestr.split("");

        nameLetterList = new ArrayList<>(Arrays.asList(split));


        // Each pass adds exactly one line to both text views, keeping line n of the letters
        // aligned with line n of the quotes.
        for (int i = 0; i < nameLetterList.size(); i++) {
            // Entries that are empty strings get no letter text but still get their newline below.
            if (!nameLetterList.get(i).equalsIgnoreCase("")) {
                firstTextView.append(nameLetterList.get(i).concat(" :~"));
            }

            // Selects every quote whose category equals this character; the cursor is closed at
            // the end of each pass before the field is reused.
            cursor = dbHelper.writableDb.query("dbtable",
                    new String[]{"_id", "category", "quote"},
                    "category=?", new String[]{String.valueOf(nameLetterList.get(i))}, null, null, null, null);

            quotesList.clear();
            if (cursor.moveToFirst()) {
                do {
                    quotesList.add(cursor.getString(cursor.getColumnIndex("quote")));
                } while (cursor.moveToNext());
                // Reached only when the cursor had at least one row, so quotesList is never empty
                // here and nextInt always gets a positive bound, e.g. 3 quotes give an index of 0,
                // 1 or 2.
                randomQuoteIndex = random.nextInt(quotesList.size());
                secondTextView.append(quotesList.get(randomQuoteIndex));

            }
            cursor.close();
            // Added even when no quote matched, so a letter with no quotes leaves an empty line on
            // the quote side and both columns stay aligned.
            firstTextView.append("\n");
            secondTextView.append("\n");
        }
    }

    /**
     * Runs after onCreate each time the screen becomes visible, so interstitialHelper has already
     * been created and initialised.
     */
    @Override
    public void onStart() {
        super.onStart();
        interstitialHelper.start();
    }

    /**
     * Maps the seek bar position to a text size applied to both text views.
     */
    public class TextSizeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int currentValue, boolean fromUser) {

            // Adds 20 so the 0 to 25 range gives sizes 20 to 45 in scaled pixels, e.g. progress 10
            // gives 30.
            firstTextView.setTextSize(currentValue + 20);
            secondTextView.setTextSize(currentValue + 20);

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Sends the return button through onBackPressed instead of finishing directly.
     */
    public class BackButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    //----------Save function-------------
    @SuppressLint("WrongConstant")
    void saver() {
        // Draws the frame and everything inside it into an ARGB bitmap the size of the frame as
        // laid out, so the frame must already be measured and laid out.
        View view = mainFrame;
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.draw(c);

        int pixelAlpha;
        int xStart,
                yStart,
                xEnd,
                yEnd;

        int xTrans = b.getWidth(),
                yTrans = b.getHeight();
        int x, y;

        // Find the bounds of the non-transparent pixels
        yEnd = -1;
        // Sentinels chosen so the first pixel with any alpha replaces all four bounds: the ends
        // start below every index and the starts at the width and height, past every index.
        xEnd = -1;
        yStart = yTrans;
        xStart = xTrans;
        for (y = 0; y < b.getHeight(); y++) {
            for (x = 0; x < b.getWidth(); x++) {
                int pixel = b.getPixel(x, y);
                // Shifts the alpha byte down and masks it, since the signed shift would otherwise
                // carry the sign bit into the upper bits for opaque colours.
                pixelAlpha = (pixel >> 24) & 0xff;

                // Any pixel with nonzero alpha widens the box; the loop reads every pixel, so its
                // cost grows with width times height.
                if (pixelAlpha > 0) {
                    if (x < xStart) {
                        xStart = x;
                    }
                    if (x > xEnd) {
                        xEnd = x;
                    }
                    if (y < yStart) {
                        yStart = y;
                    }
                    if (y > yEnd) {
                        yEnd = y;
                    }
                }
            }
        }
        Bitmap cropped;
        // A start still equal to its sentinel means no pixel had any alpha, and no crop is made.
        if ((xStart < xTrans) && (yStart < yTrans)) {
            // Adds 1 because the bounds are inclusive, e.g. opaque pixels in x 10 to 59 and y 5 to
            // 44 give a crop at (10, 5) of size 50 by 40.
            cropped = Bitmap.createBitmap(b, xStart, yStart,
                    xEnd - xStart + 1, yEnd - yStart + 1);
        } else {
            cropped = null;
        }
        // Published before the write, so SharedResources.bitmap holds this capture even when
        // saving it to disk fails.
        SharedResources.bitmap = cropped;

        // A null crop is passed on as is; saveImageInCache then fails inside its try block and
        // clears SharedResources.file.
        saveImageInCache(cropped);
    }

    /**
     * Writes the bitmap under "My Name Meaning" in external storage. SharedResources.text receives
     * the path before the write. SharedResources.file is set only after compress, flush and close
     * all succeed. Any exception, including one from a null bitmap, is caught and logged; the
     * stream is closed, SharedResources.file is cleared and the media scan broadcast is skipped.
     */
    private void saveImageInCache(Bitmap cropped) {
        Log.v("TAG", "saveImageInCache is called");
        File directory = Environment.getExternalStorageDirectory();

        File dir = new File(directory.getAbsolutePath() + "/" + "My Name Meaning");
        dir.mkdirs();
        // Names the file after the current time to the second, so two saves within the same second
        // produce the same name and the second write replaces the first.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
        File file = new File(dir, fileName);
        file.renameTo(file);

        // Built only for the log line below.
        String uriString = "file://" + directory.getAbsolutePath() + "/" + "My Name Meaning/" + file.getName();
        SharedResources.text = directory.getAbsolutePath() + "/" + "My Name Meaning/" + file.getName();

        Log.v("cache uri=", "cache uri=" + uriString);

        OutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Use the compress method on the BitMap object to write image to the OutputStream
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            SharedResources.file = file;
            // Asks the media scanner to index the new file so gallery apps can see it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
            SharedResources.file = null;
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
        }
    }

    /**
     * Records which sticker was touched last; move and release events are ignored.
     */
    public class TouchHandler implements TouchListener {

        @Override
        public void onTouchDown(StickerView view) {
            // Every touch-down replaces editableView, so the sticker and save buttons act on the
            // sticker touched most recently.
            editableView = view;
        }

        @Override
        public void onTouchMove(StickerView view, MotionEvent event) {
        }

        @Override
        public void onTouchUp(StickerView view, MotionEvent event) {
        }
    }
}
