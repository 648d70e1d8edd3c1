/*
 * Mirrors the base alarm settings as a response with a code and wrapped values, and turns itself
 * into JSON text or bytes through Gson.
 */
package com.galnozo.android.uicomponents.newconfig.req.alarm;

import com.google.gson.Gson;
import com.galnozo.android.uicomponents.newconfig.model.IntModel;
import com.galnozo.android.uicomponents.newconfig.model.ObjectModel;

import java.io.Serializable;

public class RespAlarmBase implements Serializable {

    public int code;

    public IntModel enable;
    public IntModel level;
    public ObjectModel normal_link;
    public ObjectModel light_link;
    public ObjectModel sound_link;

    public byte[] toBytes() {
        return toString().getBytes();
    }

    @Override
    public String toString() {
        // Gson serializes the runtime class, so a RespAlarmCommon instance also writes its own
        // fields.
        return new Gson().toJson(this);
    }
}
