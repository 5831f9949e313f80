package app.attitude.db;

import app.editor.common.core.helper.StickerItemClickListener;
import app.sticker.StickerView;

/**
 * Ties a sticker to the editor that added it; StickerView reaches the editor's sticker list and
 * frame through it.
 */
public class StickerEditCallback implements StickerView.OperationListener {

    public final StickerItemClickListener outer;
    public final StickerView sticker;

    public StickerEditCallback(StickerItemClickListener outer, StickerView sticker) {
        this.outer = outer;
        this.sticker = sticker;
    }
}
