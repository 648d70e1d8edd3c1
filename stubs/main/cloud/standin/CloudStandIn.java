/*
 * Stand-in for the vendor's cloud (not served): the server lookup (/umeye_api, cmd 100), the
 * account API (/app_api, numbered commands), the open/IoT API (/api/...) and an OSS-like file store
 * (/oss/...), all on one local HTTP port of 127.0.0.1. It keeps users, sessions, verification
 * codes, devices, shares, alarms and files in memory and computes every answer from the request
 * and that state. The app reaches it when the system property "vmycam.cloud" holds its
 * "127.0.0.1:port": ServerClient.postRequest, which every cloud request of the app goes through,
 * then sends each request there over plain http. Use: CloudStandIn cloud =
 * CloudStandIn.startAndPointApp(); ... cloud.stop(). The lookup answers 127.0.0.1 and this port
 * for every other host. Codes "sent" by SMS or mail are read with sentCode(account).
 */
package cloud.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.stream.SimCamera;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class CloudStandIn {

    /** The system property that points the app's cloud addresses at a stand-in ("host:port"). */
    public static final String PROPERTY = "vmycam.cloud";

    public static final int OK = 200;
    public static final int SESSION_INVALID = 405;
    public static final int USER_UNKNOWN = 406;
    public static final int USER_EXISTS = 409;
    public static final int WRONG_PASSWORD = 512;
    public static final int WRONG_CODE = 514;

    /** An account of the cloud. */
    public static class User {
        public String name;
        public String password;
        public String email = "";
        public String phone = "";
        public String areaCode = "";
        public String nick = "";
    }

    /** A node of a user's device tree (a device, or a channel under it). */
    public static class Node {
        public String owner;
        public JSONObject fields = new JSONObject(true);
    }

    /** A share of a node to another account. */
    public static class Share {
        public String id;
        public String owner;
        public String nodeId;
        public String toUser;
        public String rights = "";
        public String time;
        /** The share's days (JSON [1..7]) and time windows (JSON [[start, end], ...] in seconds). */
        public String weeks = "";
        public String times = "";
    }

    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private int port;

    public final Map<String, User> users = new LinkedHashMap<>();
    /** session id -> user name */
    public final Map<String, String> sessions = new LinkedHashMap<>();
    /** account (phone, e-mail or user name) -> last code sent to it */
    public final Map<String, String> codes = new LinkedHashMap<>();
    /** node id -> node */
    public final Map<String, Node> nodes = new LinkedHashMap<>();
    public final List<Share> shares = new ArrayList<>();
    /** umid -> online state (1 online, 0 offline); devices not listed are online */
    public final Map<String, Integer> deviceStates = new LinkedHashMap<>();
    /** alarms: each a JSON object with at least dev_id, alarm_event, alarm_time */
    public final List<JSONObject> alarms = new ArrayList<>();
    /** dev_id -> push targets set by cmd 272 */
    public final Map<String, JSONArray> alarmSubscriptions = new LinkedHashMap<>();
    /** object key -> bytes of the OSS-like store */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** commands received, in order (for checks of what the app asked; safe to read from any thread) */
    public final List<Integer> commands = new CopyOnWriteArrayList<>();
    /** open-API paths received, in order (as commands) */
    public final List<String> paths = new CopyOnWriteArrayList<>();
    /** Cameras in pairing mode and the tokens they reported after Wi-Fi provisioning. */
    public final PairingCameras pairing = new PairingCameras();
    private int nextNodeId = 1000;

    /** Starts listening on 127.0.0.1:port (0 picks a free port). */
    public synchronized CloudStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-standin");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        this.port = server.getAddress().getPort();
        return this;
    }

    /** Starts on a free port and sets the system property so the app's cloud calls come here. */
    public static CloudStandIn startAndPointApp() throws IOException {
        CloudStandIn standIn = new CloudStandIn().start(0);
        System.setProperty(PROPERTY, standIn.address());
        return standIn;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (address().equals(System.getProperty(PROPERTY))) {
            System.clearProperty(PROPERTY);
        }
    }

    public int port() {
        return port;
    }

    public String address() {
        return "127.0.0.1:" + port;
    }

    // ------------------------------------------------------------------ test helpers

    public synchronized User addUser(String name, String password) {
        User user = new User();
        user.name = name;
        user.password = password;
        users.put(name, user);
        return user;
    }

    /** The last verification code the stand-in "sent" to an account (as a phone or mailbox would show it). */
    public synchronized String sentCode(String account) {
        return codes.get(account);
    }

    /**
     * Adds a device node (with its channels) to a user's list and registers that umid, with the
     * channel count and dev_type of the list, as a simulated camera (com.stream.SimCamera), whose
     * user and password (sim.camera.user/password) the list carries; returns its node id.
     */
    public synchronized String addDevice(String owner, String name, String umid, int channels) {
        return addNode(owner, name, umid, 1, channels, Integer.parseInt(System.getProperty("sim.camera.devtype", "1")));
    }

    /**
     * Adds a stand-alone camera as the app's add-device flow sends one in cmd 232 (node_type 2 at the
     * root "0", one channel, no channel nodes) with that dev_type, registered as a simulated camera;
     * returns its node id.
     */
    public synchronized String addCamera(String owner, String name, String umid, int devType) {
        return addNode(owner, name, umid, 2, 1, devType);
    }

    private String addNode(String owner, String name, String umid, int nodeType, int channels, int devType) {
        JSONObject f = new JSONObject(true);
        f.put("node_name", name);
        f.put("parent_node_id", "0");
        f.put("node_type", nodeType);
        f.put("conn_mode", 2);
        f.put("vendor_id", 1002);
        f.put("umid", umid);
        f.put("dev_user", System.getProperty("sim.camera.user", "admin"));
        f.put("dev_pwd", System.getProperty("sim.camera.password", ""));
        f.put("dev_ch_num", channels);
        f.put("dev_stream_no", 1);
        f.put("dev_type", devType);
        String id = createNode(owner, f);
        JSONObject listed = nodes.get(id).fields;
        SimCamera.register(umid, listed.getIntValue("dev_ch_num"), listed.getIntValue("dev_type"));
        return id;
    }

    public synchronized List<Node> nodesOf(String owner) {
        List<Node> list = new ArrayList<>();
        for (Node node : nodes.values()) {
            if (owner.equals(node.owner)) {
                list.add(node);
            }
        }
        return list;
    }

    /** The newest app version the OTA query (/ota/app/ver/query) offers; null offers none. */
    public String appVersion;
    /** Its "force": 2 a mandatory update, 1 an optional one. */
    public int appVersionForce = 1;
    /** umid -> expiry ("yyyy-MM-dd HH:mm:ss") of its paid cloud service; devices not listed are unpaid. */
    public final Map<String, String> paidDevices = new LinkedHashMap<>();

    /** Offers a newer app version to the update check. */
    public synchronized void offerAppVersion(String version, int force, String title, String content) {
        appVersion = version;
        appVersionForce = force;
        appVersionTitle = title;
        appVersionContent = content;
    }

    private String appVersionTitle = "";
    private String appVersionContent = "";

    /** Records a paid cloud service for a device (as a completed purchase would). */
    public synchronized void pay(String umid, String expireTime) {
        paidDevices.put(umid, expireTime);
    }

    private JSONArray appVersions(String asked) {
        JSONArray data = new JSONArray();
        if (appVersion == null || compareVersions(appVersion, asked) <= 0) {
            return data;
        }
        JSONObject detail = new JSONObject(true);
        detail.put("title", appVersionTitle);
        detail.put("content", appVersionContent);
        detail.put("url", "http://" + address() + "/files/app-" + appVersion + ".apk");
        JSONArray details = new JSONArray();
        details.add(detail);
        JSONObject version = new JSONObject(true);
        version.put("version", appVersion);
        version.put("force", appVersionForce);
        version.put("details", details);
        data.add(version);
        return data;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length ? parseIntOr(x[i]) : 0;
            int n = i < y.length ? parseIntOr(y[i]) : 0;
            if (m != n) {
                return Integer.compare(m, n);
            }
        }
        return 0;
    }

    private static int parseIntOr(String s) {
        String digits = s.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** dev_id (the mac in a device's QR code) -> the device's super password, as its maker records it. */
    public final Map<String, String> superPasswords = new LinkedHashMap<>();

    /** Command 230: the detail of a device by its dev_id, with its super password; unknown ids are refused. */
    private String superPassword(JSONObject b) {
        String password = superPasswords.get(str(b, "dev_id"));
        if (password == null) {
            return reply(USER_UNKNOWN, null, null);
        }
        JSONObject body = new JSONObject(true);
        body.put("super_password", password);
        return reply(OK, null, body);
    }

    private String payInfo(JSONObject b) {
        JSONArray devs = new JSONArray();
        JSONArray ids = b.getJSONArray("dev_ids");
        if (ids != null) {
            for (Object o : ids) {
                String id = String.valueOf(o);
                String expire = paidDevices.get(id);
                JSONObject dev = new JSONObject(true);
                dev.put("dev_id", id);
                dev.put("pay_state", expire == null ? 0 : 1);
                dev.put("expire_time", expire == null ? "" : expire);
                devs.add(dev);
            }
        }
        JSONObject body = new JSONObject(true);
        body.put("devs", devs);
        return reply(OK, null, body);
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        byte[] answer;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (path.startsWith("/oss/")) {
                answer = oss(exchange.getRequestMethod(), path.substring("/oss/".length()), body);
                type = "application/octet-stream";
                // an object store answers a PUT with the object's ETag (the MD5 of its bytes)
                exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
                if (answer == null) {
                    status = 404;
                    answer = new byte[0];
                }
            } else {
                String text = new String(body, StandardCharsets.UTF_8);
                String reply;
                if (path.endsWith("/umeye_api")) {
                    reply = lookup(JSON.parseObject(text));
                } else if (path.endsWith("/app_api")) {
                    reply = account(JSON.parseObject(text));
                } else if (path.startsWith("/api/")) {
                    reply = open(path.substring("/api".length()), text,
                            exchange.getRequestHeaders().getFirst("Authorization"));
                } else {
                    status = 404;
                    reply = "{}";
                }
                answer = reply.getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 400;
            answer = ("{\"h\":{\"e\":400},\"code\":400,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        if (answer.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        }
        exchange.close();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    private static String reply(int code, String session, Object body) {
        JSONObject h = new JSONObject(true);
        h.put("e", code);
        if (session != null) {
            h.put("s", session);
        }
        JSONObject r = new JSONObject(true);
        r.put("h", h);
        if (body != null) {
            r.put("b", body);
        }
        return r.toJSONString();
    }

    private static int cmdOf(JSONObject request) {
        JSONObject h = request.getJSONObject("h");
        return h == null ? -1 : h.getIntValue("c");
    }

    private static JSONObject bodyOf(JSONObject request) {
        JSONObject b = request.getJSONObject("b");
        return b == null ? new JSONObject() : b;
    }

    private static String str(JSONObject b, String key) {
        String value = b.getString(key);
        return value == null ? "" : value;
    }

    // ------------------------------------------------------------------ server lookup (cmd 100)

    private synchronized String lookup(JSONObject request) {
        int cmd = cmdOf(request);
        commands.add(cmd);
        if (cmd != 100 && cmd != 103) {
            return reply(400, null, null);
        }
        JSONObject b = new JSONObject(true);
        b.put("ust_ip", "127.0.0.1");
        b.put("ust_port", 8300);
        b.put("auth_ip", "127.0.0.1");
        b.put("http_port", port);
        b.put("open_ip", "127.0.0.1");
        b.put("open_port", port);
        b.put("pay_ip", "127.0.0.1");
        b.put("pay_port", port);
        b.put("srv_zone", "local");
        return reply(OK, null, b);
    }

    // ------------------------------------------------------------------ account API (/app_api)

    private synchronized String account(JSONObject request) {
        int cmd = cmdOf(request);
        commands.add(cmd);
        JSONObject b = bodyOf(request);
        JSONObject h = request.getJSONObject("h");
        String session = h == null ? null : h.getString("s");
        String me = session == null ? null : sessions.get(session);
        switch (cmd) {
            case 100:
            case 103:
                return lookup(request);
            case 201:
                return register(b);
            case 202:
                return login(b);
            case 211:
                return users.containsKey(str(b, "user")) ? reply(OK, null, null) : reply(USER_UNKNOWN, null, null);
            case 212:
                return resetPassword(str(b, "user"), str(b, "new_pwd"));
            case 213:
            case 217: {
                // a code asked for within a session (e.g. the transfer screen) keeps it: the answer echoes it
                JSONObject sent = JSON.parseObject(sendCode(cmd, b));
                if (me != null) {
                    sent.getJSONObject("h").put("s", session);
                }
                return sent.toJSONString();
            }
            case 210:
                if (!TextUtils.isEmpty(str(b, "code"))) {
                    return resetWithCode(b);
                }
                break;
            default:
                break;
        }
        if (me == null) {
            return reply(SESSION_INVALID, null, null);
        }
        switch (cmd) {
            case 203:
                sessions.remove(session);
                return reply(OK, null, null);
            case 210:
                return changePassword(me, b);
            case 208:
                return reply(OK, null, lookupBody());
            case 231:
                return devList(me, b);
            case 232:
                return addNode(me, b);
            case 164:
                return clearOtherUsers(me, b);
            case 233:
                return deleteNodes(me, b);
            case 234:
                return modifyNode(me, b);
            case 235:
            case 237:
                return devState(me, b);
            case 216:
            case 271:
                return alarmSettings(me, b);
            case 272:
                return subscribe(me, b);
            case 261:
                return alarmList(me, b);
            case 262:
                return deleteAlarms(me, b);
            case 239:
            case 278:
                return shareList(me);
            case 2302:
                return share(me, b);
            case 230:
                return superPassword(b);
            case 3014:
                return payInfo(b);
            case 302:
                if ("account".equals(str(b, "key")) && "unregister".equals(str(b, "value"))) {
                    users.remove(me);
                    sessions.values().removeIf(me::equals);
                }
                return reply(OK, null, null);
            default:
                // a command this cloud does not know is refused, as the app's parsers read a failure
                return reply(400, null, null);
        }
    }

    private JSONObject lookupBody() {
        return JSON.parseObject(lookup(JSON.parseObject("{\"h\":{\"c\":100}}"))).getJSONObject("b");
    }

    private boolean codeMatches(JSONObject b, String... accounts) {
        String code = str(b, "code");
        for (String account : accounts) {
            if (!TextUtils.isEmpty(account) && code.equals(codes.get(account))) {
                return true;
            }
        }
        return false;
    }

    private String register(JSONObject b) {
        String name = str(b, "user");
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(str(b, "pwd"))) {
            return reply(400, null, null);
        }
        if (users.containsKey(name)) {
            return reply(USER_EXISTS, null, null);
        }
        if (!TextUtils.isEmpty(str(b, "code"))
                && !codeMatches(b, name, str(b, "email"), str(b, "phone"), str(b, "area_code") + str(b, "phone"))) {
            return reply(WRONG_CODE, null, null);
        }
        User user = addUser(name, str(b, "pwd"));
        user.email = str(b, "email");
        user.phone = str(b, "phone");
        user.areaCode = str(b, "area_code");
        user.nick = str(b, "nick");
        return reply(OK, null, null);
    }

    private User findUser(String account) {
        // an empty account names no one (a user without a phone or e-mail has them empty)
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        User user = users.get(account);
        if (user != null) {
            return user;
        }
        for (User u : users.values()) {
            if (account.equals(u.email) || account.equals(u.phone) || account.equals(u.areaCode + u.phone)) {
                return u;
            }
        }
        return null;
    }

    private String login(JSONObject b) {
        String account = str(b, "user");
        User user = findUser(account);
        if (user == null) {
            return reply(USER_UNKNOWN, null, null);
        }
        if (b.getIntValue("login_type") == 3) {
            String code = TextUtils.isEmpty(str(b, "pwd")) ? str(b, "terminal_id") : str(b, "pwd");
            if (!code.equals(codes.get(account)) && !code.equals(codes.get(str(b, "area_code") + account))) {
                return reply(WRONG_CODE, null, null);
            }
        } else if (!user.password.equals(str(b, "pwd"))) {
            return reply(WRONG_PASSWORD, null, null);
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, user.name);
        JSONObject body = new JSONObject(true);
        body.put("session", session);
        body.put("token", session);
        body.put("user_name", user.name);
        body.put("user_phone", user.phone);
        body.put("user_email", user.email);
        return reply(OK, session, body);
    }

    private String sendCode(int cmd, JSONObject b) {
        String account = str(b, "user");
        if (TextUtils.isEmpty(account)) {
            return reply(400, null, null);
        }
        // the app takes codes of one to four characters (CommonUtils.isValidVerifyCode)
        String code = String.format(Locale.US, "%04d", random.nextInt(10000));
        codes.put(account, code);
        if (cmd == 213 && !TextUtils.isEmpty(str(b, "area_code"))) {
            codes.put(str(b, "area_code") + account, code);
        }
        return reply(OK, null, null);
    }

    private String resetPassword(String account, String newPassword) {
        User user = findUser(account);
        if (user == null) {
            return reply(USER_UNKNOWN, null, null);
        }
        user.password = newPassword;
        return reply(OK, null, null);
    }

    private String resetWithCode(JSONObject b) {
        String account = str(b, "user");
        User user = findUser(account);
        if (user == null) {
            return reply(USER_UNKNOWN, null, null);
        }
        if (!codeMatches(b, account, user.name, user.email, user.phone, user.areaCode + user.phone)) {
            return reply(WRONG_CODE, null, null);
        }
        user.password = str(b, "new_pwd");
        return reply(OK, null, null);
    }

    private String changePassword(String me, JSONObject b) {
        User user = users.get(me);
        if (!user.password.equals(str(b, "old_pwd"))) {
            return reply(WRONG_PASSWORD, null, null);
        }
        user.password = str(b, "new_pwd");
        return reply(OK, null, null);
    }

    // ----- devices

    private String createNode(String owner, JSONObject f) {
        String id = String.valueOf(nextNodeId++);
        Node node = new Node();
        node.owner = owner;
        node.fields.put("node_id", id);
        node.fields.put("node_name", f.getString("node_name"));
        String parent = f.getString("parent_node_id");
        node.fields.put("parent_node_id", TextUtils.isEmpty(parent) ? "0" : parent);
        int nodeType = f.getIntValue("node_type") == 0 ? 1 : f.getIntValue("node_type");
        node.fields.put("node_type", nodeType);
        node.fields.put("node_order", nodes.size());
        int connMode = f.getIntValue("conn_mode");
        node.fields.put("conn_mode", connMode);
        node.fields.put("vendor_id", f.getIntValue("vendor_id"));
        String umid = f.getString("umid");
        node.fields.put("umid", umid == null ? "" : umid);
        node.fields.put("ip", f.getString("ip") == null ? "" : f.getString("ip"));
        node.fields.put("port", f.getIntValue("port"));
        node.fields.put("dev_user", f.getString("dev_user"));
        node.fields.put("dev_passaword", f.getString("dev_pwd"));
        int channels = Math.max(1, f.getIntValue("dev_ch_num"));
        node.fields.put("dev_ch_num", channels);
        node.fields.put("dev_ch_no", f.getIntValue("dev_ch_no"));
        node.fields.put("dev_stream_no", f.getIntValue("dev_stream_no"));
        node.fields.put("dev_type", f.getIntValue("dev_type"));
        node.fields.put("custom_param", f.getString("custom_param"));
        String devId = f.getString("dev_id");
        node.fields.put("dev_id", TextUtils.isEmpty(devId) ? (TextUtils.isEmpty(umid) ? node.fields.getString("ip")
                : umid) : devId);
        node.fields.put("conn_params", connParams(node.fields));
        nodes.put(id, node);
        if (nodeType == 1) {
            // a device carries one channel node per channel, as the app's own local list does
            for (int i = 0; i < channels; i++) {
                String channelId = String.valueOf(nextNodeId++);
                Node channel = new Node();
                channel.owner = owner;
                channel.fields.putAll(node.fields);
                channel.fields.put("node_id", channelId);
                channel.fields.put("parent_node_id", id);
                channel.fields.put("node_type", 2);
                channel.fields.put("node_name", node.fields.getString("node_name") + " " + (i + 1));
                channel.fields.put("dev_ch_no", i);
                channel.fields.put("dev_id", node.fields.getString("dev_id") + "_" + i);
                channel.fields.put("conn_params", connParams(channel.fields));
                nodes.put(channelId, channel);
            }
        }
        return id;
    }

    private static String connParams(JSONObject f) {
        JSONObject p = new JSONObject(true);
        p.put("VendorId", f.getIntValue("vendor_id"));
        p.put("DevId", f.getString("umid"));
        p.put("DevIp", f.getString("ip"));
        p.put("DevPort", f.getIntValue("port"));
        p.put("DevUserName", f.getString("dev_user"));
        p.put("DevUserPwd", f.getString("dev_passaword"));
        p.put("DevChNum", f.getIntValue("dev_ch_num"));
        p.put("DevChNo", f.getIntValue("dev_ch_no"));
        p.put("DevStreamNo", f.getIntValue("dev_stream_no"));
        return p.toJSONString();
    }

    private boolean visibleTo(String me, Node node) {
        if (me.equals(node.owner)) {
            return true;
        }
        for (Share share : shares) {
            // a shared device comes with its channel nodes
            if (me.equals(share.toUser) && (share.nodeId.equals(node.fields.getString("node_id"))
                    || share.nodeId.equals(node.fields.getString("parent_node_id")))) {
                return true;
            }
        }
        return false;
    }

    private String devList(String me, JSONObject b) {
        String parent = str(b, "parent_node_id");
        boolean root = TextUtils.isEmpty(parent) || "0".equals(parent);
        JSONArray list = new JSONArray();
        for (Node node : nodes.values()) {
            if (!visibleTo(me, node)) {
                continue;
            }
            String nodeParent = node.fields.getString("parent_node_id");
            if (root || parent.equals(nodeParent)) {
                // every node names its owner's account as its share source
                JSONObject item = node.fields.clone();
                item.put("share_sou", node.owner);
                list.add(item);
            }
        }
        int pageSize = b.getIntValue("page_size");
        int pageNo = b.getIntValue("page_no");
        if (pageSize > 0) {
            int from = Math.min(list.size(), Math.max(0, pageNo) * pageSize);
            list = new JSONArray(list.subList(from, Math.min(list.size(), from + pageSize)));
        }
        JSONObject body = new JSONObject(true);
        body.put("nodes", list);
        return reply(OK, null, body);
    }

    private String addNode(String me, JSONObject b) {
        // a device is known by its umid (or, added by address, its ip): without one it is refused
        if (TextUtils.isEmpty(str(b, "umid")) && TextUtils.isEmpty(str(b, "ip")) && TextUtils.isEmpty(str(b, "dev_id"))) {
            return reply(400, null, null);
        }
        for (Node n : nodes.values()) {
            if (!me.equals(n.owner) && !TextUtils.isEmpty(str(b, "umid"))
                    && str(b, "umid").equalsIgnoreCase(n.fields.getString("umid"))) {
                JSONObject owner = new JSONObject(true);
                owner.put("user", n.owner);
                return reply(USER_EXISTS, null, owner);
            }
        }
        String id = createNode(me, b);
        JSONObject body = new JSONObject(true);
        Node node = nodes.get(id);
        body.put("node_id", id);
        body.put("dev_id", node.fields.getString("dev_id"));
        body.put("dev_user", node.fields.getString("dev_user"));
        body.put("dev_pwd", node.fields.getString("dev_passaword"));
        return reply(OK, null, body);
    }

    /** cmd 164 region "15" (after a token bind): the device (dev_address) leaves every other user's list. */
    private String clearOtherUsers(String me, JSONObject b) {
        String umid = str(b, "dev_address");
        if ("15".equals(str(b, "region")) && !TextUtils.isEmpty(umid)) {
            nodes.values().removeIf(n -> !me.equals(n.owner) && umid.equalsIgnoreCase(n.fields.getString("umid")));
        }
        return reply(OK, null, null);
    }

    private List<String> idsOf(JSONObject b) {
        List<String> ids = new ArrayList<>();
        JSONArray array = b.getJSONArray("node_ids");
        if (array != null) {
            for (Object o : array) {
                ids.add(String.valueOf(o));
            }
        }
        if (!TextUtils.isEmpty(str(b, "node_id"))) {
            ids.add(str(b, "node_id"));
        }
        return ids;
    }

    private String deleteNodes(String me, JSONObject b) {
        List<String> ids = idsOf(b);
        for (String id : ids) {
            Node node = nodes.get(id);
            if (node == null || !me.equals(node.owner)) {
                return reply(USER_UNKNOWN, null, null);
            }
        }
        for (String id : ids) {
            nodes.remove(id);
            nodes.values().removeIf(n -> id.equals(n.fields.getString("parent_node_id")));
            shares.removeIf(s -> id.equals(s.nodeId));
        }
        return reply(OK, null, null);
    }

    private String modifyNode(String me, JSONObject b) {
        Node node = nodes.get(str(b, "node_id"));
        if (node == null || !me.equals(node.owner)) {
            return reply(USER_UNKNOWN, null, null);
        }
        JSONObject f = node.fields;
        if (b.containsKey("node_name")) {
            f.put("node_name", b.getString("node_name"));
        }
        if (b.containsKey("dev_user")) {
            f.put("dev_user", b.getString("dev_user"));
        }
        if (b.containsKey("dev_pwd")) {
            f.put("dev_passaword", b.getString("dev_pwd"));
        }
        if (b.containsKey("dev_stream_no")) {
            f.put("dev_stream_no", b.getIntValue("dev_stream_no"));
        }
        if (b.containsKey("umid")) {
            f.put("umid", b.getString("umid"));
        }
        if (b.containsKey("ip")) {
            f.put("ip", b.getString("ip"));
        }
        if (b.containsKey("port")) {
            f.put("port", b.getIntValue("port"));
        }
        if (b.containsKey("dev_ch_num") && b.getIntValue("dev_ch_num") > 0) {
            f.put("dev_ch_num", b.getIntValue("dev_ch_num"));
        }
        if (b.containsKey("custom_param")) {
            f.put("custom_param", b.getString("custom_param"));
        }
        f.put("conn_params", connParams(f));
        // a device's channel nodes take its new login and address, as the app's own local list does
        for (Node channel : nodes.values()) {
            if (f.getString("node_id").equals(channel.fields.getString("parent_node_id"))) {
                for (String key : new String[]{"dev_user", "dev_passaword", "dev_stream_no", "umid", "ip", "port"}) {
                    channel.fields.put(key, f.get(key));
                }
                channel.fields.put("conn_params", connParams(channel.fields));
            }
        }
        return reply(OK, null, null);
    }

    private String devState(String me, JSONObject b) {
        JSONArray ids = b.getJSONArray("dev_ids");
        JSONArray devs = new JSONArray();
        if (ids != null) {
            for (Object o : ids) {
                String id = String.valueOf(o);
                JSONObject state = new JSONObject(true);
                state.put("dev_id", id);
                Integer online = deviceStates.get(id);
                state.put("state", online == null ? 1 : online);
                state.put("alarm_state", armed(id) ? 1 : 0);
                state.put("pofftime", online != null && online == 0 ? System.currentTimeMillis() / 1000L : 0);
                devs.add(state);
            }
        }
        JSONObject body = new JSONObject(true);
        body.put("devs", devs);
        return reply(OK, null, body);
    }

    /** Whether the simulated camera of a umid is armed: its alarm_cfg enable is 1 (the card's arm button sets 1 or 2). */
    private static boolean armed(String umid) {
        SimCamera camera = SimCamera.find(umid);
        JSONObject cfg = camera == null ? null : camera.section("alarm_cfg", -1, 0);
        return cfg != null && cfg.getJSONObject("enable") != null && cfg.getJSONObject("enable").getIntValue("v") == 1;
    }

    // ----- alarms and push

    private String alarmSettings(String me, JSONObject b) {
        JSONArray devs = new JSONArray();
        Object idValue = b.get("dev_ids");
        JSONArray ids = idValue instanceof JSONArray ? (JSONArray) idValue : new JSONArray();
        if (idValue instanceof String) {
            ids.add(idValue);
        }
        {
            for (Object o : ids) {
                JSONObject dev = new JSONObject(true);
                dev.put("dev_id", String.valueOf(o));
                JSONArray targets = alarmSubscriptions.get(String.valueOf(o));
                dev.put("notifies", targets == null ? new JSONArray() : targets);
                devs.add(dev);
            }
        }
        JSONObject body = new JSONObject(true);
        body.put("devs", devs);
        return reply(OK, null, body);
    }

    private String subscribe(String me, JSONObject b) {
        int op = b.getIntValue("op");
        JSONArray ids = b.getJSONArray("dev_ids");
        String token = str(b, "token");
        if (op == 4) {
            alarmSubscriptions.clear();
        }
        if (ids != null) {
            for (Object o : ids) {
                String id = String.valueOf(o);
                JSONArray targets = alarmSubscriptions.computeIfAbsent(id, k -> new JSONArray());
                targets.removeIf(t -> token.equals(((JSONObject) t).getString("notify_param")));
                if (op == 1) {
                    JSONObject target = new JSONObject(true);
                    target.put("notify_type", 1);
                    target.put("notify_param", token);
                    targets.add(target);
                }
            }
        }
        return reply(OK, null, null);
    }

    private String alarmList(String me, JSONObject b) {
        JSONArray list = new JSONArray();
        JSONArray wanted = b.getJSONArray("dev_ids");
        if ((wanted == null || wanted.isEmpty()) && !TextUtils.isEmpty(str(b, "dev_id"))) {
            wanted = new JSONArray();
            wanted.add(str(b, "dev_id"));
        }
        for (JSONObject alarm : alarms) {
            String devId = alarm.getString("dev_id");
            if (wanted != null && !wanted.isEmpty() && !wanted.contains(devId)) {
                continue;
            }
            boolean mine = false;
            for (Node node : nodes.values()) {
                if (visibleTo(me, node) && devId != null && devId.equals(node.fields.getString("dev_id"))) {
                    mine = true;
                    break;
                }
            }
            if (mine) {
                list.add(alarm);
            }
        }
        int pageSize = b.getIntValue("page_size");
        int pageNo = b.getIntValue("page_no");
        if (pageSize > 0) {
            int from = Math.min(list.size(), Math.max(0, pageNo) * pageSize);
            list = new JSONArray(list.subList(from, Math.min(list.size(), from + pageSize)));
        }
        JSONObject body = new JSONObject(true);
        body.put("alarms", list);
        return reply(OK, null, body);
    }

    private String deleteAlarms(String me, JSONObject b) {
        JSONArray ids = b.getJSONArray("ids");
        if (!TextUtils.isEmpty(str(b, "id"))) {
            ids = new JSONArray();
            ids.add(str(b, "id"));
        }
        if (ids == null || ids.isEmpty()) {
            alarms.clear();
        } else {
            final JSONArray gone = ids;
            alarms.removeIf(a -> gone.contains(a.getString("id")) || gone.contains(a.getString("alarm_id")));
        }
        return reply(OK, null, null);
    }

    /** Adds an alarm of a device (as the device would report it); returns its id. */
    public synchronized String addAlarm(String devId, int event) {
        JSONObject alarm = new JSONObject(true);
        String id = String.valueOf(alarms.size() + 1);
        alarm.put("id", id);
        alarm.put("alarm_id", id);
        alarm.put("dev_id", devId);
        alarm.put("alarm_event", event);
        alarm.put("alarm_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        alarms.add(alarm);
        // pushed to the phone only while cmd 272 keeps the phone's token among the device's targets
        JSONArray targets = alarmSubscriptions.get(devId);
        if (pushTo != null && targets != null
                && targets.toJSONString().contains("\"" + com.igexin.sdk.PushService.clientId(pushTo) + "\"")) {
            com.igexin.sdk.PushService.deliver(pushTo, alarmPush(alarm).getBytes(StandardCharsets.UTF_8));
        }
        return id;
    }

    /** The phone the push channel reaches (the app's context); when set, each new alarm is pushed to it. */
    public android.content.Context pushTo;

    /** The transmitted payload of an alarm push: the alert text, the device, the time and the thumbnail. */
    private String alarmPush(JSONObject alarm) {
        String devId = alarm.getString("dev_id");
        String name = devId;
        for (Node node : nodes.values()) {
            if (devId.equals(node.fields.getString("dev_id"))) {
                name = node.fields.getString("node_name");
                break;
            }
        }
        JSONObject alert = new JSONObject(true);
        alert.put("title", name);
        alert.put("body", name + ": alarm " + alarm.getIntValue("alarm_event"));
        JSONObject aps = new JSONObject(true);
        aps.put("alert", alert);
        JSONObject push = new JSONObject(true);
        push.put("aps", aps);
        push.put("AlarmId", alarm.getString("id"));
        push.put("CameraId", devId);
        push.put("CameraName", name);
        push.put("AlarmEvent", alarm.getIntValue("alarm_event"));
        push.put("AlarmTime", alarm.getString("alarm_time"));
        if (alarm.containsKey("file_id")) {
            push.put("AlarmSmallImg", fileUrl(alarm.getString("file_id")));
        }
        return push.toJSONString();
    }

    // ----- shares

    /** Pending share keys (QR shares): key -> shares waiting to be claimed. */
    public final Map<String, List<Share>> shareKeys = new LinkedHashMap<>();

    /**
     * Command 2302, by type: 1 share a node to an account, 2 create a share key for a node, 3 claim
     * a key (account = key), 4 change the rights of a share (node_id = share id), 5 end the shares
     * of a node to an account ("" = to all), 6 hand a node over to an account.
     */
    private String share(String me, JSONObject b) {
        int type = b.getIntValue("type");
        String nodeId = str(b, "node_id");
        String account = str(b, "account");
        Node node = nodes.get(nodeId);
        switch (type) {
            case 3: {
                List<Share> pending = shareKeys.remove(account);
                if (pending == null) {
                    return reply(USER_UNKNOWN, null, null);
                }
                for (Share share : pending) {
                    share.toUser = me;
                    shares.add(share);
                }
                return reply(OK, null, null);
            }
            case 4: {
                for (Share share : shares) {
                    if (share.id.equals(nodeId) && me.equals(share.owner)) {
                        share.rights = str(b, "rights");
                        // days and windows change only when the request carries them
                        if (!TextUtils.isEmpty(str(b, "start"))) {
                            share.weeks = str(b, "start");
                            share.times = str(b, "end");
                        }
                        return reply(OK, null, null);
                    }
                }
                return reply(USER_UNKNOWN, null, null);
            }
            case 5:
                if (node == null) {
                    return reply(USER_UNKNOWN, null, null);
                }
                shares.removeIf(s -> nodeId.equals(s.nodeId) && (me.equals(s.owner) || me.equals(s.toUser))
                        && (TextUtils.isEmpty(account) || account.equals(s.toUser) || me.equals(s.toUser)));
                return reply(OK, null, null);
            default:
                break;
        }
        if (node == null || !me.equals(node.owner)) {
            return reply(USER_UNKNOWN, null, null);
        }
        if (type == 6) {
            User to = findUser(account);
            if (to == null) {
                return reply(USER_UNKNOWN, null, null);
            }
            // the transfer carries (in rights) the code sent to the owner's account
            User from = users.get(me);
            JSONObject check = new JSONObject();
            check.put("code", str(b, "rights"));
            if (!codeMatches(check, me, from.email, from.phone, from.areaCode + from.phone)) {
                return reply(WRONG_CODE, null, null);
            }
            for (Node n : nodes.values()) {
                if (n == node || nodeId.equals(n.fields.getString("parent_node_id"))) {
                    n.owner = to.name;
                }
            }
            shares.removeIf(s -> nodeId.equals(s.nodeId));
            return reply(OK, null, null);
        }
        Share share = new Share();
        share.id = String.valueOf(shares.size() + shareKeys.size() + 1);
        share.owner = me;
        share.nodeId = nodeId;
        share.rights = str(b, "rights");
        share.weeks = str(b, "start");
        share.times = str(b, "end");
        share.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        if (type == 2) {
            shareKeys.computeIfAbsent(account, k -> new ArrayList<>()).add(share);
            return reply(OK, null, null);
        }
        User to = findUser(account);
        if (to == null) {
            return reply(USER_UNKNOWN, null, null);
        }
        share.toUser = to.name;
        shares.add(share);
        return reply(OK, null, null);
    }

    private String shareList(String me) {
        JSONArray devs = new JSONArray();
        for (Share share : shares) {
            if (!me.equals(share.owner) && !me.equals(share.toUser)) {
                continue;
            }
            Node node = nodes.get(share.nodeId);
            JSONObject item = new JSONObject(true);
            item.put("id", share.id);
            item.put("node_id", share.nodeId);
            item.put("node_name", node == null ? "" : node.fields.getString("node_name"));
            item.put("dev_id", node == null ? "" : node.fields.getString("dev_id"));
            item.put("parent_node_id", node == null ? "0" : node.fields.getString("parent_node_id"));
            item.put("share_to", share.toUser);
            item.put("to_userid", share.toUser);
            item.put("dev_rights", share.rights.startsWith("[") ? JSON.parseArray(share.rights) : new JSONArray());
            item.put("share_time", share.time);
            if (share.weeks.startsWith("[") && share.times.startsWith("[")) {
                item.put("weeks", JSON.parseArray(share.weeks));
                item.put("times", JSON.parseArray(share.times));
            }
            devs.add(item);
        }
        JSONObject body = new JSONObject(true);
        body.put("devs", devs);
        return reply(OK, null, body);
    }

    // ------------------------------------------------------------------ open / IoT API (/api/...)

    private static String openReply(int code, Object data) {
        JSONObject r = new JSONObject(true);
        r.put("code", code);
        r.put("msg", code == OK ? "ok" : "error");
        r.put("data", data);
        return r.toJSONString();
    }

    private synchronized String open(String path, String text, String authorization) {
        paths.add(path);
        JSONObject b = TextUtils.isEmpty(text) ? new JSONObject() : JSON.parseObject(text);
        String token = b.getString("token");
        if ((path.startsWith("/iot/") || path.startsWith("/oss/")) && (token == null || !sessions.containsKey(token))) {
            return openReply(SESSION_INVALID, null);
        }
        if (b.containsKey("data") && b.get("data") instanceof JSONObject) {
            b = b.getJSONObject("data");
        }
        switch (path) {
            case "/auth/app": {
                JSONObject oss = new JSONObject(true);
                oss.put("id", 1);
                oss.put("platform_id", 1);
                oss.put("platform_type", 2);
                // the app uploads to "http://" + end_point (path style: /<bucket>/<key>) and reads
                // "http://" + net_addr + "/" + key, both served by oss() below
                oss.put("end_point", address());
                oss.put("net_addr", address() + "/oss");
                oss.put("net_port", port);
                oss.put("bucket", "oss");
                oss.put("zone", "local");
                oss.put("file_prefix", "files/");
                oss.put("lifecycle", 7);
                JSONObject data = new JSONObject(true);
                data.put("token", UUID.randomUUID().toString().replace("-", ""));
                data.put("gmt_expired", System.currentTimeMillis() / 1000L + 3600);
                data.put("oss_cfg", oss);
                return openReply(OK, data);
            }
            case "/iot/uid/token/bind":
                return openReply(OK, pairing.bind(str(b, "token")));
            case "/iot/uid/reg/query":
                return openReply(OK, pairing.registration(str(b, "uid")));
            case "/ota/app/ver/query":
                return openReply(OK, appVersions(str(b, "version")));
            case "/iot/uid/state/list": {
                JSONArray data = new JSONArray();
                JSONArray uids = b.getJSONArray("uids");
                if (uids != null) {
                    for (Object o : uids) {
                        JSONObject s = new JSONObject(true);
                        s.put("uid", String.valueOf(o));
                        Integer online = deviceStates.get(String.valueOf(o));
                        s.put("state", online == null ? 1 : online);
                        data.add(s);
                    }
                }
                return openReply(OK, data);
            }
            case "/oss/event/get": {
                JSONArray data = new JSONArray();
                String uid = str(b, "uid");
                // the range the app asks ("yyyy-MM-dd HH:mm:ss", as alarm_time): only the events in it
                String from = str(b, "start_time");
                String to = str(b, "end_time");
                for (JSONObject alarm : alarms) {
                    String time = str(alarm, "alarm_time");
                    if (uid.equals(alarm.getString("dev_id")) && alarm.containsKey("file_id")
                            && (from.isEmpty() || time.compareTo(from) >= 0) && (to.isEmpty() || time.compareTo(to) <= 0)) {
                        JSONObject e = new JSONObject(true);
                        e.put("id", alarm.getString("id"));
                        e.put("type", alarm.getIntValue("alarm_event"));
                        e.put("start_time", alarm.getString("alarm_time"));
                        e.put("end_time", alarm.getString("alarm_time"));
                        e.put("thumb_id", alarm.getString("file_id"));
                        e.put("thumb_url", fileUrl(alarm.getString("file_id")));
                        data.add(e);
                    }
                }
                return openReply(OK, data);
            }
            case "/oss/file/get": {
                JSONArray data = new JSONArray();
                JSONArray ids = b.getJSONArray("file_ids");
                if (ids != null) {
                    for (Object o : ids) {
                        if (files.containsKey(String.valueOf(o))) {
                            JSONObject f = new JSONObject(true);
                            f.put("id", String.valueOf(o));
                            f.put("file_url", fileUrl(String.valueOf(o)));
                            data.add(f);
                        }
                    }
                }
                return openReply(OK, data);
            }
            case "/oss/file/getevent": {
                String eventId = str(b, "event_id");
                for (JSONObject alarm : alarms) {
                    if (eventId.equals(alarm.getString("id")) && alarm.containsKey("file_id")) {
                        JSONObject f = new JSONObject(true);
                        f.put("id", alarm.getString("file_id"));
                        f.put("event_id", eventId);
                        f.put("file_url", fileUrl(alarm.getString("file_id")));
                        f.put("file_size", files.get(alarm.getString("file_id")).length);
                        // the store's event clips are videos (type 1) in the stream format the app plays (code 6)
                        f.put("file_type", 1);
                        f.put("file_code", 6);
                        return openReply(OK, f);
                    }
                }
                return openReply(404, null);
            }
            default:
                if (path.startsWith("/iot/thing/")) {
                    return thing(path.substring("/iot/thing/".length()), b);
                }
                return openReply(404, null);
        }
    }

    // ----- router things (/iot/thing/property/get|set, /iot/thing/service/invoke)

    /** Router things by uid: their properties, each {"value": ..., "time": ...} under its name. */
    public final Map<String, JSONObject> things = new LinkedHashMap<>();
    /** Services invoked on things, in order, as "uid action". */
    public final List<String> thingServices = new ArrayList<>();

    /** Registers a router thing with the properties it starts with (and gets back on a reset); returns them. */
    public synchronized JSONObject addRouter(String uid) {
        JSONObject p = new JSONObject(true);
        long now = System.currentTimeMillis();
        String[][] plain = {{"sn", "SN-" + uid}, {"model", "R1"}, {"mac", "02:00:00:00:00:01"},
                {"wifi_ssid", "Router-" + uid}, {"wifi_pwd", "router123"}, {"iccid", "8986000000000000000"}};
        for (String[] kv : plain) {
            p.put(kv[0], property(kv[1], now));
        }
        p.put("signal", property(65, now));
        p.put("wifi_hide", property(0, now));
        p.put("wifi_power", property(100, now));
        p.put("net_power", property(1, now));
        JSONObject count = new JSONObject(true);
        count.put("count", 1);
        count.put("wlan", 1);
        count.put("lan", 0);
        p.put("conn_conut", property(count, now));
        JSONObject client = new JSONObject(true);
        client.put("ip", "192.168.8.100");
        client.put("mac", "02:00:00:00:00:02");
        client.put("type", 1);
        client.put("time", 168);
        JSONArray clients = new JSONArray();
        clients.add(client);
        p.put("conn_list", property(clients, now));
        p.put("firewall_ip", property(new JSONArray(), now));
        p.put("firewall_mac", property(new JSONArray(), now));
        JSONObject limits = new JSONObject(true);
        limits.put("up_limit", 0);
        limits.put("down_limit", 0);
        p.put("net_control", property(limits, now));
        JSONObject version = new JSONObject(true);
        version.put("title", "firmware");
        version.put("value", "1.0.0");
        p.put("version", property(version, now));
        things.put(uid, p);
        return p;
    }

    private static JSONObject property(Object value, long time) {
        JSONObject p = new JSONObject(true);
        p.put("value", value);
        p.put("time", time);
        return p;
    }

    /** A router thing answers from its properties; an unknown uid answers 4001 (offline). */
    private String thing(String op, JSONObject b) {
        String uid = str(b, "uid");
        JSONObject p = things.get(uid);
        if (p == null) {
            return openReply(4001, null);
        }
        JSONObject params = b.getJSONObject("params");
        switch (op) {
            case "property/get":
                return openReply(OK, p);
            case "property/set":
                if (params != null) {
                    for (Map.Entry<String, Object> e : params.entrySet()) {
                        if (e.getValue() instanceof JSONObject && ((JSONObject) e.getValue()).containsKey("value")) {
                            p.put(e.getKey(), property(((JSONObject) e.getValue()).get("value"),
                                    System.currentTimeMillis()));
                        }
                    }
                }
                return openReply(OK, new JSONObject());
            case "service/invoke": {
                String action = params == null ? "" : str(params, "action");
                thingServices.add(uid + " " + action);
                if ("reset".equals(action)) {
                    addRouter(uid);
                } else if (!"reboot".equals(action)) {
                    return openReply(400, null);
                }
                return openReply(OK, new JSONObject());
            }
            default:
                return openReply(404, null);
        }
    }

    private String fileUrl(String key) {
        return "http://127.0.0.1:" + port + "/oss/" + key;
    }

    // ------------------------------------------------------------------ OSS-like store (/oss/<key>)

    private synchronized byte[] oss(String method, String key, byte[] body) {
        if ("PUT".equals(method) || "POST".equals(method)) {
            files.put(key, body);
            return new byte[0];
        }
        if ("DELETE".equals(method)) {
            files.remove(key);
            return new byte[0];
        }
        return files.get(key);
    }

    /** Stores a file (as a device upload would) and returns its key. */
    public synchronized String putFile(String key, byte[] content) {
        files.put(key, content);
        return key;
    }

    private static final class TextUtils {
        static boolean isEmpty(String s) {
            return s == null || s.isEmpty();
        }
    }
}
