package com.galnozo.android.uicomponents.user;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.LanroNor.CoreClasses.BaseFragment;

import app.core2.ApiCallbacks;
import app.core2.LoginManager;
import app.util.CommonUtils;

import top.kdzn.vmycam.android.R;

/**
 * 手机找回密码: phone number with its area code, a verification code by SMS and the new password
 * entered twice (page 0 of VMyCam1214ForgetPwdActivity).
 */
public class VMyCam1214ForgetPwdByPhoneFragment extends BaseFragment {
	EditText vmycam1214etPhone;
	Spinner vmycam1214spAreaCode;
	EditText vmycam1214etCode;
	EditText vmycam1214etPwd;
	CheckBox vmycam1214cbEye;
	EditText vmycam1214etConpwd;
	CheckBox vmycam1214cbEye1;
	Button vmycam1214getVercode;
	Button vmycam1214btnSubmit;

	private AsyncTask<Void, Integer, Void> vmycam1214countdownTaskExecute;
	private ArrayAdapter<String> vmycam1214mAreaSpinnerAdapter;

	@Override
	public int vmycam1214getContentLayoutId() {
		return R.layout.vmycam1214_fragment_forget_pwd_by_phone;
	}

	@Override
	public void vmycam1214initWidget(View root) {
		super.vmycam1214initWidget(root);
		vmycam1214etPhone = root.findViewById(R.id.id__et_reg_phone_num_new);
		vmycam1214spAreaCode = root.findViewById(R.id.id__sp_area_code);
		vmycam1214etCode = root.findViewById(R.id.id__et_code);
		vmycam1214etPwd = root.findViewById(R.id.id__et_pwd);
		vmycam1214cbEye = root.findViewById(R.id.id__cb_eye);
		vmycam1214etConpwd = root.findViewById(R.id.id__et_conpwd);
		vmycam1214cbEye1 = root.findViewById(R.id.id__cb_eye1);
		vmycam1214getVercode = root.findViewById(R.id.id__btn_get_code);
		vmycam1214btnSubmit = root.findViewById(R.id.id__btn_submit);
		vmycam1214getVercode.setOnClickListener(v -> getCode());
		vmycam1214btnSubmit.setOnClickListener(v -> onViewClicked());
		vmycam1214cbEye.setOnCheckedChangeListener((buttonView, isChecked) -> {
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

	@Override
	public void vmycam1214initData() {
		super.vmycam1214initData();
		vmycam1214spAreaCode.setPrompt("+" + CommonUtils.getCallingCode(getActivity()));
		vmycam1214mAreaSpinnerAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
				getResources().getStringArray(R.array.tsarray1214phone_areas_code));
		vmycam1214mAreaSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		vmycam1214spAreaCode.setAdapter(vmycam1214mAreaSpinnerAdapter);
		vmycam1214spAreaCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				vmycam1214spAreaCode.setPrompt(vmycam1214mAreaSpinnerAdapter.getItem(position));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/** The area code of the spinner without its "+". */
	private String getAreaCode() {
		return vmycam1214spAreaCode.getPrompt().toString().replace("+", "");
	}

	/**
	 * 获取验证码
	 */
	public void getCode() {
		final String phone = vmycam1214etPhone.getText().toString();
		if (TextUtils.isEmpty(phone) || !LoginManager.isValidPhone(vmycam1214spAreaCode.getPrompt().toString(), phone)) {
			vmycam1214toast(R.string.phone_s_error);
			return;
		}
		vmycam1214showProgressDialog();
		LoginManager.sendValidationCode(2, phone, getAreaCode(), new ApiCallbacks.ResultCallback<Integer, Integer>() {
			@Override
			public void onSuccess(Integer result) {
				vmycam1214dismissProgressDialog();
				vmycam1214toast(result);
				if (vmycam1214countdownTaskExecute == null || vmycam1214countdownTaskExecute.getStatus() == AsyncTask.Status.FINISHED)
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
		final String phone = vmycam1214etPhone.getText().toString();
		final String pwd = vmycam1214etPwd.getText().toString();
		final String conpwd = vmycam1214etConpwd.getText().toString();
		final String verCode = vmycam1214etCode.getText().toString();
		if (TextUtils.isEmpty(phone) || !LoginManager.isValidPhone(vmycam1214spAreaCode.getPrompt().toString(), phone)) {
			vmycam1214toast(R.string.phone_s_error);
			return;
		}
		if (TextUtils.isEmpty(verCode)) {
			vmycam1214toast(R.string.input_s_vercode);
			return;
		}
		if (!CommonUtils.isValidVerifyCode(getContext(), verCode)) {
			return;
		}
		if (!CommonUtils.isDevicePasswordValid(getContext(), pwd)) {
			return;
		}
		if (!CommonUtils.isPasswordMatch(getContext(), pwd, conpwd)) {
			return;
		}
		final String areaCode = vmycam1214spAreaCode.getPrompt().toString();
		vmycam1214showProgressDialog();
		LoginManager.resetPassword(phone, pwd, verCode, LoginManager.loginTypeMobile,
				new ApiCallbacks.ResultCallback<Integer, Integer>() {
			@Override
			public void onSuccess(Integer result) {
				vmycam1214dismissProgressDialog();
				vmycam1214toast(result);
				VMyCam1214UserLoginActivity.launch(getActivity(), 0, phone, pwd, areaCode);
				getActivity().finish();
			}

			@Override
			public void onError(Integer result) {
				vmycam1214dismissProgressDialog();
				if (result == 514) {
					vmycam1214toast(R.string.validation_s_error);
				} else {
					vmycam1214toast(R.string.reset_pwd_s_failed);
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (vmycam1214countdownTaskExecute != null) {
			vmycam1214countdownTaskExecute.cancel(true);
		}
	}

	@SuppressLint("StaticFieldLeak")
	public class CountdownTask extends AsyncTask<Void, Integer, Void> {
		public int secondsLeft = 2 * 60;

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			if (vmycam1214getVercode != null) {
				vmycam1214getVercode.setEnabled(false);
			}
		}

		@Override
		@SuppressLint("StringFormatInvalid")
		public void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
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
			super.onCancelled();
			if (vmycam1214getVercode != null) {
				vmycam1214getVercode.setEnabled(true);
			}
		}
	}
}
