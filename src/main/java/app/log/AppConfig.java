/*
 * Plain data holder for a widget setting: name, serial number, time and title blend flags, count
 * and AreaHide entries; toString prints every field except count.
 */
package app.log;

import java.util.Arrays;

public class AppConfig {

    public String name="";
    public String serialNo="";
    public boolean timeBlend=false;
    public boolean titleBlend=false;
    public int count=0;
    public AreaHide[] areaHides;


    @Override
    public String toString() {
        return "TVideoWidget [sName=" + name + ", sSerialNo=" + serialNo + ", timebIfEncodeBlend="
                + timeBlend + ", titlebIfEncodeBlend=" + titleBlend + ", tAreaHides=" + Arrays.toString(areaHides) + "]";
    }

}
