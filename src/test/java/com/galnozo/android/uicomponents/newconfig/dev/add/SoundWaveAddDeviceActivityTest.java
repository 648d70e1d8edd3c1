package com.galnozo.android.uicomponents.newconfig.dev.add;

import android.content.Intent;

import com.galnozo.android.uicomponents.dvr.add.AddFixture;
import com.libra.jzwave.JzwavePlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertTrue;

/** The sound wave plays the Wi-Fi to the camera, which joins; then bind and add as the others. */
@RunWith(RobolectricTestRunner.class)
public class SoundWaveAddDeviceActivityTest {

    private AddFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = AddFixture.start();
    }

    @After
    public void tearDown() {
        fx.stop();
    }

    @Test
    public void soundWaveProvisioningAddsTheCamera() throws Exception {
        fx.pairingCamera("SNDCAM0001", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitDeviceActivity.class).putExtra("tp", 3);
        InitDeviceActivity init = AddFixture.start(InitDeviceActivity.class, intent);
        AddFixture.click(init, R.id.id__next);
        VMyCam1214SoundInputWifiActivity wifi = AddFixture.next(VMyCam1214SoundInputWifiActivity.class, 5000);
        AddFixture.type(wifi, R.id.id_et_sp_wifiname, "HomeNet");
        AddFixture.type(wifi, R.id.id__et_pwd, "secret99");
        AddFixture.click(wifi, R.id.id__next);
        SoundWaveAddDeviceActivity sound = AddFixture.next(SoundWaveAddDeviceActivity.class, 5000);
        String played = JzwavePlayer.lastPayload;
        assertTrue(played, played.startsWith("s:HomeNet<|>p:secret99<|>t:"));
        // the camera in pairing mode hears the tones
        fx.cloud.pairing.soundHeard(played);
        AddFixture.click(sound, R.id.id__next);
        fx.bindAndAdd("SNDCAM0001", 2);
    }
}
