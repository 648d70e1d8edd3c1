package app.log;

import app.playback.PlayerController;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.MediaTalkInfo;
import com.Player.Source.TAlarmFrame;
import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TAlarmProbe;
import com.Player.Source.TCameraParam;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevAlarmEvent;
import com.Player.Source.TDevChannelInfo;
import com.Player.Source.TDevCodec;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TDevRecordType;
import com.Player.Source.TDevSnapShot;
import com.Player.Source.TImageColor;
import com.Player.Source.TKeyboardCmd;
import com.Player.Source.TLockControl;
import com.Player.Source.TMediaFrameInfo;
import com.Player.Source.TMp4FileInfo;
import com.Player.Source.TRecFileInfo;
import com.Player.Source.TSourceFrame;
import com.Player.Source.TVideoFile;
import com.Player.Source.TalkExtraData;

import java.nio.ByteBuffer;

/**
 * Every member repeats public abstract, which an interface already implies, and an implementation
 * must supply all of them. Results come back in three shapes: booleans from the open calls and
 * state flags, int codes from most setters and queries, and objects or arrays from the readers.
 * ByteBuffer is imported, yet readBuffer and writeBuffer spell out java.nio.ByteBuffer; both name
 * the same type.
 */
public interface CameraApi {
    /**
     * 打开设备
     * @param screenType    屏幕编号
     * @param userId        用户名
     * @param userPwd       密码
     * @param deviceId      设备序列号
     * @param sourceType    连接方式
     * @param channelIndex  通道索引
     * @param channelCount  通道数量
     * @param responder     响应器
     * @return 是否打开成功
     */
    public abstract boolean openDevice(int screenType, String userId, String userPwd, String deviceId, int sourceType, int channelIndex, int channelCount, PlayerController responder);

    /**
     * 打开设备
     * @param url           连接设备参数
     * @param listener      响应器
     * @return  是否打开成功
     */
    public abstract boolean openUrl(String url, PlayerController listener);

    /**
     * 打开设备
     * @param cameraId      设备ID
     * @param nType         连接类型
     * @param strData1      字符串数据1
     * @param mode          打开模式
     * @param port          端口号
     * @param strData2      字符串数据2
     * @return 是否打开成功
     */
    public abstract boolean openWithParams(String cameraId, int nType, String strData1, int mode, int port, String strData2);

    /**
     * 打开设备
     * @param id            设备ID
     * @param port          端口号
     * @param responder     响应器
     * @return 是否打开成功
     */
    public abstract boolean openByPort(String id, int port, PlayerController responder);

    /**
     * 打开监听方法，用于处理连接结果
     * @param type          连接类型
     * @param id            设备ID
     * @param n1            总数
     * @param ip            设备ip
     * @param userId        用户名
     * @param n2            已完成
     * @param n3            总计
     * @param n4            错误码
     * @param listener      连接结果监听器
     */
    public abstract boolean openWithListener(int type, String id, int n1, String ip, String userId, int n2, int n3, int n4, PlayerController listener);

    /**
     * 打开视频文件，传入视频文件，并返回一个布尔值表示打开是否成功
     * @param tVideoFile  视频文件
     * @return 是否打开成功
     */
    public abstract boolean openVideoFile(TVideoFile tVideoFile);

    /**
     * 打开指定范围的视频文件，传入视频文件，并返回一个布尔值表示打开是否成功
     * @param tVideoFile 视频文件
     * @return 是否打开成功
     */
    public abstract boolean openFileRange(TVideoFile tVideoFile);

    /**
     * 判断设备某个通道是否打开
     * @param channel       通道号
     * @return 通道是否已打开
     */
    public abstract boolean isChannelOpen(int channel);

    /**
     * 判断设备某个通道是否打开，传入通道号和流类型，并返回一个布尔值表示通道是否已打开
     * @param channel 设备通道号
     * @param type    流类型
     * @return 通道是否已打开
     */
    public abstract boolean isChannelReady(int channel, int type);

    /**
     * 检查状态
     * @param frame 参数
     * @return 状态码
     */
    public abstract int checkStatus(int frame);

