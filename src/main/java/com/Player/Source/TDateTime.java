package com.Player.Source;

/**
 * Struct of the device SDK: plain public fields filled by the device layer.
 */
public class TDateTime implements java.io.Serializable {
    public int iYear;
    public int iMonth;
    public int iDay;
    public int iHour;
    public int iMinute;
    public int iSecond;
}
