/*
 * Sends the Wi‑Fi name and password to a device as sound, then moves on to the next setup step.
 * The SSID and password come from the intent; on start-up a nonce is made and played together with
 * them. The Next button builds a token from the same three values, opens the following screen with
 * it, stops the sound and closes. The player is also stopped on destroy.
 */
package com.galnozo.android.uicomponents.newconfig.dev.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.core.ClientApi;
import app.log.Logger;
import app.util.TokenUtils;

import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.dvr.add.VMyCam1214APSet3Activity;
import com.libra.jzwave.JzwavePlayer;

import java.util.Locale;
import java.util.Random;

import top.kdzn.vmycam.android.R;

public class SoundWaveAddDeviceActivity extends VMyCam1214WithBackActivity {

    public String ssid;
    public String password;
    /**
     * Random four-digit number plus the server zone, set in onStartUp; Next reuses it so the token
     * matches the value that was played.
     */
    public String nonce;


    public JzwavePlayer player;
    public static void start(Context context, String ssid, String password) {
        Intent intent = new Intent(context, SoundWaveAddDeviceActivity.class);
        intent.putExtra("wifiSSid",ssid);
        intent.putExtra("wifiPwd",password);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmycam1214_activity_sound_wave;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        ssid = getIntent().getStringExtra("wifiSSid");
        password = getIntent().getStringExtra("wifiPwd");

        return super.parseIntent(intent);
    }


    @Override
    public void onStartUp(){
        super.onStartUp();
        Locale.getDefault().getCountry().isEmpty();
        // nextInt(9999) gives 0..9998, zero-padded to four digits: 42 becomes "0042-" followed by
        // ClientApi.serverZone.
        nonce = String.format(Locale.getDefault(), "%04d-%s", new Random().nextInt(9999), ClientApi.serverZone);
        String s = "s:" + ssid + "<|>p:" + password + "<|>t:" + nonce;

        // The log line leaves out the password part of the payload.
        Logger.info(tag, "s:" + ssid + "<|>t:" + nonce);
        // Failures while creating or playing the player are swallowed, so the screen stays usable
        // and Next still works.
        try{
             player = new JzwavePlayer();
            player.play(s);
        } catch (Exception ignored){
        }


    }

    public void btnOnClick(View view) {
        if(view.getId() == R.id.id__next){
            String token = TokenUtils.buildToken(ssid, password, nonce);
            VMyCam1214APSet3Activity.start(getActivityContext(),token);
            if(player != null){
                player.stop();
                // Nulling the player keeps onDestroy from stopping it a second time.
                player = null;
            }
            finish();
        }


    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

    }


    @Override
    public void onDestroy() {
        if(player != null){
            player.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
