package com.LanroNor.LiveView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

/** Device commands go out as {"Operation","Request_Type","Value"} JSON and replies come back. */
public class DeviceCommandJsonTest {

    @Test
    public void abilityRequestIsWrittenUnderTheProtocolNames() {
        VMyCam1214ReqDevAbilityLevel request = new VMyCam1214ReqDevAbilityLevel();
        request.setOperation(109);
        request.setRequest_Type(0);
        request.setValue(new VMyCam1214ReqDevAbilityLevel.ValueBean(2));

        JSONObject json = JSON.parseObject(request.toString());
        assertEquals(109, json.getIntValue("Operation"));
        assertEquals(0, json.getIntValue("Request_Type"));
        assertEquals(2, json.getJSONObject("Value").getIntValue("Channel"));
        assertArrayEquals(request.toString().getBytes(StandardCharsets.UTF_8), request.toBytes());
    }

    @Test
    public void abilityReplyIsRead() {
        String reply = "{\"Operation\":109,\"Result\":1,\"Value\":{\"Lamp_Light\":1,\"Light_Conf\":[1,2],"
                + "\"funcs\":{\"ch_num\":4,\"ch_cfg\":1,\"ch_names\":[\"Gate\",\"Yard\"],\"ch_osd\":[1,0,1,0]},"
                + "\"ch_funcs\":{\"ch_osd\":1,\"ch_rec_stream\":1}}}";

        VMyCam1214DevAbilityLevel ability = JSON.parseObject(reply, VMyCam1214DevAbilityLevel.class);

        assertEquals(1, ability.getResult());
        assertEquals(1, ability.getValue().getLamp_Light());
        assertEquals(2, ability.getValue().getLight_Conf().size());
        assertEquals(4, ability.getValue().funcs.ch_num);
        assertEquals(1, ability.getValue().funcs.ch_cfg);
        assertEquals("Yard", ability.getValue().funcs.ch_names[1]);
        assertArrayEquals(new int[]{1, 0, 1, 0}, ability.getValue().funcs.ch_osd);
        assertEquals(1, ability.getValue().ch_funcs.ch_osd);
        assertEquals(1, ability.getValue().ch_funcs.ch_rec_stream);
    }
}
