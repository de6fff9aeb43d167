/*
 * Feeds a Gallery with colour swatches built from ColorModel entries, and addAll replaces the
 * whole list. Each getView builds a new plain View whose GradientDrawable background is filled
 * with the entry's parsed colour and has a gray outline.
 */
package com.pelvavex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.pelvavex.Object.ColorModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a swatch of each colour: a square, or a circle for the selected one.
 */
public class ColorAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<ColorModel> colors = new ArrayList<>();

    public ColorAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<ColorModel> list) {
        colors.clear();
        colors.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public ColorModel getItem(int position) {
        return colors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColorModel model = getItem(position);
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(model.isSelected ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        // Color.parseColor throws IllegalArgumentException on a string it can't parse, so every
        // entry must hold a form such as "#RRGGBB".
        swatch.setColor(Color.parseColor(model.color));
        swatch.setStroke(2, Color.GRAY);
        // 40 dp converted to pixels: at density 2.0 the swatch is 80 px square.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        View view = new View(context);
        view.setLayoutParams(new Gallery.LayoutParams(size, size));
        view.setBackground(swatch);
        return view;
    }
}
