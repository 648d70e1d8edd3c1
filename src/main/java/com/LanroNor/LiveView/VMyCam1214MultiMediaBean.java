/*
 * Represents one media item (a path, an optional video thumbnail, selection and edit flags, date
 * strings, file name and size) for a list. Through MultiItemEntity, getItemType tells a multi-type
 * adapter which layout to use for the item. Through Parcelable, writeToParcel and the Parcel
 * constructor pass the item between Android components. Only isCheck, isEdit, path, videoBitmap
 * and video cross a parcel, so itemType, date, date1, fileName and fileSize come back at 0 or
 * null.
 */
package com.LanroNor.LiveView;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VMyCam1214MultiMediaBean implements Parcelable, MultiItemEntity {
    public VMyCam1214MultiMediaBean() {
    }

    public VMyCam1214MultiMediaBean(String path) {
        this.path = path;
    }

    /**
     * Marks the item as a video and keeps the thumbnail, while the path-only constructor leaves
     * video false and videoBitmap null.
     */
    public VMyCam1214MultiMediaBean(String path, Bitmap video) {
        this.path = path;
        this.video = true;
        this.videoBitmap = video;
    }

    private boolean isCheck;
    private boolean isEdit;
    private String path;
    private Bitmap videoBitmap;
    private boolean video;
    private int itemType;
    private String date;
    private String date1;
    private String fileName;
    private long fileSize;

    /**
     * Unlike the other setters, this returns this so it can be chained after a constructor.
     */
    public VMyCam1214MultiMediaBean setEdit(boolean edit) {
        isEdit = edit;
        return this;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public String getPath() {
        return path;
    }

    public Bitmap getVideoBitmap() {
        return videoBitmap;
    }

    public boolean isVideo() {
        return video;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Stays 0 until setItemType is called, so items without a type all map to the same adapter
     * view type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getDate1() {
        return date1;
    }

    public void setDate1(String date1) {
        this.date1 = date1;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setVideoBitmap(Bitmap videoBitmap) {
        this.videoBitmap = videoBitmap;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Leaves out date1, fileName and fileSize, so two items that differ only in those print the
     * same.
     */
    @Override
    public String toString() {
        return "MultiMediaBean{" +
                "isCheck=" + isCheck +
                ", isEdit=" + isEdit +
                ", path='" + path + '\'' +
                ", videoBitmap=" + videoBitmap +
                ", video=" + video +
                ", itemType=" + itemType +
                ", date='" + date + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as one byte each (1 or 0) and read back with != 0, so any nonzero
        // byte reads as true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeString(this.path);
        dest.writeParcelable(this.videoBitmap, flags);
        dest.writeByte(this.video ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them (byte, byte, string,
     * parcelable, byte); reordering or adding a field on one side only would misalign every value
     * after it.
     */
    public VMyCam1214MultiMediaBean(Parcel in) {
        this.isCheck = in.readByte() != 0;
        this.isEdit = in.readByte() != 0;
        this.path = in.readString();
        // Bitmap's class loader is passed so the thumbnail parcelable can be rebuilt.
        this.videoBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.video = in.readByte() != 0;
    }

    /**
     * Android's Parcelable mechanism reads this static CREATOR field to rebuild items, and
     * newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<VMyCam1214MultiMediaBean> CREATOR = new Creator<VMyCam1214MultiMediaBean>() {
        @Override
        public VMyCam1214MultiMediaBean createFromParcel(Parcel source) {
            return new VMyCam1214MultiMediaBean(source);
        }

        @Override
        public VMyCam1214MultiMediaBean[] newArray(int size) {
            return new VMyCam1214MultiMediaBean[size];
        }
    };
}
