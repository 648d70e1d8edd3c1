/*
 * Plain holder that pairs an on/off state with a text label.
 */
package com.galnozo.android.uicomponents.newconfig.view;

public class TaggedFlag {

    public boolean enabled;

    public String label;

}
