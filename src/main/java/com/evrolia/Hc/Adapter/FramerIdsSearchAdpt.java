/*
 * Backs a searchable list of strings. Rows show the list passed to the constructor, and a copy
 * taken at construction is what filter rebuilds that list from. Each filter call clears the shown
 * list, refills it with the matching entries from the copy, and tells the list view to redraw.
 * getView reuses recycled rows through a ViewHolder tag that holds the single name view.
 */
package com.evrolia.Hc.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrolia.horticulture.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FramerIdsSearchAdpt extends BaseAdapter {

    LayoutInflater inflater;
    private List<String> farmersList;
    private ArrayList<String> farmArrayList;
    Context mContext;

    public FramerIdsSearchAdpt(Context context, List<String> farners_names) {
        this.mContext = context;

        this.farmersList = farners_names;
        inflater = LayoutInflater.from(context);
        // The copy is made before any filtering. filter later clears and refills farmersList in
        // place, so the caller's own list object changes too. Entries the caller adds to that list
        // afterwards never reach the copy and are lost on the next filter.
        this.farmArrayList = new ArrayList<String>();
        this.farmArrayList.addAll(farmersList);
    }

    public class ViewHolder {
        TextView name;

    }

    @Override
    public int getCount() {
        return farmersList.size();
    }

    @Override
    public String getItem(int position) {
        return farmersList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated and its holder built only for a new view; recycled views get their
        // holder back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            //inflate a layout and specify the viewgoups variables in that layout as variables of ViewHolder class
            view = inflater.inflate(R.layout.serch_list_item, null);

            holder.name = (TextView) view.findViewById(R.id.name);
            view.setTag(holder);
        } else {

            holder = (ViewHolder) view.getTag();
        }
        holder.name.setText(farmersList.get(position));
        return view;
    }

    // Keeps only the entries containing the text, ignoring case; empty text restores all
    public void filter(String charText) {
        // Both the query and each entry are lowercased with the default locale, so "RaM" matches
        // "Ramesh" and "ram".
        charText = charText.toLowerCase(Locale.getDefault());
        farmersList.clear();
        if (charText.length() == 0) {
            farmersList.addAll(farmArrayList);
        } else {
            for (String wp : farmArrayList) {
                if (wp.toLowerCase(Locale.getDefault()).contains(charText)) {
                    farmersList.add(wp);
                }
            }
        }
        // Without this call the list view keeps drawing the old rows even though the backing list
        // has changed.
        notifyDataSetChanged();
    }
}
