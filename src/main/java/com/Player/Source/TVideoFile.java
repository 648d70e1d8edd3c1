package com.Player.Source;

/**
 * Struct of the device SDK: one SD-card recording found by a record search. Start and end are kept
 * both as clock fields and as epoch milliseconds.
 */
public class TVideoFile {
    public String FileName;
    public int nFileSize;
    public int nFileType;
    public int nParam1;
    public int nParam2;
    public int iCreateMode;
    public int iAlarmEvent;
    public short syear;
    public short smonth;
    public byte sday;
    public byte shour;
    public byte sminute;
    public byte ssecond;
    public short eyear;
    public short emonth;
    public byte eday;
    public byte ehour;
    public byte eminute;
    public byte esecond;
    public long startTimeMiles;
    public long endTimeMiles;
    /** Date of a by-date search result: a day that has recordings. */
    public int year;
    public int month;
    public int day;

    @Override
    public String toString() {
        return "TVideoFile [FileName=" + FileName + ", " + syear + "-" + smonth + "-" + sday + " " + shour + ":"
                + sminute + ":" + ssecond + " ~ " + eyear + "-" + emonth + "-" + eday + " " + ehour + ":" + eminute
                + ":" + esecond + ", nFileSize=" + nFileSize + ", iCreateMode=" + iCreateMode + ", iAlarmEvent="
                + iAlarmEvent + "]";
    }
}
