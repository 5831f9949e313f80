package app.editor.common.core.helper;

import android.content.Intent;

import com.dranevex.collection.namemeaning.Activity.Edit_Activity;
import com.dranevex.collection.namemeaning.Activity.Result_Activity;

/**
 * Runs when the saved image's wait ends: opens the result screen and shows the interstitial.
 */
public class SaveCompleteRunnable implements Runnable {

    public final Edit_Activity host;

    public SaveCompleteRunnable(Edit_Activity host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.progressDialog.dismiss();
        host.startActivity(new Intent(host, Result_Activity.class));
        host.interstitialHelper.show();
    }
}