    /**
     * 同步发送命令给设备，并返回一个响应对象
     * @param channel  通道号
     * @param command  发送的命令
     * @return 响应对象
     */
    public abstract DevResponse sendCommand(int channel, byte[] command);

    /**
     * 发送命令给设备，并返回命令执行结果
     * @param command 键盘命令
     * @return 命令执行结果
     */
    public abstract int sendKeyCmd(TKeyboardCmd command);

    /**
     * 获取摄像头的当前状态
     * @return 摄像头状态码
     */
    public abstract int getCurrentState();

    /**
     * 重置摄像头状态
     */
    public abstract void reset();

    /**
     * 释放相机资源
     */
    public abstract void release();

    /**
     * 获取设备的编码信息
     * @return 设备的编码信息
     */
    public abstract TDevCodec getCodecInfo();

    /**
     * 获取设备通道信息
     * @return 设备通道信息
     */
    public abstract TDevChannelInfo getChannelInfo();

    /**
     * 获取设备节点信息
     * @return 设备节点信息
     */
    public abstract TDevNodeInfor getNodeInfor();

    /**
     * 摄像头是否正在运行
     */
    public abstract boolean isRunning();

    /**
     * 停止摄像头
     */
    public abstract void stop();

    /**
     * 获取当前帧率
     * @return int 当前帧率 当前帧率为0时，表示摄像头未运行
     */
    public abstract int getFrameRate();

    /**
     * 获取相机参数
     * @param param 相机参数对象，用于获取相机参数
     * @return 相机参数
     */
    public abstract int getCameraParam(TCameraParam param);

    /**
     * 设置相机参数
     * @param param 相机参数对象，用于设置相机参数
     * @return 相机参数
     */
    public abstract int setCameraParam(TCameraParam param);

    /**
     * 获取设备ID
     * @return String 设备ID
     */
    public abstract String getDeviceId();

    /**
     * 获取编解码器类型
     * @return int 编解码器类型
     */
    public abstract int getCodecType();

    /**
     * 设置帧率限制
     * @param param1 参数1
     * @param param2 参数2
     * @return int 设置结果
     */
    public abstract int setFrameLimit(int param1, int param2);

    /**
     * 读取帧数据
     * @param bufter        缓冲区
     * @param bufferSize    缓冲区大小
     * @param param         参数
     * @return byte[]       帧数据
     */
    public abstract byte[] readFrame(int bufter, int bufferSize, TMediaFrameInfo param);

    /**
     * 获取解码器模式
     * @return int 解码器模式
     */
    public abstract int getDecodeMode();

    /**
     * 获取相机驱动程序版本号
     * @return int 相机驱动程序版本号
     */
    public abstract int getVersion();

    /**
     * 读取缓冲区数据
     * @param bufferIndex 缓冲区索引
     * @param offset      偏移量
     * @param buffer      缓冲区
     * @param size        读取大小
     * @return int        读取大小
     */
    public abstract int readBuffer(int bufferIndex, int offset, java.nio.ByteBuffer buffer, int size);

    /**
     * 是否处于暂停状态
     * @return boolean 是否处于暂停状态
     */
    public abstract boolean isPaused();

    /**
     * 是否已结束
     * @return boolean 是否已结束
     */
    public abstract boolean isEnded();

    /**
     * This is declared apart from isRunning, isPaused and isEnded. Nothing here ties these flags
     * together, so callers should not infer one from another.
     */
    public abstract boolean isActive();

    /**
     * 读取数据
     * @param param1 参数1
     * @param param2 参数2
     * @return byte[] 数据
     */
    public abstract byte[] readData(int param1, byte[] param2);

    /**
     * 刷新缓冲区
     */
    public abstract void flushBuffer();

    /**
     * 获取错误码
     * @return int 错误码
     */
    public abstract int getErrorCode();

    /**
     * 写入缓冲区
     * @param param1 参数1
     * @param param2 参数2
     * @param param3 参数3
     * @return int   写入结果
     */
    public abstract int writeBuffer(java.nio.ByteBuffer param1, int param2, int param3);

    /**
     * 根据文件名获取文件信息
     * @param fileName 文件名
     * @return TMp4FileInfo 文件信息
     */
    public abstract TMp4FileInfo getMp4FileInfo(String fileName);

