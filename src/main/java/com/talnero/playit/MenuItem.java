/*
 * A menu entry's numeric id, which is passed back on click, and the label shown for it.
 */
package com.talnero.playit;

public class MenuItem {
    private int itemId;

    private String label;

    public MenuItem(int id, String label) {
        this.itemId = id;
        this.label = label;
    }

    public int getItemId() {
        return itemId;
    }

    public String getLabel() {
        return label;
    }
}
