package com.evrolia.RI;

/**
 * One choice of a multi-choice spinner: its name and whether it is ticked.
 */
public class Item {

    private String name;
    private boolean selected;

    public Item(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
