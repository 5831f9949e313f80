package app.editor.common.core.adapter;

import android.content.Context;

import app.editor.common.core.util.GalleryItem;

import java.util.ArrayList;
import java.util.stream.Collectors;

/**
 * The strip of backgrounds: each item shows its thumbnail, as a sticker item shows its drawable.
 */
public class GalleryAdapter extends StickerAdapter {

    public GalleryAdapter(Context context, ArrayList<GalleryItem> items) {
        super(context, items.stream().map(item -> item.thumb).collect(Collectors.toCollection(ArrayList::new)));
    }
}
