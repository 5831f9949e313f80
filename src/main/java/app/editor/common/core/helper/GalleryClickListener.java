/*
 * Looks up the clicked position in the editor's galleryItems list and sets that item's full image,
 * not its thumbnail, on the static main image view. Positions must therefore follow the adapter's
 * order.
 */
package app.editor.common.core.helper;

import android.view.View;
import android.widget.AdapterView;

import com.dranevex.collection.namemeaning.Activity.Edit_Activity;

/**
 * Sets the picked background into the editor's main image.
 */
public class GalleryClickListener implements AdapterView.OnItemClickListener {

    public final Edit_Activity host;

    public GalleryClickListener(Edit_Activity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Edit_Activity.mainImageView.setImageResource(host.galleryItems.get(position).image);
    }
}
