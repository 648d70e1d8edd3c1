/*
 * Holds one alarm entry for display as a Serializable bean. Its string fields are type, connection
 * parameters, device ids, image URL and name. It also keeps the AlarmInfo it refers to and flags
 * for first, last and selected. Each private field is reached only through its getter and setter.
 * isCheck is public and has no accessor.
 */
package com.galnozo.android.json;

import com.Player.web.response.AlarmInfo;

import java.io.Serializable;

public class VMyCam1214AlarmBean implements Serializable {


    /**
     * A fixed serial version lets stored or passed instances still deserialize as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 633550967968406202L;
    private String alarmType;
    private String connParms;
    private String devIds;
    private String imgUrl;
    private String name;
    private boolean first;
    private boolean last;
    private boolean select;
    /**
     * Java serialization of this bean succeeds only if the referenced AlarmInfo is itself
     * serializable; otherwise writing throws NotSerializableException.
     */
    private AlarmInfo alarmInfo;
    public boolean isCheck;

    public AlarmInfo getAlarmInfo() {
        return alarmInfo;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public String getConnParms() {
        return connParms;
    }

    public String getDevIds() {
        return devIds;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAlarmInfo(AlarmInfo alarmInfo) {
        this.alarmInfo = alarmInfo;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setConnParms(String connParms) {
        this.connParms = connParms;
    }

    public void setDevIds(String devIds) {
        this.devIds = devIds;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
