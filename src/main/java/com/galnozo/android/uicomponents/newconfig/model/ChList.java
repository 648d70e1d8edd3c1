/*
 * Serializable record of two IntModel fields, ch and state, and a StringModel name.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import java.io.Serializable;

public class ChList implements Serializable {
    public IntModel         ch;
    public StringModel      name;
    public IntModel         state;
}
