/*
 * Runs password recovery by email: getCode asks the server to send a verification code and starts
 * a two-minute countdown on the request button, and onViewClicked checks the form and submits the
 * reset. Each request shows a progress dialog that the callback dismisses on both success and
 * error. A successful reset opens the login screen with the email and new password and closes the
 * host activity. The two eye checkboxes switch their password fields between hidden and plain
 * text.
 */
package com.galnozo.android.uicomponents.user;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.LanroNor.CoreClasses.BaseFragment;

import app.core2.ApiCallbacks;
import app.core2.LoginManager;
import app.util.CommonUtils;

import top.kdzn.vmycam.android.R;

/**
 * 邮箱找回密码
 */
public class VMyCam1214ForgetPwdByAccountFragment extends BaseFragment {
	EditText vmycam1214etEmail;
	EditText vmycam1214etCode;
	EditText vmycam1214etPwd;
	CheckBox vmycam1214cbEye;
	EditText vmycam1214etConpwd;
	CheckBox vmycam1214cbEye1;
	Button vmycam1214getVercode;

	/**
	 * Kept so that a countdown already pending or running is not started twice.
	 */
	private AsyncTask<Void, Integer, Void> vmycam1214countdownTaskExecute;

	@Override
	public int vmycam1214getContentLayoutId() {
		return R.layout.vmycam1214_fragment_forget_pwd_by_account;
	}

	@Override
	public void vmycam1214initWidget(View root) {
		super.vmycam1214initWidget(root);
		vmycam1214cbEye.setOnCheckedChangeListener((buttonView, isChecked) -> {
			// Changing the transformation method resets the cursor, so its position is saved first
			// and restored afterwards.
			int index = vmycam1214etPwd.getSelectionStart();
			if (isChecked) {
				vmycam1214etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			} else {
				vmycam1214etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			vmycam1214etPwd.setSelection(index);
		});
		vmycam1214cbEye1.setOnCheckedChangeListener((buttonView, isChecked) -> {
			int index = vmycam1214etConpwd.getSelectionStart();
			if (isChecked) {
				vmycam1214etConpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			} else {
				vmycam1214etConpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			vmycam1214etConpwd.setSelection(index);
		});
	}
	/**
	 * 获取验证码
	 */
	public void getCode(){
		final String email = vmycam1214etEmail.getText().toString();
		if(!CommonUtils.isValidEmail(email)){
			vmycam1214toast(getString(R.string.email_s_error));
			return;
		}
		vmycam1214showProgressDialog();
		LoginManager.sendVerifyCode(getActivity(), 2, email, new ApiCallbacks.ResultCallback<Integer, Integer>() {
			@Override
			public void onSuccess(Integer result) {
				vmycam1214dismissProgressDialog();
				vmycam1214toast(result);
				// A new countdown starts only when none exists or the last one has FINISHED; a
				// success arriving mid-countdown leaves the running timer alone.
				if(vmycam1214countdownTaskExecute == null || vmycam1214countdownTaskExecute.getStatus() == AsyncTask.Status.FINISHED)
					vmycam1214countdownTaskExecute = new CountdownTask().execute();
			}

			@Override
			public void onError(Integer result) {
				vmycam1214dismissProgressDialog();
				vmycam1214toast(result);
			}
		});
	}
	/**
	 * 重置密码
	 */
	public void onViewClicked() {
		final String email = vmycam1214etEmail.getText().toString();
		final String pwd = vmycam1214etPwd.getText().toString();
		final String conpwd = vmycam1214etConpwd.getText().toString();
		final String verCode = vmycam1214etCode.getText().toString();
		// Checks run in order and stop at the first failure: email format, non-empty code, code
		// format, password rules, then confirmation match. This method shows no message of its own
		// for the last three.
		if(!CommonUtils.isValidEmail(email)){
			vmycam1214toast(getString(R.string.email_s_error));
			return;
		}
		if(TextUtils.isEmpty(verCode)){
			vmycam1214toast(R.string.input_s_vercode);
			return;
		}
		if(!CommonUtils.isValidVerifyCode(getContext(),verCode)){
			return;
		}
		if(!CommonUtils.isDevicePasswordValid(getContext(),pwd)){
			return;
		}
		if(!CommonUtils.isPasswordMatch(getContext(),pwd,conpwd)){
			return;
		}
		vmycam1214showProgressDialog();
		LoginManager.resetPassword(
				email,
				vmycam1214etPwd.getText().toString(), verCode,
				2,
				new ApiCallbacks.ResultCallback<Integer, Integer>() {
			@Override
			public void onSuccess(Integer result) {
				vmycam1214dismissProgressDialog();
				vmycam1214toast(result);
				VMyCam1214UserLoginActivity.launch(getActivity(), 2, email, pwd,"");
				getActivity().finish();
			}

			@Override
			public void onError(Integer result) {
				vmycam1214dismissProgressDialog();
				// Error code 514 gets the validation-error message; every other code gets the
				// generic reset-failure message.
				if (result == 514) {
					vmycam1214toast(R.string.validation_s_error);
				} else {
					vmycam1214toast(R.string.reset_pwd_s_failed);
				}
			}
		});
	}

	@SuppressLint("StaticFieldLeak")
	public class CountdownTask extends AsyncTask<Void, Integer, Void>{
		/**
		 * Counts down from 120: the first update shows 120 and the last shows 1, each about a
		 * second apart.
		 */
		public int secondsLeft = 2 * 60; // 120s countdown

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			// Disable 'Get Certification' button while countdown
			if (vmycam1214getVercode != null) {
				vmycam1214getVercode.setEnabled(false);
			}
		}

		@Override
		@SuppressLint("StringFormatInvalid")
		public void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);

			// Update button state
			if (vmycam1214getVercode != null && getActivity() != null) {
				vmycam1214getVercode.setText(getActivity().getString(R.string.get_validation_s_again, values[0]));
			}
		}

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
		public void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);

			if (vmycam1214getVercode != null) {
				vmycam1214getVercode.setEnabled(true);
				vmycam1214getVercode.setText(R.string.get_s_ver);
			}
		}

		@Override
		public void onCancelled() {
			// Unlike onPostExecute, this re-enables the button but leaves the countdown text as it
			// was.
			super.onCancelled();
			if (vmycam1214getVercode != null) {
				vmycam1214getVercode.setEnabled(true);
			}
		}
	}
}
