/*
 * Base fragment that inflates its layout once and reuses that root view when its view is
 * recreated, binding it with ButterKnife and calling subclass hooks in a fixed order. The order is
 * initArgs on attach, initWidget after the first inflation, onFirstInitData on the first
 * onViewCreated only, and initData on every onViewCreated. It wraps EasyPermissions requests,
 * storing the callback and the requested permissions so results reach a single PermissionCallback.
 * It also offers a lazily created progress dialog, toasts and dimming of the host window.
 */
package com.LanroNor.CoreClasses;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import dialogs.ProgressDialogHelper;
import permission.PermissionCallback;
import top.kdzn.vmycam.android.R;
import app.log.Logger;
import com.LanroNor.LiveView.ToastUtil;

/**
 * BaseFragment
 */
public abstract class BaseFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Built from the runtime subclass's simple name, so log lines name the concrete fragment.
     */
    protected final String TAG = getClass().getSimpleName();
    private boolean mIsFirst = true;
    protected View mRootView;
    protected Unbinder mRootViewUnBinder;
    protected ProgressDialogHelper progressDialog;

    protected static final int REQUEST_CODE_TO_SETTING = 10000;

    private PermissionCallback permissionsCallback;
    private String[] perms;
    private int requestAppSetting;


    //---Fragment生命周期开始---
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hook gets the fragment's arguments bundle, which is null when no arguments were set.
        this.vmycam1214initArgs(this.getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        //没有view的情况，就给它设置一个布局
        if (mRootView == null) {
            // First creation only: attachToRoot is false because the framework adds the returned
            // view to the container itself; binding and initWidget then run once per root view.
            mRootView = inflater.inflate(vmycam1214getContentLayoutId(), container, false);
            mRootViewUnBinder = ButterKnife.bind(this, mRootView);
            this.vmycam1214initWidget(mRootView);
        } else {
            // A reused root view can still be attached to its previous container, and a view may
            // have only one parent, so it is detached first; adding it again while attached would
            // throw.
            if (mRootView.getParent() != null) {
                //把已有的根布局从原父容器中移除
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //当View创建完成后初始化数据
        if (mIsFirst) {
            mIsFirst = false;
            //调用第一次加载
            this.vmycam1214onFirstInitData();
        }
        vmycam1214initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    //---Fragment生命周期结束---


    /**
     * -----------------------------请求权限部分-----------------------------
     */
    public boolean hasPermissions(String... perms) {
        return EasyPermissions.hasPermissions(getContext(), perms);
    }

    public void vmycam1214requestPerm(@StringRes int strRes, int code, PermissionCallback callback, String... perms) {
        // The callback and the permission array are kept for onPermissionsGranted, which compares
        // the number granted against this array's length.
        this.permissionsCallback = callback;
        this.perms = perms;
        EasyPermissions.requestPermissions(this, this.getString(strRes), code, perms);
    }

    public void showAppSettingsDialog(@StringRes int strRes, @StringRes int strRes1, int requestCode) {
        // Stored so that onActivityResult can recognise the return from the settings screen.
        this.requestAppSetting = requestCode;
        (new AppSettingsDialog.Builder(this)).setTitle(strRes).setRationale(strRes1).setRequestCode(requestAppSetting).build().show();
    }

    public boolean vmycam1214checkPermissions(int strRes, final int requestCode,
                                              final PermissionCallback permissionsCallback, final String... perms) {
        // Returns true at once if all permissions are held. Otherwise it shows an explanation
        // dialog and returns false; the request starts only if the user confirms, and cancelling
        // does nothing more.
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            return true;
        }

        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.permission_s_tip))
                .setMessage(getString(strRes))
                .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        vmycam1214requestPerm(strRes, requestCode, permissionsCallback, perms);
                    }
                })
                .setNegativeButton(R.string.s_cancel, null)
                .create();

        dialog.show();
        return false;
    }
    /**
     * --------------------------------------------------------------
     */


    /**
     * --------------------------------提示<start>--------------------------------
     */

    public void vmycam1214showProgressDialog() {
        // Created on first use with the current activity and reused afterwards; a touch outside it
        // does not dismiss it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialogHelper(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
        }

        progressDialog.show();
    }

    public void vmycam1214showProgressDialog(String msg) {

        if (progressDialog == null) {
            progressDialog = new ProgressDialogHelper(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
        }

        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void vmycam1214showProgressDialog(int msgId) {
        this.vmycam1214showProgressDialog(this.getString(msgId));
    }

    public void vmycam1214dismissProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void vmycam1214toast(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    public void vmycam1214toast(int msgId) {
        ToastUtil.show(getActivity(), this.getString(msgId));
    }
    /**
     * --------------------------------提示<end>--------------------------------
     */


    public boolean vmycam1214onBackPressed() {
        return false;
    }

    public abstract int vmycam1214getContentLayoutId();

    public void vmycam1214initArgs(Bundle bundle) {
    }

    public void vmycam1214initWidget(View view) {
    }

    public void vmycam1214initData() {
    }

    public void vmycam1214onFirstInitData() {
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.info(TAG + "---onRequestPermissionsResult");
        // Hands the results to EasyPermissions, which calls back onPermissionsGranted and/or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code given to showAppSettingsDialog is handled here.
        if (requestCode == requestAppSetting) {
            if (permissionsCallback != null) {
                permissionsCallback.onSettingsReturned();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        if (permissionsCallback == null) {
            return;
        }

        // Full success needs every requested permission granted. For example, if camera and audio
        // were requested but only camera was granted, 1 differs from 2, so the callback gets
        // onPermissionsDenied with the granted list.
        if (this.perms.length == perms.size()) {
            permissionsCallback.onPermissionsGranted(requestCode, perms);
        } else {
            permissionsCallback.onPermissionsDenied(requestCode, perms);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (permissionsCallback == null) {
            return;
        }

        // A permanent denial is reported first, and onPermissionsDenied still follows, so the
        // callback receives both calls for the same result.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            permissionsCallback.onPermissionsPermanentlyDenied(requestCode, perms);
        }

        permissionsCallback.onPermissionsDenied(requestCode, perms);
    }

    public void setBackgroundAlpha(float f) {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // This alpha sets the opacity of the whole window, e.g. 0.5f half-dims it and 1f restores
        // it; the changed attributes must be set back on the window to take effect.
        layoutParams.alpha = f;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    public void setmRootView(View mRootView) {
        this.mRootView = mRootView;
    }

    public View getmRootView() {
        return mRootView;
    }
}
