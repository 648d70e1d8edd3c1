/*
 * Holds a list of display labels with a parallel array of values, and either one chosen index or
 * several chosen indices. For a single choice, selectedItem and getSelectedValue both read the
 * same index into the two arrays.
 */
package com.galnozo.android.uicomponents.newconfig.model;

public class EnumModel extends DataModel {
    public int selected;
    public int[] selecteds;
    public Object[] values;
    public String selectedItem;
    public String[] items;

    public EnumModel(){}

    /**
     * value must be a valid index into items, or the label lookup throws. It is also the index
     * that getSelectedValue later reads from values.
     */
    public EnumModel(int value, String[] items, Object[] values){
        this.selectedItem = items[value];
        this.selected = value;
        this.items =items;
        this.values = values;
    }

    public EnumModel(int[] value, String[] items, Object[] values){
        this.selecteds = value;
        this.items =items;
        this.values = values;
    }

    public String[] getItems(){
        return this.items;
    }

    public void setItems(String[] items){
        this.items = items;
        // selectedItem is derived again from the current index, so the new array needs at least
        // selected + 1 entries. After the no-arg constructor, selected is 0.
        this.selectedItem = items[this.selected];
    }

    public Object getSelectedValue(){
       return this.values[this.selected];
    }
}
