package app.attitude.db;

import android.content.Intent;

import com.dranevex.collection.namemeaning.Activity.MainActivity;
import com.dranevex.collection.namemeaning.Activity.Splash_Actvity;

/**
 * Ends the splash: opens the main menu and closes the splash screen.
 */
public class SplashNavigator implements Runnable {

    public final Splash_Actvity activity;

    public SplashNavigator(Splash_Actvity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
