/*
 * Holds a command with Operation preset to 116 and Request_Type preset to 1. Its Value describes
 * an alarm sound: channel, default type, file length and file URL, plus the sample, bit and code
 * settings held in AlarmAudio. Result holds the returned status code. The file_url text is written
 * through StringToJsonSerializer, so it goes out as a parsed JSON object rather than as a quoted
 * string.
 */
package com.galnozo.android.webjson;

import com.alibaba.fastjson.annotation.JSONField;
import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

public class DevSetAlarmAudio extends VMyCam1214BaseCommandModel {

    /**
     * Both values are set by field initializers and this class has no setter for them, so every
     * instance starts with 116 and 1.
     */
    private int Operation = 116;
    private int Request_Type = 1;

    private ValueBean Value;
    private int Result;

    public int getResult() {
        return Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public static class ValueBean implements Serializable {
        public AlarmAudio alarm_audio;
        public int channel;
        public int default_type;
        public long file_len;
        /**
         * When this field is written, the serializer parses its text as JSON, so at that point it
         * must hold valid JSON object text.
         */
        @JSONField(serializeUsing = StringToJsonSerializer.class)
        public String file_url;

        public String getUrl() {
            return file_url;
        }

        public void setUrl(String url) {
            this.file_url = url;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public int getDefault_type() {
            return default_type;
        }

        public void setDefault_type(int default_type) {
            this.default_type = default_type;
        }

        public long getFile_len() {
            return file_len;
        }

        public void setFile_len(long file_len) {
            this.file_len = file_len;
        }

        public AlarmAudio getAlarm_audio() {
            return alarm_audio;
        }

        public void setAlarm_audio(AlarmAudio alarm_audio) {
            this.alarm_audio = alarm_audio;
        }

    }

    /**
     * These are plain int fields with no range checks, so a value the caller never sets reads as
     * 0.
     */
    public static class AlarmAudio implements Serializable {
        public int audio_sample;
        public int audio_bit;
        public int audio_code;
    }
}
