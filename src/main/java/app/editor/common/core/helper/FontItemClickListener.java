/*
 * Loads the typeface from assets/fonts using the editor's fontFiles entry at the clicked position.
 * It keeps the typeface in the editor's typeface field, applies it to both text views, then
 * dismisses the popup.
 */
package app.editor.common.core.helper;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.dranevex.collection.namemeaning.Activity.Edit_Activity;

/**
 * Sets the picked font on both texts of the editor and closes the font list.
 */
public class FontItemClickListener implements AdapterView.OnItemClickListener {

    public final Edit_Activity host;

    public FontItemClickListener(Edit_Activity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The typeface is stored on the editor so the choice outlives this click.
        host.typeface = Typeface.createFromAsset(host.getAssets(), "fonts/" + host.fontFiles[position]);
        host.firstTextView.setTypeface(host.typeface);
        host.secondTextView.setTypeface(host.typeface);
        host.fontPopup.dismiss();
    }
}
