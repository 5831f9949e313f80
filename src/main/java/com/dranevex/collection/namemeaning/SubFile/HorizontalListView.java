/*
 * Children are created once per adapter in onLayout, measured at their own width and the full
 * height, and laid end to end starting at x = -offset. positionChildren recomputes maxOffset from
 * the children's total width each time it places them. Drags change offset directly, and flings
 * drive a Scroller whose position is applied on each animation frame. setAdapter clears the
 * children so the next layout rebuilds them.
 */
package com.dranevex.collection.namemeaning.SubFile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import app.helpers.TouchForwarder;

/**
 * A row of the adapter's items, side by side, that scrolls sideways on drag and fling. A tap on
 * an item calls the item-click listener with that item's position.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    // TouchForwarder hands every touch of this view to it.
    public GestureDetector gestureDetector;
    public ListAdapter adapter;
    // How far the row is scrolled, from 0 to maxOffset.
    public int offset;
    public int maxOffset;
    public Scroller scroller;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling, so the finger takes over at once.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the new x. Dragging left gives a positive
                // distance, which raises offset and moves the items left.
                scrollToOffset(offset + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated because a leftward fling has a negative velocityX but
                // must raise offset. The scroller's bounds keep the result within 0..maxOffset.
                scroller.fling(offset, 0, (int) -velocityX, 0, 0, maxOffset, 0, 0);
                postOnAnimation(new Runnable() {
                    @Override
                    public void run() {
                        // The runnable reposts itself each frame until the scroller finishes or
                        // onDown forces it to finish.
                        if (scroller.computeScrollOffset()) {
                            scrollToOffset(scroller.getCurrX());
                            postOnAnimation(this);
                        }
                    }
                });
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Only x is tested. A child's index equals its adapter position because every
                    // item has a child.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
        setOnTouchListener(new TouchForwarder(this));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        offset = 0;
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    public void scrollToOffset(int newOffset) {
        // Clamped to the range 0..maxOffset: with maxOffset 300, a request of -20 gives 0 and a
        // request of 350 gives 300.
        offset = Math.max(0, Math.min(newOffset, maxOffset));
        positionChildren();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // Every item gets its view once per adapter; later layouts only move them.
        if (getChildCount() == 0) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                addViewInLayout(child, -1, params != null ? params : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
            }
        }
        // Sizes are taken here only; scrolling just moves the children.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED parent spec combined with the child's own width lets WRAP_CONTENT
            // children take their natural width, while a fixed 128 px stays 128. The height is
            // forced to this view's height.
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, child.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        }
        positionChildren();
    }

    public void positionChildren() {
        int x = -offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // x has advanced by the total width from -offset, so x + offset is the content width. For
        // example, ten 128 px items in a 480 px view give 1280 - 480 = 800. Content narrower than
        // the view gives 0, so the row does not scroll.
        maxOffset = Math.max(0, x + offset - getWidth());
        invalidate();
    }
}
