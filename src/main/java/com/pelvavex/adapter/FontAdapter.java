/*
 * Feeds a Gallery with font samples built from FontModel entries, and addAll replaces the whole
 * list. Each getView builds a new 72 by 48 dp TextView that shows "Abc" in the entry's typeface.
 * The selected entry is drawn white on a fixed fill and the rest black on transparent.
 */
package com.pelvavex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import com.pelvavex.Object.FontModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a short sample in each font; the selected one is drawn white on dark.
 */
public class FontAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<FontModel> fonts = new ArrayList<>();

    public FontAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<FontModel> list) {
        fonts.clear();
        fonts.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public FontModel getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FontModel model = getItem(position);
        TextView sample = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        sample.setLayoutParams(new Gallery.LayoutParams((int) (72 * density), (int) (48 * density)));
        sample.setGravity(Gravity.CENTER);
        // setTextSize(float) takes scaled pixels, so the sample follows the user's font size
        // setting.
        sample.setTextSize(20);
        sample.setText("Abc");
        // The font field is an asset path such as "fonts/DejaVuSans.ttf", and the typeface is
        // loaded again for each view built.
        sample.setTypeface(Typeface.createFromAsset(context.getAssets(), model.font));
        sample.setTextColor(model.isSelected ? Color.WHITE : Color.BLACK);
        sample.setBackgroundColor(model.isSelected ? Color.parseColor("#37474F") : Color.TRANSPARENT);
        return sample;
    }
}
