/*
 * Shows one bitmap through a Matrix and lets the user edit it by touch. onDraw maps the bitmap's
 * four corners through the matrix, draws the outline and four corner icons, and stores each icon's
 * screen rectangle; onTouchEvent hit-tests those rectangles on the next ACTION_DOWN. A down on an
 * icon deletes the sticker, starts rotate-and-resize, mirrors it, or raises it; a down inside the
 * sticker starts a drag, and a second finger starts a pinch. MOVE events turn the active mode into
 * postRotate, postScale or postTranslate calls followed by invalidate. setBitmap has to run before
 * any touch, since the touch code reads the bitmap's size without a null check.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.dranevex.collection.namemeaning.R;

import app.attitude.db.StickerEditCallback;

/**
 * A view with drag & rotate & scale & flip & delete function
 */
public class StickerView extends ImageView {

    // Listener
    public OperationListener operationListener;

    // Paint
    public Paint borderPaint;

    // Bitmap
    public Bitmap topIcon, deleteIcon, resizeIcon, flipIcon;

    // Measurement
    public int screenWidth;
    public DisplayMetrics metrics;
    /**
     * Drawn icon sizes, 70% of each decoded icon, set in setBitmap; each icon rectangle extends
     * half of these to either side of its corner.
     */
    public int deleteIconHeight, deleteIconWidth;
    public int resizeIconHeight, resizeIconWidth;
    public int flipIconHeight, flipIconWidth;
    public int topIconHeight, topIconWidth;

    // "Shown"
    public Bitmap bitmap;
    /**
     * flipped toggles on every mirror; inEdit decides whether onDraw adds the outline and icons.
     */
    public boolean flipped = false, inEdit = true;
    /**
     * Screen rectangles of the four icons, rewritten on every onDraw, so hit tests use the
     * positions of the last drawn frame.
     */
    public Rect deleteBounds = new Rect(), resizeBounds = new Rect(), flipBounds = new Rect(), topBounds = new Rect();

    // Touches
    public boolean rotating = false, dragging, scaling = false;
    /**
     * State carried between events: lastX/lastY for dragging, lastAngle/lastDistance for the
     * resize handle, pinchStartDistance for two-finger scaling.
     */
    public float lastX, lastY, lastAngle, lastDistance, pinchStartDistance;

    // Matrix
    public float baseWidth = 0;
    /**
     * Half the unscaled bitmap diagonal, the reference distance for the resize handle's scale
     * limits.
     */
    public double halfDiagonal;
    /**
     * Defaults only; setBitmap replaces both from the bitmap size and screen width.
     */
    public float maxScale = 1.2f, minScale = 0.5f;
    /**
     * Maps bitmap pixels to view pixels; every edit uses post* calls, so each acts in screen
     * coordinates on top of the ones before.
     */
    public Matrix matrix = new Matrix();
    /**
     * Pivot for rotation and scaling, set by updateCenter.
     */
    public PointF center = new PointF();

    // Constructor
    public StickerView(Context context) {
        super(context);

        // Two-pixel black stroke for the outline drawn in edit mode.
        borderPaint = new Paint();
        borderPaint.setColor(Color.BLACK);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2.0f);


