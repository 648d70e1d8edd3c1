package com.galnozo.android.uicomponents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.binding.ContactActivityBinding;
import top.kdzn.vmycam.android.R;

/**
 * Contact page: its texts are in the layout.
 */
public class ContactUsActivity extends VMyCam1214WithBackActivity {
    public ContactActivityBinding binding;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ContactUsActivity.class));
    }

    @Override
    public View createContentView() {
        binding = ContactActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        binding.titleText.setText(R.string.contact_s_us);
    }
}
