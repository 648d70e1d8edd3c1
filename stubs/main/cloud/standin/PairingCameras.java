/*
 * Stand-in for the cameras in pairing mode near the phone and their side of the cloud's token bind
 * (not served). A camera put in pairing mode with add(uid, channels, dk) advertises over BLE
 * (com.vise.baseble.SimBleRadio), opens its AP (a com.stream.SimCamera at 172.20.120.1:5800, user
 * admin, password admin123, that takes Op 4) and listens for the sound wave (soundHeard). Whichever
 * way it is given the Wi-Fi settings (ssid, password and the app's random code), it joins that
 * network and reports the token MD5(ssid + password + code) to the cloud; /iot/uid/token/bind then
 * answers that token with the camera ({uid, pk, dk, ch_num, user_password}), and /iot/uid/reg/query
 * answers its uid with the app key (dk) it was made for. CloudStandIn keeps one of these (pairing).
 */
package cloud.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.stream.SimCamera;
import com.vise.baseble.SimBleRadio;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

public class PairingCameras {

    /** The camera's AP address, user and password in AP mode. */
    public static final String AP_ADDRESS = "172.20.120.1";

    public static class Camera {
        public String uid;
        public String pk;
        public String dk;
        public int channels;
    }

    /** Cameras in pairing mode by uid. */
    public final Map<String, Camera> cameras = new LinkedHashMap<>();
    /** Tokens the cameras reported after joining a network -> uid. */
    public final Map<String, String> tokens = new LinkedHashMap<>();

    /** Puts a camera in pairing mode (see the header); dk is the app key it was made for. */
    public synchronized Camera add(String uid, int channels, String dk) {
        Camera camera = new Camera();
        camera.uid = uid;
        camera.pk = "pk" + Integer.toHexString(uid.hashCode());
        camera.dk = dk;
        camera.channels = channels;
        cameras.put(uid, camera);
        SimBleRadio.setConfigListener((peripheral, c) -> joined(uid, c.getString("s"), c.getString("p"),
                c.containsKey("t") ? c.getString("t") : c.getString("r")));
        SimCamera.add(new SimCamera(uid, AP_ADDRESS, "admin", "admin123", 1, channels));
        SimCamera.wifiListener = v -> joined(uid, v.getString("Wifi_Ssid"), v.getString("Wifi_Pwd"),
                v.getString("Random"));
        return camera;
    }

    /** The cameras in pairing mode hear the sound-wave text "s:ssid<|>p:password<|>t:code". */
    public synchronized void soundHeard(String text) {
        String ssid = null;
        String password = null;
        String code = null;
        for (String part : text.split("<\\|>")) {
            if (part.startsWith("s:")) {
                ssid = part.substring(2);
            } else if (part.startsWith("p:")) {
                password = part.substring(2);
            } else if (part.startsWith("t:")) {
                code = part.substring(2);
            }
        }
        for (String uid : cameras.keySet()) {
            joined(uid, ssid, password, code);
        }
    }

    /** A camera joined the network it was given and reports its token; without an SSID it stays. */
    public synchronized void joined(String uid, String ssid, String password, String code) {
        if (ssid == null || ssid.isEmpty()) {
            return;
        }
        tokens.put(md5Hex(ssid + password + code), uid);
    }

    /** /iot/uid/token/bind {token}: the camera that reported the token, or nothing yet. */
    public synchronized JSONArray bind(String token) {
        JSONArray data = new JSONArray();
        Camera camera = cameras.get(tokens.get(token));
        if (camera != null) {
            JSONObject d = new JSONObject(true);
            d.put("uid", camera.uid);
            d.put("pk", camera.pk);
            d.put("dk", camera.dk);
            d.put("ch_num", camera.channels);
            d.put("node_type", 1);
            d.put("user_password", "");
            data.add(d);
        }
        return data;
    }

    /** /iot/uid/reg/query {uid}: the registration (uid, pk, dk) of a known camera, or nothing. */
    public synchronized JSONArray registration(String uid) {
        JSONArray data = new JSONArray();
        Camera camera = cameras.get(uid);
        if (camera != null) {
            JSONObject d = new JSONObject(true);
            d.put("uid", camera.uid);
            d.put("pk", camera.pk);
            d.put("dk", camera.dk);
            data.add(d);
        }
        return data;
    }

    private static String md5Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
