/*
 * Lists saved images from the My Name Meaning folder in a grid and shows a tapped one in a
 * full-screen dialog. onCreate clears the static imagePaths and refills it from the folder. It
 * then sets the adapter that was built around that same list and loads a banner ad. Back and the
 * return button both restart MainActivity in a fresh task.
 */
package com.dranevex.collection.namemeaning.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.dranevex.collection.namemeaning.R;

import com.dranevex.collection.namemeaning.adapter.PhotoAdapter;
import com.dranevex.collection.namemeaning.ads.AdManager;

import java.io.File;
import java.util.ArrayList;

public class My_Creation extends AppCompatActivity {
    public GridView photoGrid;
    /**
     * Static list handed to the adapter and rebuilt on each onCreate.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public PhotoAdapter photoAdapter;
    public ImageView returnButton;
    /**
     * Static position of the last tapped grid item.
     */
    public static int selectedIndex;
    public AdView adView;
    public AdManager adManager;

    @Override
    public void onBackPressed() {
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so MainActivity starts as
        // the only screen.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);


        photoGrid = (GridView) findViewById(R.id.grid_photos);
        // The adapter receives the static list before it is cleared and refilled; the grid only
        // gets the adapter after the refill.
        photoAdapter = new PhotoAdapter(My_Creation.this, imagePaths);
        imagePaths.clear();
        adView=findViewById(R.id.adView03);

        adManager=new AdManager();
        adManager.loadBanner(adView);

        File filesFolder = new File(Environment.getExternalStorageDirectory().getPath() + "/My Name Meaning/");
        // listFiles returns null when the folder is missing or unreadable, and the grid then stays
        // empty. Its order is unspecified, so walking it backwards does not guarantee newest
        // first.
        File[] files = filesFolder.listFiles();
        if (files != null) {
            for(int i = files.length - 1; i >= 0; i--)
            {
                String path = files[i].toString();
                File temp=new File(path);
                Log.d(""+temp.length(),""+temp.length());
                // Files of 1024 bytes or less are only logged and left out of the list; they are
                // not deleted.
                if (temp.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                }
                else {
                    // The extension test is a substring match on the whole path, so any path
                    // containing .jpg, .png or .jpeg anywhere is accepted.
                    if (temp.toString().contains(".jpg") || temp.toString().contains(".png")||temp.toString().contains(".jpeg") ) {
                        imagePaths.add(path);
                    }
                }
                System.out.println(path);
            }
        }

        photoGrid.setAdapter(photoAdapter);

        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int selectedPosition, long id) {
                // The tapped position is stored in the static field, then used to look up the
                // path.
                selectedIndex = selectedPosition;

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                Dialog imageDialog = new Dialog(My_Creation.this, android.R.style.Theme_Translucent);
                imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                imageDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                imageDialog.setContentView(R.layout.activity_full_screen_view);

                // The dialog window is sized to the display's full pixel width and height from the
                // metrics.
                imageDialog.getWindow().setLayout(outMetrics.widthPixels, outMetrics.heightPixels);
                imageDialog.setCanceledOnTouchOutside(true);
                ImageView image = (ImageView) imageDialog.findViewById(R.id.iv_image);
                // The plain file path is parsed as a URI with no scheme and handed to the
                // ImageView.
                image.setImageURI(Uri.parse(imagePaths.get(selectedIndex)));
                imageDialog.show();



            }
        });

        returnButton = (ImageView) findViewById(R.id.return_btn4);
        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }



}
