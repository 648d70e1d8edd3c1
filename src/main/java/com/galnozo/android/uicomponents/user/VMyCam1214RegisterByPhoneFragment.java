/*
 * Registers an account by phone number with a selectable area code. The spinner's prompt holds the
 * current code: initData first sets it to the device's calling code, and later spinner selections
 * replace it. getVercode and register validate the phone against the full prompt and send the code
 * to LoginManager without its leading "+". A successful send starts PhoneCountdownTask, which
 * disables the code button and counts down before it can be used again. A successful registration
 * opens the login activity and finishes the host activity, and onDestroy cancels any countdown
 * still running.
 */
package com.galnozo.android.uicomponents.user;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.core2.ApiCallbacks;
import app.core2.LoginManager;
import app.util.CommonUtils;

import com.LanroNor.CoreClasses.BaseFragment;
import com.galnozo.android.Customize.privacy.PrivacyLayout;

import top.kdzn.vmycam.android.R;

public class VMyCam1214RegisterByPhoneFragment extends BaseFragment {
    TextView vmycam1214tvPhone;
    Spinner vmycam1214sp_area_code;
    EditText vmycam1214etPwd;
    CheckBox vmycam1214cbEye;
    EditText vmycam1214etConpwd;
    CheckBox vmycam1214cbEye1;
    PrivacyLayout ck_agree;
    Button vmycam1214getVercode;
    Button vmycam1214llRegister;
    EditText vmycam1214etCode;
    /**
     * Last countdown started; getVercode checks it to avoid a second run, and onDestroy cancels
     * it.
     */
    private AsyncTask<Void, Integer, Void> vmycam1214countdownTaskExecute;
    /**
     * Kept so the selection listener can read the string at the chosen position.
     */
    private ArrayAdapter<String> vmycam1214mAreaSpinnerAdapter;

    private String getDistince() {
        // Calling code passed to the send-code and register calls; it follows the spinner prompt
        // without the leading "+".
        String areaCode = vmycam1214sp_area_code.getPrompt().toString();
        // For example "+44" becomes "44"; a prompt without "+" is returned as it is.
        return areaCode.startsWith("+") ? areaCode.substring(1) : areaCode;
    }

