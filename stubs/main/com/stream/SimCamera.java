// Stand-in for the camera/NVR behind the vendor's native P2P/device stack (not served): simulated
// devices with a dev_type and channels, a settings store, live frames, SD-card recordings, a PTZ
// position and a talk-audio sink. SLinkLibProtocol and app.playback.DeviceClient talk to them.
// Settings: system properties sim.camera.id, sim.camera.ip, sim.camera.user, sim.camera.password,
// sim.camera.devtype, sim.camera.channels (read once, when the device is first used). A device a
// cloud account lists is added with register(umid, channels, devType) (cloud.standin.CloudStandIn
// .addDevice does it). Op 131 answers each setting as a model ({"v", "rg", "minv", "maxv", ...}, as
// the app's newconfig.model classes read it) and takes plain values into "v".
package com.stream;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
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
    /** Wi-Fi signal in percent, which a playing stream reports (Op 113). */
    public volatile int wifiSignal = 80;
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

    /** Every simulated device by its umid (upper case); get() is the one the LAN shows. */
    private static final Map<String, SimCamera> devices = new LinkedHashMap<>();

    public static synchronized SimCamera get() {
        if (device == null) {
            device = new SimCamera(System.getProperty("sim.camera.id", "SIMCAM000001"),
                    System.getProperty("sim.camera.ip", "127.0.0.1"),
                    System.getProperty("sim.camera.user", "admin"),
                    System.getProperty("sim.camera.password", ""),
                    Integer.parseInt(System.getProperty("sim.camera.devtype", "1")),
                    Integer.parseInt(System.getProperty("sim.camera.channels", "4")));
            devices.put(device.id.toUpperCase(Locale.ROOT), device);
        }
        return device;
    }

    /**
     * Op 4 set (Value{Wifi_Ssid, Wifi_Pwd, Random}), the Wi-Fi a device in AP mode is told to join:
     * a camera in pairing mode (cloud.standin.PairingCameras) joins it and reports its token.
     */
    public static volatile java.util.function.Consumer<JSONObject> wifiListener;

    /** One more device (e.g. a camera in AP mode at its own address); get() stays as it is. */
    public static synchronized SimCamera add(SimCamera camera) {
        get();
        devices.put(camera.id.toUpperCase(Locale.ROOT), camera);
        return camera;
    }

    /** Replaces the device (tests start from a fresh one). */
    public static synchronized void reset(SimCamera camera) {
        device = camera;
        devices.clear();
        if (camera != null) {
            devices.put(camera.id.toUpperCase(Locale.ROOT), camera);
        }
    }

    /**
     * The device a cloud account lists: umid, channel count and dev_type of the list entry, user and
     * password from sim.camera.user/password. A device already known with these is kept; it becomes
     * the one get() answers.
     */
    public static synchronized SimCamera register(String umid, int channels, int devType) {
        get();
        String key = umid.trim().toUpperCase(Locale.ROOT);
        SimCamera camera = devices.get(key);
        if (camera == null || camera.channels != channels || camera.devType != devType) {
            camera = new SimCamera(umid.trim(), System.getProperty("sim.camera.ip", "127.0.0.1"),
                    System.getProperty("sim.camera.user", "admin"),
                    System.getProperty("sim.camera.password", ""), devType, channels);
            devices.put(key, camera);
        }
        device = camera;
        return camera;
    }

    /** The device that answers to a umid or an address, or null when none does (offline). */
    public static synchronized SimCamera find(String idOrAddress) {
        get();
        if (idOrAddress == null) {
            return null;
        }
        String key = idOrAddress.trim();
        SimCamera camera = devices.get(key.toUpperCase(Locale.ROOT));
        if (camera != null) {
            return camera;
        }
        if (key.equals(device.ip)) {
            return device;
        }
        for (SimCamera each : devices.values()) {
            if (key.equals(each.ip)) {
                return each;
            }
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
        } else if (op == 109) {
            out = abilities(type, value);
        } else if (op == 11) {
            out = new JSONObject();
            out.put("Child", value.getIntValue("Child"));
        } else if (op == 9) {
            out = storage(type, value);
        } else if (op == 12) {
            out = deviceTime(type, value);
        } else if (op == 106) {
            out = recordPlan(type, value);
        } else if (op == 116 && type == 1 && value.getIntValue("default_type") == 1) {
            // Op 116: the channel goes back to the device's own alarm sound
            alarmAudio.remove(Math.max(0, value.getIntValue("channel")));
            out = new JSONObject();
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
            java.util.function.Consumer<JSONObject> joins = wifiListener;
            if (op == 4 && type == 1 && joins != null) {
                joins.accept(value);
            }
        }
        reply.put("Result", result);
        reply.put("Value", out);
        return reply.toJSONString();
    }

    /** Op 106, the record plan of each channel (Value.channel): a read answers it, a write stores it. */
    private final Map<Integer, JSONObject> plans = new HashMap<>();

    private JSONObject recordPlan(int type, JSONObject value) {
        int channel = value.getIntValue("channel");
        JSONObject plan = plans.computeIfAbsent(channel, c -> JSON.parseObject(opValue(106).toJSONString()));
        if (type == 1) {
            plan.putAll(value);
        }
        plan.put("channel", channel);
        return plan;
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

    /** The struct-based settings of a channel (image colour, motion detection, ...), created empty. */
    private String settingKey(String key, int channel) {
        return key + "#" + channel;
    }

    /** The stored struct settings of a key for a channel (-1 is the host), created on first use. */
    public synchronized JSONObject setting(String key, int channel) {
        String name = settingKey(key, channel);
        JSONObject section = settings.get(name);
        if (section == null) {
            section = new JSONObject();
            settings.put(name, section);
        }
        return section;
    }

    // ---------------------------------------------------------------- Op 131 settings (models)

    /** Op 131 keys of the host; every other key belongs to a channel (-1 from a camera is channel 0). */
    private static final List<String> HOST_KEYS = Arrays.asList("info", "firmware", "time", "disk", "wifi_cfg",
            "auto_maint", "alarm_cfg", "ch_list", "ch_cfg");
    /** Per-channel Op 131 keys of the device; its ability (Op 109) lists the same. */
    private static final List<String> CHANNEL_KEYS = Arrays.asList("ch_info", "ch_lens", "ch_light", "ch_osd",
            "ch_sound", "ch_record", "ch_record_disk", "ch_video_encode", "ch_use_scene", "ch_repel_cfg",
            "ch_alarm_push", "ch_ptz_preset", "ch_ptz_cruise", "ch_alarm_motion", "ch_alarm_human",
            "ch_alarm_block", "ch_alarm_areain", "ch_alarm_boundary", "ch_alarm_absent", "ch_alarm_staying",
            "ch_alarm_vparking", "ch_alarm_vretrograde");
    private static final int DISK_SIZE = 32768;

    /** Op 131 sections: "key#channel" (and "/stream" for the encoder) -> {"code":1, field: model, ...}. */
    private final Map<String, JSONObject> sections = new HashMap<>();

    private int sectionChannel(String key, int channel) {
        return HOST_KEYS.contains(key) ? -1 : Math.max(0, channel);
    }

    private String sectionKey(String key, int channel, int stream) {
        return key + "#" + sectionChannel(key, channel) + ("ch_video_encode".equals(key) ? "/" + stream : "");
    }

    /**
     * The stored section of an Op 131 key, created from the device's defaults on first use, with its
     * live values (clock, disk, firmware, presets) brought up to date; null when the device has no such
     * setting.
     */
    public synchronized JSONObject section(String key, int channel, int stream) {
        String name = sectionKey(key, channel, stream);
        JSONObject section = sections.get(name);
        if (section == null) {
            int ch = sectionChannel(key, channel);
            section = ch < channels ? defaultSection(key, ch, stream) : null;
            if (section == null) {
                return null;
            }
            sections.put(name, section);
        }
        refresh(key, section);
        return section;
    }

    private static JSONObject unsupported() {
        JSONObject section = new JSONObject(true);
        section.put("code", 2);
        return section;
    }

    private JSONObject getSettings(JSONObject value) {
        int channel = value.containsKey("channel") ? value.getIntValue("channel") : 0;
        int stream = value.getIntValue("stream");
        JSONObject out = new JSONObject(true);
        JSONArray keys = value.getJSONArray("keys");
        if (keys != null) {
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.getString(i);
                JSONObject section = section(key, channel, stream);
                out.put(key, section != null ? section : unsupported());
            }
        }
        return out;
    }

    /**
     * A set sends plain values: each one the section has goes into its model's "v" (the model keeps
     * its range); values the section has no model for are not kept. The answer holds the sections.
     */
    private JSONObject setSettings(JSONObject value) {
        int channel = value.containsKey("channel") ? value.getIntValue("channel") : 0;
        int stream = value.getIntValue("stream");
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
        JSONObject out = new JSONObject(true);
        for (String key : names) {
            JSONObject sent = value.getJSONObject(key);
            JSONObject section = section(key, channel, stream);
            if (sent == null || section == null) {
                out.put(key, unsupported());
                continue;
            }
            for (String field : sent.keySet()) {
                Object model = section.get(field);
                if (model instanceof JSONObject
                        && (!(Arrays.asList("scanner_cfg", "ch_lens").contains(key) || key.startsWith("ch_alarm_"))
                        || allowed(sent.get(field), (JSONObject) model))) {
                    section.put(field, wrap(sent.get(field), (JSONObject) model));
                }
            }
            if ("time".equals(key) && sent.getLongValue("gmt_time") > 0) {
                setClock(sent.getLongValue("gmt_time"));
            }
            if (!"time".equals(key)) {
                // a set reply's Value.time is the device's int time field, not the section
                out.put(key, section(key, channel, stream));
            }
        }
        JSONObject data = new JSONObject();
        data.put("reboot", 0);
        out.put("data", data);
        return out;
    }

    /**
     * The scanner, the lens (whose pages each set a few of its values) and the alarms (whose area and
     * link pages send 0 for the rest) keep a number only inside its model's values ("rg") or bounds;
     * 0 is "not set".
     */
    private static boolean allowed(Object sent, JSONObject model) {
        if (!(sent instanceof Number)) {
            return true;
        }
        int v = ((Number) sent).intValue();
        if (model.get("rg") instanceof JSONArray) {
            return model.getJSONArray("rg").contains(v);
        }
        if (model.containsKey("minv")) {
            return v >= model.getIntValue("minv") && v <= model.getIntValue("maxv");
        }
        return v != 0;
    }

    /** A sent value as a copy of the stored model with that value in "v". */
    private static JSONObject wrap(Object sent, JSONObject model) {
        JSONObject out = new JSONObject(true);
        out.putAll(model);
        out.put("v", wrapValue(sent, model.get("v")));
        return out;
    }

    /** Objects inside a model's value carry models too: a sent object is wrapped like its template. */
    private static Object wrapValue(Object sent, Object template) {
        if (sent instanceof JSONObject && template instanceof JSONObject) {
            return wrapFields((JSONObject) sent, (JSONObject) template);
        }
        if (!(sent instanceof JSONArray) || !(template instanceof JSONArray)) {
            return sent;
        }
        JSONArray items = (JSONArray) sent;
        JSONArray like = (JSONArray) template;
        JSONObject first = like.isEmpty() || !(like.get(0) instanceof JSONObject) ? null : like.getJSONObject(0);
        JSONArray out = new JSONArray();
        if (first != null && first.containsKey("event_type")) {
            // events are kept by event type: a set of one event changes that one
            out.addAll(like);
            for (Object item : items) {
                if (!(item instanceof JSONObject)) {
                    continue;
                }
                int type = ((JSONObject) item).getIntValue("event_type");
                int at = -1;
                for (int i = 0; i < out.size(); i++) {
                    if (out.getJSONObject(i).getJSONObject("event_type").getIntValue("v") == type) {
                        at = i;
                    }
                }
                JSONObject wrapped = wrapFields((JSONObject) item, at < 0 ? first : out.getJSONObject(at));
                if (at < 0) {
                    out.add(wrapped);
                } else {
                    out.set(at, wrapped);
                }
            }
            return out;
        }
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            Object itemTemplate = i < like.size() ? like.get(i) : first;
            if (item instanceof JSONObject) {
                out.add(wrapFields((JSONObject) item,
                        itemTemplate instanceof JSONObject ? (JSONObject) itemTemplate : new JSONObject()));
            } else {
                out.add(item);
            }
        }
        return out;
    }

    private static JSONObject wrapFields(JSONObject sent, JSONObject template) {
        JSONObject out = new JSONObject(true);
        out.putAll(template);
        for (String field : sent.keySet()) {
            Object like = template.get(field);
            if (like instanceof JSONObject && ((JSONObject) like).containsKey("v")) {
                out.put(field, wrap(sent.get(field), (JSONObject) like));
            } else if (like != null) {
                out.put(field, sent.get(field));
            } else {
                out.put(field, model(sent.get(field)));
            }
        }
        return out;
    }

    private static JSONObject model(Object v) {
        JSONObject model = new JSONObject(true);
        model.put("v", v);
        return model;
    }

    /** A value with the values it may take ("rg"). */
    private static JSONObject range(Object v, Object... rg) {
        JSONObject model = model(v);
        model.put("rg", new JSONArray(Arrays.asList(rg)));
        return model;
    }

    private static JSONObject bounds(int v, int min, int max) {
        JSONObject model = model(v);
        model.put("minv", min);
        model.put("maxv", max);
        return model;
    }

    private static JSONObject text(String v, int maxLength) {
        JSONObject model = model(v);
        model.put("minl", 0);
        model.put("maxl", maxLength);
        return model;
    }

    private static JSONArray ints(int... values) {
        JSONArray array = new JSONArray();
        for (int value : values) {
            array.add(value);
        }
        return array;
    }

    private static JSONArray list(Object... values) {
        return new JSONArray(new ArrayList<>(Arrays.asList(values)));
    }

    /** Week plan rows [plan, week 1..7, start, end] (seconds of the day). */
    private static JSONArray weekPlan() {
        JSONArray plan = new JSONArray();
        for (int week = 1; week <= 7; week++) {
            plan.add(ints(1, week, 0, 86399));
        }
        return plan;
    }

    private String channelSerial(int channel) {
        return channels == 1 ? id : id + "-" + (channel + 1);
    }

    private String channelAddress(int channel) {
        return "127.0.0." + (channel + 2);
    }

    /** The device's defaults of an Op 131 key (channel -1 for the host keys), or null when it has none. */
    private JSONObject defaultSection(String key, int channel, int stream) {
        JSONObject s = new JSONObject(true);
        s.put("code", 1);
        switch (key) {
            case "info":
                s.put("alarm_in_num", model(1));
                s.put("alarm_out_num", model(1));
                s.put("ch_num", model(channels));
                s.put("dev_model", model("SIM-" + devType));
                s.put("dev_type_id", model(devType));
                s.put("dns", model(list(ip)));
                s.put("lan_addr", model(ip));
                s.put("gateway", model(ip));
                s.put("netmask", model("255.255.255.0"));
                s.put("wifi_ssid", model("sim-wifi"));
                s.put("fw_build", model("20240101"));
                s.put("fw_ver", model(""));
                s.put("net_type", model(1));
                s.put("signal_rssi", model(80));
                s.put("p2p_ver", model("1.0"));
                s.put("serial", model(id));
                s.put("uid", model(id));
                return s;
            case "firmware":
                s.put("fws", model(new JSONArray()));
                return s;
            case "time": {
                int year = Calendar.getInstance().get(Calendar.YEAR);
                s.put("ntp_state", model(1));
                s.put("ntp_addr", text("127.0.0.1", 64));
                s.put("ntp_intvl", range(24, 1, 6, 12, 24));
                s.put("dst_state", model(0));
                s.put("dst_mode", range(1, 1, 2));
                s.put("dst_offset", range(60, 30, 60, 90, 120));
                s.put("dst_start_gmt", model(ints(year, 3, 9, 2, 0)));
                s.put("dst_end_gmt", model(ints(year, 11, 2, 2, 0)));
                s.put("dst_start_week", model(ints(2, 3, 7, 2, 0)));
                s.put("dst_end_week", model(ints(1, 11, 7, 2, 0)));
                s.put("gmt_offset", model(0));
                s.put("gmt_time", model(0L));
                s.put("date_format", range(0, 0, 1, 2));
                return s;
            }
            case "disk": {
                JSONObject disk = new JSONObject(true);
                disk.put("disk_id", model(0));
                disk.put("disk_type", model(1));
                disk.put("disk_capacity", model(DISK_SIZE));
                disk.put("disk_surplus", model(DISK_SIZE));
                disk.put("disk_state", model(6));
                s.put("max_rec_day", model(0));
                s.put("disk_idxs", model(list(disk)));
                return s;
            }
            case "wifi_cfg": {
                JSONArray aps = new JSONArray();
                String[] names = {"sim-wifi", "sim-wifi-2"};
                for (int i = 0; i < names.length; i++) {
                    JSONObject ap = new JSONObject(true);
                    ap.put("wifi_ssid", model(names[i]));
                    ap.put("wifi_signal", model(80 - 40 * i));
                    aps.add(ap);
                }
                s.put("ap_list", model(aps));
                s.put("cur_wifi_ssid", text("sim-wifi", 32));
                s.put("cur_wifi_pwd", text("", 64));
                return s;
            }
            case "scanner_cfg":
                s.put("rule_area", model(ints(0, 0, 1000, 1000)));
                // per channel; switches are 1 on, 2 off
                s.put("rule_enable", range(2, 1, 2));
                s.put("ratio_min", model(ints(10, 10)));
                s.put("report_state", range(2, 1, 2));
                s.put("osd_duration", bounds(5, 1, 60));
                s.put("zoom_duration", bounds(5, 1, 60));
                s.put("zoom_enable", range(2, 1, 2));
                return s;
            case "auto_maint": {
                JSONObject week = model(ints(7));
                week.put("rg", ints(1, 2, 3, 4, 5, 6, 7));
                JSONObject month = model(ints(1));
                month.put("minv", 1);
                month.put("maxv", 31);
                // seconds of the day, as the page's time picker reads and writes it
                JSONObject time = model(3 * 3600);
                time.put("minv", 0);
                time.put("maxv", 86399);
                s.put("maint_mode", range(1, 1, 2, 3, 4, 5));
                s.put("maint_week", week);
                s.put("maint_month", month);
                s.put("maint_date", model(1L));
                s.put("maint_time", time);
                return s;
            }
            case "alarm_cfg":
                s.put("enable", model(1));
                return s;
            case "ch_list": {
                JSONArray chs = new JSONArray();
                for (int i = 0; i < channels; i++) {
                    JSONObject ch = new JSONObject(true);
                    ch.put("ch", model(i));
                    ch.put("name", text("CH" + (i + 1), 32));
                    ch.put("state", model(1));
                    chs.add(ch);
                }
                s.put("chs", model(chs));
                return s;
            }
            case "ch_cfg": {
                if (channels < 2) {
                    return null;
                }
                JSONArray chs = new JSONArray();
                for (int i = 0; i < channels; i++) {
                    JSONObject ch = new JSONObject(true);
                    ch.put("channel", i);
                    ch.put("net_proto", model(1));
                    ch.put("ip", model(channelAddress(i)));
                    ch.put("netmask", model("255.255.255.0"));
                    ch.put("gateway", model(ip));
                    ch.put("user_name", model(user));
                    ch.put("user_passwd", model(password));
                    ch.put("dev_desc", model("SIM-IPC"));
                    ch.put("conn_state", model(1));
                    ch.put("mac", model(String.format("02:00:00:00:00:%02x", i + 2)));
                    ch.put("onvif_ch", model(1));
                    ch.put("onvif_ver", model(1));
                    ch.put("video_port", model(80));
                    ch.put("phy_name", model("eth0"));
                    ch.put("main_domain", model(""));
                    ch.put("sub_domain", model(""));
                    ch.put("proto_type", model(1));
                    chs.add(ch);
                }
                JSONObject onvif = new JSONObject(true);
                onvif.put("name", model("ONVIF 2.x"));
                onvif.put("type", model(1));
                JSONObject onvifProto = new JSONObject(true);
                onvifProto.put("name", model("ONVIF"));
                onvifProto.put("type", model(1));
                JSONObject privateProto = new JSONObject(true);
                privateProto.put("name", model("Private"));
                privateProto.put("type", model(2));
                JSONObject adapter = new JSONObject(true);
                adapter.put("phy_idx", model(0));
                adapter.put("if_name", model("eth0"));
                adapter.put("if_desc", model("LAN"));
                s.put("chs_data", model(chs));
                s.put("onvif_vers", model(list(onvif)));
                s.put("proto_ability", model(list(onvifProto, privateProto)));
                s.put("if_ability", model(list(adapter)));
                return s;
            }
            case "ch_info":
                s.put("dev_model", model("SIM-" + devType));
                s.put("fw_ver", model(""));
                s.put("serial", model(channelSerial(channel)));
                s.put("fw_build", model("20240101"));
                s.put("ch_num", model(1));
                s.put("alarm_in_num", model(1));
                s.put("alarm_out_num", model(1));
                return s;
            case "ch_sound":
                s.put("mic_volume", bounds(50, 1, 100));
                s.put("spk_volume", bounds(50, 1, 100));
                return s;
            case "ch_lens":
                s.put("pf_mode", range(1, 1, 2, 3));
                s.put("ircut_mode", range(1, 1, 2));
                s.put("flip_mode", range(1, 1, 2, 3, 4));
                s.put("wd_level", range(1, 1, 2, 3));
                s.put("wd_mode", range(1, 1, 3, 4));
                s.put("bl_mode", range(3, 1, 2, 3));
                s.put("light_strategy", range(1, 1, 2, 3));
                return s;
            case "ch_light":
                s.put("dtn_thld", bounds(50, 1, 100));
                s.put("dtn_time", bounds(10, 1, 60));
                s.put("light_brt", bounds(50, 1, 100));
                s.put("light_ctrl", range(1, 1, 2, 3, 4, 5, 6, 7));
                s.put("light_mode", range(1, 1, 2, 3, 4));
                s.put("light_off", model(360));
                s.put("light_on", model(1080));
                s.put("light_ver", model(1));
                s.put("ntd_thld", bounds(50, 1, 100));
                s.put("ntd_time", bounds(10, 1, 60));
                s.put("toggle_delay", bounds(5, 1, 60));
                s.put("toggle_mode", range(1, 1, 2, 3, 4, 5));
                s.put("trigger_level", range(1, 1, 2, 3));
                return s;
            case "ch_osd":
                s.put("time_show", model(1));
                s.put("time_format", range(1, 1, 2, 3));
                s.put("title_content", text("CH" + (channel + 1), 32));
                s.put("title_show", model(1));
                s.put("time_style", range(1, 1, 2));
                s.put("time_position", range(1, 1, 2, 3, 4));
                // font sizes in points ("<n>pt"): the page renders the title bitmaps at that size
                s.put("main_font_size", range("36pt", "24pt", "36pt", "48pt"));
                s.put("sub_font_size", range("24pt", "24pt", "36pt", "48pt"));
                s.put("title_position", range(4, 1, 2, 3, 4));
                s.put("multi_title_content", text("", 32));
                s.put("multi_title_show", model(0));
                s.put("multi_title_position", range(3, 1, 2, 3, 4));
                // where the device fetches the titles' bitmaps from (sizes, file URL, MD5)
                s.put("title_dotmatrix", model(new JSONObject(true)));
                s.put("multi_title_dotmatrix", model(new JSONObject(true)));
                return s;
            case "ch_record":
            case "ch_record_disk": {
                JSONObject planValue = model(ints(0, 86399));
                planValue.put("rg", list(ints(0, 86399), ints(28800, 72000), ints(72000, 28800), ints(0, 86399)));
                s.put("time_plan_index", range(1, 1, 2, 3, 4));
                s.put("time_plan_value", planValue);
                s.put("record_pre_time", range(1, 1, 2, 3, 4, 5, 6, 7));
                s.put("record_delay_time", range(1, 1, 2, 3, 4, 5, 6, 7, 8));
                s.put("record_mode", range(1, 1, 2, 3, 4));
                s.put("disk_capacity", model(DISK_SIZE));
                s.put("disk_surplus", model(DISK_SIZE));
                s.put("disk_max_days", model("0"));
                s.put("disk_id", model(0));
                s.put("disk_type", model(1));
                s.put("disk_state", model(6));
                s.put("time_plan", model(weekPlan()));
                return s;
            }
            case "ch_video_encode":
                s.put("video_type", range(1, 1, 2));
                // streams are numbered from 1 (main), 2 (sub)
                s.put("resolution", range(stream <= 1 ? "1920x1080" : "640x360", "1920x1080", "1280x720", "640x360"));
                s.put("video_encode", range("H.264", "H.264", "H.265"));
                s.put("iframe_interval", range(50, 25, 50, 75, 100));
                s.put("frame_rate", range(FRAME_RATE, 5, 10, FRAME_RATE, 20, 25));
                s.put("bit_type", range(1, 1, 2));
                s.put("bit_rate", range(stream <= 1 ? 2048 : 256, 256, 512, 1024, 2048, 4096));
                s.put("quality", range(3, 1, 2, 3, 4, 5, 6));
                return s;
            case "ch_use_scene":
                s.put("us_mode", range(1, 1, 2, 3, 4));
                return s;
            case "ch_repel_cfg":
                s.put("alarm_sound", range(1, 0, 1));
                s.put("alarm_light", range(1, 0, 1));
                s.put("alarm_duration", range(10, 5, 10, 20, 30));
                return s;
            case "ch_alarm_push": {
                JSONArray events = new JSONArray();
                for (int event : EVENTS) {
                    JSONObject item = new JSONObject(true);
                    item.put("enable", model(1));
                    item.put("time_type", range(1, 1, 2, 3));
                    item.put("event_type", model(event));
                    item.put("cus_time", model(ints(0, 86399)));
                    events.add(item);
                }
                s.put("events", model(events));
                s.put("time_daynight", model(list(ints(0, 86399), ints(21600, 64800), ints(64800, 21600))));
                return s;
            }
            case "ch_ptz_preset": {
                JSONObject points = model(new JSONArray());
                points.put("maxs", 255);
                points.put("emaxv", 255);
                points.put("eminv", 1);
                s.put("ui_mode", model(1));
                s.put("points", points);
                return s;
            }
            case "ch_ptz_cruise":
                s.put("op", model(0));
                s.put("enable", model(2));
                s.put("route", model(new JSONArray()));
                return s;
            default:
                return key.startsWith("ch_alarm_") && CHANNEL_KEYS.contains(key) ? alarmSection(key, s) : null;
        }
    }

    /** Alarm events the device reports (Op 109 events, ch_alarm_push). */
    private static final int[] EVENTS = {2, 3};

    private static JSONObject linkTimes(JSONObject link) {
        link.put("time_type", range(1, 1, 2, 3));
        link.put("week_list", model(ints(1, 2, 3, 4, 5, 6, 7)));
        link.put("time_list", model(list(ints(0, 86399))));
        link.put("time_plan", model(weekPlan()));
        return link;
    }

    /** An area of an alarm: a polygon, or a line with its direction. */
    private static JSONObject area(boolean line) {
        JSONObject points = model(line ? list(ints(200, 500), ints(800, 500))
                : list(ints(100, 100), ints(900, 100), ints(900, 900), ints(100, 900)));
        points.put("maxs", line ? 2 : 6);
        points.put("mins", line ? 2 : 3);
        JSONObject area = new JSONObject(true);
        area.put("area_id", model(1));
        area.put("area_point", points);
        area.put("detect_line", model(0));
        if (line) {
            area.put("direction_point", model(ints(500, 700)));
        }
        return area;
    }

    private JSONObject alarmSection(String key, JSONObject s) {
        JSONObject normal = new JSONObject(true);
        normal.put("preset_no", range(0, 0, 1, 2, 3, 4, 5, 6, 7, 8));
        normal.put("alarm_out", model(new JSONArray()));
        normal.put("ptz_enable", model(0));
        JSONObject light = new JSONObject(true);
        light.put("enable", model(0));
        light.put("alarm_duration", range(10, 5, 10, 20, 30, 60));
        light.put("play_count", range(1, 1, 2, 3, 4, 5));
        JSONObject sound = new JSONObject(true);
        sound.put("enable", model(0));
        sound.put("audio_no", range(1, 1, 2, 3, 4, 5, 6, 7, 8));
        sound.put("play_count", range(1, -1, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10));
        s.put("enable", model("ch_alarm_motion".equals(key) ? 1 : 0));
        s.put("level", range(2, 1, 2, 3));
        s.put("normal_link", model(linkTimes(normal)));
        s.put("light_link", model(linkTimes(light)));
        s.put("sound_link", model(linkTimes(sound)));
        // a boundary is a line with its direction; a wrong-way area is a polygon with one edge as its line
        boolean line = "ch_alarm_boundary".equals(key);
        switch (key) {
            case "ch_alarm_motion": {
                int[] rows = new int[18];
                Arrays.fill(rows, (1 << 22) - 1);
                s.put("diamond_area", model(ints(rows)));
                return s;
            }
            case "ch_alarm_block":
                s.put("block_area", model(ints(250, 250, 500, 500)));
                return s;
            case "ch_alarm_human": {
                JSONObject human = new JSONObject(true);
                human.put("area_type", range(1, 1, 2));
                human.put("area_point", model(ints(0, 0, 1000, 1000)));
                s.put("human_area", model(human));
                s.put("human_tracking", model(0));
                s.put("min_pixel", range(32, 16, 32, 64, 128));
                s.put("detection_box", model(0));
                return s;
            }
            default:
                break;
        }
        s.put("detection_box", model(0));
        s.put("mpoint_area", model(list(area(line))));
        if ("ch_alarm_areain".equals(key) || line) {
            JSONObject types = model(ints(1, 2));
            types.put("rg", ints(1, 2));
            s.put("target_types", types);
            s.put("target_tracking", model(0));
            s.put("tracking_zoom", model(0));
        } else if ("ch_alarm_absent".equals(key)) {
            s.put("absent_duration", bounds(60, 10, 3600));
            s.put("min_staff_count", range(1, 1, 2, 3, 4, 5));
            s.put("sleep_detect", model(0));
        } else if ("ch_alarm_staying".equals(key)) {
            s.put("staying_duration", bounds(30, 5, 600));
        } else if ("ch_alarm_vparking".equals(key)) {
            s.put("parking_duration", bounds(60, 10, 3600));
        }
        return s;
    }

    /** The days that have recordings, and the card space they leave. */
    private int recordedDays() {
        List<Long> days = new ArrayList<>();
        for (Recording rec : recordings) {
            long day = rec.start / 86400000L;
            if (!days.contains(day)) {
                days.add(day);
            }
        }
        return days.size();
    }

    private int diskFree() {
        return DISK_SIZE - recordings.size() * 64;
    }

    /** Brings the live values of a section up to date: clock, card, firmware, presets. */
    private void refresh(String key, JSONObject s) {
        switch (key) {
            case "time":
                s.put("gmt_time", model(System.currentTimeMillis() / 1000 + clockOffset));
                break;
            case "disk": {
                s.getJSONObject("max_rec_day").put("v", recordedDays());
                JSONObject disk = s.getJSONObject("disk_idxs").getJSONArray("v").getJSONObject(0);
                disk.put("disk_surplus", model(diskFree()));
                break;
            }
            case "ch_record":
            case "ch_record_disk":
                s.put("disk_surplus", model(diskFree()));
                s.put("disk_max_days", model(String.valueOf(recordedDays())));
                break;
            case "info":
            case "ch_info":
                s.put("fw_ver", model(opValue(21).getString("cur_version")));
                break;
            case "firmware": {
                JSONObject ota = opValue(21);
                JSONObject fw = new JSONObject(true);
                fw.put("ch", model(-1));
                fw.put("cur_ver", model(ota.getString("cur_version")));
                fw.put("cur_build", model("20240101"));
                fw.put("new_ver", model(ota.getString("new_version")));
                fw.put("new_build", model("20240601"));
                fw.put("new_url", model(""));
                fw.put("new_md5", model(""));
                fw.put("new_size", model(0));
                fw.put("upgrade", model(ota.getIntValue("upgrade")));
                s.put("fws", model(list(fw)));
                break;
            }
            case "ch_ptz_preset": {
                List<Integer> points = new ArrayList<>(presets.keySet());
                Collections.sort(points);
                s.getJSONObject("points").put("v", new JSONArray(new ArrayList<Object>(points)));
                break;
            }
            default:
                break;
        }
    }

    /** Custom alarm sounds by channel (ch_alarm_link_audio_cfg), as the device fetched them. */
    public final Map<Integer, byte[]> alarmAudio = new HashMap<>();

    private static byte[] fetch(String url) {
        if (url == null) {
            return null;
        }
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                bytes.write(buf, 0, n);
            }
            return bytes.toByteArray();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * The parcel scanner's reads: one code in the middle of each recording (the channel, then the
     * time of the read), so a search finds the recording that shows the parcel.
     */
    public synchronized List<String[]> scans() {
        List<String[]> out = new ArrayList<>();
        for (Recording rec : recordings) {
            long at = (rec.start + rec.end) / 2;
            out.add(new String[]{String.valueOf(rec.channel), String.format(Locale.US, "PK%02d%tY%<tm%<td%<tH%<tM",
                    rec.channel + 1, at), String.format(Locale.US, "%tF %<tT", at)});
        }
        return out;
    }

    /**
     * scanner_search_svc: search_type 1 finds a code, 2 the codes that contain the text, 3 the
     * reads of the channels "chs" between start_time and end_time; page_no (from 1) of page_size.
     */
    private JSONObject scannerSearch(JSONObject args, JSONObject out) {
        int type = args.getIntValue("search_type");
        String code = args.getString("barcode_num");
        String from = args.getString("start_time");
        String to = args.getString("end_time");
        JSONArray chs = args.getJSONArray("chs");
        JSONArray names = section("ch_list", -1, 0).getJSONObject("chs").getJSONArray("v");
        JSONArray found = new JSONArray();
        for (String[] scan : scans()) {
            int ch = Integer.parseInt(scan[0]);
            boolean match = type == 1 ? scan[1].equals(code)
                    : type == 2 ? code != null && !code.isEmpty() && scan[1].contains(code)
                    : type == 3 && chs != null && chs.contains(ch) && from != null && to != null
                    && scan[2].compareTo(from) >= 0 && scan[2].compareTo(to) <= 0;
            if (match) {
                JSONObject file = new JSONObject(true);
                file.put("id", found.size() + 1);
                file.put("chn", ch + 1);
                file.put("chn_name", names.getJSONObject(ch).getJSONObject("name").getString("v"));
                file.put("barcode_num", scan[1]);
                file.put("barcode_time", scan[2]);
                found.add(file);
            }
        }
        int size = Math.max(1, args.getIntValue("page_size"));
        int page = Math.max(1, args.getIntValue("page_no"));
        JSONObject data = out.getJSONObject("data");
        data.put("count", found.size());
        data.put("page_num", (found.size() + size - 1) / size);
        if (!found.isEmpty()) {
            data.put("files", new JSONArray(found.subList(Math.min(found.size(), (page - 1) * size),
                    Math.min(found.size(), page * size))));
        }
        return out;
    }

    /** Sets the device clock (seconds since 1970); Op 12 and the time section read it. */
    public synchronized void setClock(long seconds) {
        clockOffset = seconds - System.currentTimeMillis() / 1000;
    }

    /** Joins the device to a Wi-Fi network. */
    public synchronized void setWifi(String ssid, String wifiPassword) {
        JSONObject wifi = section("wifi_cfg", -1, 0);
        wifi.put("cur_wifi_ssid", wrap(ssid, wifi.getJSONObject("cur_wifi_ssid")));
        wifi.put("cur_wifi_pwd", wrap(wifiPassword, wifi.getJSONObject("cur_wifi_pwd")));
        section("info", -1, 0).put("wifi_ssid", model(ssid));
    }

    // ---------------------------------------------------------------- Op 109 abilities

    /**
     * Op 109: the device's flags, its functions (funcs, per-channel arrays), the functions of the
     * channel asked (ch_funcs) and the alarm events it reports.
     */
    private JSONObject abilities(int type, JSONObject value) {
        JSONObject stored = opValue(109);
        if (type == 1) {
            stored.putAll(value);
        }
        JSONObject out = new JSONObject(true);
        out.putAll(stored);
        JSONObject funcs = new JSONObject(true);
        funcs.put("ch_num", channels);
        funcs.put("ch_cfg", channels > 1 ? 1 : 0);
        funcs.put("ch_list", channels > 1 ? 1 : 0);
        funcs.put("wifi_cfg", channels > 1 ? 0 : 1);
        for (String key : new String[]{"time", "disk", "info", "firmware", "reboot", "reset", "simple_restore",
                "full_restore", "auto_maint"}) {
            funcs.put(key, 1);
        }
        // an NVR has the parcel scanner: its records are searched on the host, its settings are per channel
        funcs.put("scanner_search", channels > 1 ? 1 : 0);
        funcs.put("scanner_cfg", channels > 1 ? 1 : 0);
        int[] scannerChs = new int[channels];
        Arrays.fill(scannerChs, channels > 1 ? 1 : 0);
        funcs.put("scanner_cfg_chs", ints(scannerChs));
        JSONArray names = new JSONArray();
        for (Object ch : section("ch_list", -1, 0).getJSONObject("chs").getJSONArray("v")) {
            names.add(((JSONObject) ch).getJSONObject("name").getString("v"));
        }
        funcs.put("ch_names", names);
        int[] all = new int[channels];
        Arrays.fill(all, 1);
        for (String key : CHANNEL_KEYS) {
            funcs.put(key, ints(all));
        }
        funcs.put("ch_ptz_align", ints(all));
        out.put("funcs", funcs);
        int channel = value.getIntValue("Channel");
        if (channel >= 0 && channel < channels) {
            JSONObject chFuncs = new JSONObject(true);
            for (String key : CHANNEL_KEYS) {
                chFuncs.put(key, 1);
            }
            chFuncs.put("ch_light_strategy", 1);
            chFuncs.put("ch_ptz_align", 1);
            chFuncs.put("ch_rec_stream", 3);
            chFuncs.put("wifi_cfg", channels > 1 ? 0 : 1);
            out.put("ch_funcs", chFuncs);
        }
        out.put("events", ints(EVENTS));
        return out;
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
                JSONArray streams = new JSONArray();
                for (int stream = 0; stream < 2; stream++) {
                    JSONObject recording = new JSONObject();
                    recording.put("stream", stream);
                    recording.put("record_state", stream == 0 ? 2 : 0);
                    streams.add(recording);
                }
                stored.put("swtich", streams);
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
            case "ch_reboot":
                data.put("reboot", 1);
                return out;
            case "reset":
            case "restore":
            case "simple_restore":
            case "full_restore":
                data.put("reboot", 1);
                settings.clear();
                sections.clear();
                opValues.clear();
                return out;
            case "ch_reset": {
                data.put("reboot", 1);
                String suffix = "#" + Math.max(0, channel);
                sections.keySet().removeIf(name -> name.startsWith("ch_")
                        && (name.endsWith(suffix) || name.contains(suffix + "/")));
                return out;
            }
            case "firmware": {
                // the device takes the offered version and restarts with it
                JSONObject ota = opValue(21);
                ota.put("cur_version", ota.getString("new_version"));
                ota.put("upgrade", 0);
                data.put("reboot", 1);
                return out;
            }
            case "set_wifi_svc":
                if (args != null) {
                    setWifi(args.getString("wifi_ssid"), args.getString("wifi_pwd"));
                }
                return out;
            case "ch_ptz_preset_svc": {
                // op 1 sets a preset at the present position, 2 renames it (the name is the app's),
                // 3 deletes it, 4 goes to it
                int op = args == null ? 0 : args.getIntValue("op");
                int point = args == null ? 0 : args.getIntValue("point_id");
                if (op == 1) {
                    ptz(PTZ_PRESET_SET, point);
                } else if (op == 3) {
                    presets.remove(point);
                } else if (op == 4) {
                    ptz(PTZ_PRESET_GOTO, point);
                } else if (op != 2 || !presets.containsKey(point)) {
                    return null;
                }
                return out;
            }
            case "ch_ptz_align": {
                // mode 1 brings the pan back to its centre, 2 the tilt
                int mode = args == null ? 0 : args.getIntValue("mode");
                settle();
                moveCode = PTZ_STOP;
                if (mode == 1) {
                    pan = 0;
                } else if (mode == 2) {
                    tilt = 0;
                } else {
                    return null;
                }
                return out;
            }
            case "chs_cfg_setinfo_svc": {
                // changes the network settings and login of the found camera with that MAC
                JSONObject cam = null;
                for (Object item : foundCameras()) {
                    if (args != null && ((JSONObject) item).getString("mac").equals(args.getString("mac"))) {
                        cam = (JSONObject) item;
                    }
                }
                if (cam == null) {
                    return null;
                }
                cam.putAll(args);
                return out;
            }
            case "scanner_search_svc":
                return channels > 1 && args != null ? scannerSearch(args, out) : null;
            case "ch_alarm_link_audio_cfg": {
                // the device fetches its alarm sound from the address given and checks it against the MD5
                byte[] audio = args == null ? null : fetch(args.getString("file_url"));
                String md5 = args == null ? null : args.getString("file_md5");
                if (audio == null || (md5 != null && !md5.equalsIgnoreCase(md5(audio)))) {
                    return null;
                }
                alarmAudio.put(Math.max(0, channel), audio);
                setting(k, channel).putAll(args);
                return out;
            }
            case "chs_cfg_search_svc": {
                // search_type 1 starts a search of the LAN, 3 reads what it found, 2 stops it
                int searchType = args == null ? 0 : args.getIntValue("search_type");
                if (searchType == 1) {
                    data.put("search_id", id + "-" + System.currentTimeMillis());
                } else if (searchType == 3) {
                    data.put("search_id", args.getString("search_id"));
                    data.put("chs_data", foundCameras());
                    // a camera is bound when a channel of the NVR (ch_cfg) has its address
                    JSONObject nvr = section("ch_cfg", -1, 0);
                    for (Object item : foundCameras()) {
                        boolean bound = false;
                        for (Object ch : nvr == null ? new JSONArray() : nvr.getJSONObject("chs_data").getJSONArray("v")) {
                            bound |= ch instanceof JSONObject && ((JSONObject) ch).getJSONObject("ip") != null
                                    && ((JSONObject) item).getString("ip").equals(((JSONObject) ch).getJSONObject("ip").getString("v"));
                        }
                        ((JSONObject) item).put("bind_state", bound ? 1 : 0);
                    }
                    // the protocols the found cameras' proto_type is named from
                    JSONObject cfg = defaultSection("ch_cfg", -1, 0);
                    data.put("proto_ability", cfg == null ? null : cfg.get("proto_ability"));
                }
                return out;
            }
            default:
                if (args != null) {
                    setting(k, channel).putAll(args);
                }
                return out;
        }
    }

    /** The IPCs on the NVR's LAN, made on the first search; chs_cfg_setinfo_svc changes them. */
    private JSONArray lanCameras;

    /** The cameras a LAN search of the NVR finds: one behind each of its channels (as ch_cfg first lists them). */
    private JSONArray foundCameras() {
        if (lanCameras != null) {
            return lanCameras;
        }
        JSONArray found = new JSONArray();
        lanCameras = found;
        JSONObject cfg = defaultSection("ch_cfg", -1, 0);
        if (cfg == null) {
            return found;
        }
        for (Object item : cfg.getJSONObject("chs_data").getJSONArray("v")) {
            JSONObject ch = (JSONObject) item;
            JSONObject cam = new JSONObject(true);
            for (String field : new String[]{"ip", "mac", "netmask", "gateway", "dev_desc", "user_name",
                    "user_passwd"}) {
                cam.put(field, ch.getJSONObject(field).getString("v"));
            }
            for (String field : new String[]{"video_port", "onvif_ver", "net_proto", "proto_type", "onvif_ch"}) {
                cam.put(field, ch.getJSONObject(field).getIntValue("v"));
            }
            cam.put("dns1", ip);
            cam.put("dns2", "");
            cam.put("domain", ch.getJSONObject("main_domain").getString("v"));
            cam.put("dev_name", "SIM-IPC");
            cam.put("soft_ver", opValue(21).getString("cur_version"));
            cam.put("conn_num", 1);
            cam.put("dev_type", 1);
            cam.put("quickadd_state", 0);
            cam.put("bind_state", 1);
            cam.put("protocol_name", ch.getJSONObject("proto_type").getIntValue("v") == 1 ? "ONVIF" : "Private");
            found.add(cam);
        }
        return found;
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

    /** Whether a PTZ move goes on (a move command came and no stop since). */
    public synchronized boolean moving() {
        return moveCode != PTZ_STOP;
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
