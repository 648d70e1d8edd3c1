package app.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.Date_Time;
import com.Player.Source.TVideoFile;
import com.Player.web.response.DevItemInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.stream.SimCamera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The device side as the settings and playback screens use it: device JSON commands through the
 * application's DeviceClient, and the SD-card record search, against the simulated camera.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceClientTest {
    private static final String UMID = "SIMTEST00001";

    private String connParams(String password) {
        return DevItemInfo.toConnectParams(Constants.VENDOR_ID_DEFAULT, UMID, "", 0, "admin", password, 4, 0, 1);
    }

    private JSONObject send(DeviceClient client, String connParams, String json) {
        DevResponse response = client.callCustomFunc(connParams, 66051, json.getBytes());
        assertTrue(response.ret != -1);
        JSONObject reply = JSON.parseObject(response.responseJson);
        assertEquals(1, reply.getIntValue("Result"));
        return reply;
    }

    private static JSONObject micVolume(JSONObject reply) {
        return reply.getJSONObject("Value").getJSONObject("ch_sound").getJSONObject("mic_volume");
    }

    @Before
    public void setUp() {
        SimCamera.reset(new SimCamera(UMID, "127.0.0.1", "admin", "secret", 1, 4));
    }

    @Test
    public void getSetGetSettingOfAChannel() {
        DeviceClient client = new DeviceClient();
        String get = "{\"Operation\":131,\"Request_Type\":0,\"Value\":{\"channel\":1,\"stream\":0,\"keys\":[\"ch_sound\"]}}";

        JSONObject before = send(client, connParams("secret"), get);
        assertEquals(131, before.getIntValue("Operation"));
        assertEquals(50, micVolume(before).getIntValue("v"));

        send(client, connParams("secret"), "{\"Operation\":131,\"Request_Type\":1,\"Value\":{\"channel\":1,"
                + "\"keys\":[\"ch_sound\"],\"ch_sound\":{\"mic_volume\":7}}}");

        JSONObject after = micVolume(send(client, connParams("secret"), get));
        assertEquals(7, after.getIntValue("v"));
        assertEquals(1, after.getIntValue("minv"));
        assertEquals(100, after.getIntValue("maxv"));
        // another channel keeps its own setting
        JSONObject other = send(client, connParams("secret"),
                "{\"Operation\":131,\"Request_Type\":0,\"Value\":{\"channel\":2,\"keys\":[\"ch_sound\"]}}");
        assertEquals(50, micVolume(other).getIntValue("v"));
        client.releaseConnection();
    }

    @Test
    public void wrongDevicePasswordIsRefused() {
        DeviceClient client = new DeviceClient();
        DevResponse response = client.callCustomFunc(connParams("wrong"), 66051,
                "{\"Operation\":7,\"Request_Type\":0}".getBytes());
        assertEquals(-1, response.ret);
        assertEquals(-102, client.lastError);
        assertEquals(-102, client.changePassword(connParams("wrong"), "admin", "wrong", "new"));
    }

    @Test
    public void recordSearchFindsTheRecordingsOfTheDay() {
        Calendar day = Calendar.getInstance();
        Date_Time start = new Date_Time();
        start.year = (short) day.get(Calendar.YEAR);
        start.month = (short) (day.get(Calendar.MONTH) + 1);
        start.day = (byte) day.get(Calendar.DAY_OF_MONTH);
        Date_Time end = new Date_Time();
        end.year = start.year;
        end.month = start.month;
        end.day = start.day;
        end.hour = 23;
        end.minute = 59;
        end.second = 59;

        RecordSearchController search = new RecordSearchController(RuntimeEnvironment.getApplication());
        assertEquals(1, search.searchRecFileDefault(connParams("secret"), start, end, 0, 0, 0));
        List<TVideoFile> files = new ArrayList<>();
        for (TVideoFile file = search.getNextRecFile(); file != null; file = search.getNextRecFile()) {
            files.add(file);
        }
        assertEquals(12, files.size());
        for (TVideoFile file : files) {
            assertEquals(start.day, file.sday);
            assertTrue(file.endTimeMiles > file.startTimeMiles);
        }
        assertEquals(0, files.get(0).shour);

        assertFalse(new RecordSearchController(RuntimeEnvironment.getApplication()).searchRecFileDefault(connParams("wrong"), start, end, 0, 0, 0) == 1);
    }
}
