/*
 * Callbacks for one sticker gesture: down passes only the view, while move and up also pass the
 * event.
 */
package app.editor.common.core.sticker;

import android.view.MotionEvent;

import app.sticker.StickerView;

/**
 * Hears the touches of a sticker.
 */
public interface TouchListener {

    void onTouchDown(StickerView view);

    void onTouchMove(StickerView view, MotionEvent event);

    void onTouchUp(StickerView view, MotionEvent event);
}