        // Read once here; setBitmap uses screenWidth for the scale limits.
        metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;

    }

    /**
     * A callback for delete & bring-to-front & select events
     */
    public interface OperationListener { }

    /**
     * Distance in pixels from the first pointer to the current pivot.
     */
    public final float distanceToCenter(MotionEvent me) {
        return (float) Math.hypot(me.getX(0) - center.x, me.getY(0) - center.y);
    }

    /**
     * Edges count as inside, since only strictly smaller or larger coordinates fail.
     */
    public final boolean isInside(MotionEvent e, Rect area) {
        int left = area.left, right = area.right, top = area.top, bottom = area.bottom;
        return !(e.getX(0) < left || e.getX(0) > right) && !(e.getY(0) < top || e.getY(0) > bottom);
    }

    /**
     * Same test as isInside, but against the resize rectangle grown by 20 px on every side.
     */
    public final boolean isInResizeArea(MotionEvent e) {

        int padding = 20;

        int left = resizeBounds.left - padding;
        int top = resizeBounds.top - padding;
        int right = resizeBounds.right + padding;
        int bottom = resizeBounds.bottom + padding;

        return !(e.getX(0) < left || e.getX(0) > right) && !(e.getY(0) < top || e.getY(0) > bottom);

    }

    public final void updateCenter(MotionEvent me){
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        float x = 0, y = 0;
        // Mapping the origin (0,0) through the matrix leaves only the translation terms, giving
        // the origin corner on screen.
        float f_x = matrixValues[0] * x + matrixValues[1] * y + matrixValues[2];
        float f_y = matrixValues[3] * x + matrixValues[4] * y + matrixValues[5];
        // The pivot is halfway between that corner and the finger; with the finger on the far
        // resize corner this is the sticker's middle, e.g. corner (100,100) and finger (300,200)
        // give (200,150).
        center.set((me.getX(0) + f_x) / 2f, (me.getY(0) + f_y) / 2f);
    }

    public final float angleToCenter(MotionEvent me) {
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        float x = 0, y = 0;
        float f_x = matrixValues[0] * x + matrixValues[1] * y + matrixValues[2];
        float f_y = matrixValues[3] * x + matrixValues[4] * y + matrixValues[5];
        // Angle in degrees of the finger as seen from the origin corner, not from the pivot, in
        // atan2's range of -180 to 180.
        return (float) Math.toDegrees(Math.atan2((double) (me.getY(0) - f_y), (double) (me.getX(0) - f_x)));
    }

    public final float pointerDistance(MotionEvent event) {
        int count = event.getPointerCount();
        // Returns 0 unless exactly two pointers are down.
        if(count != 2)return 0;
        float deltaX = event.getX(0) - event.getX(1);
        float deltaY = event.getY(0) - event.getY(1);
        float length = (float) Math.sqrt((deltaX * deltaX) + (deltaY * deltaY));
        return length;
    }

    // override
    @Override
    public void onDraw(Canvas canvas) {

        // Draw bounds array
        if (bitmap != null) {

            // Corners of the transformed bitmap
            float[] pointers = new float[9];
            // Corners come from applying the affine terms to (0,0), (w,0), (0,h) and (w,h): f is
            // the origin, b is (w,0), bb is (0,h) and r is the far corner.
            matrix.getValues(pointers);
            float f_x = pointers[0] * 0 + pointers[1] * 0 + pointers[2];
            float f_y = pointers[3] * 0 + pointers[4] * 0 + pointers[5];
            float b_x = pointers[0] * bitmap.getWidth() + pointers[1] * 0 + pointers[2];
            float b_y = pointers[3] * bitmap.getWidth() + pointers[4] * 0 + pointers[5];
            float bb_x = pointers[0] * 0 + pointers[1] * bitmap.getHeight() + pointers[2];
            float bb_y = pointers[3] * 0 + pointers[4] * bitmap.getHeight() + pointers[5];
            float r_x = pointers[0] * bitmap.getWidth() + pointers[1] * bitmap.getHeight() + pointers[2];
            float r_y = pointers[3] * bitmap.getWidth() + pointers[4] * bitmap.getHeight() + pointers[5];

            // Each icon rectangle is centred on one corner: delete on b, resize on r, top on f,
            // flip on bb; halving the icon size in integers drops a pixel for odd sizes.
            canvas.save();

            // Bitmap
            canvas.drawBitmap(bitmap, matrix, null);

            // Bounds
            deleteBounds.left = (int) (b_x - deleteIconWidth / 2);
            deleteBounds.right = (int) (b_x + deleteIconWidth / 2);
            deleteBounds.top = (int) (b_y - deleteIconHeight / 2);
            deleteBounds.bottom = (int) (b_y + deleteIconHeight / 2);

            // The resize handle sits on the far corner, the point the rotate code measures against
            // the origin corner.
            resizeBounds.left = (int) (r_x - resizeIconWidth / 2);
            resizeBounds.right = (int) (r_x + resizeIconWidth / 2);
            resizeBounds.top = (int) (r_y - resizeIconHeight / 2);
            resizeBounds.bottom = (int) (r_y + resizeIconHeight / 2);

            topBounds.left = (int) (f_x - flipIconWidth / 2);
            topBounds.right = (int) (f_x + flipIconWidth / 2);
            topBounds.top = (int) (f_y - flipIconHeight / 2);
            topBounds.bottom = (int) (f_y + flipIconHeight / 2);

            flipBounds.left = (int) (bb_x - topIconWidth / 2);
            flipBounds.right = (int) (bb_x + topIconWidth / 2);
            flipBounds.top = (int) (bb_y - topIconHeight / 2);
            flipBounds.bottom = (int) (bb_y + topIconHeight / 2);

            // Icons
            if (inEdit) {
                // The four lines trace the transformed outline, a parallelogram under any mix of
                // rotate, scale, mirror and move.
                canvas.drawLine(f_x, f_y, b_x, b_y, borderPaint);
                canvas.drawLine(b_x, b_y, r_x, r_y, borderPaint);
                canvas.drawLine(bb_x, bb_y, r_x, r_y, borderPaint);
                canvas.drawLine(bb_x, bb_y, f_x, f_y, borderPaint);
                canvas.drawBitmap(deleteIcon, null, deleteBounds, null);
                canvas.drawBitmap(resizeIcon, null, resizeBounds, null);
                canvas.drawBitmap(flipIcon, null, flipBounds, null);
                canvas.drawBitmap(topIcon, null, topBounds, null);
            }

            canvas.restore();

        }

    }

    // override
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // handled sets the return value and, below the switch, whether this sticker becomes the
        // edited one; returning false on a down means later events of that gesture are not
        // delivered here.
        boolean handled = false;

        switch (event.getActionMasked()) {

            // Checks run in a fixed order, so where rectangles overlap delete wins over resize,
            // flip and top, and any icon wins over a drag.
            case MotionEvent.ACTION_DOWN:

                // 1. Delete btn clicked
                if (isInside(event, deleteBounds)) {

                    if (operationListener != null) {

                        // The cast requires a StickerEditCallback; the sticker is removed from the
                        // host's list and from its frame.
                        StickerEditCallback callback = (StickerEditCallback) operationListener;

                        callback.outer.host.views.remove(callback.sticker);
                        callback.outer.host.mainFrame.removeView(callback.sticker);
                    }

                    handled = true;

                    break;
                }

                // 2. Resize btn clicked
                if (isInResizeArea(event)) {
                    // The start angle is read before the pivot moves: the angle is measured from
                    // the origin corner, the distance from the new pivot.
                    rotating = true;
                    lastAngle = angleToCenter(event);
                    updateCenter(event);
                    lastDistance = distanceToCenter(event);
                    handled = true;
                    break;
                }

                // 3.Flip btn clicked
                if (isInside(event, flipBounds)) {

                    PointF centerPoint = new PointF();
                    float[] pointers = new float[9];
                    matrix.getValues(pointers);
                    float f_x = pointers[0] * 0 + pointers[1] * 0 + pointers[2];
                    float f_y = pointers[3] * 0 + pointers[4] * 0 + pointers[5];
                    float b_x_ = pointers[0] * bitmap.getWidth() + pointers[1] * bitmap.getHeight() + pointers[2];
                    float b_y_ = pointers[3] * bitmap.getWidth() + pointers[4] * bitmap.getHeight() + pointers[5];
                    // The midpoint of the origin and far corners is the sticker's middle, so
                    // mirroring about it keeps the sticker in place.
                    centerPoint.set( (f_x + b_x_) / 2, (f_y + b_y_) / 2);
                    // Scaling x by -1 after the existing transform mirrors across a vertical
                    // screen line, not the sticker's own axis.
                    matrix.postScale(-1, 1, centerPoint.x, centerPoint.y);

                    // flip handler
                    flipped ^= true;

                    handled = true;
                    invalidate();

                    break;
                }

                // 4.Top btn clicked
                if (isInside(event, topBounds)) {

                    // bring to front
                    bringToFront();

                    if (operationListener != null) {

                        StickerEditCallback callback = (StickerEditCallback) operationListener;
                        // check if in the front
                        int index = callback.outer.host.views.indexOf(this);
                        // Being last in the host's list means already in front, so the list is
                        // left as is; otherwise the sticker moves to the end, matching
                        // bringToFront.
                        if (index == callback.outer.host.views.size() - 1) {
                            handled =  true;
                            break;
                        }
                        callback.outer.host.views.add(callback.outer.host.views.remove(index));

                        handled =  true;

                        break;
                    }

                    handled =  true;

                    break;
                }

                // 5. Drag or not check
                float[] pointers = new float[9];
                // Reached only when no icon was hit; the same four corners as in onDraw, with b_
                // at (w,0), f_ at (0,h) and b__ at (w,h).
                matrix.getValues(pointers);
                float f_x = pointers[0] * 0 + pointers[1] * 0 + pointers[2];
                float f_y = pointers[3] * 0 + pointers[4] * 0 + pointers[5];
                float b_x_ = pointers[0] * bitmap.getWidth() + pointers[1] * 0 + pointers[2];
                float b_y_ = pointers[3] * bitmap.getWidth() + pointers[4] * 0 + pointers[5];
                float f_x_ = pointers[0] * 0 + pointers[1] * bitmap.getHeight() + pointers[2];
                float f_y_ = pointers[3] * 0 + pointers[4] * bitmap.getHeight() + pointers[5];
                float b_x__ = pointers[0] * bitmap.getWidth() + pointers[1] * bitmap.getHeight() + pointers[2];
                float b_y__ = pointers[3] * bitmap.getWidth() + pointers[4] * bitmap.getHeight() + pointers[5];

                float point_x = event.getX(0);
                float point_y = event.getY(0);

                // Side lengths of the outline (px0 to px3), then distances from the finger to each
                // corner.
                double length_px0 = Math.hypot(f_x - f_x_, f_y - f_y_);
                double length_px1 = Math.hypot(f_x_ - b_x__, f_y_ - b_y__);
                double length_px2 = Math.hypot(b_x__ - b_x_, b_y__ - b_y_);
                double length_px3 = Math.hypot(f_x - b_x_, f_y - b_y_);
                double length_px01 = Math.hypot(point_x - f_x, point_y - f_y);
                double length_px12 = Math.hypot(point_x - f_x_, point_y - f_y_);
                double length_px23 = Math.hypot(point_x - b_x__, point_y - b_y__);
                double length_px30 = Math.hypot(point_x - b_x_, point_y - b_y_);

                // The point is inside when the four triangles it forms with the edges cover the sticker's area
                double p_S = 0.5 * (length_px0 + length_px01 + length_px12);
                double p_S_ = 0.5 * (length_px1 + length_px12 + length_px23);
                double p_S__ = 0.5 * (length_px2 + length_px23 + length_px30);
                double p_S___ = 0.5 * (length_px3 + length_px30 + length_px01);
                double S = Math.sqrt(p_S * (p_S - length_px0) * (p_S - length_px01) * (p_S - length_px12));
                double S_ = Math.sqrt(p_S_ * (p_S_ - length_px1) * (p_S_ - length_px12) * (p_S_ - length_px23));
                double S__ = Math.sqrt(p_S__ * (p_S__ - length_px2) * (p_S__ - length_px23) * (p_S__ - length_px30));
                double S___ = Math.sqrt(p_S___ * (p_S___ - length_px3) * (p_S___ - length_px30) * (p_S___ - length_px01));

                // The sticker's area is width (px3) times height (px2); e.g. a 100 by 50 sticker
                // gives triangles summing to 5000 for a point inside and more for one outside, so
                // a gap under 0.5 counts as a hit.
                if (Math.abs(length_px3 * length_px2 - (S + S_ + S__ + S___)) < 0.5) {
                    dragging = true;
                    lastX = event.getX(0);
                    lastY = event.getY(0);
                    handled = true;
                    break;
                } else {
                    // A miss returns false, so the sticker is not selected and gets no more events
                    // of this gesture.
                    handled = false;
                    break;
                }

            case MotionEvent.ACTION_MOVE:

                // Pinch mode takes priority; ACTION_POINTER_DOWN set it and cleared rotating and
                // dragging.
                if (scaling) {
                    float distance = pointerDistance(event);
                    float scaleFactor = 1;
                    // The factor compares the current spread with the spread at pinch start,
                    // damped to 9%, and is applied on every move, so it compounds: 200 px grown to
                    // 300 px gives 1 + 0.5 * 0.09 = 1.045 per event. A spread under 20 px, or 0
                    // when the second pointer is gone, leaves it at 1.
                    if (distance != 0 && distance >= 20) scaleFactor = 1 + (float) (distance / pinchStartDistance - 1) * 0.09f;
                    // Horizontal gap between the flip and resize rectangles, i.e. the (0,h) and
                    // (w,h) corners as last drawn, compared with the unscaled width.
                    float currentWidth = Math.abs(flipBounds.left - resizeBounds.left);
                    float result = currentWidth * scaleFactor;
                    float rotateScale = result / baseWidth;
                    float scale = 1;

                    // Shrinking is allowed only while above minScale and growing only while below
                    // maxScale; otherwise scale stays 1 and the size holds.
                    if (rotateScale > minScale || scaleFactor >= 1) {
                        if (rotateScale < maxScale || scaleFactor <= 1) {
                            scale = scaleFactor;
                            lastDistance = (float) distanceToCenter(event);
                        }
                    }

                    // Applied about the pivot set when the pinch started.
                    matrix.postScale(scale, scale, center.x, center.y);
                    invalidate();

                }

                else {

                    if (rotating) {

                        // rotate icon hovered
                        float scale = distanceToCenter(event) / lastDistance;
                        // Angles are taken from the origin corner, not the pivot; with the finger
                        // on the far corner, turning it about the pivot changes that angle about
                        // half as much, so the difference is doubled.
                        matrix.postRotate((float) (angleToCenter(event) - lastAngle) * 2, center.x, center.y);
                        // Read again after the rotation, so it is measured from the moved origin
                        // corner.
                        lastAngle = angleToCenter(event);

                        // Distance to the pivot over halfDiagonal tracks the current scale; a step
                        // is taken only if it shrinks while above minScale or grows while below
                        // maxScale.
                        if ((distanceToCenter(event) / halfDiagonal > minScale || scale >= 1)
                                && (distanceToCenter(event) / halfDiagonal < maxScale || scale <= 1)) {
                            lastDistance = (float) distanceToCenter(event);
                        } else {
                            // Past a limit the size holds, and once the finger also leaves the
                            // padded handle, rotation ends for the rest of the gesture.
                            scale = 1;
                            if (!isInResizeArea(event)) {
                                rotating = false;
                            }
                        }

                        // Scales about the same pivot as the rotation.
                        matrix.postScale(scale, scale, center.x, center.y);
                        invalidate();

                    }

                    // Trace dragging sticker under the finger
                    else if (dragging) {

                        float x = event.getX(0);
                        float y = event.getY(0);
                        // Moves by the finger's change since the last event, so the sticker keeps
                        // its offset from the finger.
                        matrix.postTranslate(x - lastX, y - lastY);
                        lastX = x;
                        lastY = y;
                        invalidate();

                    }

                }

                handled = true;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:

                // A second finger more than 20 px from the first starts a pinch; either way any
                // drag or rotate in progress ends.
                if(pointerDistance(event) > 20) {
                    pinchStartDistance = pointerDistance(event);
                    scaling = true;
                    updateCenter(event);
                } else {
                    scaling = false;
                }
                dragging = false;
                rotating = false;
                handled = true;
                break;

            // UP falls through to CANCEL, so both end every mode.
            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_CANCEL:
                rotating =  false;
                dragging =  false;
                scaling = false;
                handled =  true;
                break;

            default:
                // Other actions also count as handled, which still makes this the edited sticker
                // below.
                handled = true;
                break;

        }

        // Any handled touch makes this the current sticker and clears the previous one's border.
        // host.editableView must be non-null.
        if (handled && operationListener != null) {

            // The previously edited sticker, possibly this one, loses its outline before this one
            // takes its place; the cast needs a StickerEditCallback.
            StickerEditCallback callback = (StickerEditCallback) operationListener;

            // Remove edit
                callback.outer.host.editableView.setInEdit(false);

                callback.outer.host.editableView = this;
                setInEdit(true);

        }

        return handled;

    }

    // Method
    public void setBitmap(Bitmap bitmap) {

        // Reset so each new bitmap starts untransformed before the 0.4 scale at the end.
        matrix.reset();

        // Stored before the size reads below; halfDiagonal stays in unscaled pixels, e.g. 600 by
        // 800 gives 500.
        this.bitmap = bitmap;

        // The limits below use the longer side: at least an eighth of the screen width and at most
        // the full width, each falling back to 1 when the bitmap is already past it. E.g. screen
        // 1080 and a 600 by 400 bitmap: 1080 / 8 = 135 in integer division, minScale 135 / 600 =
        // 0.225, maxScale 1080 / 600 = 1.8.
        halfDiagonal = Math.hypot((double) bitmap.getWidth(), (double) this.bitmap.getHeight()) / 2.0;

        // Limits resizing
        if (this.bitmap.getWidth() >= this.bitmap.getHeight()) {

            // Bottom limit
            if (this.bitmap.getWidth() < screenWidth / 8) {
                this.minScale = 1f;
            } else {
                this.minScale = (float) (screenWidth / 8) * 1.0f / (float) this.bitmap.getWidth();
            }

            // Upper limit
            if (this.bitmap.getWidth() > screenWidth) {
                this.maxScale = 1f;
            } else {
                this.maxScale = (float) screenWidth * 1.0f / (float) this.bitmap.getWidth();
            }

        } else {

            // Bottom limit
            if (this.bitmap.getHeight() < screenWidth / 8) {
                this.minScale = 1f;
            } else {
                this.minScale = (float) (screenWidth / 8) * 1.0f / (float) this.bitmap.getHeight();
            }

            // Upper limit
            if (this.bitmap.getHeight() > screenWidth) {
                this.maxScale = 1f;
            } else {
                this.maxScale = (float) screenWidth * 1.0f / (float) this.bitmap.getHeight();
            }

        }

        // Control icons
        topIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_top_enable);
        // The control icons are decoded again on every setBitmap call.
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_delete);
        flipIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_flip);
        resizeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_resize);

        // Icon width & height
        deleteIconWidth = (int) (deleteIcon.getWidth() * 0.7f);
        // Icons are drawn at 70% of their decoded size, truncated to whole pixels.
        deleteIconHeight = (int) (deleteIcon.getHeight() * 0.7f);
        resizeIconWidth = (int) (resizeIcon.getWidth() * 0.7f);
        resizeIconHeight = (int) (resizeIcon.getHeight() * 0.7f);
        flipIconWidth = (int) (flipIcon.getWidth() * 0.7f);
        flipIconHeight = (int) (flipIcon.getHeight() * 0.7f);
        topIconWidth = (int) (topIcon.getWidth() * 0.7f);
        topIconHeight = (int) (topIcon.getHeight() * 0.7f);

        // Bitmap scale
        int bx = this.bitmap.getWidth();
        int by = this.bitmap.getHeight();
        // Unscaled width, the reference for the pinch limit check.
        baseWidth = bx;
        // Every new bitmap starts at 40% size about its own middle, so the origin corner lands at
        // (0.3w, 0.3h), e.g. (180, 120) for 600 by 400.
        matrix.postScale(0.4f, 0.4f, bx / 2, by / 2);
        invalidate();

    }

    @Override
    public void setImageResource(int resId) {

        // Decodes the resource and goes through setBitmap rather than ImageView's own handling, so
        // it gets the same limits and starting size.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), resId);
        setBitmap(bm);

    }

    // Active border visibility
    public void setInEdit(boolean isInEdit) {
        // Only changes what onDraw shows; the icon rectangles are still updated and hit-tested.
        inEdit = isInEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        // Has to be a StickerEditCallback, since onTouchEvent casts it to that type.
        this.operationListener = operationListener;
    }

}
