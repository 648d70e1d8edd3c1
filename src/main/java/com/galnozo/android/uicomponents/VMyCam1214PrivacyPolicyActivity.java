package com.galnozo.android.uicomponents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.LanroNor.LiveView.ToastUtil;
import com.galnozo.android.Customize.privacy.PrivacyLayout;

import java.util.Locale;

import quarerio.AppHelper;

import top.kdzn.vmycam.android.R;

/**
 * Shows either the user agreement or the privacy policy in a WebView, chosen by the "ProtocolType"
 * extra.
 */
public class VMyCam1214PrivacyPolicyActivity extends VMyCam1214WithBackActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, VMyCam1214PrivacyPolicyActivity.class);
        context.startActivity(intent);
    }

    /**
     * The extra key must match the one read in bindButterKnife.
     */
    public static void startWithProtocol(Context context, PrivacyLayout.ProtocolType protocolType) {
        Intent intent = new Intent(context, VMyCam1214PrivacyPolicyActivity.class);
        intent.putExtra("ProtocolType", protocolType);
        context.startActivity(intent);
    }

    public TextView titleView;
    public WebView webView;
    public ProgressBar progressBar;

    public AppHelper appHelper;

    public PrivacyLayout.ProtocolType protocolType = PrivacyLayout.ProtocolType.PrivacyPolicy;

    /**
     * The progress bar is shown on page start and hidden on both finish and error, so a failed
     * load does not leave it spinning.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE); // 进度条
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            progressBar.setVisibility(View.GONE);
            ToastUtil.show(getApplicationContext(), VMyCam1214PrivacyPolicyActivity.this.getResources().getString(R.string.webview_load_error));
        }
    };

    /**
     * Caching is off, so each open fetches the current document. The zoom and wide-viewport
     * settings let a desktop-width page fit the screen.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void loadProtocolPage(){
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        settings.setUseWideViewPort(true); // 使用宽视口
        settings.setLoadWithOverviewMode(true); // 自适应屏幕
        settings.setSupportZoom(true); // 支持缩放
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The language picks the cn or en folder and the type picks the page. Any type other than
        // UserAgreement, including null, loads the privacy page.
        if (isChineseLocale()) {
            if(protocolType == PrivacyLayout.ProtocolType.UserAgreement) {
                webView.loadUrl("https://docs.example/appdoc/cn/user.html");
            }
            else {
                webView.loadUrl("https://docs.example/appdoc/cn/privacy.html");
            }
        } else {
            if(protocolType == PrivacyLayout.ProtocolType.UserAgreement) {
                webView.loadUrl("https://docs.example/appdoc/en/user.html");
            }
            else {
                webView.loadUrl("https://docs.example/appdoc/en/privacy.html");
            }
        }
    }

    /**
     * Only the language code is checked and the region is ignored, so zh_CN and zh_TW both count
     * as Chinese.
     */
    public boolean isChineseLocale() {

        Locale loc=this.getResources().getConfiguration().locale; //获取当前的语言环境

        String lang=loc.getLanguage();

        if(lang.endsWith("zh"))
            return true;
        else
            return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vmycam1214_activity_privacy_policy;
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        appHelper = new AppHelper(getApplicationContext());
        Intent intent = getIntent();
        // getSerializableExtra returns null when the screen was opened with start(), and that
        // replaces the field's default. A null type then takes the privacy branch for both the
        // title and the page.
        protocolType = (PrivacyLayout.ProtocolType)intent.getSerializableExtra("ProtocolType");
        titleView = findViewById(R.id.id__title);
        if(protocolType == PrivacyLayout.ProtocolType.UserAgreement) {
            titleView.setText(this.getString(R.string.protocol_user));
        }
        else {
            titleView.setText(this.getString(R.string.protocol_privacy));
        }
        // Both views must be found before the client is set and the page is loaded, because the
        // client's callbacks use progressBar.
        progressBar = findViewById(R.id.id__pro_pb);
        webView = findViewById(R.id.id__web_protocol);
        webView.setWebViewClient(webViewClient);
        loadProtocolPage();
    }
}
