// Stand-in for the vendor's native P2P/UST protocol client (not served: the JNI library
// libSLinkLibProtocol is absent). One instance is one camera session; behind it stands the
// simulated device com.stream.SimCamera. The member names are the obfuscated names the app calls;
// each says what it does. No network is used: the P2P server address is only recorded.
package com.stream;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.Date_Time;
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
import com.Player.Source.TDevWifiInfor;
import com.Player.Source.TImageColor;
import com.Player.Source.TKeyboardCmd;
import com.Player.Source.TLockControl;
import com.Player.Source.TMediaFrameInfo;
import com.Player.Source.TRecFileInfo;
import com.Player.Source.TSearchDev;
import com.Player.Source.TSourceFrame;
import com.Player.Source.TVideoFile;
import com.Player.Source.TWifiApInfor;

import app.playback.PlayerController;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SLinkLibProtocol {
    /** Camera states reported by X(). */
    public static final int STATE_IDLE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_FAILED = 3;

    /** Video codec id of the simulated frames, audio codec id of its PCM. */
    public static final int ENCODE_VIDEO = 1;
    public static final int ENCODE_AUDIO_PCM = 0;

    public static long clientHandle;
    public static boolean enabled;
    public static String optionName;
    public static int optionValue;
    public static boolean strictUmidCheck;
    public static String devVendorFlag;
    public static boolean useLsaas;
    public static String[] lsaasDevices;
    public static String[] customFlagList;
    public static boolean useUdp;
    public static int searchWaitMillis;
    public static String serverHost;
    public static int serverPort;
    public static int streamMode;
    public static String vendorName;
    public static final List<String> registeredIds = new ArrayList<>();

    private static long nextHandle = 1;
    private static final Map<Long, List<TVideoFile>> searches = new HashMap<>();
    private static final Map<Long, Integer> searchCursor = new HashMap<>();
    private static final Map<Long, String> portServers = new HashMap<>();
    private static KeyPair netKeys;
    private static KeyPair localKeys;

    /** Camera handle; 0 when no camera is created. */
    public long a;
    /** Handle given to the connect listener. */
    public long c;
    /** Set while a local file is open in place of a device. */
    public boolean r;
    /** Play mode written by the caller before Z0. */
    public int s;
    public boolean released;

    // connection parameters of the created camera
    private String target;
    private String userName;
    private String userPassword;
    private int channel;
    private int stream;
    private int connectMode;

    private SimCamera device;
    private int state = STATE_IDLE;
    private int error;
    private int reason;

    // stream
    private boolean streaming;
    private boolean playback;
    private long playFrom;
    private long playTo;
    private long streamStart;
    private int videoSequence;
    private int audioSequence;
    private int speed = 1;
    private int speedStep;
    private boolean download;
    private int listChannel;
    private int listRecordType;
    private int listAlarmType;
    private int lastCount;
    private boolean talking;
    private int talkState;

    private static synchronized long newHandle() {
        return nextHandle++;
    }

    // ---------------------------------------------------------------- client and server

    public long createClient(String host, int port) {
        serverHost = host;
        serverPort = port;
        clientHandle = newHandle();
        return clientHandle;
    }

    /** Creates the P2P client on a server given as "host:port" or host alone. */
    public long X3(String server, int param) {
        String host = server;
        int port = 8300;
        int colon = server == null ? -1 : server.lastIndexOf(':');
        if (colon > 0) {
            host = server.substring(0, colon);
            try {
                port = Integer.parseInt(server.substring(colon + 1));
            } catch (NumberFormatException e) {
                port = 8300;
            }
        }
        return createClient(host, port);
    }

    public int destroyClient() {
        clientHandle = 0;
        return 0;
    }

    /** 2 once a client exists (connected to the P2P server), 0 otherwise. */
    public int getConnectState() {
        return clientHandle != 0 ? 2 : 0;
    }

    public int getStatus(int type) {
        return getConnectState();
    }

    public int getStatusEx(boolean localDns, int type) {
        return getConnectState();
    }

    public void setServer(String host, int port, String localIp) {
        serverHost = host;
        serverPort = port;
    }

    public void setLsaas(boolean use, String[] devices) {
        useLsaas = use;
        lsaasDevices = devices;
    }

    public static void setVendor(String flag, String name) {
        devVendorFlag = flag;
        vendorName = name;
    }

    public static void registerDeviceId(String deviceId) {
        synchronized (registeredIds) {
            if (!registeredIds.contains(deviceId)) {
                registeredIds.add(deviceId);
            }
        }
    }

    public static void setStreamMode(int mode) {
        streamMode = mode;
    }

    public String CLTGetLogData(int type) {
        return "client=" + clientHandle + " server=" + serverHost + ":" + serverPort;
    }

    // ---------------------------------------------------------------- RSA keys

    private static synchronized KeyPair keys(boolean net) {
        if (netKeys == null) {
            netKeys = makeKeys(11);
            localKeys = makeKeys(22);
        }
        return net ? netKeys : localKeys;
    }

    private static KeyPair makeKeys(long seed) {
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            random.setSeed(seed);
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024, random);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] key) {
        return Base64.getEncoder().encodeToString(key);
    }

    public static String GetRsaPublicKey() {
        return encode(keys(true).getPublic().getEncoded());
    }

    public String GetNetDataRsaPublicKey() {
        return encode(keys(true).getPublic().getEncoded());
    }

    /** The private half of the net-data key, for the cloud stand-in. */
    public static String netDataPrivateKey() {
        return encode(keys(true).getPrivate().getEncoded());
    }

    public String GetLocalDataRsaPublicKey() {
        return encode(keys(false).getPublic().getEncoded());
    }

    public String GetLocalDataRsaPrivateKey() {
        return encode(keys(false).getPrivate().getEncoded());
    }

    // ---------------------------------------------------------------- port server (DNP)

    public static long DNPCreatePortServer(String host, int port, String accessKey, String secretKey) {
        long handle = newHandle();
        synchronized (portServers) {
            portServers.put(handle, host + ":" + port);
        }
        return handle;
    }

    public static int DNPAddPort(long handle, String address) {
        return DNPAddPortByChNo(handle, address, 0);
    }

    /** Maps a device address to a local port number; -1 when the port server is unknown. */
    public static int DNPAddPortByChNo(long handle, String address, int channel) {
        synchronized (portServers) {
            if (!portServers.containsKey(handle)) {
                return -1;
            }
        }
        return 20000 + (int) (Math.abs((long) (address + "#" + channel).hashCode()) % 10000);
    }

    public static int DNPCheckSrvConnState(long handle) {
        synchronized (portServers) {
            return portServers.containsKey(handle) ? 1 : 0;
        }
    }

    public static int DNPDelPort(long handle, int port) {
        return 0;
    }

    public static int DNPDestroyPortServer(long handle) {
        synchronized (portServers) {
            return portServers.remove(handle) != null ? 0 : -1;
        }
    }

    // ---------------------------------------------------------------- camera create / connect

    private long create(String address, String user, String password, int ch, int streamNo) {
        if (address == null || address.isEmpty()) {
            error = STATE_FAILED;
            return 0;
        }
        target = address;
        userName = user;
        userPassword = password;
        channel = ch;
        stream = streamNo;
        device = null;
        state = STATE_IDLE;
        error = 0;
        a = newHandle();
        c = a;
        return a;
    }

    /** Creates a camera by address (IP or umid), port, user, password, channel and stream. */
    public long V3(int vendorId, String host, int port, String user, String password, int ch, int streamNo) {
        return create(host, user, password, ch, streamNo);
    }

    /** Creates a camera by umid. */
    public long W3(int vendorId, String uid, String user, String password, int ch, int streamNo) {
        return create(uid, user, password, ch, streamNo);
    }

    /** Creates a camera from a node's conn_params string. */
    public long c3(String connParams) {
        TDevNodeInfor info = connParams == null ? null : TDevNodeInfor.changeToTDevNodeInfor(connParams, connectMode);
        if (info == null) {
            error = STATE_FAILED;
            return 0;
        }
        String address = info.pDevId != null && !info.pDevId.isEmpty() ? info.pDevId : info.pAddress;
        return create(address, info.pDevUser, info.pDevPwd, info.iChNo, info.streamtype);
    }

    public long createCameraFromInfo(String connParams) {
        return c3(connParams);
    }

    /** Creates a camera reached through a stream server with a token in place of the password. */
    public long S3(int mode, int ch, String user, String token, String host, int port) {
        return create(host, user, token, ch, mode);
    }

    public long F3(String host, int port, String user, int ch, int mode, String token) {
        return create(host, user, token, ch, mode);
    }

    /** Sets the connect mode (P2P, relay, LAN) used by the next connect. */
    public void U3(int mode) {
        connectMode = mode;
    }

    /** Prepares the session for playback; nothing to do against the simulated device. */
    public int G4() {
        return 0;
    }

    /**
     * Connects and logs in: 1 on success; -101 wrong user, -102 wrong password, -1 when no device
     * answers to the address (offline) or no camera was created.
     */
    public long F0() {
        if (a == 0) {
            error = -1;
            return -1;
        }
        state = STATE_CONNECTING;
        SimCamera camera = SimCamera.find(target);
        if (camera == null) {
            state = STATE_FAILED;
            reason = 6;
            error = -1;
            return -1;
        }
        int login = camera.login(userName, userPassword);
        if (login != SimCamera.LOGIN_OK) {
            state = login;
            error = login;
            return login;
        }
        device = camera;
        state = STATE_CONNECTED;
        error = 0;
        return 1;
    }

    public long connectCamera() {
        return F0();
    }

    /** Last error code of create/connect. */
    public int k3() {
        return error;
    }

    public int U() {
        return error != 0 ? error : -1;
    }

    /** Camera state: 0 idle, 1 connecting, 2 connected, 3 failed, -101/-102 login refused. */
    public int X() {
        return state;
    }

    /** Reason of a failed state (6: device offline). */
    public int P() {
        return reason;
    }

    /** Link mode: 1 (direct) once connected. */
    public int V() {
        return device != null ? 1 : 0;
    }

    public int H() {
        return device != null ? 1 : 0;
    }

    /** Stops the stream. */
    public void u1() {
        streaming = false;
        talking = false;
    }

    public void stopHsumCamera() {
        u1();
    }

    /** Disconnects. */
    public void J0() {
        u1();
        device = null;
        state = STATE_IDLE;
    }

    public void disconnectHsumCamera() {
        J0();
    }

    /** Destroys the camera handle. */
    public void d3() {
        J0();
        a = 0;
        released = true;
    }

    public void destroyCameraHandle() {
        d3();
    }

    /** Stops and disconnects after a failed connect. */
    public void Y3() {
        d3();
    }

    public int Z3() {
        return state;
    }

    public int R3() {
        return error;
    }

    public int u2() {
        return state == STATE_CONNECTED ? 1 : 0;
    }

    // ---------------------------------------------------------------- live and playback streams

    /** Starts the live stream of the connected channel; 1 on success. */
    public long Z0(int streamType, int streamIndex) {
        if (device == null) {
            return -1;
        }
        playback = false;
        startStream();
        return 1;
    }

    private void startStream() {
        streaming = true;
        speedStep = 0;
        download = false;
        streamStart = System.currentTimeMillis();
        videoSequence = 0;
        audioSequence = 0;
    }

    private long playback(long from, long to) {
        if (device == null) {
            return -1;
        }
        if (from >= to || device.search(channelIndex(), from, to, -1).isEmpty()) {
            return 0;
        }
        playback = true;
        playFrom = from;
        playTo = to;
        startStream();
        return 1;
    }

    /** Plays one recording found by a search. */
    public long a1(TVideoFile file, int streamIndex) {
        if (file == null) {
            return -1;
        }
        long from = file.startTimeMiles != 0 ? file.startTimeMiles
                : millis(file.syear, file.smonth, file.sday, file.shour, file.sminute, file.ssecond);
        long to = file.endTimeMiles != 0 ? file.endTimeMiles
                : millis(file.eyear, file.emonth, file.eday, file.ehour, file.eminute, file.esecond);
        return playback(from, to);
    }

    /** Plays the recordings between two times. */
    public int y0(TDateTime start, TDateTime end, int streamIndex) {
        return (int) playback(millis(start), millis(end));
    }

    public int z0(TDateTime start, TDateTime end, int streamIndex, int streamType, int dataSize, byte[] data) {
        return (int) playback(millis(start), millis(end));
    }

    public int n4(TRecFileInfo file, TDateTime start, TDateTime end, int flag) {
        return (int) playback(millis(start), millis(end));
    }

    /** Number of recordings between two times. */
    public int r4(String path, int type, TDateTime start, TDateTime end) {
        if (device == null) {
            return 0;
        }
        lastCount = device.search(channelIndex(), millis(start), millis(end), -1).size();
        return lastCount;
    }

    private int channelIndex() {
        return Math.max(0, channel);
    }

    /** Frames due by now; frames are paced at the device frame rate times the play speed. */
    private boolean due(int sequence, int perSecond) {
        if (download) {
            return true; // a download reads the card as fast as it can
        }
        long elapsed = (long) ((System.currentTimeMillis() - streamStart) * rate());
        return sequence * 1000L / perSecond <= elapsed;
    }

    private double rate() {
        return Math.max(1, speed) * Math.pow(2, speedStep);
    }

    /** Reads the next video frame into buf; null when none is due yet or the stream ended. */
    public TSourceFrame n3(byte[] buf) {
        if (!streaming || device == null || !due(videoSequence, SimCamera.FRAME_RATE)) {
            return null;
        }
        long pts = videoSequence * 1000L / SimCamera.FRAME_RATE;
        if (playback && playFrom + pts > playTo) {
            streaming = false;
            return null;
        }
        byte[] data = device.videoFrame(channelIndex(), videoSequence);
        System.arraycopy(data, 0, buf, 0, Math.min(data.length, buf.length));
        TSourceFrame frame = new TSourceFrame();
        frame.iLen = data.length;
        frame.iPTS = (int) (pts / rate()); // at a play speed the time stamps follow the wall clock, as the frames are sent
        frame.Framekind = data[16] == 1 ? 1 : 0;
        frame.EncodeType = ENCODE_VIDEO;
        frame.iVideoFrameRate = SimCamera.FRAME_RATE;
        frame.iVideoWidth = SimCamera.frameWidth(data);
        frame.iVideoHeight = SimCamera.frameHeight(data);
        frame.dwPlayPos = playback ? (int) ((playFrom + pts) / 1000) : (int) (pts / 1000);
        if (videoSequence % SimCamera.FRAME_RATE == 0 && PlayerController.packetSink != null) {
            // once a second the stream carries the device's status (Op 113) to the player's packet sink
            byte[] status = ("{\"Operation\":113,\"Value\":{\"Signal\":" + device.wifiSignal + "}}").getBytes();
            PlayerController.packetSink.writePacket(a, stream, status, status.length);
        }
        videoSequence++;
        return frame;
    }

    /** Reads the next 40 ms of audio into buf. */
    public TSourceFrame m3(byte[] buf) {
        if (!streaming || device == null || !due(audioSequence, 25)) {
            return null;
        }
        byte[] data = device.audioFrame(audioSequence);
        System.arraycopy(data, 0, buf, 0, Math.min(data.length, buf.length));
        TSourceFrame frame = new TSourceFrame();
        frame.iLen = data.length;
        frame.iPTS = audioSequence * 40;
        frame.EncodeType = ENCODE_AUDIO_PCM;
        audioSequence++;
        return frame;
    }

    /** Reads raw stream bytes (the next video frame) into buf; the byte count, 0 when none. */
    public int l1(byte[] buf, int ch, int timeout) {
        TSourceFrame frame = n3(buf);
        return frame == null ? 0 : frame.iLen;
    }

    /** Next frame of a download; fills info, null when none. */
    public byte[] o4(int streamId, int frameType, TMediaFrameInfo info) {
        byte[] buf = new byte[4096];
        TSourceFrame frame = frameType == 1 ? m3(buf) : n3(buf);
        if (frame == null) {
            return null;
        }
        if (info != null) {
            info.iMediaType = frameType == 1 ? 1 : 0;
            info.iFrameDataLen = frame.iLen;
            info.iFrameFlag = frame.Framekind;
            info.iAudioCodecId = ENCODE_AUDIO_PCM;
        }
        byte[] out = new byte[frame.iLen];
        System.arraycopy(buf, 0, out, 0, frame.iLen);
        return out;
    }

    /** Starts downloading the recordings between two times; a download handle, 0 when none can start. */
    public int startDownFile(int streamType, TDateTime start, TDateTime end) {
        if (a == 0 || (device == null && F0() <= 0)) {
            return 0;
        }
        if (playback(millis(start), millis(end)) <= 0) {
            return 0;
        }
        download = true;
        return (int) a;
    }

    /** Next frame of a download, waiting up to timeout ms; info.iFrameFlag 1 once the range is over. */
    public byte[] getRecFileFrame(int downHandle, int timeout, TMediaFrameInfo info) {
        byte[] buf = new byte[4096];
        TSourceFrame frame = n3(buf);
        if (frame == null) {
            if (info != null) {
                info.iFrameDataLen = 0;
                info.iFrameFlag = streaming ? 0 : 1;
            }
            try {
                Thread.sleep(streaming ? timeout : 0);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return null;
        }
        if (info != null) {
            info.iMediaType = 0;
            info.iFrameDataLen = frame.iLen;
            info.iFrameFlag = 0;
            info.iVideoFrameRate = frame.iVideoFrameRate;
        }
        byte[] out = new byte[frame.iLen];
        System.arraycopy(buf, 0, out, 0, frame.iLen);
        return out;
    }

    public void stopRecFileDown(int downHandle) {
        u1();
    }

    /** Play speed of a playback. */
    public int B3(int value) {
        speed = Math.max(1, value);
        return 0;
    }

    public int x0() {
        return speed;
    }

    public int x1(int id, int value) {
        return B3(value);
    }

    /** Asks for a key frame at once; a paused stream goes on from there. */
    public void g1() {
        if (device == null) {
            return;
        }
        if (!streaming && a != 0) {
            streaming = true;
        }
        videoSequence = (videoSequence / SimCamera.FRAME_RATE + 1) * SimCamera.FRAME_RATE;
        streamStart = System.currentTimeMillis() - videoSequence * 1000L / SimCamera.FRAME_RATE;
    }

    // ---------------------------------------------------------------- local files and file lists

    /**
     * Opens the file-list handle of the connected device, or of a recording by name (which U0 then
     * plays). The handle lists the device's channels, record types and alarm types, one per call
     * of O0, T0 and N0.
     */
    private long openFile(String name) {
        SimCamera camera = device != null ? device : SimCamera.get();
        SimCamera.Recording rec = name == null ? null : camera.findRecording(name);
        if (rec == null && device == null) {
            return 0;
        }
        device = camera;
        if (rec != null) {
            channel = rec.channel;
            r = true;
            playFrom = rec.start;
            playTo = rec.end;
        }
        listChannel = 0;
        listRecordType = 0;
        listAlarmType = 0;
        return newHandle();
    }

    public long I0(String url) {
        return openFile(url);
    }

    public long q(String name) {
        return openFile(name);
    }

    public long r(String name) {
        return openFile(name);
    }

    /** Plays the recording a handle was opened on. */
    public void U0(long handle) {
        if (handle != 0 && r) {
            playback(playFrom, playTo);
        }
    }

    public void f1(long handle) {
        u1();
        r = false;
    }

    public void j1(long handle) {
        f1(handle);
    }

    /** Next alarm type of the device (1 motion, 2 human), null at the end. */
    public TDevAlarmEvent N0(long handle) {
        if (device == null || handle == 0 || listAlarmType >= 2) {
            return null;
        }
        TDevAlarmEvent event = new TDevAlarmEvent();
        event.alarmType = ++listAlarmType;
        return event;
    }

    /** Next channel of the device, null at the end. */
    public TDevChannelInfo O0(long handle) {
        if (device == null || handle == 0 || listChannel >= device.channels) {
            return null;
        }
        TDevChannelInfo info = new TDevChannelInfo();
        info.channelName = "CH" + (++listChannel);
        return info;
    }

    /** Next record type of the device (0 timed, 1 alarm), null at the end. */
    public TDevRecordType T0(long handle) {
        if (device == null || handle == 0 || listRecordType >= 2) {
            return null;
        }
        TDevRecordType type = new TDevRecordType();
        type.recordType = listRecordType++;
        return type;
    }

    // ---------------------------------------------------------------- record search

    private long search(Date_Time start, Date_Time end, int ch, int typeMask) {
        if (device == null) {
            return 0;
        }
        List<TVideoFile> files = new ArrayList<>();
        for (SimCamera.Recording rec : device.search(ch, millis(start), millis(end), typeMask)) {
            files.add(toVideoFile(rec));
        }
        long handle = newHandle();
        synchronized (searches) {
            searches.put(handle, files);
            searchCursor.put(handle, 0);
        }
        return handle;
    }

    /** Searches the recordings of the connected channel. */
    public long i1(Date_Time start, Date_Time end, int eventType) {
        return search(start, end, channelIndex(), -1);
    }

    /** Searches by channel; the channel is the 4th argument, or the 3rd when the 4th is below 0. */
    public long e0(Date_Time start, Date_Time end, int ch1, int ch2, int recTypeMask, int eventMask, int user) {
        return search(start, end, ch2 >= 0 ? ch2 : ch1, recTypeMask);
    }

    /** Searches which days between two dates have recordings: one entry per day. */
    public long f0(Date_Time start, Date_Time end, int ch1, int ch2, int recTypeMask, int eventMask, int user) {
        long handle = e0(start, end, ch1, ch2, recTypeMask, eventMask, user);
        synchronized (searches) {
            List<TVideoFile> days = new ArrayList<>();
            List<TVideoFile> files = searches.get(handle);
            if (files == null) {
                return handle;
            }
            for (TVideoFile file : files) {
                TVideoFile last = days.isEmpty() ? null : days.get(days.size() - 1);
                if (last == null || last.year != file.year || last.month != file.month || last.day != file.day) {
                    days.add(file);
                }
            }
            searches.put(handle, days);
        }
        return handle;
    }

    public long g0(Date_Time start, Date_Time end, int ch1, int ch2, int recTypeMask, int eventMask, int user) {
        return e0(start, end, ch1, ch2, recTypeMask, eventMask, user);
    }

    /** Moves a search to its first record; the number of records. */
    public int u(long handle) {
        synchronized (searches) {
            List<TVideoFile> files = searches.get(handle);
            if (files == null) {
                return -1;
            }
            searchCursor.put(handle, 0);
            return files.size();
        }
    }

    public int h1(long handle) {
        return u(handle);
    }

    /** The next record of a search, null at the end. */
    public TVideoFile P0(long handle) {
        synchronized (searches) {
            List<TVideoFile> files = searches.get(handle);
            Integer at = searchCursor.get(handle);
            if (files == null || at == null || at >= files.size()) {
                return null;
            }
            searchCursor.put(handle, at + 1);
            return files.get(at);
        }
    }

    public TVideoFile Q0(long handle) {
        return P0(handle);
    }

    public TVideoFile S0(long handle) {
        return P0(handle);
    }

    /** Closes a search. */
    public void v(long handle) {
        synchronized (searches) {
            searches.remove(handle);
            searchCursor.remove(handle);
        }
    }

    private static TVideoFile toVideoFile(SimCamera.Recording rec) {
        TVideoFile file = new TVideoFile();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(rec.start);
        file.syear = (short) cal.get(Calendar.YEAR);
        file.smonth = (short) (cal.get(Calendar.MONTH) + 1);
        file.sday = (byte) cal.get(Calendar.DAY_OF_MONTH);
        file.shour = (byte) cal.get(Calendar.HOUR_OF_DAY);
        file.sminute = (byte) cal.get(Calendar.MINUTE);
        file.ssecond = (byte) cal.get(Calendar.SECOND);
        cal.setTimeInMillis(rec.end);
        file.eyear = (short) cal.get(Calendar.YEAR);
        file.emonth = (short) (cal.get(Calendar.MONTH) + 1);
        file.eday = (byte) cal.get(Calendar.DAY_OF_MONTH);
        file.ehour = (byte) cal.get(Calendar.HOUR_OF_DAY);
        file.eminute = (byte) cal.get(Calendar.MINUTE);
        file.esecond = (byte) cal.get(Calendar.SECOND);
        file.year = file.syear;
        file.month = file.smonth;
        file.day = file.sday;
        file.startTimeMiles = rec.start;
        file.endTimeMiles = rec.end;
        file.FileName = rec.name;
        file.nFileSize = (int) ((rec.end - rec.start) / 1000) * 64;
        file.nFileType = 0;
        file.iCreateMode = rec.type;
        file.iAlarmEvent = rec.type == 1 ? 1 : 0;
        return file;
    }

    private static long millis(int year, int month, int day, int hour, int minute, int second) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, day, hour, minute, second);
        return cal.getTimeInMillis();
    }

    private static long millis(Date_Time t) {
        return t == null ? 0 : millis(t.year, t.month, t.day, t.hour, t.minute, t.second);
    }

    private static long millis(TDateTime t) {
        return t == null ? 0 : millis(t.iYear, t.iMonth, t.iDay, t.iHour, t.iMinute, t.iSecond);
    }

    // ---------------------------------------------------------------- device information

    /** The node information of the connected camera. */
    public TDevNodeInfor c0() {
        if (device == null) {
            return null;
        }
        TDevNodeInfor info = new TDevNodeInfor();
        info.pDevId = device.id;
        info.pAddress = device.ip;
        info.pDevUser = userName;
        info.iChNo = channelIndex();
        info.streamtype = stream;
        info.iConnMode = connectMode;
        return info;
    }

    public String i3() {
        return device != null ? device.id : "";
    }

    public TDevCodec J() {
        if (device == null) {
            return null;
        }
        TDevCodec codec = new TDevCodec();
        codec.iVideoCodecId = ENCODE_VIDEO;
        codec.iAudioCodecId = ENCODE_AUDIO_PCM;
        codec.iWidth = SimCamera.FRAME_WIDTH;
        codec.iHeight = SimCamera.FRAME_HEIGHT;
        codec.iFrameRate = SimCamera.FRAME_RATE;
        return codec;
    }

    /** Fills codec with the codec of the connected device. */
    public int n0(TDevCodec codec) {
        TDevCodec current = J();
        if (current == null || codec == null) {
            return 0;
        }
        codec.iVideoCodecId = current.iVideoCodecId;
        codec.iAudioCodecId = current.iAudioCodecId;
        codec.iWidth = current.iWidth;
        codec.iHeight = current.iHeight;
        codec.iFrameRate = current.iFrameRate;
        return 1;
    }

    public TAlarmFrame x() {
        return null;
    }

    /** Channel count of the device. */
    public int w1() {
        return device != null ? device.channels : 0;
    }

    public int h3() {
        return 4096000;
    }

    public int A0() {
        return device != null ? 1 : 0;
    }

    /** Whether a channel of the device exists and is online (1) or not (0). */
    public int p4(int ch) {
        return device != null && ch >= 0 && ch < device.channels ? 1 : 0;
    }

    public int q4(int ch) {
        return p4(ch);
    }

    public int s4(int ch) {
        return p4(ch) == 1 ? stream : -1;
    }

    /**
     * Control commands: 1 stream (param 0 pauses, other values go on), 2 talk (param 0 stops), 3
     * sets the play mode, 4 in a playback seeks to param seconds after the start of the opened range.
     */
    public int b1(int cmd, int param) {
        if (device == null) {
            return 0;
        }
        if (cmd == 4 && playback) {
            videoSequence = param * SimCamera.FRAME_RATE;
            audioSequence = param * 25;
            streamStart = System.currentTimeMillis() - (long) (param * 1000L / rate());
            streaming = playFrom + param * 1000L <= playTo;
        } else if (cmd == 1) {
            if (param == 0) {
                streaming = false;
            } else if (!streaming && a != 0) {
                g1();
            }
        } else if (cmd == 2 && param == 0) {
            talking = false;
            talkState = 0;
        } else if (cmd == 3) {
            s = param;
        }
        return 1;
    }

    public int B0(int cmd, int param) {
        return b1(cmd, param);
    }

    /** Switches the live stream to another channel and stream; 0 when done (as PlayerController.switchStream reads it). */
    public int C0(int ch, int streamNo) {
        if (device == null || ch < 0 || ch >= device.channels) {
            return -1;
        }
        channel = ch;
        stream = streamNo;
        if (streaming && !playback) {
            startStream();
        }
        return 0;
    }

    /** Sound of the stream: 0 closes it, 1 opens it (the picture goes on either way). */
    public int G0(int cmd, int param) {
        if (device == null) {
            return 0;
        }
        soundOpen = cmd == 1;
        return 1;
    }

    /** Whether the app has the sound of the stream open (G0). */
    public boolean soundOpen;

    /** Play speed of a playback as the app's speed buttons set it: type -1 slower, 0 normal, 1 faster, by 2^step. */
    public int s(int type, int step) {
        if (device != null && playback) {
            long position = videoSequence * 1000L / SimCamera.FRAME_RATE;
            speedStep = type * step;
            streamStart = System.currentTimeMillis() - (long) (position / rate());
        }
        return device != null ? 1 : 0;
    }

    public int C3(int param) {
        return device != null ? 1 : 0;
    }

    /** Number of recordings the last count query found. */
    public int p3(int param) {
        return device != null ? lastCount : 0;
    }

    public int r3() {
        return device != null ? 1 : 0;
    }

    public int t3() {
        return device != null ? 1 : 0;
    }

    /** Number of alarms pending on the device. */
    public int u3() {
        return 0;
    }

    /** Device type. */
    public int w3() {
        return device != null ? device.devType : 0;
    }

    public int x3() {
        return state;
    }

    public int y3() {
        return connectMode;
    }

    public int D0(int ch, int param, int param1, int highStream, int param2, int param3) {
        return device != null ? 1 : 0;
    }

    public int E0(int param, int streamType, byte[] extra, int extraLen) {
        return device != null ? 1 : 0;
    }

    /** Firmware version number of the connected device. */
    public int getDevVersion() {
        return device != null ? device.version : 0;
    }

    /** Changes the device password: 1 on success, -102 when the old password is wrong. */
    public int changePassword(String user, String oldPassword, String newPassword) {
        if (device == null) {
            return -1;
        }
        return device.changePassword(user, oldPassword, newPassword);
    }

    /** Opens the trace-log connection of the device with this MAC address. */
    public boolean connectByMac(String mac) {
        SimCamera camera = SimCamera.get();
        if (mac == null || !mac.equalsIgnoreCase(camera.mac)) {
            return false;
        }
        device = camera;
        state = STATE_CONNECTED;
        return true;
    }

    public String readTraceLine() {
        return device != null ? device.traceLine() : null;
    }

    // ---------------------------------------------------------------- device JSON commands

    /** Sends a custom-function command and returns the device's reply. */
    public DevResponse l(int cmd, byte[] request) {
        if (device == null) {
            return new DevResponse(-1, null);
        }
        return new DevResponse(1, device.handleJson(new String(request)));
    }

    public DevResponse sendRequest(int cmd, byte[] request) {
        return l(cmd, request);
    }

    public byte[] f(int cmd, byte[] request) {
        DevResponse response = l(cmd, request);
        return response.responseJson == null ? null : response.responseJson.getBytes();
    }

    // ---------------------------------------------------------------- PTZ and settings structs

    /** Sends a PTZ/control command; see the SimCamera.PTZ_* codes. */
    public int c1(int cmd, int param1, int param2, int param3) {
        if (device == null) {
            return -1;
        }
        device.ptz(cmd, param1);
        return 1;
    }

    public int b0(TKeyboardCmd cmd) {
        return cmd == null ? -1 : c1(cmd.iCmd, cmd.iParam, 0, 0);
    }

    public int s0(int cmd, TLockControl lock) {
        return device != null ? 1 : 0;
    }

    private int getInt(String key, String field) {
        Integer v = device.setting(key, channelIndex()).getInteger(field);
        return v == null ? 0 : v;
    }

    private void putInt(String key, String field, int value) {
        device.setting(key, channelIndex()).put(field, value);
    }

    public int u0(TImageColor color) {
        if (device == null || color == null) {
            return 0;
        }
        color.iBrightness = getInt("image_color", "brightness");
        color.iContrast = getInt("image_color", "contrast");
        color.iSaturation = getInt("image_color", "saturation");
        color.iHue = getInt("image_color", "hue");
        return 1;
    }

    public int Y(TImageColor color) {
        if (device == null || color == null) {
            return 0;
        }
        putInt("image_color", "brightness", color.iBrightness);
        putInt("image_color", "contrast", color.iContrast);
        putInt("image_color", "saturation", color.iSaturation);
        putInt("image_color", "hue", color.iHue);
        return 1;
    }

    public int M0(TCameraParam param) {
        if (device == null || param == null) {
            return 0;
        }
        param.iBrightness = getInt("camera_param", "brightness");
        param.iContrast = getInt("camera_param", "contrast");
        param.iSaturation = getInt("camera_param", "saturation");
        param.iHue = getInt("camera_param", "hue");
        return 1;
    }

    public int o1(TCameraParam param) {
        if (device == null || param == null) {
            return 0;
        }
        putInt("camera_param", "brightness", param.iBrightness);
        putInt("camera_param", "contrast", param.iContrast);
        putInt("camera_param", "saturation", param.iSaturation);
        putInt("camera_param", "hue", param.iHue);
        return 1;
    }

    public int E(int ch, TCameraParam param) {
        int saved = channel;
        channel = ch;
        int result = o1(param);
        channel = saved;
        return result;
    }

    /** Writes the motion-detect setting of the connected channel; 0 when done (as the live view's alarm switch reads it). */
    public int K0(TAlarmMotionDetect detect) {
        if (device == null || detect == null) {
            return -1;
        }
        putInt("motion_detect", "enable", detect.bIfEnable);
        putInt("motion_detect", "level", detect.iLevel);
        return 0;
    }

    /** Reads the motion-detect setting of the connected channel; 0 when done. */
    public int m1(TAlarmMotionDetect detect) {
        if (device == null || detect == null) {
            return -1;
        }
        detect.bIfEnable = getInt("motion_detect", "enable");
        detect.iLevel = getInt("motion_detect", "level");
        return 0;
    }

    public int y(int ch, TAlarmMotionDetect detect) {
        int saved = channel;
        channel = ch;
        int result = m1(detect);
        channel = saved;
        return result;
    }

    /** Face-detect alarm setting. */
    public int p1(TAlarmMotionDetect detect) {
        if (device == null || detect == null) {
            return 0;
        }
        putInt("face_detect", "enable", detect.bIfEnable);
        putInt("face_detect", "level", detect.iLevel);
        return 1;
    }

    public int L0(TAlarmProbe probe) {
        if (device == null || probe == null) {
            return 0;
        }
        probe.bIfEnable = getInt("alarm_probe", "enable");
        probe.iProbeType = getInt("alarm_probe", "type");
        return 1;
    }

    public int n1(TAlarmProbe probe) {
        if (device == null || probe == null) {
            return 0;
        }
        putInt("alarm_probe", "enable", probe.bIfEnable);
        putInt("alarm_probe", "type", probe.iProbeType);
        return 1;
    }

    public int z(int ch, TAlarmProbe probe) {
        int saved = channel;
        channel = ch;
        int result = L0(probe);
        channel = saved;
        return result;
    }

    /** In a playback, seeks to the time; otherwise sets the device clock. */
    public int D3(TDateTime time) {
        if (device == null || time == null) {
            return 0;
        }
        long at = millis(time);
        if (playback && at >= playFrom && at <= playTo) {
            videoSequence = (int) ((at - playFrom) * SimCamera.FRAME_RATE / 1000);
            audioSequence = (int) ((at - playFrom) / 40);
            streamStart = System.currentTimeMillis() - (at - playFrom);
            return 1;
        }
        device.setClock(at / 1000);
        return 1;
    }

    /** Takes a snapshot of the connected channel: the current frame. */
    public int C4(TDevSnapShot snapshot) {
        if (device == null || snapshot == null) {
            return 0;
        }
        snapshot.iChNo = channelIndex();
        snapshot.iData = device.videoFrame(channelIndex(), 0);
        snapshot.iLen = snapshot.iData.length;
        return 1;
    }

    // ---------------------------------------------------------------- talk

    /** Starts talk; 1 on success. */
    public int t1(MediaTalkInfo info, int param) {
        if (device == null) {
            return -1;
        }
        talking = true;
        talkState = 1;
        return 1;
    }

    public int r1(int talkType, int bits, int sampleRate, int param) {
        return t1(null, param);
    }

    public int s1(int talkType, int bits, int sampleRate, int param, int exType, int exLen, byte[] exData) {
        return t1(null, param);
    }

    /** Sends talk audio to the device; the bytes taken, -1 when talk is not started. */
    public int k1(int streamId, int frameType, byte[] data, int size, int flag) {
        if (device == null || !talking) {
            return -1;
        }
        device.receiveTalk(data, size);
        return size;
    }

    public int o3() {
        return talkState;
    }

    public int v3() {
        return streaming ? 1 : 0;
    }

    // ---------------------------------------------------------------- LAN search and Wi-Fi

    /** Number of devices found by the LAN search: the simulated device. */
    public int V2(int timeout) {
        return 1;
    }

    public int X2() {
        return 1;
    }

    public TSearchDev Q2(int index) {
        if (index != 0) {
            return null;
        }
        SimCamera camera = SimCamera.get();
        TSearchDev dev = new TSearchDev();
        dev.sDevId = camera.id;
        dev.sDevName = "SIM-" + camera.devType;
        dev.sDevModel = "SIM-" + camera.devType;
        dev.sIpaddr_1 = camera.ip;
        dev.sAdapterMac_1 = camera.mac;
        dev.sDevUserName = camera.user;
        dev.bIfSetPwd = 1;
        dev.usChNum = camera.channels;
        dev.iDevPort = 34567;
        return dev;
    }

    public TWifiApInfor e(int index) {
        if (device == null || index != 0) {
            return null;
        }
        TWifiApInfor ap = new TWifiApInfor();
        ap.sSsid = "sim-wifi";
        ap.iSignal = 80;
        return ap;
    }

    /** Number of Wi-Fi access points the device sees. */
    public long h0() {
        return device != null ? 1 : 0;
    }

    public long w0(TDevWifiInfor wifi) {
        if (device == null || wifi == null) {
            return 0;
        }
        device.setWifi(wifi.sSsid, wifi.sPassword);
        return 1;
    }

    // ---------------------------------------------------------------- smart home (no such devices)

    public int initSmartHome(String server, int port, String user, String password) {
        return -1;
    }

    public int smartHomeConnect(String id) {
        return -1;
    }

    public int smartHomeAddDev() {
        return -1;
    }

    public int smartHomeRemoveDev() {
        return -1;
    }

    public int smartHomeStopAddOrRemove() {
        return 0;
    }

    public int smartHomeStop() {
        return 0;
    }

    public int smartHomeSetDefualt() {
        return -1;
    }

    public int[] smartHomeGetDevList() {
        return new int[0];
    }

    public int smartHomeGetType(int index) {
        return -1;
    }

    public String smartHomeGetUmid(int index) {
        return null;
    }

    public String smartHomeGetVersion() {
        return "";
    }
}
