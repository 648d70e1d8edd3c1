/*
 * Preparation step shown before the second stage of AP, QR or Bluetooth network setup. start
 * passes the chosen action and the Wi-Fi SSID and password as extras, and checkIntent copies them
 * into fields. bindButterKnife plays a waiting animation in imgPrepare. The Next button forwards
 * the credentials to the second-step activity for the stored action, and the listen-fail button
 * shows reset tips in a dialog.
 */
package com.galnozo.android.uicomponents.dvr.add;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;
import com.galnozo.android.uicomponents.dvr.ble.VMyCam1214BLESet2Activity;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.RequestListener;

import top.kdzn.vmycam.android.R;

public class VMyCam1214DevPrepareActivity extends VMyCam1214WithBackActivity {

    /**
     * One of three action values passed to start; onViewClicked compares the stored action with
     * them to pick the next screen.
     */
    public final static String ACTION_AP_SET = "ACTION_AP_SET";
    public final static String ACTION_QR_SET = "ACTION_QR_SET";
    public final static String ACTION_BLE_SET = "ACTION_BLE_SET";
    //状态
    public String action;
    /**
     * Wi-Fi password read from the "wifiPwd" extra and passed on by Next.
     */
    public String wifiPwd;
    /**
     * Assigned by the binding class and used as the Glide target for the waiting animation.
     */
    public ImageView imgPrepare;
    /**
     * Wi-Fi SSID read from the "wifiSSid" extra.
     */
    public String wifiSsid;

    /**
     * Extra keys must match those read in checkIntent, including the capital S in "wifiSSid"; a
     * different spelling leaves the field null.
     */
    public static void start(Context context, String action, String wifiSsid,String wifiPwd) {
        Intent intent = new Intent(context, VMyCam1214DevPrepareActivity.class);
        intent.putExtra("action", action);
        intent.putExtra("wifiSSid", wifiSsid);
        intent.putExtra("wifiPwd", wifiPwd);
        context.startActivity(intent);
    }

    /**
     * equals is called on the constant, so a null or unknown action makes Next do nothing instead
     * of throwing. The QR and Bluetooth flows are given an empty first argument.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.id__tv_next) {
            if (ACTION_AP_SET.equals(action)) {
                //ap
                VMyCam1214APSet2Activity.startWithCredentials(getHostActivity(),wifiSsid,wifiPwd);
            } else if (ACTION_QR_SET.equals(action)) {
                //qr
                VMyCam1214QRSet2Activity.launch(getHostActivity(),"",wifiSsid,wifiPwd);
            } else if (ACTION_BLE_SET.equals(action)) {
                //ble
                VMyCam1214BLESet2Activity.start(getHostActivity(), "",wifiSsid, wifiPwd);
            }
        } else if (view.getId() == R.id.id__tv_listen_fail) {
            // The positive button has no listener, so tapping it just closes the dialog.
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.no_sound_or_wait_net))
                    .setMessage(R.string.reset_tips)
                    .setPositiveButton(R.string.confirms_, null)
                    .show();
        }
    }

    /**
     * Layout with img_prepare, the Next button and the listen-fail button.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_activity_dev_prepare;
    }

    /**
     * Copies the three extras into fields before deferring to super for the result. An absent
     * extra leaves its field null.
     */
    @Override
    public boolean checkIntent(Intent intent) {
        action = getIntent().getStringExtra("action");
        wifiSsid = getIntent().getStringExtra("wifiSSid");
        wifiPwd = getIntent().getStringExtra("wifiPwd");
        return super.checkIntent(intent);
    }

    /**
     * Runs after the super call so imgPrepare is already set. If ap_wait decodes as a GIF, its
     * loop count is set to 20 so the animation stops after 20 loops. Both listener methods return
     * false, so Glide still sets the image or handles the failure itself.
     */
    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        Glide.with(getHostActivity()).load(R.drawable.ap_wait)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        if (resource instanceof GifDrawable)
                            ((GifDrawable) resource).setLoopCount(20);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imgPrepare);
    }
}
