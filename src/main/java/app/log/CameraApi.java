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
    public abstract boolean setLoginParams(int screenType, String userId, String userPwd, String deviceId, int sourceType, int channelIndex, int channelCount, PlayerController responder);

    /**
     * 打开设备
     * @param url           连接设备参数
     * @param listener      响应器
     * @return  是否打开成功
     */
    public abstract boolean openLocal(String url, PlayerController listener);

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
    public abstract boolean setConnectParams(String cameraId, int nType, String strData1, int mode, int port, String strData2);

    /**
     * 打开设备
     * @param id            设备ID
     * @param port          端口号
     * @param responder     响应器
     * @return 是否打开成功
     */
    public abstract boolean setDeviceParams(String id, int port, PlayerController responder);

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
    public abstract boolean setLoginConfig(int type, String id, int n1, String ip, String userId, int n2, int n3, int n4, PlayerController listener);

    /**
     * 打开视频文件，传入视频文件，并返回一个布尔值表示打开是否成功
     * @param tVideoFile  视频文件
     * @return 是否打开成功
     */
    public abstract boolean playFile(TVideoFile tVideoFile);

    /**
     * 打开指定范围的视频文件，传入视频文件，并返回一个布尔值表示打开是否成功
     * @param tVideoFile 视频文件
     * @return 是否打开成功
     */
    public abstract boolean playVideoFile(TVideoFile tVideoFile);

    /**
     * 判断设备某个通道是否打开
     * @param channel       通道号
     * @return 通道是否已打开
     */
    public abstract boolean startPlayback(int channel);

    /**
     * 判断设备某个通道是否打开，传入通道号和流类型，并返回一个布尔值表示通道是否已打开
     * @param channel 设备通道号
     * @param type    流类型
     * @return 通道是否已打开
     */
    public abstract boolean isFeatureEnabled(int channel, int type);

    /**
     * 检查状态
     * @param frame 参数
     * @return 状态码
     */
    public abstract int getStreamType(int frame);

    /**
     * 同步发送命令给设备，并返回一个响应对象
     * @param channel  通道号
     * @param command  发送的命令
     * @return 响应对象
     */
    public abstract DevResponse sendDevRequest(int channel, byte[] command);

    /**
     * 发送命令给设备，并返回命令执行结果
     * @param command 键盘命令
     * @return 命令执行结果
     */
    public abstract int sendKeyboardCmd(TKeyboardCmd command);

    /**
     * 获取摄像头的当前状态
     * @return 摄像头状态码
     */
    public abstract int getSpeed();

    /**
     * 重置摄像头状态
     */
    public abstract void forceIFrame();

    /**
     * 释放相机资源
     */
    public abstract void closeCamera();

    /**
     * 获取设备的编码信息
     * @return 设备的编码信息
     */
    public abstract TDevCodec getCodec();

    /**
     * 获取设备通道信息
     * @return 设备通道信息
     */
    public abstract TDevChannelInfo getChannelInfo();

    /**
     * 获取设备节点信息
     * @return 设备节点信息
     */
    public abstract TDevNodeInfor getNodeInfo();

    /**
     * 摄像头是否正在运行
     */
    public abstract boolean connectCamera();

    /**
     * 停止摄像头
     */
    public abstract void stopPlayback();

    /**
     * 获取当前帧率
     * @return int 当前帧率 当前帧率为0时，表示摄像头未运行
     */
    public abstract int getTransferMode();

    /**
     * 获取相机参数
     * @param param 相机参数对象，用于获取相机参数
     * @return 相机参数
     */
    public abstract int getCameraSettings(TCameraParam param);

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
    public abstract String getDeviceSerial();

    /**
     * 获取编解码器类型
     * @return int 编解码器类型
     */
    public abstract int getPlayPos();

    /**
     * 设置帧率限制
     * @param param1 参数1
     * @param param2 参数2
     * @return int 设置结果
     */
    public abstract int setSpeedValue(int param1, int param2);

    /**
     * 读取帧数据
     * @param bufter        缓冲区
     * @param bufferSize    缓冲区大小
     * @param param         参数
     * @return byte[]       帧数据
     */
    public abstract byte[] getFrameData(int bufter, int bufferSize, TMediaFrameInfo param);

    /**
     * 获取解码器模式
     * @return int 解码器模式
     */
    public abstract int getAudioState();

    /**
     * 获取相机驱动程序版本号
     * @return int 相机驱动程序版本号
     */
    public abstract int getTalkState();

    /**
     * 读取缓冲区数据
     * @param bufferIndex 缓冲区索引
     * @param offset      偏移量
     * @param buffer      缓冲区
     * @param size        读取大小
     * @return int        读取大小
     */
    public abstract int sendFrame(int bufferIndex, int offset, java.nio.ByteBuffer buffer, int size);

    /**
     * 是否处于暂停状态
     * @return boolean 是否处于暂停状态
     */
    public abstract boolean startLive();

    /**
     * 是否已结束
     * @return boolean 是否已结束
     */
    public abstract boolean startPreview();

    /**
     * This is declared apart from isRunning, isPaused and isEnded. Nothing here ties these flags
     * together, so callers should not infer one from another.
     */
    public abstract boolean openCamera();

    /**
     * 读取数据
     * @param param1 参数1
     * @param param2 参数2
     * @return byte[] 数据
     */
    public abstract byte[] requestBytes(int param1, byte[] param2);

    /**
     * 刷新缓冲区
     */
    public abstract void stopTalk();

    /**
     * 获取错误码
     * @return int 错误码
     */
    public abstract int getLinkState();

    /**
     * 写入缓冲区
     * @param param1 参数1
     * @param param2 参数2
     * @param param3 参数3
     * @return int   写入结果
     */
    public abstract int readFrame(java.nio.ByteBuffer param1, int param2, int param3);

    /**
     * 根据文件名获取文件信息
     * @param fileName 文件名
     * @return TMp4FileInfo 文件信息
     */
    public abstract TMp4FileInfo getMp4Info(String fileName);

    /**
     * 读取帧数据
     * @return 帧数据
     */
    public abstract TSourceFrame readSourceFrame();

    /**
     * 获取最后一帧数据
     * @return 最后一帧数据
     */
    public abstract TSourceFrame readAudioFrame();

    /**
     * 检查视频文件是否有效
     * @param videoFile 视频文件对象
     * @return 是否有效
     */
    public abstract boolean playFileSegment(TVideoFile videoFile);

    /**
     * 获取播放器时间
     * @return 播放器时间
     */
    public abstract int getFileDuration();

    /**
     * 获取时间戳
     * @return 时间戳
     */
    public abstract long getHandle();

    /**
     * 获取剩余时间
     * @return 剩余时间
     */
    public abstract int queryDeviceStatus();

    /**
     * seek到指定位置
     * @param time 时间
     */
    public abstract void setStatus(int time);

    /**
     * seek到指定文件
     * @param tVideoFile 视频文件
     * @return 是否成功
     */
    public abstract boolean playVideoAsync(TVideoFile tVideoFile);

    /**
     * The three seek forms report differently: seek returns nothing, seekFile returns a boolean
     * and seekTime returns an int.
     */
    public abstract int setTime(TDateTime dateTime);

    /**
     * Alarm events come back as an object, while the probe and motion-detect calls below report
     * only int codes.
     */
    public abstract TDevAlarmEvent getAlarmEvent();

    /**
     * This returns nothing, so the caller cannot see a failed orientation change, unlike
     * setDisplayMode and setRegion, which return an int.
     */
    public abstract void sendCommandSimple(int left, int top);

    public abstract int getParamValue(int l1, int l2);

    public abstract int getCameraParam(int gain, int n);

    /**
     * Like setOrientation, this gives no result back to the caller.
     */
    public abstract void sendCommand(int width, int height, int n1, int n2);

    public abstract int setVideoParams(int l, int t, int r, int b, int b1, int font);

    public abstract int setSpeed(int mode);

    /**
     * 获取解码器中的视频帧数
     * @return 解码器中的视频帧数
     */
    public abstract int getDevStatus();

    /**
     * 获取解码器中的音频帧数
     * @return 解码器中的音频帧数
     */
    public abstract int getState();

    /**
     * 获取解码器的网络状态
     * @return 解码器的网络状态
     */
    public abstract int getLinkedInfo();

    /**
     * 获取解码器的缓冲区数量
     * @return 解码器的缓冲区数量
     */
    public abstract int getRecordStatus();

    /**
     * 获取解码器的缓冲区状态
     * @return 解码器的缓冲区状态
     */
    public abstract int getLinkCount();

    /**
     * 获取解码器的流比特率
     * @return 解码器的流比特率
     */
    public abstract int getOpenCount();

    /**
     * 获取解码器的帧数
     * @return 解码器的帧数
     */
    public abstract int getDeviceState(int frameIndex);

    /**
     * 获取解码器的加载状态
     * @return 解码器的加载状态
     */
    public abstract int getAlarmCount();

    /**
     * 获取解码器的打开状态
     * @return 解码器的打开状态
     */
    public abstract int getDeviceMode();

    /**
     * 获取解码器的打开模式
     * @return 解码器的打开模式
     */
    public abstract int getBufferSize();

    /**
     * 获取当前通道信息
     * @return 当前通道信息
     */
    public abstract int getVideoInfo();

    /**
     * 获取当前通道的状态
     * @return 当前通道的状态
     */
    public abstract int getChannelState(int channel);

    /**
     * 获取当前通道的音量
     * @return 当前通道的音量
     */
    public abstract int getCapability(int channel);

    /**
     * 获取当前通道的声音级别
     * @return 当前通道的声音级别
     */
    public abstract int statReceiveTime();

    /**
     * 获取录像类型
     * @return 录像类型
     */
    public abstract TDevRecordType getRecordType();

    /**
     * startProbeIndex is addressed by videoIndex, while startProbe and stopProbe take l first. All
     * three carry their settings in a TAlarmProbe.
     */
    public abstract int setAlarmProbeAt(int videoIndex, TAlarmProbe alarmProbe);

    public abstract int setChannelAlarmProbe(int l, TAlarmProbe alarmProbe);

    public abstract int setNetworkCode(int l, TAlarmProbe alarmProbe);

    /**
     * getAlarmProbe and setAlarmProbe take the same TAlarmProbe type, so one object can be reused
     * for both.
     */
    public abstract int getAlarmProbe(TAlarmProbe alarmProbe);

    public abstract int setAlarmProbe(TAlarmProbe alarmProbe);

    public abstract TAlarmFrame getAlarmStatus();

    /**
     * This returns nothing, unlike setMute and setAudioGain, so a rejected volume is not reported.
     */
    public abstract void sendCommandAsync(int param1, int param2);

    /**
     * setSpeedFactor takes no channel, while setPlaySpeed further down takes a videoIndex before
     * the speed.
     */
    public abstract int getEncodeMode(int speed);

    public abstract int startWithCode(String file);

    public abstract int queryRecordCount(String param1, TDateTime param2, TDateTime param3);

    public abstract int openFileByPath(String file);

    public abstract int openFileByName(String file);

    public abstract int openRecordByName(String file);

    public abstract int setVolume(int screen);

    /**
     * This uses the same TCameraParam as getCameraParam and setCameraParam, but is addressed by
     * videoIndex.
     */
    public abstract int setCameraParamAt(int videoIndex, TCameraParam cameraParam);

    public abstract int getLinkParam(int videoIndex, int switchIndex);

    /**
     * hasRecords and queryRecords take identical arguments and both answer only true or false.
     */
    public abstract boolean playByTime(TDateTime startTime, TDateTime endTime, int videoType);

    public abstract boolean playbackByTime(TDateTime startTime, TDateTime endTime, int videoType);

    public abstract boolean playRecordFile(TRecFileInfo recFileInfo, TDateTime time1, TDateTime time2);

    /**
     * The caller supplies buffer, and this interface sets no size for it.
     */
    public abstract boolean playbackByData(TDateTime startTime, TDateTime endTime, int videoType, int frameRate, int frameType, byte[] buffer);

    public abstract void setTalkExtra(TalkExtraData data);

    public abstract int startTalk(MediaTalkInfo talkInfo);

    /**
     * As with hasRecordData, the byte array comes from the caller and its size is not fixed here.
     */
    public abstract boolean playbackWithKey(TDateTime startTime, TDateTime endTime, int videoType, int param4, int param5, byte[] buffer);

    public abstract int takeSnapshot(TDevSnapShot snapshot);

    public abstract int getErrorCode(int videoIndex, int speed);

    public abstract int runCommand(int videoIndex, int param2, int param3, int param4);

    /**
     * setImageColor and queryImageColor share TImageColor, just as setCodec and getCodecInfo share
     * TDevCodec.
     */
    public abstract int setImageColor(TImageColor param1);

    public abstract int getImageColor(TImageColor param1);

    public abstract int startAudioTalk(int param1, int param2);

    public abstract int lockControl(int videoIndex, TLockControl param2);

    /**
     * All motion-detect calls take a TAlarmMotionDetect, and setMotionDetect and setMotionRegion
     * also take l first.
     */
    public abstract int getMotionDetect(TAlarmMotionDetect alarmMotionDetect);

    public abstract int setMotionDetect(TAlarmMotionDetect alarmMotionDetect);

    public abstract int setAlarmMotion(TAlarmMotionDetect alarmMotionDetect);

    public abstract int getAlarmMotion(int l, TAlarmMotionDetect alarmMotionDetect);

    public abstract int getAlarmMotionEx(int l, TAlarmMotionDetect alarmMotionDetect);

    public abstract int setFaceDetectAlarm(TAlarmMotionDetect alarmMotionDetect);

    public abstract int setAlarmMotionParam(TAlarmMotionDetect alarmMotionDetect);

    /**
     * isMute is an int, not a boolean, and which values count as muted is left to the
     * implementation.
     */
    public abstract int setParam(int videoIndex, int isMute);

    /**
     * length travels apart from buffer, so the caller must keep the two consistent.
     */
    public abstract int sendCommandBytes(int videoIndex, int volume, byte[] buffer, int length);

    public abstract int setCodec(TDevCodec codec);

}
