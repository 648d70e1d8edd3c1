/*
 * Holds groups of int codes for network, media, download, playback and device states. The class
 * has no methods or state, so callers compare returned values directly against these constants.
 * The same numbers repeat across groups. For example, 1 is a good network, CODE_1, a first
 * connection, UDP, a low-buffer feedback and a decoder player. A value therefore means something
 * only when read with the group that reported it.
 */
package app.log;

/**
 * 包含了一系列常用的常量定义
 */
public class PlayerCodes {
    //网络状态
    public static final int CODE_NET_STATUS_UNKNOWN = 0; // 网络状态未知
    /**
     * The network states fill the range 0 to 7 with no gaps, starting from unknown at 0, so a
     * bounds check of 0..7 accepts every named network state.
     */
    public static final int CODE_NET_STATUS_GOOD = 1; // 网络状态良好
    public static final int CODE_NET_STATUS_ANALYZING = 2; // 网络状态分析
    public static final int CODE_NET_STATUS_POOR = 3; // 网络状态不佳
    public static final int CODE_NET_STATUS_DISCONNECTED = 4; // 断开连接
    public static final int CODE_NET_STATUS_HOST_UNRESOLVED = 5; // 无法解析主机地址
    public static final int CODE_NET_STATUS_CONNECTING = 6; // 开始连接服务器
    public static final int CODE_NET_STATUS_CONNECTED = 7; // 连接服务器成功

    //媒体文件错误ID
    public static final int CODE_MEDIA_ERROR_UNSUPPORTED_FORMAT = -1; // 不支持的格式
    /**
     * Media file errors run with no gaps from -1 down to -17, so they never collide with the
     * non-negative network states. They do collide with the video action codes further down.
     */
    public static final int CODE_MEDIA_ERROR_INVALID_PATH = -2; // 传入的路径异常
    public static final int CODE_MEDIA_ERROR_INPUT_UNREADABLE = -3; // 输入文件不可读
    public static final int CODE_MEDIA_ERROR_INPUT_NOT_FOUND = -4; // 输入文件不存在
    public static final int CODE_MEDIA_ERROR_OUTPUT_PERMISSION_DENIED = -5; // 输出文件权限拒绝
    public static final int CODE_MEDIA_ERROR_INVALID_BUFFER = -6; // 无效的缓冲区地址
    public static final int CODE_MEDIA_ERROR_RESOURCE_NOT_FOUND = -7; // 请求的资源不存在
    public static final int CODE_MEDIA_ERROR_UNSUPPORTED_CODEC = -8; // 不支持的编解码器
    public static final int CODE_MEDIA_ERROR_INVALID_HANDLE = -9; // 无效的输入文件句柄
    public static final int CODE_MEDIA_ERROR_PERMISSION_DENIED = -10; // 权限不足
    public static final int CODE_MEDIA_ERROR_BAD_INPUT_DATA = -11; // 输入数据异常
    public static final int CODE_MEDIA_ERROR_OUT_OF_MEMORY = -12; // 内存不足
    public static final int CODE_MEDIA_ERROR_INVALID_FILE_NAME = -13; // 无效的输入文件名
    public static final int CODE_MEDIA_ERROR_CONNECTION_RESET = -14; // 设备连接被重置
    public static final int CODE_MEDIA_ERROR_FILE_SIZE = -15; // 输入文件大小错误
    public static final int CODE_MEDIA_ERROR_FILE_EXISTS = -16; // 输入文件已存在
    /**
     * A second timeout code, CODE_DEV_TIMEOUT, is 61, so a timeout test must use the constant from
     * the group that produced the value.
     */
    public static final int CODE_MEDIA_ERROR_TIMEOUT = -17; // 超时
    /**
     * Each of CODE_1 to CODE_15 equals its own suffix. Their values 1 to 7 coincide with the
     * network states, and 1 to 6 coincide with every small positive group below.
     */
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;


