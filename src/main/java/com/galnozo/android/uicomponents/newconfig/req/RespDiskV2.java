/*
 * Storage response with the maximum number of recording days and a raw disk array, which getDisks
 * parses into Disk entries on each call.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;
import com.galnozo.android.uicomponents.newconfig.model.ObjectModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RespDiskV2 extends VMyCam1214BaseCommandModel implements Serializable {
    public IntModel max_rec_day;
    public ObjectModel disk_idxs;

    /**
     * Starts from an empty list and parses the string form of disk_idxs.v with fastjson; on a
     * JSONException it prints the stack trace and returns the empty list, and a null field or
     * value also gives the empty list.
     */
    public List<Disk> getDisks() {
        List<Disk> disks = new ArrayList<>();
        try {
            if (disk_idxs != null) {
                Object object = disk_idxs.v;
                if (object != null) {
                    disks = JSON.parseArray(object.toString(), Disk.class);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return disks;
    }

    public static class Disk implements Serializable {
        public IntModel disk_id;
        public IntModel disk_type;
        public IntModel disk_capacity;
        public IntModel disk_surplus;
        public IntModel disk_state;
    }
}
