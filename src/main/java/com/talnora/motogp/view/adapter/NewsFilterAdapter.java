/*
 * Feeds a spinner with the options of one FilterOption and shows each option's value centered in a
 * spinner_row_layout row. setFilters stores the filter, copies the option keys into an array in
 * the key set's iteration order, and refreshes the views. Positions index that array, so getItem,
 * getKeyAt and indexOfKey all convert between a spinner position and an option key through it.
 * This lets a caller turn a selection back into a key.
 */
package com.talnora.motogp.view.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;
import com.talnora.domain.model.entity.FilterOption;

import java.util.Arrays;
import java.util.Set;

/**
 * Adapter listing the news filter options.
 */
public class NewsFilterAdapter extends BaseAdapter {

    /**
     * Copy of the option keys, where spinner position i is keys[i]. It stays null until setFilters
     * runs, so getItem, getKeyAt and indexOfKey cannot be used before then.
     */
    String[] keys = null;
    private FilterOption filters;
    private LayoutInflater inflater;

    public NewsFilterAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Reports zero rows until a filter is set, so the spinner can be attached before any data
        // arrives.
        return filters != null ? filters.getOptions().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return filters.getOptions().get(keys[position]);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // Reuses rows: a new row is inflated and its holder stored as the tag only when no
        // recycled view is passed in. Otherwise the holder is read back from the recycled view's
        // tag.
        if (null == convertView) {
            view = inflater.inflate(R.layout.spinner_row_layout, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        holder.value.setGravity(Gravity.CENTER);
        holder.value.setText(getItem(position).toString());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        return view;
    }

    public void setFilters(FilterOption filters) {
        this.filters = filters;
        // Rebuilds the key array on every call so that positions line up with the new options
        // rather than the old ones.
        Set<String> keySet = filters.getOptions().keySet();
        keys = keySet.toArray(new String[keySet.size()]);
        notifyDataSetChanged();
    }

    public String getKeyAt(int position) {
        return keys[position];
    }

    public int indexOfKey(String key) {
        // Returns -1 when the key is not among the current options. For example, keys {a, b, c}
        // give 2 for c and -1 for d.
        return Arrays.asList(keys).indexOf(key);
    }

    public class ViewHolder {
        @Bind(R.id.newsExpandedSpinnerText)
        TextView value;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
