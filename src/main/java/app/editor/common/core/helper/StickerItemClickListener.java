package app.editor.common.core.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dranevex.collection.namemeaning.Activity.Edit_Activity;

import app.attitude.db.StickerEditCallback;
import app.sticker.StickerView;

/**
 * Adds the picked sticker to the frame that is saved and makes it the sticker in edit.
 */
public class StickerItemClickListener implements AdapterView.OnItemClickListener {

    // StickerView reaches the editor through this field.
    public final Edit_Activity host;

    public StickerItemClickListener(Edit_Activity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StickerView sticker = new StickerView(host);
        sticker.setImageResource(host.stickerResIds.get(position));
        sticker.setOperationListener(new StickerEditCallback(this, sticker));
        host.mainFrame.addView(sticker, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        host.views.add(sticker);
        // Only one sticker is in edit at a time, as when a sticker is touched.
        if (host.editableView != null) {
            host.editableView.setInEdit(false);
        }
        host.editableView = sticker;
    }
}
