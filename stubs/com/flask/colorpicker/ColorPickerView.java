// Part of the small stand-in for the colour picker library (com.flask.colorpicker), which no
// registry here serves: a wheel of colour dots, one ring per density step, in which a touch
// selects the dot under it.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class ColorPickerView extends View {

    // FLOWER: the dots grow towards the rim, like petals.
    public enum WHEEL_TYPE { FLOWER }

    public int density = 10;
    public int selectedColor = Color.WHITE;
    public OnColorSelectedListener listener;
    // Each dot: x, y, radius and colour, worked out for the current size.
    public final ArrayList<float[]> dots = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * This stub has only the context constructor, so the view can be built in code but not
     * inflated from layout XML, unlike the library's ColorPickerView, which also takes attribute
     * sets.
     */
    public ColorPickerView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        dots.clear();
        float half = Math.min(w, h) / 2f;
        float step = half / density;
        for (int ring = 0; ring < density; ring++) {
            float distance = ring * step;
            int count = Math.max(1, ring * 6);
            float saturation = ring / (float) (density - 1);
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                int color = Color.HSVToColor(new float[]{(float) Math.toDegrees(angle), saturation, 1f});
                dots.add(new float[]{half + distance * (float) Math.cos(angle), half + distance * (float) Math.sin(angle),
                        step * (0.3f + 0.2f * saturation), color});
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (float[] dot : dots) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor((int) dot[3]);
            canvas.drawCircle(dot[0], dot[1], dot[2], paint);
            if ((int) dot[3] == selectedColor) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);
                canvas.drawCircle(dot[0], dot[1], dot[2] + 2, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        float[] nearest = null;
        for (float[] dot : dots) {
            if (nearest == null || Math.hypot(dot[0] - event.getX(), dot[1] - event.getY())
                    < Math.hypot(nearest[0] - event.getX(), nearest[1] - event.getY())) {
                nearest = dot;
            }
        }
        if (nearest != null) {
            selectedColor = (int) nearest[3];
            if (listener != null) {
                listener.onColorSelected(selectedColor);
            }
            invalidate();
        }
        return true;
    }
}