    //下载错误ID
    public static final int CODE_DOWNLOAD_ERROR_INVALID_PATH = -101; // 无效的下载路径
    /**
     * This group starts negative at -101 and -102 and then continues positive from 103 to 112, so
     * the sign alone does not separate its error codes from its status codes. For example, 103 is
     * completion while 106 is a size error.
     */
    public static final int CODE_DOWNLOAD_ERROR_BAD_PARAMS = -102; // 下载参数错误
    public static final int CODE_DOWNLOAD_COMPLETED = 103; // 下载已完成
    public static final int CODE_DOWNLOADER_NOT_INITIALIZED = 104; // 下载器未初始化
    public static final int CODE_DOWNLOADER_NOT_STARTED = 105; // 下载器未启动
    public static final int CODE_DOWNLOAD_ERROR_FILE_SIZE = 106; // 下载文件大小错误
    public static final int CODE_DOWNLOAD_ERROR_BUFFER = 107; // 下载缓冲区错误
    public static final int CODE_PLAYBACK_PAUSED = 108; // 暂停录像回放
    public static final int CODE_NO_BUFFER_DATA = 109; // 无缓冲区数据
    public static final int CODE_DOWNLOADER_TYPE_ERROR = 110; // 选择下载器类型异常
    public static final int CODE_RESOURCE_OTHER_ERROR = 111; // 请求的资源其他错误
    public static final int CODE_PATH_OK = 112; // 传入的路径正常


    //拒绝访问
    public static final int CODE_REJECT_ACCESS = 113; // 拒绝访问
    //开启播放成功
    public static final int CODE_PLAY_STARTED = 114; //开启播放成功
    //开始重连
    public static final int CODE_RECONNECTING = 115; //开始重连
    //设备密码错误
    public static final int CODE_PASSWORD_ERROR = 116; //设备密码错误
    //该文件播放结束
    public static final int CODE_FILE_PLAY_FINISHED = 117; //该文件播放结束
    //设置亮度
    public static final int CODE_SET_BRIGHTNESS = 118; //设置亮度
    //设置增益
    public static final int CODE_SET_GAIN = 119; //设置增益
    //镜像
    public static final int CODE_MIRROR = 120; //镜像
    //翻转
    public static final int CODE_FLIP = 121; //翻转
    //镜像+翻转
    public static final int CODE_MIRROR_FLIP = 122; //镜像+翻转
    //抓拍
    public static final int CODE_SNAPSHOT = 123; //抓拍
    //抓拍失败
    public static final int CODE_SNAPSHOT_FAILED = 124; //抓拍失败
    //倍速
    public static final int CODE_PLAY_SPEED = 125; //倍速
    //报警识别
    public static final int CODE_ALARM_RECOGNITION = 126; //报警识别
    //设置对比度
    public static final int CODE_SET_CONTRAST = 127; //设置对比度
    //设置色度
    public static final int CODE_SET_HUE = 128; //设置色度
    //设置饱和度
    public static final int CODE_SET_SATURATION = 129; //设置饱和度


    //连接状态（TMediaDevConnectStatus）
    public static final int CODE_CONNECT_FIRST = 1; // 首次连接状态
    /**
     * Connection states run 1 to 4. Reconnecting appears here as 4 and again as CODE_RECONNECTING
     * at 115, so a reconnect check has to know which of the two codes its source emits.
     */
    public static final int CODE_CONNECT_GETTING_STREAM_ADDRESS = 2; // 正在从服务器获取流媒体地址
    public static final int CODE_CONNECT_STREAM_SERVER = 3; // 正在连接到流媒体服务器
    public static final int CODE_CONNECT_RECONNECTING = 4; // 重新连接中

    // 设备服务类型（TMediaDevConnectType）
    public static final int CODE_DEV_TYPE_ERROR = 60; // 设备类型错误
    /**
     * Device service codes occupy 60 to 65. No other group in this class uses that range, so these
     * values are the only positive ones here that cannot be mistaken for another group.
     */
    public static final int CODE_DEV_TIMEOUT = 61; // 超时
    public static final int CODE_DEV_EXIT = 62; // 设备退出
    public static final int CODE_DEV_CHANNEL_CLOSING = 63; // 通知通道正在关闭
    public static final int CODE_DEV_CHANNEL_CLOSED = 64; // 通知通道已关闭
    public static final int CODE_DEV_CHANNEL_DATA_ERROR = 65; // 通道数据错误

