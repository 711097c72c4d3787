package com.evrolia.horticulture;

import android.content.Context;
import android.util.AttributeSet;

import com.evrolia.RI.Item;

import java.util.ArrayList;

/**
 * A spinner that lets the user tick several villages in a multi-choice dialog and shows the
 * ticked names; its list can be cleared and ticks set from another list.
 */
public class MultiSelectionSpinnerVillage extends MultiSelectionSpinner {

    public MultiSelectionSpinnerVillage(Context context) {
        this(context, null);
    }

    public MultiSelectionSpinnerVillage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearData() {
        items = new ArrayList<>();
        showSelection();
    }

    /** Ticks the items whose names are in the given list. */
    public void setSelection(ArrayList<Item> selection) {
        for (Item item : items) {
            for (Item chosen : selection) {
                if (item.getName().equals(chosen.getName())) {
                    item.setSelected(true);
                }
            }
        }
        showSelection();
    }
}
