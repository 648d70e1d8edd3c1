/*
 * An option with an int value, a string value and display text, made Parcelable with no checked
 * flag. writeToParcel writes the three fields and the Parcel constructor reads them back in the
 * same order. CREATOR lets Android rebuild instances and arrays from a Parcel.
 */
package com.galnozo.android.json;

import android.os.Parcel;
import android.os.Parcelable;

public class VMyCam1214SingleSelectBean implements Parcelable {
    private int intValue;
    private String stringValue;
    private String text;

    /**
     * Order must mirror writeToParcel: the int, then two strings told apart only by position.
     */
    public VMyCam1214SingleSelectBean(Parcel in) {
        intValue = in.readInt();
        stringValue = in.readString();
        text = in.readString();
    }

    public VMyCam1214SingleSelectBean() {
    }

    public int getIntValue() {
        return intValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public String getText() {
        return text;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public static final Creator<VMyCam1214SingleSelectBean> CREATOR = new Creator<VMyCam1214SingleSelectBean>() {
        @Override
        public VMyCam1214SingleSelectBean createFromParcel(Parcel in) {
            return new VMyCam1214SingleSelectBean(in);
        }

        @Override
        public VMyCam1214SingleSelectBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for Android to fill.
            return new VMyCam1214SingleSelectBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(intValue);
        dest.writeString(stringValue);
        dest.writeString(text);
    }
}
