/*
 * Holds audio and video settings as public fields, with a constructor that fills in working
 * defaults so a new object is usable without setting every field. toString prints every field on
 * one line.
 */
package com.Player.Source;

import java.io.Serializable;

public class MediaTalkInfo implements Serializable
{
	public MediaTalkInfo()
	{
        // Audio defaults to 8000 samples per second, 16 bits and one channel, and video to a 240
        // by 320 picture at 15 frames per second; codec ids are set as plain numbers, while both
        // bit rates and the frame type stay 0.
        iAudioCodecId = 30;
        iAudioSampleRate = 8000;
        iAudioSampleBit = 16;
        iAudioChNum = 1;
        iVideoCodecId = 10;
        iVideoWidth = 240;
        iVideoHeight = 320;
        iVideoFrameRate = 15;
	}

    public int iAudioCodecId;           // 音频编码类型
    public int iAudioSampleRate;        // 音频采样率
    public int iAudioSampleBit;         // 音频采样精度
    public int iAudioBitRate;           // 音频码率
    public int iAudioChNum;             // 音频通道数

    public int iVideoCodecId;           // 视频编码类型
    public int iVideoWidth;             // 视频图像宽
    public int iVideoHeight;            // 视频图像高
    public int iVideoBitRate;           // 视频码率
    public int iVideoFrameRate;         // 视频帧率
    public int iVideoFrameType;         // 视频帧类型

	@Override public String toString() {
		return "MediaTalkInfo{" +
				"iAudioCodecId=" + iAudioCodecId +
				", iAudioSampleRate=" + iAudioSampleRate +
				", iAudioSampleBit=" + iAudioSampleBit +
				", iAudioBitRate=" + iAudioBitRate +
				", iAudioChNum=" + iAudioChNum +
				", iVideoCodecId=" + iVideoCodecId +
				", iVideoWidth=" + iVideoWidth +
				", iVideoHeight=" + iVideoHeight +
				", iVideoBitRate=" + iVideoBitRate +
				", iVideoFrameRate=" + iVideoFrameRate +
				", iVideoFrameType=" + iVideoFrameType +
				'}';
	}
}
