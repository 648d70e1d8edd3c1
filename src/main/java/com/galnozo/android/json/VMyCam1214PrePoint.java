/*
 * Holds either one point entry or a placeholder "add" entry for a list that mixes both kinds.
 * getItemType turns the addItem flag into a view type so a multi-type adapter can pick a row
 * layout. As a DBFlow model and a Serializable object, it carries an id and a device id. It also
 * carries cruise index, serial number, speed, duration, title, name, image path, and edit and
 * select flags, each with a plain getter and setter.
 */
package com.galnozo.android.json;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class VMyCam1214PrePoint extends BaseModel implements MultiItemEntity, Serializable {

    private long id;

    /**
     * Marks the placeholder entry. The boolean constructor sets it, while the no-arg constructor
     * leaves it false.
     */
    private boolean addItem = false;

    private int cruiseIndex;

    private int serNum;

    private int speed;

    /**
     * New instances start with 30 here, while every other numeric field starts at 0.
     */
    private int duration = 30;

    private String title;

    private String name;

    private String imagePath;

    private String devId;

    private boolean edit;

    private boolean select;

    public VMyCam1214PrePoint() {
    }

    public VMyCam1214PrePoint(boolean addItem) {
        this.addItem = addItem;
    }

    public int getCruiseIndex() {
        return cruiseIndex;
    }

    public String getDevId() {
        return devId;
    }

    public int getDuration() {
        return duration;
    }

    public long getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public int getItemType() {
        // Returns 1 for the placeholder and 0 for a normal point. For example, new
        // VMyCam1214PrePoint(true) yields 1 and the no-arg constructor yields 0.
        return isAddItem() ? 1 : 0;
    }

    public String getName() {
        return name;
    }

    public int getSerNum() {
        return serNum;
    }

    public int getSpeed() {
        return speed;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAddItem() {
        return addItem;
    }

    public boolean isEdit() {
        return edit;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAddItem(boolean addItem) {
        this.addItem = addItem;
    }

    public void setCruiseIndex(int cruiseIndex) {
        this.cruiseIndex = cruiseIndex;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSerNum(int serNum) {
        this.serNum = serNum;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
