package com.galnozo.android.uicomponents.cloud;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.Player.web.response.ResponseGetDevicePayMsg;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.LanroNor.LiveView.ToastUtil;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.ClientApi;
import app.core.ClientCore;
import app.util.ServerConfig;
import app.ui.binding.PayYunServiceBinding;
import top.kdzn.vmycam.android.R;

/**
 * Cloud-storage service of one device channel: the pay server's purchase page in a WebView, and
 * "check order", which asks the cloud (cmd 3014, {"dev_ids":[umid]}) whether the device has a
 * paid service. Extras: "umid", "name", "channel".
 */
public class VMyCam1214PayYunServiceActivity extends VMyCam1214WithBackActivity {
    public PayYunServiceBinding binding;
    public String umid;
    public String name;
    public int channel;

    @Override
    public boolean checkIntent(Intent intent) {
        umid = intent.getStringExtra("umid");
        name = intent.getStringExtra("name");
        channel = intent.getIntExtra("channel", 0);
        // The service is bought for a device id; without one there is nothing to show.
        return !TextUtils.isEmpty(umid);
    }

    @Override
    public View createContentView() {
        binding = PayYunServiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        binding.idTxTitle.setText(TextUtils.isEmpty(name) ? getString(R.string.cloud_s_service)
                : name + " " + getString(R.string.cloud_s_service));
        binding.idCheckOrder.setOnClickListener(v -> queryOrder());
        WebSettings settings = binding.idWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        binding.idWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                ToastUtil.show(getApplicationContext(), getString(R.string.webview_load_error));
            }
        });
        binding.idWebview.loadUrl(getServiceUrl());
    }

    /**
     * The purchase page on the pay server (its host:port comes from the server lookup).
     */
    public String getServiceUrl() {
        return "http://" + ServerConfig.customHost + "/cloud/service?sn=" + umid + "&channel=" + channel;
    }

    /**
     * Asks the cloud for the device's paid service and shows the answer.
     */
    @SuppressLint("HandlerLeak")
    public void queryOrder() {
        showProgressDialog(null);
        List<String> devIds = new ArrayList<>();
        devIds.add(umid);
        new ClientCore(ClientApi.getInstance()).getDevicePayInfo(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                dismissProgressDialog();
                ResponseGetDevicePayMsg result = (ResponseGetDevicePayMsg) msg.obj;
                if (result == null || result.h == null || result.h.e != 200) {
                    ToastUtil.show(getApplicationContext(), getString(R.string.s_get_failed));
                    return;
                }
                showOrder(findExpireTime(result));
            }
        }, devIds);
    }

    /**
     * The reply's body lists devs [{dev_id, pay_state (1 paid), expire_time}]; this gives the
     * expiry of this device's paid service, or null when it has none.
     */
    public String findExpireTime(ResponseGetDevicePayMsg result) {
        if (result.b == null) {
            return null;
        }
        JSONObject body = JSON.parseObject(JSON.toJSONString(result.b));
        JSONArray devs = body == null ? null : body.getJSONArray("devs");
        if (devs == null) {
            return null;
        }
        for (int i = 0; i < devs.size(); i++) {
            JSONObject dev = devs.getJSONObject(i);
            if (umid.equals(dev.getString("dev_id")) && dev.getIntValue("pay_state") == 1) {
                return dev.getString("expire_time");
            }
        }
        return null;
    }

    public void showOrder(String expireTime) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.cloud_s_service)
                .setMessage(expireTime == null ? getString(R.string.cloud_s_unpaid)
                        : getString(R.string.cloud_s_paid_until, expireTime))
                .setPositiveButton(R.string.confirms_, null)
                .show();
    }
}
