/*
 * Binds HistoryItem rows to the history list and, when a row is tapped, opens MainActivity with
 * that row's languages and texts as extras. The adapter holds two lists: items, the list passed
 * in, and filteredItems, which getCount, getItem and getView all read. The constructor copies
 * items into filteredItems; HistoryFilter later replaces filteredItems with either the matching
 * rows or the items list itself, then asks the view to redraw.
 */
package com.tornetix.oriyavietnamesetranslator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends ArrayAdapter<HistoryItem> implements Filterable {
    private ArrayList<HistoryItem> items;
    private ArrayList<HistoryItem> filteredItems;
    /**
     * Position of the last bound row; starting at -1 makes position 0 count as moving down, so the
     * first row gets the up-from-bottom animation.
     */
    private int lastPosition = -1;
    Context context;
    HistoryFilter filter;
    @Override
    public HistoryItem getItem(int position) {
        // Reads the filtered list, so positions refer to what is shown, not to the list passed in.
        return this.getFilteredItem(position);
    }
    public HistoryItem getFilteredItem(int position) {
        return filteredItems.get(position);
    }

    public int getCount() {
        return this.filteredItems.size();
    }
    /**
     * Created on first use and reused afterwards.
     */
    public Filter getFilter() {
        if (filter == null){
            filter = new HistoryFilter();
        }
        return filter;
    }

    /**
     * Ids are positions in the filtered list, so they change after each filter.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Kept in each row's tag so a recycled row skips its findViewById calls.
     */
    private static class ViewHolder {
        TextView inputTextView;
        TextView translateTextView;
    }

    public HistoryAdapter(ArrayList<HistoryItem> data, Context context) {
        // The base adapter also gets data, but the overrides here read filteredItems instead.
        super(context, R.layout.history_item, data);
        this.items = data;
        this.filteredItems = new ArrayList<HistoryItem>();
        // Starts as a separate copy, so filtering does not reorder or shrink the caller's list.
        this.filteredItems.addAll(data);
        this.context=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        final HistoryItem item = this.getFilteredItem(position);

        ViewHolder viewHolder = null;
        View result = null;

        // A new row is inflated and keeps its holder in its tag; a reused convertView gives its
        // holder back. Either way the row gets this item's text, font and click target.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            result = inflater.inflate(R.layout.history_item, parent, false);
            viewHolder.inputTextView = result.findViewById(R.id.list_item_input_text);
            viewHolder.translateTextView = result.findViewById(R.id.list_item_translate_text);
            result.setTag(viewHolder);
            convertView = result;

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The click handler captures this row's item on every call, so the intent carries the item
        // the row shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("FROM_LANGUAGE", item.getFromLanguage());
                intent.putExtra("TO_LANGUAGE", item.getToLanguage());
                intent.putExtra("INPUT_TEXT", item.getInputText());
                intent.putExtra("TRANSLATE_TEXT", item.getTranslateText());
                context.startActivity(intent);
            }
        });

        // A position above the last one bound means scrolling down: binding 8 after 7 picks
        // up_from_bottom, binding 6 after 7 picks down_from_top.
        Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        // result is set only for newly inflated rows, so recycled rows are not animated.
        if (result != null) {
            result.startAnimation(animation);
        }
        lastPosition = position;

        if (viewHolder != null) {
            // Loads the typeface from the asset path named by the language_font string each time a
            // row is bound.
            Typeface face = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.language_font));


            viewHolder.inputTextView.setTypeface(face);
            viewHolder.translateTextView.setTypeface(face);
            viewHolder.inputTextView.setText(item.getInputText());
            viewHolder.translateTextView.setText(item.getTranslateText());
        }
        // Return the completed view to render on screen
        return convertView;
    }

    private class HistoryFilter extends Filter {
        /**
         * Case-insensitive substring match on input text; e.g. "he" keeps "Hello" and "The". A
         * null or empty constraint returns the items list itself, not a copy.
         */
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if(constraint != null && constraint.length() > 0) {
                List<HistoryItem> tempList = new ArrayList<HistoryItem>();

                for(int i=0; i < HistoryAdapter.this.items.size(); i++) {
                    if(HistoryAdapter.this.items.get(i).getInputText().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(HistoryAdapter.this.items.get(i));
                    }
                }
                results.count = tempList.size();
                results.values = tempList;
            } else {
                results.count = HistoryAdapter.this.items.size();
                results.values = HistoryAdapter.this.items;
            }
            return results;
        }

        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because performFiltering only ever stores an ArrayList, either
            // tempList or items.
            HistoryAdapter.this.filteredItems = (ArrayList<HistoryItem>) results.values;
            HistoryAdapter.this.notifyDataSetChanged();
        }

    }

}
