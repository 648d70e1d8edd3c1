/*
 * A DataModel holding a string value v and its allowed choices rg.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import android.text.TextUtils;

public class StringModel extends DataModel {
    public String[] rg;
    public String v;

    public StringModel() {
        super();
    }

    public StringModel(String v) {
        this.v = v;
    }

    /**
     * Returns the index of v within rg, or 0 when rg is null, v is empty or v is not listed, so 0
     * also stands for no match.
     */
    public int getSelect() {
        if(rg == null || TextUtils.isEmpty(v)){
            return 0;
        }
        for (int i = 0; i < this.rg.length; i++) {
            if(v.equals(this.rg[i])){
                return i;
            }
        }
        return 0;
    }

    /**
     * Never returns null: a missing range becomes an empty array.
     */
    public String[] getStringRange() {
        if(this.rg == null) return new String[0];
        return this.rg;
    }
}
