package com.galnozo.android.uicomponents;

import android.os.Bundle;
import android.view.View;

import com.LanroNor.CoreClasses.VMyCam1214CommonActivity;

import top.kdzn.vmycam.android.R;

/**
 * Base for screens whose back button simply finishes the activity.
 */
public abstract class VMyCam1214WithBackActivity extends VMyCam1214CommonActivity {

    @Override
    public void bindButterKnife(Bundle savedInstanceState) {
        super.bindButterKnife(savedInstanceState);
        // On layouts without a back button, findViewById returns null. The exception from the call
        // on it is caught, so those screens still work.
        try {
            View backButton = findViewById(R.id.id__back_btn);
            backButton.setOnClickListener(v -> onBackClicked(v));
        } catch (Exception ex) {
            // layouts without a back button are ignored
        }
    }

    private void onBackClicked(View view) {
        finish();
    }
}
