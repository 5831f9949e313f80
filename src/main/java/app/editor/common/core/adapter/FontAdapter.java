package app.editor.common.core.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The font list: each row shows the font's name, written in that font from assets/fonts.
 */
public class FontAdapter extends BaseAdapter {

    public final Context context;
    public final String[] files;
    public final String[] names;

    public FontAdapter(Context context, String[] files, String[] names) {
        this.context = context;
        this.files = files;
        this.names = names;
    }

    @Override
    public int getCount() {
        return files.length;
    }

    @Override
    public Object getItem(int position) {
        return files[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setTextSize(24);
            textView.setPadding(32, 16, 32, 16);
        }
        textView.setText(names[position]);
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + files[position]));
        return textView;
    }
}
