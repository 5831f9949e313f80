package app.editor.common.core.util;

/**
 * One background of the editor: the drawable shown in the strip and the one set when picked.
 */
public class GalleryItem {

    public final int thumb;
    public final int image;

    public GalleryItem(int thumb, int image) {
        this.thumb = thumb;
        this.image = image;
    }
}
