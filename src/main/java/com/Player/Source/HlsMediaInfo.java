/*
 * Describes a media stream as a set of public fields: whether video and audio are present, the
 * codec id, size, bit rate and frame rate of the video, and the codec id, bit rate, sample rate
 * and channel count of the audio, plus iRet and a media time. The class is serializable and has no
 * logic beyond a one-line toString.
 */
package com.Player.Source;

import java.io.Serializable;

public class HlsMediaInfo implements Serializable
{
	public int iRet;
	public boolean bHaveVideo;			// 是否存在视频流
	public int iVideoCodecId;			// 视频编码类型
	public int iVideoWidth;				// 视频图像宽
	public int iVideoHeight;			// 视频图像高
	public int iVideoBitRate;			// 视频码率
	public int iVideoFrameRate;			// 视频帧率

	public boolean bHaveAudio;			// 是否存在音频流
	public int iAudioCodecId;			// 音频编码类型
	public int iAudioBitRate;			// 音频码率
	public int iAudioSampleRate;		// 音频采样率
	public int iAudioChNum;             // 音频通道数
	public HlsMediaInfo()
	{

	}

	/**
	 * iMediaTime is declared after the constructor but is an ordinary field, so it stays 0 until
	 * set.
	 */
	public int iMediaTime;

	@Override
	public String toString()
	{
		// Covers every field, with iRet moved to the end although it is declared first.
		return "HlsMediaInfo{" +
				"bHaveVideo=" + bHaveVideo +
				", iVideoCodecId=" + iVideoCodecId +
				", iVideoWidth=" + iVideoWidth +
				", iVideoHeight=" + iVideoHeight +
				", iVideoBitRate=" + iVideoBitRate +
				", iVideoFrameRate=" + iVideoFrameRate +
				", bHaveAudio=" + bHaveAudio +
				", iAudioCodecId=" + iAudioCodecId +
				", iAudioBitRate=" + iAudioBitRate +
				", iAudioSampleRate=" + iAudioSampleRate +
                ", iAudioChNum=" + iAudioChNum +
				", iMediaTime=" + iMediaTime +
				", iRet=" + iRet +
				'}';
	}
}
