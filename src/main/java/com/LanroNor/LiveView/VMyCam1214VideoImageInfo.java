/*
 * Models a command message that carries Operation, Request_Type and Result codes plus a nested
 * ValueBean of integer picture settings for one channel. The outer class adds its fields to
 * VMyCam1214BaseCommandModel, while ValueBean implements Serializable on its own. Callers fill a
 * ValueBean, attach it with setValue and read fields back through the getters.
 */
package com.LanroNor.LiveView;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

/**
 * Getters and setters map one to one onto the four fields, with no validation.
 */
public class VMyCam1214VideoImageInfo extends VMyCam1214BaseCommandModel{
    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Stays null until setValue is called, so getValue can return null on a model built without
     * it.
     */
    private ValueBean Value;

    public int getOperation(){
        return Operation;
    }

    public int getRequest_Type(){
        return Request_Type;
    }

    public int getResult(){
        return Result;
    }

    public ValueBean getValue(){
        return Value;
    }

    public void setOperation(int Operation){
        this.Operation=Operation;
    }

    public void setRequest_Type(int Request_Type){
        this.Request_Type=Request_Type;
    }

    public void setResult(int Result){
        this.Result=Result;
    }

    public void setValue(ValueBean Value){
        this.Value=Value;
    }

    /**
     * Each field is a plain int with no range checks, so any value passed to a setter is stored as
     * is.
     */
    public static class ValueBean implements Serializable{
        /**
         * A new bean starts with enable_time, enable_correct and Mirror at 10 and every other
         * field at 0, so a bean whose setters are never called still carries those three tens.
         */
        private int Channel = 0;
        private int enable_time = 10;
        private int enable_name = 0;
        private int enable_correct = 10;
        private int PictureFlip = 0;
        private int Inversion = 0;
        private int Mirror = 10;
        private int IRCut = 0;//红外
        private int Brightness = 0;
        private int Saturation = 0;
        private int Contrast = 0;
        private int Resolution = 0;
        private int Custom = 0;

        public int getBrightness(){
            return Brightness;
        }

        public int getChannel(){
            return Channel;
        }

        public int getContrast(){
            return Contrast;
        }

        public int getCustom(){
            return Custom;
        }

        public int getEnable_correct(){
            return enable_correct;
        }

        public int getEnable_name(){
            return enable_name;
        }

        public int getEnable_time(){
            return enable_time;
        }

        public int getIRCut(){
            return IRCut;
        }

        public int getInversion(){
            return Inversion;
        }

        public int getMirror(){
            return Mirror;
        }

        public int getPictureFlip(){
            return PictureFlip;
        }

        public int getResolution(){
            return Resolution;
        }

        public int getSaturation(){
            return Saturation;
        }

        public void setBrightness(int Brightness){
            this.Brightness=Brightness;
        }

        /**
         * Seven setters, this one included, return the bean so calls can be chained, as in new
         * ValueBean().setChannel(1).setMirror(0); setBrightness, setContrast, setCustom,
         * setInversion, setResolution and setSaturation return void and must be called as separate
         * statements.
         */
        public ValueBean setChannel(int Channel){
            this.Channel=Channel;
            return this;
        }

        public void setContrast(int Contrast){
            this.Contrast=Contrast;
        }

        public void setCustom(int Custom){
            this.Custom=Custom;
        }

        public ValueBean setEnable_correct(int enable_correct){
            this.enable_correct=enable_correct;
            return this;
        }

        public ValueBean setEnable_name(int enable_name){
            this.enable_name=enable_name;
            return this;
        }

        public ValueBean setEnable_time(int enable_time){
            this.enable_time=enable_time;
            return this;
        }

        public ValueBean setIRCut(int IRCut){
            this.IRCut=IRCut;
            return this;
        }

        public void setInversion(int Inversion){
            this.Inversion=Inversion;
        }

        public ValueBean setMirror(int Mirror){
            this.Mirror=Mirror;
            return this;
        }

        public ValueBean setPictureFlip(int PictureFlip){
            this.PictureFlip=PictureFlip;
            return this;
        }

        public void setResolution(int Resolution){
            this.Resolution=Resolution;
        }

        public void setSaturation(int Saturation){
            this.Saturation=Saturation;
        }
    }
}
