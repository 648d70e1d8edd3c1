/*
 * Plain container of device hardware and software details: type, serial, model, name, several
 * version strings, channel counts, cloud state and MAC address. It has public fields and a
 * toString that prints every field.
 */
package com.galnozo.android.webjson;

import java.io.Serializable;

public class VMyCam1214DevHardInfo implements Serializable {

    public String Dev_Type;
    public String Dev_Serial;
    public String Dev_Model;
    /**
     * P2P_Version and P2p_Version, like SYS_Version and Sys_Version, are separate fields whose
     * names differ only in case; each keeps its own value.
     */
    public String P2P_Version;
    public int Channel_Num;
    public String SYS_Version;
    public int Cloud_State;
    public int Cloud_Fail;
    public String SYS_Build;
    public String Dev_Name;
    public String Sys_Version;
    public String Extern_Version;
    public String Publish_Date;
    /**
     * HDChannel_num and IPChannel_num are independent of Channel_Num; nothing here keeps them
     * consistent.
     */
    public int HDChannel_num;
    public int IPChannel_num;
    public String P2p_Version;
    public String P2p_Serial;
    public String Codec_Version;
    public String Mac_Address;

    @Override
    public String toString() {
        // String values are wrapped in single quotes and ints are not. A null Dev_Name prints as
        // Dev_Name='null', because string concatenation turns null into the text null.
        return "DevHardInfo{" +
                "Dev_Type='" + Dev_Type + '\'' +
                ", Dev_Serial='" + Dev_Serial + '\'' +
                ", Dev_Model='" + Dev_Model + '\'' +
                ", P2P_Version='" + P2P_Version + '\'' +
                ", Channel_Num=" + Channel_Num +
                ", SYS_Version='" + SYS_Version + '\'' +
                ", Cloud_State=" + Cloud_State +
                ", Cloud_Fail=" + Cloud_Fail +
                ", SYS_Build='" + SYS_Build + '\'' +
                ", Dev_Name='" + Dev_Name + '\'' +
                ", Sys_Version='" + Sys_Version + '\'' +
                ", Extern_Version='" + Extern_Version + '\'' +
                ", Publish_Date='" + Publish_Date + '\'' +
                ", HDChannel_num=" + HDChannel_num +
                ", IPChannel_num=" + IPChannel_num +
                ", P2p_Version='" + P2p_Version + '\'' +
                ", P2p_Serial='" + P2p_Serial + '\'' +
                ", Codec_Version='" + Codec_Version + '\'' +
                ", Mac_Address='" + Mac_Address + '\'' +
                '}';
    }
}