    /**
     * 读取帧数据
     * @return 帧数据
     */
    public abstract TSourceFrame nextFrame();

    /**
     * 获取最后一帧数据
     * @return 最后一帧数据
     */
    public abstract TSourceFrame getLastFrame();

    /**
     * 检查视频文件是否有效
     * @param videoFile 视频文件对象
     * @return 是否有效
     */
    public abstract boolean checkVideoFile(TVideoFile videoFile);

    /**
     * 获取播放器时间
     * @return 播放器时间
     */
    public abstract int getPlayTime();

    /**
     * 获取时间戳
     * @return 时间戳
     */
    public abstract long getTimestamp();

    /**
     * 获取剩余时间
     * @return 剩余时间
     */
    public abstract int getRemainTime();

    /**
     * seek到指定位置
     * @param time 时间
     */
    public abstract void seek(int time);

    /**
     * seek到指定文件
     * @param tVideoFile 视频文件
     * @return 是否成功
     */
    public abstract boolean seekFile(TVideoFile tVideoFile);

    /**
     * The three seek forms report differently: seek returns nothing, seekFile returns a boolean
     * and seekTime returns an int.
     */
    public abstract int seekTime(TDateTime dateTime);

    /**
     * Alarm events come back as an object, while the probe and motion-detect calls below report
     * only int codes.
     */
    public abstract TDevAlarmEvent pollAlarmEvent();

    /**
     * This returns nothing, so the caller cannot see a failed orientation change, unlike
     * setDisplayMode and setRegion, which return an int.
     */
    public abstract void setOrientation(int left, int top);

    public abstract int setDisplayMode(int l1, int l2);

    public abstract int setAudioGain(int gain, int n);

    /**
     * Like setOrientation, this gives no result back to the caller.
     */
    public abstract void setWindow(int width, int height, int n1, int n2);

    public abstract int setRegion(int l, int t, int r, int b, int b1, int font);

    public abstract int setVideoMode(int mode);

    /**
     * 获取解码器中的视频帧数
     * @return 解码器中的视频帧数
     */
    public abstract int getFrameCount();

    /**
     * 获取解码器中的音频帧数
     * @return 解码器中的音频帧数
     */
    public abstract int getLayerCount();

    /**
     * 获取解码器的网络状态
     * @return 解码器的网络状态
     */
    public abstract int getNetStatus();

    /**
     * 获取解码器的缓冲区数量
     * @return 解码器的缓冲区数量
     */
    public abstract int getBufferCount();

    /**
     * 获取解码器的缓冲区状态
     * @return 解码器的缓冲区状态
     */
    public abstract int getBufferState();

    /**
     * 获取解码器的流比特率
     * @return 解码器的流比特率
     */
    public abstract int getStreamBitRate();

    /**
     * 获取解码器的帧数
     * @return 解码器的帧数
     */
    public abstract int getVideoCount(int frameIndex);

    /**
     * 获取解码器的加载状态
     * @return 解码器的加载状态
     */
    public abstract int getLoadState();

    /**
     * 获取解码器的打开状态
     * @return 解码器的打开状态
     */
    public abstract int getOpenState();

    /**
     * 获取解码器的打开模式
     * @return 解码器的打开模式
     */
    public abstract int getOpenMode();

    /**
     * 获取当前通道信息
     * @return 当前通道信息
     */
    public abstract int getChannelIndex();

    /**
     * 获取当前通道的状态
     * @return 当前通道的状态
     */
    public abstract int getChannelStatus(int channel);

    /**
     * 获取当前通道的音量
     * @return 当前通道的音量
     */
    public abstract int getChannelVolume(int channel);

    /**
     * 获取当前通道的声音级别
     * @return 当前通道的声音级别
     */
    public abstract int getSoundLevel();

    /**
     * 获取录像类型
     * @return 录像类型
     */
    public abstract TDevRecordType getRecordType();

    /**
     * startProbeIndex is addressed by videoIndex, while startProbe and stopProbe take l first. All
     * three carry their settings in a TAlarmProbe.
     */
    public abstract int startProbeIndex(int videoIndex, TAlarmProbe alarmProbe);

