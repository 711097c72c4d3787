/*
 * Replaces the spinner's dropdown with a searchable dialog. performClick copies the adapter's
 * items as strings, shows them in a ListView under a filter box, and narrows the shown list as the
 * user types. A pick is mapped back to its index in the full list and selected in the spinner.
 */
package com.evrolia.horticulture;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A Spinner whose list can be searched: a click opens a dialog with a filter box over the items;
 * picking one selects it in the spinner.
 */
public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        // With no adapter, the plain spinner behaviour is kept.
        if (getAdapter() == null) {
            return super.performClick();
        }
        final List<String> items = new ArrayList<>();
        for (int i = 0; i < getAdapter().getCount(); i++) {
            // String.valueOf lets any item type be listed; a null item becomes "null".
            items.add(String.valueOf(getAdapter().getItem(i)));
        }
        // The adapter gets a copy, so filtering leaves items as the full list used for index
        // lookup.
        final ArrayAdapter<String> shown = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>(items));
        EditText search = new EditText(getContext());
        search.setHint("Search");
        ListView list = new ListView(getContext());
        list.setAdapter(shown);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(search);
        layout.addView(list);
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(layout).setNegativeButton("Close", null).show();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ArrayAdapter's filter runs off the UI thread and keeps items whose text, or a
                // space-separated word in it, starts with the typed text, ignoring case.
                shown.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is in the filtered list, and indexOf maps it back. If typing "ma"
                // leaves "Mango" at 0 while it is at 3 in items, 3 is selected. Duplicate names
                // resolve to the first.
                setSelection(items.indexOf(shown.getItem(position)), false);
                dialog.dismiss();
            }
        });
        // Returns true without calling super, so the native dropdown does not open.
        return true;
    }
}