    // 网络传输协议类型（TNetTransferProtocol）
    public static final int CODE_PROTOCOL_UDP = 1; // UDP协议
    /**
     * Protocol values 1 to 4 overlap the connection states. For example, 2 here means TCP, but as
     * a connection state it means fetching the stream address.
     */
    public static final int CODE_PROTOCOL_TCP = 2; // TCP协议
    public static final int CODE_PROTOCOL_UDT = 3; // UDT协议
    public static final int CODE_PROTOCOL_RTMP = 4; // RTMP协议

    // 设置反馈参数（TMediaParamFeedback）
    public static final int CODE_FEEDBACK_BUFFER_LOW = 1; // 播放口缓冲区不足
    /**
     * Feedback codes 1 to 3 go from too little buffered data, to over the limit, to aligned.
     */
    public static final int CODE_FEEDBACK_BUFFER_OVERFLOW = 2; // 播放口缓冲区超出极值
    public static final int CODE_FEEDBACK_BUFFER_ALIGNED = 3; // 播放口缓冲区已对齐

    // 播放器类型（TMediaPlayerType）
    public static final int CODE_PLAYER_DECODER = 1; // 音频视频解码器
    /**
     * Player types take only 1 to 3, the same values used by feedback and the first protocols.
     */
    public static final int CODE_PLAYER_DIRECT_RENDER = 2; // 直接渲染播放器
    public static final int CODE_PLAYER_BLANK = 3; // 空白播放器

    // 音频设备类型（TMediaActorType）
    public static final int CODE_ACTOR_AUDIO_PLAY = 1; // 音频播放
    /**
     * Actor types run 1 to 6, ending with prerecorded audio at 5 and prerecorded video at 6.
     */
    public static final int CODE_ACTOR_AUDIO_CAPTURE = 2; // 音频采集器
    public static final int CODE_ACTOR_SOURCE_PLAY = 3; // 音源播放
    public static final int CODE_ACTOR_AUDIO_PIPE = 4; // 音频管道
    public static final int CODE_ACTOR_PRERECORDED_AUDIO = 5; // 预录音频
    public static final int CODE_ACTOR_PRERECORDED_VIDEO = 6; // 预录视频

    // 音频播放类型（TMediaAudioPlayerType）
    public static final int CODE_AUDIO_PLAYER = 1; // 播放器
    /**
     * Audio player types also run 1 to 6, so an actor type and an audio player type with the same
     * number must not be mixed up.
     */
    public static final int CODE_AUDIO_LISTENER = 2; // 监听器
    public static final int CODE_AUDIO_VERIFIER = 3; // 验证器
    public static final int CODE_AUDIO_HARMONIC = 4; // 谐波
    public static final int CODE_AUDIO_STEREO = 5; // 立体声
    public static final int CODE_AUDIO_MIXER = 6; // 混音器

    // 视频操作类型（TMediaVideoActionType）
    public static final int CODE_VIDEO_GET_VOLUME = -1; // 获取音量值(参数1)
    /**
     * Video actions reuse -1 to -9, the same values as the first nine media errors. For example,
     * -5 is output permission denied in one group and set mirror in the other.
     */
    public static final int CODE_VIDEO_OUTPUT_VOLUME_DATA = -2; // 输出音量数据
    public static final int CODE_VIDEO_ADD_DISK_PORT = -3; // 添加给磁盘播放口
    public static final int CODE_VIDEO_REAL_RENDER = -4; // 是否真实渲染
    public static final int CODE_VIDEO_SET_MIRROR = -5; // 设置显示器镜像
    public static final int CODE_VIDEO_SET_CONTRAST = -6; // 设置图片对比度
    public static final int CODE_VIDEO_OPEN_DECODER = -7; // 根据编号打开解码器
    public static final int CODE_VIDEO_KEEP_ASPECT = -8; // 设置是否保持长宽比
    public static final int CODE_VIDEO_DECODER_UNLOAD = -9; // 解码器Unload事件
    /**
     * At -65535 this code lies far below every other negative code here, which stop at -102, so it
     * cannot clash with any of them.
     */
    public static final int CODE_STACK_OVERFLOW = -65535; // 堆栈内存溢出
}
