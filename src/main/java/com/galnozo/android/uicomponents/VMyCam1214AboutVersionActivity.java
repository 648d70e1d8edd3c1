package com.galnozo.android.uicomponents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.core.ClientCore;
import app.quarerio.CommonUtils;
import app.ui.binding.AboutActivityBinding;
import top.kdzn.vmycam.android.R;

/**
 * About screen: the app version, the cloud server in use, and the links to the user agreement and
 * the privacy policy.
 */
public class VMyCam1214AboutVersionActivity extends VMyCam1214WithBackActivity {
    public AboutActivityBinding binding;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, VMyCam1214AboutVersionActivity.class));
    }

    @Override
    public View createContentView() {
        binding = AboutActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        binding.title.setText(R.string.about_ss_);
        binding.versionText.setText(CommonUtils.getVersionNameWithPrefix(this));
        binding.serverText.setText(TextUtils.isEmpty(ClientCore.serverHost) ? "" : ClientCore.serverHost);
        // The links stay; there is nothing to agree to here.
        binding.privacyLayout.hideCheckBox();
    }
}
