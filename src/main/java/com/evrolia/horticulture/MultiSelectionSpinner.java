/*
 * Replaces the spinner's dropdown with a multi-choice AlertDialog built from the current items.
 * The spinner's own adapter holds just one string, the summary of the ticked names. A tick updates
 * the matching Item in place, refreshes the summary and notifies the listener. Selection lives on
 * the Item objects themselves, so ticks persist between openings and are visible in the list given
 * to setItems.
 */
package com.evrolia.horticulture;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.evrolia.RI.Item;

import java.util.ArrayList;

/**
 * A spinner that lets the user tick several items in a multi-choice dialog and shows the ticked
 * names; the OthersSelected listener hears of every change.
 */
public class MultiSelectionSpinner extends Spinner implements DialogInterface.OnMultiChoiceClickListener {

    /** Told each time the ticked items change. */
    public interface OthersSelected {
        void onOthersSelected();
    }

    /**
     * Package-private so the village subclass can replace it; it holds the objects passed in, not
     * copies.
     */
    ArrayList<Item> items = new ArrayList<>();
    private OthersSelected othersSelected;
    /**
     * Holds only the summary entry that showSelection writes.
     */
    private final ArrayAdapter<String> adapter;

    public MultiSelectionSpinner(Context context) {
        this(context, null);
    }

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(adapter);
        // With no items yet, this shows "--Select--".
        showSelection();
    }

    public void setInterface(OthersSelected othersSelected) {
        this.othersSelected = othersSelected;
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
        showSelection();
    }

    public ArrayList<Item> getSelectedItems() {
        ArrayList<Item> selected = new ArrayList<>();
        for (Item item : items) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    @Override
    public boolean performClick() {
        // Names and ticks are rebuilt on every open from the items' current state.
        String[] names = new String[items.size()];
        boolean[] checked = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).getName();
            checked[i] = items.get(i).isSelected();
        }
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(names, checked, this)
                .setPositiveButton("OK", null)
                .show();
        // Returns true without calling super, so the normal dropdown never opens.
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which indexes names, which were built in the same order as items.
        items.get(which).setSelected(isChecked);
        showSelection();
        if (othersSelected != null) {
            othersSelected.onOthersSelected();
        }
    }

    /** Shows the ticked names, or "--Select--" when none is ticked. */
    void showSelection() {
        StringBuilder text = new StringBuilder();
        for (Item item : getSelectedItems()) {
            // For example, with A and C ticked the text becomes "A, C".
            text.append(text.length() == 0 ? "" : ", ").append(item.getName());
        }
        adapter.clear();
        adapter.add(text.length() == 0 ? "--Select--" : text.toString());
    }
}
