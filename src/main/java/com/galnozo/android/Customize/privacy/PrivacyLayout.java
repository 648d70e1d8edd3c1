/*
 * Inflates a privacy consent row into this LinearLayout and keeps its agreement checkbox so
 * callers can hide it or ask whether it is ticked. It also wires two hyperlink views: one opens
 * the privacy policy screen, and the other opens the same activity with the user agreement
 * protocol. Every constructor runs initView, so the checkbox and both links are ready once
 * construction returns.
 */
package com.galnozo.android.Customize.privacy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.galnozo.android.uicomponents.VMyCam1214PrivacyPolicyActivity;

import androidx.annotation.Nullable;

import top.kdzn.vmycam.android.R;

public class PrivacyLayout extends LinearLayout {

    public enum ProtocolType {
        PrivacyPolicy, UserAgreement;

        /**
         * Returns a new array on each call, holding the constants in their declared order.
         */
        public static ProtocolType[] allTypes() {
            return new ProtocolType[] {
                PrivacyPolicy,
                UserAgreement
            };
        }

    }

    public CheckBox agreeCheckBox;

    public PrivacyLayout(Context context) {
        super(context);
        initView(context);
    }

    public PrivacyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PrivacyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        // Inflating with this as root and attaching returns this layout, so findViewById searches
        // the children just added.
        agreeCheckBox = LayoutInflater.from(context).inflate(R.layout.layout_privacy, this).findViewById(R.id.ck_agree);

        // Both lambdas use the context passed to initView, not the clicked view's context; the
        // view argument is handed on but the open methods ignore it.
        findViewById(R.id.id__txtHyperlink1).setOnClickListener(v -> openPrivacyPolicy(context, v));
        findViewById(R.id.id__txtHyperlink2).setOnClickListener(v -> openUserAgreement(context, v));
    }

    public void hideCheckBox() {
        if (agreeCheckBox != null) {
            agreeCheckBox.setVisibility(GONE);
        }
    }

    public boolean isAgreed() {
        return agreeCheckBox.isChecked();
    }

    public static void openPrivacyPolicy(Context context, View view) {
        VMyCam1214PrivacyPolicyActivity.start(context);
    }

    public static void openUserAgreement(Context context, View view) {
        VMyCam1214PrivacyPolicyActivity.startWithProtocol(context, ProtocolType.UserAgreement);
    }
}
