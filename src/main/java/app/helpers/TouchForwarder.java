/*
 * Passes each touch on the view it is attached to straight to a HorizontalListView's gesture
 * detector.
 */
package app.helpers;

import android.view.MotionEvent;
import android.view.View;

import com.dranevex.collection.namemeaning.SubFile.HorizontalListView;

public class TouchForwarder implements View.OnTouchListener {

    // HorizontalListView
    public final HorizontalListView listView;

    public TouchForwarder(HorizontalListView listView) {
        this.listView = listView;
    }

    // onTouchEvent
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Whatever the detector returns is reported as whether the touch was consumed.
        return listView.gestureDetector.onTouchEvent(event);
    }
}
