/*
 * Fills spinner rows for sort options, both the closed field and each drop-down entry.
 * ArrayAdapter inflates or recycles the row, then bindRow overwrites its text with the option's
 * label and sets a left icon, looked up by resource name each time a row is bound.
 */
package com.tornetix.oriyavietnamesetranslator;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Sort spinner rows: each shows its option's label beside the drawable named by its icon ("up" or
 * "down"). The row layout is a TextView.
 */
public class SortBySpinnerAdapter extends ArrayAdapter<SortOption> {
    private Resources resources;

    public SortBySpinnerAdapter(Context context, int layout, ArrayList<SortOption> sortOptions, Resources resources) {
        super(context, layout, sortOptions);
        this.resources = resources;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs the row layout's root to be a TextView.
        return bindRow(position, (TextView) super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, (TextView) super.getDropDownView(position, convertView, parent));
    }

    private View bindRow(int position, TextView row) {
        SortOption sortOption = getItem(position);
        row.setText(sortOption.getLabel());
        // getIdentifier gives 0 when no drawable has that name, and getDrawable then throws
        // Resources.NotFoundException.
        int icon = resources.getIdentifier(sortOption.getIcon(), "drawable", getContext().getPackageName());
        row.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(icon, null), null, null, null);
        return row;
    }
}
