package com.dranevex.collection.namemeaning.task;

import android.os.AsyncTask;
import android.os.Environment;

import com.dranevex.collection.namemeaning.Activity.MainActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the saved images of "My Name Meaning" off the main thread into MainActivity.creationPaths,
 * by the rules My_Creation lists them with.
 */
public class CreationsLoadTask extends AsyncTask<Void, Void, ArrayList<String>> {

    public final MainActivity activity;

    public CreationsLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public ArrayList<String> doInBackground(Void... voids) {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = new File(Environment.getExternalStorageDirectory().getPath() + "/My Name Meaning/").listFiles();
        if (files != null) {
            // From the end of the listing, as My_Creation walks it; files of 1024 bytes or less are
            // not listed.
            for (int i = files.length - 1; i >= 0; i--) {
                String path = files[i].toString();
                if (files[i].length() > 1024 && (path.contains(".jpg") || path.contains(".png") || path.contains(".jpeg"))) {
                    paths.add(path);
                }
            }
        }
        return paths;
    }

    @Override
    public void onPostExecute(ArrayList<String> paths) {
        MainActivity.creationPaths.addAll(paths);
    }
}