    private void getVercode() {
        final String phone = vmycam1214tvPhone.getText().toString();
        // Validation uses the prompt with its "+", while the send call below uses the stripped
        // form from getDistince.
        if (!LoginManager.isValidPhone(vmycam1214sp_area_code.getPrompt().toString(), phone)) {
            vmycam1214toast(R.string.phone_s_error);
            return;
        }
        vmycam1214showProgressDialog();
        LoginManager.sendValidationCode(2, phone, getDistince(), new ApiCallbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onError(Integer errStringId) {
                vmycam1214dismissProgressDialog();
                vmycam1214toast(errStringId);
            }

            @Override
            public void onSuccess(Integer successStringId) {
                vmycam1214dismissProgressDialog();
                vmycam1214toast(successStringId);
                // A PENDING or RUNNING task is left alone and no new one starts, though the
                // success toast still shows; a FINISHED or absent task is replaced.
                if (vmycam1214countdownTaskExecute != null) {
                    if (vmycam1214countdownTaskExecute.getStatus() != AsyncTask.Status.FINISHED) {
                        return;
                    }
                }

                vmycam1214countdownTaskExecute = new PhoneCountdownTask().execute();
            }
        });
    }

    @Override
    public int vmycam1214getContentLayoutId() {
        return R.layout.vmycam1214_fragment_register_by_phone;
    }

    @Override
    public void vmycam1214initData() {
        super.vmycam1214initData();
        // The prompt is set before the adapter and listener exist, so this calling code is in
        // place until the user selects an item.
        vmycam1214sp_area_code.setPrompt("+" + CommonUtils.getCallingCode(getActivity()));
        initAreaSpinner();
    }

    private void initAreaSpinner() {
        // Items come from a string array resource, and the chosen string is copied into the prompt
        // unchanged, so getDistince strips a "+" only if the item starts with one.
        vmycam1214mAreaSpinnerAdapter = new ArrayAdapter<>(
                getActivity(),
                android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.tsarray1214phone_areas_code));
        vmycam1214mAreaSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        vmycam1214sp_area_code.setAdapter(vmycam1214mAreaSpinnerAdapter);
        vmycam1214sp_area_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The prompt holds the selected area code used for validation and login
                vmycam1214sp_area_code.setPrompt(vmycam1214mAreaSpinnerAdapter.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void vmycam1214initWidget(View rootView) {
        super.vmycam1214initWidget(rootView);
        // Each eye checkbox swaps its field between plain and masked text, saving the cursor
        // position first and putting it back after the swap.
        vmycam1214cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int index = vmycam1214etPwd.getSelectionStart();
                if (isChecked) {
                    vmycam1214etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    vmycam1214etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                vmycam1214etPwd.setSelection(index);
            }
        });
        vmycam1214cbEye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int index = vmycam1214etConpwd.getSelectionStart();
                if (isChecked) {
                    vmycam1214etConpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    vmycam1214etConpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                vmycam1214etConpwd.setSelection(index);
            }
        });
    }

    /**
     * cancel(true) interrupts the sleeping countdown, so no ticks arrive after the fragment is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vmycam1214countdownTaskExecute != null) {
            vmycam1214countdownTaskExecute.cancel(true);
        }
    }

    /**
     * Only the code button id is handled; clicks from any other view are ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.id__btn_get_code) {
            getVercode();
        }
    }

    /**
     * Counts down the resend timer once per second and keeps the code button disabled meanwhile.
     */
    @SuppressLint("StaticFieldLeak")
	public class PhoneCountdownTask extends AsyncTask<Void, Integer, Void> {
        /**
         * Disables the button on the UI thread before the loop starts; the null check covers views
         * that are no longer set.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (vmycam1214getVercode != null) {
                vmycam1214getVercode.setEnabled(false);
            }
        }

        /**
         * Starting value of the loop: the button shows 120, 119, … 1, about one second apart.
         */
        public int secondsLeft = 120;

        @Override
        public Void doInBackground(Void... params) {
            try {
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
            // The string lookup needs an attached activity, so ticks after detaching are skipped.
            if (vmycam1214getVercode != null && getActivity() != null) {
                vmycam1214getVercode.setText(getActivity().getString(R.string.get_validation_s_again, values[0]));
            }
        }

        /**
         * After a cancel the framework calls this instead of onPostExecute, so the button is
         * re-enabled here as well.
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
     * Checks run in this order: agreement, phone, code, password, then matching passwords. The
     * first failure returns before the dialog or any network call, and only the phone check shows
     * its own toast here.
     */
    public void register() {
        if (!CommonUtils.checkUserAgreement(getContext(), ck_agree.isAgreed())) {
            return;
        }
        final String phone = vmycam1214tvPhone.getText().toString();
        final String password = vmycam1214etPwd.getText().toString();
        final String repassword = vmycam1214etConpwd.getText().toString();
        final String verCode = vmycam1214etCode.getText().toString();

        if (!LoginManager.isValidPhone(vmycam1214sp_area_code.getPrompt().toString(), phone)) {
            vmycam1214toast(R.string.phone_s_error);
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
        // The calling code is sent without "+", together with the phone number, password and the
        // code read again from its field.
        LoginManager.registerByPhone(getDistince(), phone, password, vmycam1214etCode.getText().toString(), new ApiCallbacks.ResultCallback<Integer, Integer>() {
            @Override
            public void onError(Integer errCode) {
                vmycam1214dismissProgressDialog();
                vmycam1214toast(errCode);
            }

            @Override
            public void onSuccess(Integer successStrCode) {
                vmycam1214dismissProgressDialog();
                vmycam1214toast(successStrCode);
                // The fragment may have been detached before the callback arrived; in that case
                // only the toast is shown.
                if (getActivity() == null) {
                    return;
                }
                // Passes the mode value 0 and the prompt with its "+" to the login screen, unlike
                // the stripped form sent to the server.
                VMyCam1214UserLoginActivity.launch(getActivity(), 0, phone, password, vmycam1214sp_area_code.getPrompt().toString());
                getActivity().finish();
            }
        });
    }
}
