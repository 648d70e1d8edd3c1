/*
 * An option with an int value, a string value, display text and a checked flag, made Parcelable so
 * it can travel in Android Intents or Bundles. writeToParcel and the Parcel constructor handle the
 * same four fields in the same order. Android uses CREATOR to rebuild single instances and arrays.
 */
package com.galnozo.android.json;

import android.os.Parcel;
import android.os.Parcelable;

public class VMyCam1214MultipleSelectBean implements Parcelable {
    private boolean isCheck;
    private int intValue;
    private String stringValue;
    private String text;

    public boolean isCheck() {
        return isCheck;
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

    public VMyCam1214MultipleSelectBean() {
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public void setText(String text) {
        this.text = text;
    }


    /**
     * Reads must mirror writeToParcel exactly: int, string, string, then the flag byte. The two
     * strings are told apart only by position, so reordering either side silently swaps fields.
     */
    public VMyCam1214MultipleSelectBean(Parcel in) {
        intValue = in.readInt();
        stringValue = in.readString();
        text = in.readString();
        // The boolean travels as a byte written as 1 or 0; any nonzero byte reads back as true.
        isCheck = in.readByte() != 0;
    }

    public static final Creator<VMyCam1214MultipleSelectBean> CREATOR = new Creator<VMyCam1214MultipleSelectBean>() {
        @Override
        public VMyCam1214MultipleSelectBean createFromParcel(Parcel in) {
            return new VMyCam1214MultipleSelectBean(in);
        }

        @Override
        public VMyCam1214MultipleSelectBean[] newArray(int size) {
            return new VMyCam1214MultipleSelectBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(intValue);
        dest.writeString(stringValue);
        dest.writeString(text);
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }
}