    public abstract int startProbe(int l, TAlarmProbe alarmProbe);

    public abstract int stopProbe(int l, TAlarmProbe alarmProbe);

    /**
     * getAlarmProbe and setAlarmProbe take the same TAlarmProbe type, so one object can be reused
     * for both.
     */
    public abstract int getAlarmProbe(TAlarmProbe alarmProbe);

    public abstract int setAlarmProbe(TAlarmProbe alarmProbe);

    public abstract TAlarmFrame getAlarmFrame();

    /**
     * This returns nothing, unlike setMute and setAudioGain, so a rejected volume is not reported.
     */
    public abstract void setAudioVolume(int param1, int param2);

    /**
     * setSpeedFactor takes no channel, while setPlaySpeed further down takes a videoIndex before
     * the speed.
     */
    public abstract int setSpeedFactor(int speed);

    public abstract int queryFile(String file);

    public abstract int queryFileCount(String param1, TDateTime param2, TDateTime param3);

    public abstract int getFileInfo(String file);

    public abstract int getFileSize(String file);

    public abstract int checkFile(String file);

    public abstract int checkState(int screen);

    /**
     * This uses the same TCameraParam as getCameraParam and setCameraParam, but is addressed by
     * videoIndex.
     */
    public abstract int setCameraParamIndex(int videoIndex, TCameraParam cameraParam);

    public abstract int getSwitchState(int videoIndex, int switchIndex);

    /**
     * hasRecords and queryRecords take identical arguments and both answer only true or false.
     */
    public abstract boolean hasRecords(TDateTime startTime, TDateTime endTime, int videoType);

    public abstract boolean queryRecords(TDateTime startTime, TDateTime endTime, int videoType);

    public abstract boolean matchesRecord(TRecFileInfo recFileInfo, TDateTime time1, TDateTime time2);

    /**
     * The caller supplies buffer, and this interface sets no size for it.
     */
    public abstract boolean hasRecordData(TDateTime startTime, TDateTime endTime, int videoType, int frameRate, int frameType, byte[] buffer);

    public abstract void setTalkExtra(TalkExtraData data);

    public abstract int startTalk(MediaTalkInfo talkInfo);

    /**
     * As with hasRecordData, the byte array comes from the caller and its size is not fixed here.
     */
    public abstract boolean exportRecord(TDateTime startTime, TDateTime endTime, int videoType, int param4, int param5, byte[] buffer);

    public abstract int snapshot(TDevSnapShot snapshot);

    public abstract int setPlaySpeed(int videoIndex, int speed);

    public abstract int setVideoParams(int videoIndex, int param2, int param3, int param4);

    /**
     * setImageColor and queryImageColor share TImageColor, just as setCodec and getCodecInfo share
     * TDevCodec.
     */
    public abstract int setImageColor(TImageColor param1);

    public abstract int queryImageColor(TImageColor param1);

    public abstract int setBrightness(int param1, int param2);

    public abstract int setLock(int videoIndex, TLockControl param2);

    /**
     * All motion-detect calls take a TAlarmMotionDetect, and setMotionDetect and setMotionRegion
     * also take l first.
     */
    public abstract int startMotionDetect(TAlarmMotionDetect alarmMotionDetect);

    public abstract int queryMotionDetect(TAlarmMotionDetect alarmMotionDetect);

    public abstract int clearMotionDetect(TAlarmMotionDetect alarmMotionDetect);

    public abstract int setMotionDetect(int l, TAlarmMotionDetect alarmMotionDetect);

    public abstract int setMotionRegion(int l, TAlarmMotionDetect alarmMotionDetect);

    public abstract int getMotionDetectState(TAlarmMotionDetect alarmMotionDetect);

    public abstract int stopMotionDetect(TAlarmMotionDetect alarmMotionDetect);

    /**
     * isMute is an int, not a boolean, and which values count as muted is left to the
     * implementation.
     */
    public abstract int setMute(int videoIndex, int isMute);

    /**
     * length travels apart from buffer, so the caller must keep the two consistent.
     */
    public abstract int sendAudio(int videoIndex, int volume, byte[] buffer, int length);

    public abstract int setCodec(TDevCodec codec);

}
