/*
 * Registers an account by email. getVercode checks the address and asks LoginManager to send a
 * code. On success it starts AccountCountdownTask, which keeps the code button disabled and shows
 * the seconds left until the user may ask again. onViewClicked runs the agreement, email, code,
 * password and match checks in that order, then calls registerByEmail; on success it opens the
 * login activity and finishes the host activity. The companion binding class fills the view fields
 * and routes the register button here, and onDestroy cancels any countdown still running.
 */
package com.galnozo.android.uicomponents.user;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.core2.ApiCallbacks;
import app.core2.LoginManager;
import app.util.CommonUtils;

import com.LanroNor.CoreClasses.BaseFragment;
import com.galnozo.android.Customize.privacy.PrivacyLayout;

import top.kdzn.vmycam.android.R;

public class VMyCam1214RegisterByAccountFragment extends BaseFragment {

    EditText etEmail;
    EditText etPwd;
    EditText etCode;
    CheckBox cbEye;
    EditText etConpwd;
    CheckBox cbEye1;
    PrivacyLayout ck_agree;
    Button vmycam1214getVercode;
    /**
     * Holds the last countdown started, so getVercode can refuse to start a second one and
     * onDestroy can cancel it.
     */
    private AsyncTask<Void, Integer, Void> vmycam1214countdownTaskExecute;

    @Override
    public int vmycam1214getContentLayoutId() {
        return R.layout.vmycam1214_fragment_register_by_account;
    }

    /**
     * Counts down the resend timer once per second and keeps the code button disabled meanwhile.
     */
    @SuppressLint("StaticFieldLeak")
	public class AccountCountdownTask extends AsyncTask<Void, Integer, Void> {
        /**
         * Runs on the UI thread before the background loop, so the button is disabled before the
         * first tick; the null check covers views already cleared by unbinding.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (vmycam1214getVercode != null) {
                vmycam1214getVercode.setEnabled(false);
            }
        }

        /**
         * Starting value of the loop, so the button text goes 120, 119, … 1, roughly one step per
         * second.
         */
        public int secondsLeft = 120;

        @Override
        public Void doInBackground(Void... params) {
            try {
                // Each pass publishes the current count and then sleeps, so the value 1 is shown
                // for the final second before onPostExecute restores the button.
                for (int i = secondsLeft; i > 0; i--) {
                    publishProgress(i);
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // getActivity is null once the fragment is detached, and the string lookup needs it.
            if (vmycam1214getVercode != null && getActivity() != null) {
                vmycam1214getVercode.setText(getActivity().getString(R.string.get_validation_s_again, values[0]));
            }
        }

        /**
         * After cancel the framework calls this instead of onPostExecute, so the button must be
         * re-enabled here too.
         */
        @Override
        public void onCancelled() {
            super.onCancelled();
            if (vmycam1214getVercode != null) {
                vmycam1214getVercode.setEnabled(true);
            }
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (vmycam1214getVercode != null) {
                vmycam1214getVercode.setEnabled(true);
                vmycam1214getVercode.setText(R.string.get_s_ver);
            }
        }
    }

    /**
     * Nothing is sent when the email check fails; otherwise the progress dialog stays up until one
     * of the two callbacks dismisses it.
     */
    private void getVercode() {
        final String account = etEmail.getText().toString();
        if (!LoginManager.isValidEmail(account)) {
            vmycam1214toast(R.string.email_s_error);
            return;
        }
        vmycam1214showProgressDialog();
        LoginManager.sendVerifyCode(getContext(), 1, account, new ApiCallbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onError(Integer errStringId) {
                vmycam1214dismissProgressDialog();
                vmycam1214toast(errStringId);
            }

            @Override
            public void onSuccess(Integer successStringId) {
                vmycam1214dismissProgressDialog();
                vmycam1214toast(successStringId);
                // A task that is PENDING or RUNNING is kept and no new one starts, though the
                // success toast still shows; a FINISHED or absent task is replaced.
                if (vmycam1214countdownTaskExecute != null) {
                    if (vmycam1214countdownTaskExecute.getStatus() != AsyncTask.Status.FINISHED) {
                        return;
                    }
                }
                vmycam1214countdownTaskExecute = new AccountCountdownTask().execute();
            }
        });
    }

    /**
     * Each eye checkbox swaps its password field between plain and masked text, saving the cursor
     * position first and putting it back after the swap.
     */
    @Override
    public void vmycam1214initWidget(View rootView) {
        super.vmycam1214initWidget(rootView);
        cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int index = etPwd.getSelectionStart();
                if (isChecked) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etPwd.setSelection(index);

            }
        });
        cbEye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int index = etConpwd.getSelectionStart();
                if (isChecked) {
                    etConpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etConpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etConpwd.setSelection(index);

            }
        });
        vmycam1214getVercode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVercode();
            }
        });


    }

    /**
     * cancel(true) interrupts the sleeping background thread, so the countdown stops with the
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vmycam1214countdownTaskExecute != null) {
            vmycam1214countdownTaskExecute.cancel(true);
        }
    }

    /**
     * Any failing check returns before the progress dialog or network call; only the email check
     * shows its own toast in this method.
     */
    public void onViewClicked(View view) {
        if (!CommonUtils.checkUserAgreement(getContext(), ck_agree.isAgreed())) {
            return;
        }
        final String account = etEmail.getText().toString();
        final String password = etPwd.getText().toString();
        final String repassword = etConpwd.getText().toString();
        final String verCode = etCode.getText().toString();

        if (!LoginManager.isValidEmail(account)) {
            vmycam1214toast(R.string.email_s_error);
            return;
        }

        if (!CommonUtils.isValidVerifyCode(getContext(), verCode)) {
            return;
        }

        if (!CommonUtils.isDevicePasswordValid(getContext(), password)) {
            return;
        }

        if (!CommonUtils.isPasswordMatch(getContext(), password, repassword)) {
            return;
        }

        vmycam1214showProgressDialog();
        LoginManager.registerByEmail(account, password, verCode, new ApiCallbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onError(Integer errCode) {
                vmycam1214dismissProgressDialog();
                vmycam1214toast(errCode);
            }

            @Override
            public void onSuccess(Integer successStrCode) {
                vmycam1214dismissProgressDialog();
                vmycam1214toast(successStrCode);
                // Passes the registered email, password and code on to the login screen together
                // with the mode value 2.
                VMyCam1214UserLoginActivity.launch(getActivity(), 2, account, password, verCode);
                getActivity().finish();
            }
        });
    }
}
