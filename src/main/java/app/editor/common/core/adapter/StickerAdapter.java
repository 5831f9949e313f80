/*
 * Holds drawable resource ids and shows each one as a fixed square ImageView. GalleryAdapter
 * reuses it by passing in its thumbnail ids.
 */
package app.editor.common.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * A strip of drawables, each item showing its own.
 */
public class StickerAdapter extends ArrayAdapter<Integer> {

    public StickerAdapter(Context context, ArrayList<Integer> drawables) {
        super(context, 0, drawables);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(getContext());
            // This is 64 dp in pixels: at a density of 2.0 a cell is 128 px square. Center-crop
            // fills the cell whatever the drawable's shape.
            int size = (int) (64 * getContext().getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        imageView.setImageResource(getItem(position));
        return imageView;
    }
}
