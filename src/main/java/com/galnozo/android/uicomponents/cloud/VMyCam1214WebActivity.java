package com.galnozo.android.uicomponents.cloud;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.LanroNor.LiveView.ToastUtil;
import com.galnozo.android.uicomponents.VMyCam1214WithBackActivity;

import app.ui.binding.WebActivityBinding;
import top.kdzn.vmycam.android.R;

/**
 * Shows a web page of the cloud (e.g. the traffic recharge page of a device) in a WebView; the
 * title follows the page's title.
 */
public class VMyCam1214WebActivity extends VMyCam1214WithBackActivity {
    public static final String EXTRA_URL = "url";

    public WebActivityBinding binding;
    public String url;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, VMyCam1214WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    public boolean checkIntent(Intent intent) {
        url = intent.getStringExtra(EXTRA_URL);
        // Without an address there is nothing to show.
        return !TextUtils.isEmpty(url);
    }

    @Override
    public View createContentView() {
        binding = WebActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        WebSettings settings = binding.idWebProtocol.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        binding.idWebProtocol.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);
                binding.idProPb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                binding.idProPb.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(view.getTitle())) {
                    binding.idTxTitle.setText(view.getTitle());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                binding.idProPb.setVisibility(View.GONE);
                ToastUtil.show(getApplicationContext(), getString(R.string.webview_load_error));
            }
        });
        binding.idWebProtocol.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first.
        if (binding.idWebProtocol.canGoBack()) {
            binding.idWebProtocol.goBack();
            return;
        }
        super.onBackPressed();
    }
}
