/*
 * Pairs two arrays by index. The names feed the ArrayAdapter and become the row text, and the
 * files array gives the asset file name at the same position. files must therefore be at least as
 * long as names.
 */
package app.editor.common.core.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The font list: each row shows the font's name, written in that font from assets/fonts.
 */
public class FontAdapter extends ArrayAdapter<String> {

    public final String[] files;

    public FontAdapter(Context context, String[] files, String[] names) {
        super(context, 0, names);
        this.files = files;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are plain TextViews. A recycled row keeps its size and padding, so only the text
        // and the typeface are set again.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(getContext());
            textView.setTextSize(24);
            textView.setPadding(32, 16, 32, 16);
        }
        textView.setText(getItem(position));
        textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + files[position]));
        return textView;
    }
}
