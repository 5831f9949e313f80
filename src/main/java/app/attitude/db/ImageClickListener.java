/*
 * Builds a new dialog on every tap, with a translucent, untitled, full-screen window sized to the
 * display's pixel width and height. It then loads the image whose URI string SharedResources.text
 * holds into the dialog's iv_image view. The activity only supplies the window manager, context
 * and layout, and nothing is kept between taps.
 */
package app.attitude.db;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dranevex.collection.namemeaning.Activity.Result_Activity;
import com.dranevex.collection.namemeaning.R;

import app.helpers.SharedResources;

/**
 * A tap on the preview shows the saved image full screen, in the dialog My_Creation uses.
 */
public class ImageClickListener implements View.OnClickListener {

    public final Result_Activity activity;

    public ImageClickListener(Result_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        // The display size is read before the dialog is built so that setLayout below can stretch
        // the dialog's window to the whole screen.
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        Dialog imageDialog = new Dialog(activity, android.R.style.Theme_Translucent);
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        imageDialog.setContentView(R.layout.activity_full_screen_view);
        imageDialog.getWindow().setLayout(outMetrics.widthPixels, outMetrics.heightPixels);
        // Touching outside the dialog's content closes it.
        imageDialog.setCanceledOnTouchOutside(true);
        ImageView image = (ImageView) imageDialog.findViewById(R.id.iv_image);
        image.setImageURI(Uri.parse(SharedResources.text));
        imageDialog.show();
    }
}
