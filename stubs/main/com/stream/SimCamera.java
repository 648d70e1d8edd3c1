// Stand-in for the camera/NVR behind the vendor's native P2P/device stack (not served): one
// simulated device with a dev_type and channels, a settings store, live frames, SD-card recordings,
// a PTZ position and a talk-audio sink. SLinkLibProtocol and app.playback.DeviceClient talk to it.
// Settings: system properties sim.camera.id, sim.camera.ip, sim.camera.user, sim.camera.password,
// sim.camera.devtype, sim.camera.channels (read once, when the device is first used).
package com.stream;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimCamera {
    /** Login results. */
    public static final int LOGIN_OK = 0;
    public static final int LOGIN_NO_DEVICE = 3;
    public static final int ERROR_USER = -101;
    public static final int ERROR_PASSWORD = -102;

    /** Wire codes of PTZ commands (SLinkLibProtocol.c1). */
    public static final int PTZ_STOP = 0;
    public static final int PTZ_PRESET_SET = 8;
    public static final int PTZ_PRESET_GOTO = 9;
    public static final int PTZ_ZOOM_IN = 11;
    public static final int PTZ_ZOOM_OUT = 12;
    public static final int PTZ_UP = 21;
    public static final int PTZ_DOWN = 22;
    public static final int PTZ_LEFT = 23;
    public static final int PTZ_RIGHT = 24;
    public static final int PTZ_CENTER = 102;

    /** Video frame layout: "SIMV", width, height, channel, pan, tilt, zoom, sequence. */
    public static final int FRAME_HEADER = 20;
    public static final int FRAME_WIDTH = 320;
    public static final int FRAME_HEIGHT = 180;
    public static final int FRAME_RATE = 15;
    public static final int AUDIO_SAMPLE_RATE = 8000;

    private static SimCamera device;

    public final String id;
    public final String ip;
    public final String user;
    public String password;
    public final int devType;
    public final int channels;
    public final String mac;
    /** Firmware version number (DevInfo.usDevVerNo). */
    public int version = 600;
    private int traceCount;

    private final Map<String, JSONObject> settings = new HashMap<>();
    private final Map<Integer, JSONObject> opValues = new HashMap<>();
    private final List<Recording> recordings = new ArrayList<>();
    private final Map<Integer, int[]> presets = new HashMap<>();
    public final ByteArrayOutputStream talkAudio = new ByteArrayOutputStream();

    private int pan;
    private int tilt;
    private int zoom;
    private int moveCode = PTZ_STOP;
    private int moveSpeed;
    private long moveStart;

    /** One SD-card recording of one channel; times in epoch milliseconds. */
    public static class Recording {
        public int channel;
        public long start;
        public long end;
        /** 0 normal (timed) recording, 1 alarm recording. */
        public int type;
        public String name;
    }

    public SimCamera(String id, String ip, String user, String password, int devType, int channels) {
        this.id = id;
        this.ip = ip;
        this.user = user;
        this.password = password;
        this.devType = devType;
        this.channels = channels;
        this.mac = String.format("02:00:%02x:%02x:%02x:%02x", (id.hashCode() >> 24) & 0xff,
                (id.hashCode() >> 16) & 0xff, (id.hashCode() >> 8) & 0xff, id.hashCode() & 0xff);
        makeRecordings();
    }

    public static synchronized SimCamera get() {
        if (device == null) {
            device = new SimCamera(System.getProperty("sim.camera.id", "SIMCAM000001"),
                    System.getProperty("sim.camera.ip", "127.0.0.1"),
                    System.getProperty("sim.camera.user", "admin"),
                    System.getProperty("sim.camera.password", ""),
                    Integer.parseInt(System.getProperty("sim.camera.devtype", "1")),
                    Integer.parseInt(System.getProperty("sim.camera.channels", "4")));
        }
        return device;
    }

    /** Replaces the device (tests start from a fresh one). */
    public static synchronized void reset(SimCamera camera) {
        device = camera;
    }

    /** The device that answers to a umid or an address, or null when none does (offline). */
    public static SimCamera find(String idOrAddress) {
        SimCamera camera = get();
        if (idOrAddress == null) {
            return null;
        }
        String key = idOrAddress.trim();
        if (key.equalsIgnoreCase(camera.id) || key.equals(camera.ip)) {
            return camera;
        }
        return null;
    }

    public synchronized int login(String userName, String userPassword) {
        if (userName == null || !userName.equals(user)) {
            return ERROR_USER;
        }
        if (userPassword == null || !userPassword.equals(password)) {
            return ERROR_PASSWORD;
        }
        return LOGIN_OK;
    }

    public synchronized int changePassword(String userName, String oldPassword, String newPassword) {
        int login = login(userName, oldPassword);
        if (login != LOGIN_OK) {
            return login;
        }
        if (newPassword == null) {
            return 0;
        }
        password = newPassword;
        return 1;
    }

    // ---------------------------------------------------------------- device JSON protocol

    /**
     * Answers one custom-function command {"Operation":N,"Request_Type":0|1,"Value":{...}} with
     * {"Operation","Request_Type","Result","Value"}; Result 1 is success, 0 a refused request.
     */
    public synchronized String handleJson(String json) {
        JSONObject request;
        try {
            request = JSON.parseObject(json);
        } catch (Exception e) {
            request = null;
        }
        JSONObject reply = new JSONObject();
        if (request == null) {
            reply.put("Result", 0);
            return reply.toJSONString();
        }
        int op = request.getIntValue("Operation");
        int type = request.getIntValue("Request_Type");
        JSONObject value = request.getJSONObject("Value");
        if (value == null) {
            value = new JSONObject();
        }
        reply.put("Operation", op);
        reply.put("Request_Type", type);
        int result = 1;
        JSONObject out;
        if (op == 131) {
            out = type == 0 ? getSettings(value) : setSettings(value);
        } else if (op == 130) {
            out = service(value);
            if (out == null) {
                result = 0;
                out = new JSONObject();
            }
        } else if (op == 11) {
            out = new JSONObject();
            out.put("Child", value.getIntValue("Child"));
        } else if (op == 9) {
            out = storage(type, value);
        } else if (op == 12) {
            out = deviceTime(type, value);
        } else if (op == 22 && type == 1) {
            JSONObject version = opValue(21);
            version.put("cur_version", version.getString("new_version"));
            version.put("upgrade", 0);
            out = new JSONObject();
            out.put("ota_type", value.getIntValue("ota_type"));
            out.put("ugid", id + "-" + version.getString("new_version"));
        } else {
            JSONObject stored = opValue(op);
            if (type == 1) {
                stored.putAll(value);
            }
            out = stored;
        }
        reply.put("Result", result);
        reply.put("Value", out);
        return reply.toJSONString();
    }

    /** Offset of the device clock from this machine's clock, in seconds (Op 12 sets it). */
    private long clockOffset;
    /** Op 9 Child 2 formats; the next progress query (Child 3) reports it done. */
    private boolean formatted;

    /**
     * Op 9, the SD card: a read of Child 3 is the format progress, any other read the record and
     * storage settings; a write of Child 2 formats the card, any other write stores the settings.
     */
    private JSONObject storage(int type, JSONObject value) {
        int child = value.getIntValue("Child");
        if (type == 0 && child == 3) {
            JSONObject progress = new JSONObject();
            progress.put("Child", 3);
            progress.put("State", formatted ? 2 : 0);
            progress.put("Persentage", formatted ? 100 : 0);
            return progress;
        }
        JSONObject stored = opValue(9);
        if (type == 1 && child == 2) {
            formatDisk();
            formatted = true;
            value = stored;
            stored = opValue(9);
        }
        if (type == 1) {
            for (String key : new String[]{"Enable", "Storage_Type", "Stream_Type"}) {
                if (value.containsKey(key)) {
                    stored.put(key, value.get(key));
                }
            }
        }
        return stored;
    }

    /** Op 12, the device clock: time_stamp (seconds, as text) moves with this machine's clock. */
    private JSONObject deviceTime(int type, JSONObject value) {
        JSONObject stored = opValue(12);
        if (type == 1) {
            stored.putAll(value);
            String stamp = value.getString("time_stamp");
            if (stamp != null && stamp.matches("\\d+")) {
                clockOffset = Long.parseLong(stamp) - System.currentTimeMillis() / 1000;
            }
        }
        stored.put("time_stamp", String.valueOf(System.currentTimeMillis() / 1000 + clockOffset));
        return stored;
    }

    private String settingKey(String key, int channel) {
        return key + "#" + channel;
    }

    private JSONObject getSettings(JSONObject value) {
        int channel = value.containsKey("channel") ? value.getIntValue("channel") : 0;
        JSONObject out = new JSONObject();
        JSONArray keys = value.getJSONArray("keys");
        if (keys != null) {
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.getString(i);
                out.put(key, setting(key, channel));
            }
        }
        return out;
    }

    private JSONObject setSettings(JSONObject value) {
        int channel = value.containsKey("channel") ? value.getIntValue("channel") : 0;
        JSONArray keys = value.getJSONArray("keys");
        List<String> names = new ArrayList<>();
        if (keys != null) {
            for (int i = 0; i < keys.size(); i++) {
                names.add(keys.getString(i));
            }
        } else {
            for (String key : value.keySet()) {
                if (value.get(key) instanceof JSONObject) {
                    names.add(key);
                }
            }
        }
        for (String key : names) {
            JSONObject section = value.getJSONObject(key);
            if (section != null) {
                setting(key, channel).putAll(section);
            }
        }
        JSONObject out = new JSONObject();
        JSONObject data = new JSONObject();
        data.put("reboot", 0);
        out.put("data", data);
        return out;
    }

    /** The stored section of a key for a channel (-1 is the host), created on first use. */
    public synchronized JSONObject setting(String key, int channel) {
        String name = settingKey(key, channel);
        JSONObject section = settings.get(name);
        if (section == null) {
            section = defaultSetting(key, channel);
            settings.put(name, section);
        }
        return section;
    }

    private JSONObject defaultSetting(String key, int channel) {
        JSONObject section = new JSONObject();
        if ("info".equals(key)) {
            section.put("serial", id);
            section.put("dev_type", devType);
            section.put("ch_num", channels);
            section.put("model", "SIM-" + devType);
        } else if ("ch_list".equals(key)) {
            JSONArray list = new JSONArray();
            for (int i = 0; i < channels; i++) {
                JSONObject ch = new JSONObject();
                ch.put("channel", i);
                ch.put("name", "CH" + (i + 1));
                ch.put("online", 1);
                list.add(ch);
            }
            section.put("list", list);
        } else if ("disk".equals(key)) {
            section.put("total", 32768);
            section.put("free", 32768 - recordings.size() * 64);
            section.put("status", 1);
        } else if ("time".equals(key)) {
            section.put("time", System.currentTimeMillis() / 1000);
        } else if ("ch_ptz_preset".equals(key)) {
            section.put("points", new JSONArray());
        }
        return section;
    }

    private JSONObject opValue(int op) {
        JSONObject stored = opValues.get(op);
        if (stored == null) {
            stored = new JSONObject();
            if (op == 7) {
                stored.put("Serial", id);
                stored.put("DevType", devType);
                stored.put("ChNum", channels);
                stored.put("Dev_Name", "SIM-" + devType);
                stored.put("Dev_Model", "SIM-" + devType);
                stored.put("Dev_Type", String.valueOf(devType));
                stored.put("Dev_Serial", id);
                stored.put("P2p_Serial", id);
                stored.put("SYS_Version", "V" + version);
                stored.put("Extern_Version", "V" + version);
                stored.put("P2P_Version", "1.0");
                stored.put("Publish_Date", "2024-01-01");
                stored.put("Channel_Num", channels);
                stored.put("Cloud_State", 1);
                stored.put("Cloud_Fail", 0);
                stored.put("Mac_Address", mac);
            } else if (op == 9) {
                stored.put("Total", 32768);
                stored.put("Free", 32768 - recordings.size() * 64);
                stored.put("Enable", 1);
                stored.put("Storage_Type", 0);
                stored.put("Stream_Type", 1);
                stored.put("Storage_State", 1);
                stored.put("Storage_Size", 32768);
                stored.put("Storage_Remain", 32768 - recordings.size() * 64);
            } else if (op == 12) {
                stored.put("time_zone", "GMT+00:00");
                stored.put("time_type", 1);
                JSONArray servers = new JSONArray();
                JSONObject server = new JSONObject();
                server.put("srv_addr", "127.0.0.1");
                server.put("srv_port", 123);
                servers.add(server);
                stored.put("srv_list", servers);
            } else if (op == 21) {
                stored.put("ota_type", 1);
                stored.put("cur_version", "V" + version);
                stored.put("new_version", "V" + (version + 1));
                stored.put("upgrade", 1);
                stored.put("reserved", "");
            } else if (op == 106) {
                JSONArray weeks = new JSONArray();
                for (int week = 0; week < 7; week++) {
                    JSONObject slot = new JSONObject();
                    slot.put("ena_general", 1);
                    slot.put("start_time", 0);
                    slot.put("end_time", 86399);
                    JSONArray schedule = new JSONArray();
                    schedule.add(slot);
                    JSONObject day = new JSONObject();
                    day.put("week", week);
                    day.put("schedule", schedule);
                    weeks.add(day);
                }
                JSONObject plan = new JSONObject();
                plan.put("pre_record", 5);
                plan.put("week_sect", weeks);
                stored.put("plan", plan);
            } else if (op == 109) {
                stored.put("Dev_Type", devType);
                stored.put("Enable_Storage", 1);
                stored.put("Picture_Ctrl", 1);
                stored.put("EConfigPic", 1);
                stored.put("Enable_Inversion", 0);
                stored.put("Enable_Milti_Alarm", 1);
                stored.put("Enable_Ota", 1);
                stored.put("Lamp_Light", 1);
            } else if (op == 110) {
                stored.put("LightType", 2);
                stored.put("LightModel", 1);
                stored.put("OpenTime", 30);
                stored.put("LightBrightness", 50);
                stored.put("Version", 1);
            } else if (op == 112) {
                JSONArray timePlan = new JSONArray();
                for (int week = 0; week < 7; week++) {
                    JSONObject slot = new JSONObject();
                    slot.put("Start", 0);
                    slot.put("End", 86399);
                    JSONArray time = new JSONArray();
                    time.add(slot);
                    JSONObject day = new JSONObject();
                    day.put("Enable", 1);
                    day.put("Week", week);
                    day.put("Time", time);
                    timePlan.add(day);
                }
                JSONObject timer = new JSONObject();
                timer.put("TimePlan", timePlan);
                JSONObject motion = new JSONObject();
                motion.put("Enable", 1);
                motion.put("Level", 2);
                motion.put("Timer", timer);
                stored.put("Motion", motion);
                JSONObject human = new JSONObject();
                human.put("Enable", 0);
                human.put("Level", 2);
                stored.put("Human", human);
                JSONObject blind = new JSONObject();
                blind.put("Enable", 0);
                blind.put("Level", 2);
                stored.put("VideoBlind", blind);
                JSONObject lose = new JSONObject();
                lose.put("Enable", 0);
                stored.put("VideoLose", lose);
            }
            opValues.put(op, stored);
        }
        return stored;
    }

    /** Op 130: Value{k:<service>, channel, args}. Unknown services are refused (null). */
    private JSONObject service(JSONObject value) {
        String k = value.getString("k");
        int channel = value.getIntValue("channel");
        JSONObject args = value.getJSONObject("args");
        JSONObject out = new JSONObject();
        out.put("k", k);
        JSONObject data = new JSONObject();
        out.put("data", data);
        if (k == null) {
            return null;
        }
        switch (k) {
            case "format_disk":
                formatDisk();
                return out;
            case "reboot":
            case "reset":
            case "restore":
                data.put("reboot", 1);
                if (!"reboot".equals(k)) {
                    settings.clear();
                    opValues.clear();
                }
                return out;
            case "set_wifi_svc":
                if (args != null) {
                    setting("wifi_cfg", -1).putAll(args);
                }
                return out;
            case "ch_ptz_preset_svc": {
                int op = args == null ? 0 : args.getIntValue("op");
                int point = args == null ? 0 : args.getIntValue("point_id");
                if (op == 1 || op == 0) {
                    ptz(PTZ_PRESET_SET, point);
                } else if (op == 2) {
                    presets.remove(point);
                } else {
                    ptz(PTZ_PRESET_GOTO, point);
                }
                return out;
            }
            case "chs_cfg_search_svc":
                data.put("ch_list", setting("ch_list", -1).get("list"));
                return out;
            default:
                if (args != null) {
                    setting(k, channel).putAll(args);
                }
                return out;
        }
    }

    // ---------------------------------------------------------------- SD card

    private void makeRecordings() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -2);
        for (int d = 0; d < 3; d++) {
            for (int ch = 0; ch < channels; ch++) {
                for (int hour = 0; hour < 24; hour += 2) {
                    Recording rec = new Recording();
                    rec.channel = ch;
                    rec.start = day.getTimeInMillis() + hour * 3600000L;
                    rec.end = rec.start + 10 * 60000L;
                    rec.type = hour % 6 == 0 ? 1 : 0;
                    rec.name = String.format("ch%02d_%tY%<tm%<td_%<tH%<tM%<tS.h264", ch, rec.start);
                    recordings.add(rec);
                }
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void formatDisk() {
        recordings.clear();
        opValues.remove(9);
        settings.remove(settingKey("disk", -1));
        settings.remove(settingKey("disk", 0));
    }

    /**
     * The recordings of a channel that overlap [start, end]; typeMask bit 0 = timed, bit 1 = alarm,
     * a mask of 0 or -1 takes every type.
     */
    public synchronized List<Recording> search(int channel, long start, long end, int typeMask) {
        List<Recording> found = new ArrayList<>();
        for (Recording rec : recordings) {
            if (rec.channel != channel || rec.end < start || rec.start > end) {
                continue;
            }
            if (typeMask != 0 && typeMask != -1 && (typeMask & (1 << rec.type)) == 0) {
                continue;
            }
            found.add(rec);
        }
        return found;
    }

    public synchronized Recording findRecording(String name) {
        for (Recording rec : recordings) {
            if (rec.name.equals(name)) {
                return rec;
            }
        }
        return null;
    }

    public synchronized int recordingCount() {
        return recordings.size();
    }

    // ---------------------------------------------------------------- PTZ

    public synchronized void ptz(int code, int param) {
        settle();
        switch (code) {
            case PTZ_STOP:
                moveCode = PTZ_STOP;
                break;
            case PTZ_PRESET_SET:
                presets.put(param, new int[]{pan, tilt, zoom});
                break;
            case PTZ_PRESET_GOTO: {
                int[] pos = presets.get(param);
                if (pos != null) {
                    pan = pos[0];
                    tilt = pos[1];
                    zoom = pos[2];
                }
                moveCode = PTZ_STOP;
                break;
            }
            case PTZ_CENTER:
                pan = 0;
                tilt = 0;
                moveCode = PTZ_STOP;
                break;
            default:
                moveCode = code;
                moveSpeed = Math.max(1, param);
                moveStart = System.currentTimeMillis();
                // a move takes effect at once by one step, then goes on until the stop
                step(1);
                break;
        }
    }

    private void settle() {
        if (moveCode == PTZ_STOP) {
            return;
        }
        long now = System.currentTimeMillis();
        int steps = (int) ((now - moveStart) / 100);
        if (steps > 0) {
            step(steps);
            moveStart += steps * 100L;
        }
    }

    private void step(int steps) {
        int d = steps * moveSpeed;
        switch (moveCode) {
            case PTZ_LEFT:
                pan = Math.max(-180, pan - d);
                break;
            case PTZ_RIGHT:
                pan = Math.min(180, pan + d);
                break;
            case PTZ_UP:
                tilt = Math.min(90, tilt + d);
                break;
            case PTZ_DOWN:
                tilt = Math.max(-90, tilt - d);
                break;
            case PTZ_ZOOM_IN:
                zoom = Math.min(10, zoom + 1);
                break;
            case PTZ_ZOOM_OUT:
                zoom = Math.max(0, zoom - 1);
                break;
            default:
                break;
        }
    }

    /** {pan, tilt, zoom}. */
    public synchronized int[] ptzPosition() {
        settle();
        return new int[]{pan, tilt, zoom};
    }

    // ---------------------------------------------------------------- media

    /**
     * One video frame of a channel: a 20-byte header the decoder shadow reads, then filler up to a
     * size like a small H.264 frame. Every FRAME_RATE-th frame is a key frame.
     */
    public byte[] videoFrame(int channel, int sequence) {
        int[] pos = ptzPosition();
        boolean key = sequence % FRAME_RATE == 0;
        byte[] frame = new byte[key ? 2048 : 512];
        frame[0] = 'S';
        frame[1] = 'I';
        frame[2] = 'M';
        frame[3] = 'V';
        putShort(frame, 4, FRAME_WIDTH);
        putShort(frame, 6, FRAME_HEIGHT);
        frame[8] = (byte) channel;
        frame[9] = (byte) pos[0];
        frame[10] = (byte) pos[1];
        frame[11] = (byte) pos[2];
        frame[12] = (byte) (sequence >> 24);
        frame[13] = (byte) (sequence >> 16);
        frame[14] = (byte) (sequence >> 8);
        frame[15] = (byte) sequence;
        frame[16] = (byte) (key ? 1 : 0);
        for (int i = FRAME_HEADER; i < frame.length; i++) {
            frame[i] = (byte) (i + sequence);
        }
        return frame;
    }

    /** 40 ms of 16-bit mono PCM: a quiet tone. */
    public byte[] audioFrame(int sequence) {
        int samples = AUDIO_SAMPLE_RATE / 25;
        byte[] pcm = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            int t = sequence * samples + i;
            short v = (short) (2000 * Math.sin(2 * Math.PI * 440 * t / AUDIO_SAMPLE_RATE));
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        return pcm;
    }

    public synchronized void receiveTalk(byte[] data, int length) {
        talkAudio.write(data, 0, Math.min(length, data.length));
    }

    /** One line of the device's trace log (read over a MAC connection). */
    public synchronized String traceLine() {
        int[] pos = ptzPosition();
        traceCount++;
        return String.format("[%d] %s ch=%d rec=%d ptz=%d,%d,%d talk=%d", traceCount, id, channels,
                recordings.size(), pos[0], pos[1], pos[2], talkAudio.size());
    }

    public static boolean isFrame(byte[] data, int length) {
        return data != null && length >= FRAME_HEADER && data[0] == 'S' && data[1] == 'I' && data[2] == 'M'
                && data[3] == 'V';
    }

    public static int frameWidth(byte[] frame) {
        return ((frame[4] & 0xff) << 8) | (frame[5] & 0xff);
    }

    public static int frameHeight(byte[] frame) {
        return ((frame[6] & 0xff) << 8) | (frame[7] & 0xff);
    }

    /**
     * Draws a frame into ARGB pixels: a background colour per channel that brightens with time, a
     * marker square placed by the PTZ pan/tilt, sized by zoom.
     */
    public static void render(byte[] frame, int[] argb, int width, int height) {
        int channel = frame[8];
        int pan = frame[9];
        int tilt = frame[10];
        int zoom = frame[11];
        int sequence = ((frame[12] & 0xff) << 24) | ((frame[13] & 0xff) << 16) | ((frame[14] & 0xff) << 8)
                | (frame[15] & 0xff);
        int shade = 64 + (sequence % 64);
        int background = 0xff000000 | ((channel * 60 % 256) << 16) | (shade << 8) | (128 - shade / 2);
        int size = 10 + zoom * 4;
        int cx = width / 2 + pan * width / 400;
        int cy = height / 2 - tilt * height / 200;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean marker = Math.abs(x - cx) < size && Math.abs(y - cy) < size;
                argb[y * width + x] = marker ? 0xffffffff : background;
            }
        }
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) (v >> 8);
        b[at + 1] = (byte) v;
    }
}
