package com.LanroNor.CoreClasses;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dialog.ConfirmDialog;

import java.util.List;

import permission.PermissionCallback;
import pub.devrel.easypermissions.EasyPermissions;

import top.kdzn.vmycam.android.R;

/**
 * Base of every screen. onCreate runs the hooks below in this order; the screens override them
 * under several names, and every name of one step is called at that step:
 * before super.onCreate (onPreCreate, beforeCreate), the intent checks (a false one finishes the
 * screen), the window style, the content view (createContentView, else getLayoutResId, else
 * getLayoutId), bindButterKnife, the view hooks that take the saved state, the data hooks, the
 * view hooks without arguments, the load hooks, and last onContentReady / onStartUp.
 * It also holds one progress dialog, the toast helpers and the permission path
 * (checkPermissions with a PermissionCallback, like BaseFragment).
 */
public abstract class VMyCam1214CommonActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    public String TAG = getClass().getSimpleName();
    public String tag = TAG;
    public String logTag = TAG;

    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean isLand;
    public boolean isLandscape;

    public Unbinder unbinder;
    public ProgressDialog progressDialog;

    private PermissionCallback permissionsCallback;
    private String[] perms;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onPreCreate(savedInstanceState);
        beforeCreate();
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);

        Intent intent = getIntent();
        if (!checkIntent(intent) || !parseIntent(intent) || !handleIntent(intent) || !readIntent(intent)
                || !readIntentExtras(intent) || !parseIntentExtras(intent) || !initIntent(intent)) {
            finish();
            return;
        }
        readIntentData();
        loadExtras();

        setupWindow();
        applyStatusBarStyle();

        View contentView = createContentView();
        if (contentView != null) {
            setContentView(contentView);
        } else {
            int layoutId = getLayoutResId();
            if (layoutId == 0) {
                layoutId = getLayoutId();
            }
            if (layoutId != 0) {
                setContentView(layoutId);
            }
        }
        bindButterKnife(savedInstanceState);

        initView(savedInstanceState);
        initViews(savedInstanceState);
        onCreateContent(savedInstanceState);
        onInit(savedInstanceState);
        initialize(savedInstanceState);
        onInitActivity(savedInstanceState);
        onInitialize(savedInstanceState);
        onInitViews(savedInstanceState);
        setupViews(savedInstanceState);
        onInitView(savedInstanceState);
        initTitle(savedInstanceState);
        initMenus(savedInstanceState);
        onCreateMenus(savedInstanceState);

        initData(savedInstanceState);
        initData();

        initView();
        init();
        initMenus();
        createMenus();

        loadData();
        onLoadData();
        loadDeviceInfo();
        loadTimeConfig();
        requestLensInfo();
        refreshView();
        onDataLoaded();
        onPageShow();

        onContentReady();
        onStartUp();
    }

    @Override
    public void onDestroy() {
        dismissProgressDialog();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    // ---------------- hooks: before onCreate ----------------

    public void onPreCreate(Bundle savedInstanceState) {
    }

    public void beforeCreate() {
    }

    // ---------------- hooks: intent (false finishes the screen) ----------------

    /** When set, the back key closes every screen of the app instead of only this one. */
    public boolean exitOnBackPressed;

    public void setExitOnBackPressed(boolean exitOnBackPressed) {
        this.exitOnBackPressed = exitOnBackPressed;
    }

    @Override
    public void onBackPressed() {
        if (exitOnBackPressed) {
            ActivityStack.getInstance().finishAll();
        } else {
            super.onBackPressed();
        }
    }

    public boolean checkIntent(Intent intent) {
        return true;
    }

    public boolean parseIntent(Intent intent) {
        return true;
    }

    public boolean handleIntent(Intent intent) {
        return true;
    }

    public boolean readIntent(Intent intent) {
        return true;
    }

    public boolean readIntentExtras(Intent intent) {
        return true;
    }

    public boolean parseIntentExtras(Intent intent) {
        return true;
    }

    public boolean initIntent(Intent intent) {
        return true;
    }

    public void readIntentData() {
    }

    public void loadExtras() {
    }

    // ---------------- hooks: window and content ----------------

    public void setupWindow() {
    }

    public void applyStatusBarStyle() {
    }

    public View createContentView() {
        return null;
    }

    public int getLayoutResId() {
        return 0;
    }

    public int getLayoutId() {
        return 0;
    }

    /**
     * Binds the ButterKnife _ViewBinding class of this screen, if it has one.
     */
    public void bindButterKnife(Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this);
    }

    // ---------------- hooks: views with the saved state ----------------

    public void initView(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void onCreateContent(Bundle savedInstanceState) {
    }

    public void onInit(Bundle savedInstanceState) {
    }

    public void initialize(Bundle savedInstanceState) {
    }

    public void onInitActivity(Bundle savedInstanceState) {
    }

    public void onInitialize(Bundle savedInstanceState) {
    }

    public void onInitViews(Bundle savedInstanceState) {
    }

    public void setupViews(Bundle savedInstanceState) {
    }

    public void onInitView(Bundle savedInstanceState) {
    }

    public void initTitle(Bundle savedInstanceState) {
    }

    public void initMenus(Bundle savedInstanceState) {
    }

    public void onCreateMenus(Bundle savedInstanceState) {
    }

    // ---------------- hooks: data, then views without arguments ----------------

    public void initData(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initView() {
    }

    public void init() {
    }

    public void initMenus() {
    }

    public void createMenus() {
    }

    // ---------------- hooks: loading ----------------

    public void loadData() {
    }

    public void onLoadData() {
    }

    public void loadDeviceInfo() {
    }

    public void loadTimeConfig() {
    }

    public void requestLensInfo() {
    }

    public void refreshView() {
    }

    public void onDataLoaded() {
    }

    public void onPageShow() {
    }

    // ---------------- hooks: ready ----------------

    public void onContentReady() {
    }

    public void onStartUp() {
    }

    // ---------------- host ----------------

    public VMyCam1214CommonActivity getHostActivity() {
        return this;
    }

    public VMyCam1214CommonActivity getActivity() {
        return this;
    }

    public VMyCam1214CommonActivity getActivityContext() {
        return this;
    }

    public VMyCam1214CommonActivity getDeviceContext() {
        return this;
    }

    public VMyCam1214CommonActivity getContext() {
        return this;
    }

    public FragmentManager getDialogFragmentManager() {
        return getSupportFragmentManager();
    }

    public FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    // ---------------- progress dialog ----------------

    /**
     * One dialog is created on first use and reused; it cannot be dismissed by tapping outside.
     */
    public void showProgressDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void showProgress() {
        showProgressDialog(getString(R.string.loading_s_wait));
    }

    public void showLoading() {
        showProgress();
    }

    public void showLoading(String msg) {
        showProgressDialog(msg);
    }

    public void showLoadingText(String msg) {
        showProgressDialog(msg);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void dismissProgress() {
        dismissProgressDialog();
    }

    public void hideProgress() {
        dismissProgressDialog();
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    public void dismissLoading() {
        dismissProgressDialog();
    }

    /**
     * A confirm / cancel dialog; a forced one cannot be cancelled and stays open after confirm.
     */
    public void showConfirmDialog(String title, String message, boolean force,
                                  ConfirmDialog.ConfirmDialogListener listener) {
        ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder()
                .setTitle(title)
                .setMessage(message)
                .setForce(force)
                .build();
        dialog.setListener(listener);
        dialog.show(getSupportFragmentManager(), ConfirmDialog.class.getSimpleName());
    }

    // ---------------- toasts: a text, or the id of a string resource ----------------

    public void showToastText(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastResId(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String msg) {
        showToastText(msg);
    }

    public void showToast(int resId) {
        showToastResId(resId);
    }

    public void showMessage(String msg) {
        showToastText(msg);
    }

    public void showMessage(int resId) {
        showToastResId(resId);
    }

    public void showError(String msg) {
        showToastText(msg);
    }

    public void showError(int resId) {
        showToastResId(resId);
    }

    public void showErrorToast(String msg) {
        showToastText(msg);
    }

    public void showTextToast(String msg) {
        showToastText(msg);
    }

    public void showToastMessage(String msg) {
        showToastText(msg);
    }

    public void showMessageText(String msg) {
        showToastText(msg);
    }

    public void showTipText(String msg) {
        showToastText(msg);
    }

    public void showErrorMessage(String msg) {
        showToastText(msg);
    }

    public void showErrorTip(String msg) {
        showToastText(msg);
    }

    public void showTextMessage(String msg) {
        showToastText(msg);
    }

    public void showResultToast(int resId) {
        showToastResId(resId);
    }

    public void showResult(int resId) {
        showToastResId(resId);
    }

    public void showCodeMessage(int resId) {
        showToastResId(resId);
    }

    public void showTip(int resId) {
        showToastResId(resId);
    }

    public void showToastRes(int resId) {
        showToastResId(resId);
    }

    public void showSuccessToast(int resId) {
        showToastResId(resId);
    }

    public void showSuccessTip(int resId) {
        showToastResId(resId);
    }

    public void showMessageRes(int resId) {
        showToastResId(resId);
    }

    // ---------------- orientation ----------------

    public void switchOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void enterFullScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void exitFullScreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // ---------------- permissions ----------------

    public boolean hasPermissions(String... perms) {
        return EasyPermissions.hasPermissions(this, perms);
    }

    public void requestPerm(@StringRes int strRes, int code, PermissionCallback callback, String... perms) {
        this.permissionsCallback = callback;
        // Kept so onPermissionsGranted can tell a full grant from a partial one.
        this.perms = perms;
        EasyPermissions.requestPermissions(this, getString(strRes), code, perms);
    }

    /**
     * Returns true at once when every permission is held. Otherwise it explains why with the
     * string strRes, asks only after the user confirms, and returns false; the answer comes to
     * callback.
     */
    public boolean checkPermissions(@StringRes int strRes, final int requestCode,
                                    final PermissionCallback callback, final String... perms) {
        if (EasyPermissions.hasPermissions(this, perms)) {
            return true;
        }

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.permission_s_tip))
                .setMessage(getString(strRes))
                .setPositiveButton(R.string.confirms_, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPerm(strRes, requestCode, callback, perms);
                    }
                })
                .setNegativeButton(R.string.s_cancel, null)
                .create()
                .show();
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (permissionsCallback == null) {
            return;
        }
        // A partial grant is reported as a denial.
        if (this.perms.length == perms.size()) {
            permissionsCallback.onPermissionsGranted(requestCode, perms);
        } else {
            permissionsCallback.onPermissionsDenied(requestCode, perms);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (permissionsCallback == null) {
            return;
        }
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            permissionsCallback.onPermissionsPermanentlyDenied(requestCode, perms);
        }
        permissionsCallback.onPermissionsDenied(requestCode, perms);
    }
}
