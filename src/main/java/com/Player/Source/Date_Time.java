package com.Player.Source;

/**
 * Struct of the device SDK: a date and clock time as the record search and the seek take it.
 */
public class Date_Time {
    public short year;
    public short month;
    public byte day;
    public byte hour;
    public byte minute;
    public byte second;
    public short minsecond;

    @Override
    public String toString() {
        return year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
    }
}
