/*
 * Static slots holding one shared bitmap, file and text value.
 */
package app.helpers;

import android.graphics.Bitmap;

import java.io.File;

public class SharedResources {

    public static Bitmap bitmap;
    public static File file;
    public static String text;

}
