package com.LanroNor.LiveView;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the device ability query (Operation 109): which menus and functions the device and
 * its channels have (1 = has it). Device-level per-channel flags are arrays indexed by channel.
 */
public class VMyCam1214DevAbilityLevel implements Serializable {
    private int Result;
    private ValueBean Value;

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean value) {
        Value = value;
    }

    public static class ValueBean implements Serializable {
        public int Dev_Type;
        public int EConfigPic;
        public int Enable_Inversion;
        public int Enable_Milti_Alarm;
        public int Enable_Ota;
        public int Enable_Storage;
        public int Lamp_Light;
        public int Picture_Ctrl;
        public List<Integer> Light_Conf;
        public List<Integer> Talk_Local;
        public List<Integer> Talk_Radio;
        public List<Integer> Talk_Front_End;
        public int[] rec_type;
        public int[] events;
        public Functions funcs;
        public ChFunctions ch_funcs;

        public int getDev_Type() {
            return Dev_Type;
        }

        public int getEConfigPic() {
            return EConfigPic;
        }

        public int getEnable_Inversion() {
            return Enable_Inversion;
        }

        public int getEnable_Milti_Alarm() {
            return Enable_Milti_Alarm;
        }

        public int getEnable_Ota() {
            return Enable_Ota;
        }

        public int getEnable_Storage() {
            return Enable_Storage;
        }

        public int getLamp_Light() {
            return Lamp_Light;
        }

        public int getPicture_Ctrl() {
            return Picture_Ctrl;
        }

        public List<Integer> getLight_Conf() {
            return Light_Conf;
        }

        public List<Integer> getTalk_Local() {
            return Talk_Local;
        }

        public List<Integer> getTalk_Radio() {
            return Talk_Radio;
        }

        public List<Integer> getTalk_Front_End() {
            return Talk_Front_End;
        }
    }

    /** Device-level menus; the ch_* arrays tell per channel whether it has that menu. */
    public static class Functions implements Serializable {
        public int ch_num;
        public int ch_cfg;
        public int ch_list;
        public int wifi_cfg;
        public int time;
        public int disk;
        public int info;
        public int firmware;
        public int reboot;
        public int reset;
        public int simple_restore;
        public int full_restore;
        public int auto_maint;
        public int scanner_search;
        public int scanner_cfg;
        public int[] scanner_cfg_chs;
        public String[] ch_names;
        public int[] ch_info;
        public int[] ch_lens;
        public int[] ch_light;
        public int[] ch_osd;
        public int[] ch_sound;
        public int[] ch_record;
        public int[] ch_record_disk;
        public int[] ch_ptz_align;
        public int[] ch_video_encode;
        public int[] ch_use_scene;
        public int[] ch_repel_cfg;
        public int[] ch_alarm_motion;
        public int[] ch_alarm_block;
        public int[] ch_alarm_areain;
        public int[] ch_alarm_boundary;
        public int[] ch_alarm_absent;
        public int[] ch_alarm_staying;
        public int[] ch_alarm_vparking;
        public int[] ch_alarm_vretrograde;
    }

    /** Menus of one channel. */
    public static class ChFunctions implements Serializable {
        public int ch_info;
        public int ch_lens;
        public int ch_light;
        public int ch_light_strategy;
        public int ch_osd;
        public int ch_sound;
        public int ch_record;
        public int ch_rec_stream;
        public int ch_ptz_preset;
        public int ch_ptz_cruise;
        public int ch_ptz_align;
        public int ch_video_encode;
        public int ch_use_scene;
        public int ch_repel_cfg;
        public int wifi_cfg;
        public int ch_alarm_motion;
        public int ch_alarm_block;
        public int ch_alarm_areain;
        public int ch_alarm_boundary;
        public int ch_alarm_absent;
        public int ch_alarm_staying;
        public int ch_alarm_vparking;
        public int ch_alarm_vretrograde;
        public int ch_alarm_human;
    }
}
