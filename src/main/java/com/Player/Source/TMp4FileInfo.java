package com.Player.Source;

/**
 * Struct of the device SDK (TMp4FileInfo): plain public fields filled by the device layer.
 */
public class TMp4FileInfo {
    public int duration;
    public int frameCount;
    public int fps;
    public int iAudioCodecId;
    public int iVideoCodecId;
    public int iChNo;
    public int iBeginYear;
    public int iBeginMonth;
    public int iBeginDay;
    public int iBeginHour;
    public int iBeginMinute;
    public int iBeginSecond;
    public int iEndYear;
    public int iEndMonth;
    public int iEndDay;
    public int iEndHour;
    public int iEndMinute;
    public int iEndSecond;
    public String sFileName;
    public int iFileSize;
    public int iFileType;
    public int iParam1;
    public int iParam2;
    public int streamtype;
}
