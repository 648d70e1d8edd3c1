/*
 * Keeps login, account and playback/alarm settings in static fields shared across the app, and
 * wraps the account requests of ClientApi. SharedPrefs holds the persisted values:
 * loadAccountInfo, loadSettings and loadCountry fill the fields from storage, and saveAccountInfo,
 * saveSettings and saveCountry write them back. Most network methods pass a new Handler to a
 * ClientApi call, then in handleMessage map the ResponseCommon header code h.e to a string
 * resource id for the caller's callback, with 200 as success. A successful login runs saveLogin,
 * which stores the credentials, prepares per-user directories and reloads settings.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.Player.web.websocket.Header;
import com.LanroNor.CoreClasses.PageContract;
import com.LanroNor.DataBeans.AuthInfo;
import com.LanroNor.DataBeans.AuthResponse;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.util.Locale;

import app.log.Logger;
import app.core.ClientApi;
import top.kdzn.vmycam.android.R;
import app.quarerio.AppInfo;
import app.quarerio.ItemInfo;
import app.quarerio.PlayNodeUtil;
import app.quarerio.SharedPrefs;

/**
 * All members are static, so this state is process-wide and belongs to no instance. Fields hold
 * their Java defaults or the initializers here until a load method runs.
 */
public class LoginManager {
    /**
     * Read by loadAccountInfo (default true) but written by saveSettings, so it is persisted
     * through both method pairs.
     */
    public static boolean playAudioNoiseReduce;
    /**
     * In-memory copies of the preferences that loadSettings reads; a change made here is persisted
     * only once saveSettings runs.
     */
    public static boolean playDefaultAudio,
            playbackDefaultAudio,
            isAutoLogin,
            alarmNoDisturb,
            alarmBell,
            playFluent,
            playScaleType;
    /**
     * These initial values match the defaults that loadSettings uses when no preference is stored.
     */
    public static boolean listMode = true;
    public static int listSort = 4;
    public static int loginType;
    public static final String countryNameKey = "COUNTRY_NAME";
    /**
     * Both stay empty until loadCountry or saveCountry runs.
     */
    public static String countryName = "", countryCode = "";
    public static final String countryCodeKey = "COUNTRY_CODE";
    public static final String rememberKey = "isRemeber", localKey = "isLocal";

    /**
     * Preference keys for the account fields; loadAccountInfo and saveAccountInfo must use the
     * same key for each field.
     */
    public static final String areaCodeKey = "AREA_CODE",
            accountKey = "ACCOUNT",
            pwdKey = "PWD",
            isRemPwdKey = "IS_REM_PWD",
            isAutoLoginKey = "IS_AUTO_LOGIN",
            loginTypeKey = "LOGIN_TYPE";
    /**
     * Changing any key string leaves earlier stored values unreachable, and the read then falls
     * back to the default given in loadSettings.
     */
    public static final String playDefaultAudioKey = "PLAY_DEFAULT_AUDIO";
    public static final String playbackDefaultAudioKey = "PLAYBLACK_DEFAULT_AUDIO";
    public static final String alarmNoDisturbKey = "ALARM_NO_DISTURB";
    public static final String alarmBellKey = "ALARM_BELL";
    public static final String playFluentKey = "PLAY_FLUENT";
    public static final String playAudioNoiseReduceKey = "PLAY_AUDIO_NOISE_REDUCE";
    public static final String playScaleTypeKey = "PLAY_SCALE_TYPE";
    public static final String playFrameRateKey = "PLAY_FRAME_RATE";
    public static boolean playFrameRate;

    public static final String listModeKey = "LIST_MODE";
    public static final String listSortKey = "LIST_SORT";
    /**
     * password keeps its value in memory even when isRemPwd is false; saveAccountInfo stores it
     * only when isRemPwd is true.
     */
    public static String areaCode = "", account = "", password = "";
    public static boolean isRemPwd;
    /**
     * Set by requestAuth's handler from the server reply; it stays null until then, and also when
     * parsing fails.
     */
    public static AuthResponse authResponse;
    public static void requestAuth(Context context){
        // The early return stops any new request once a reply has been parsed. Calls made while a
        // request is still pending each send another request.
        if(authResponse!=null){
            return;
        }
        AuthInfo info = new AuthInfo();
        info.client_id = AppInfo.getClientId(context);
        info.client_package = context.getPackageName();
        info.ver = AppInfo.getAppVersion(context);
        info.client_type = 3;
        info.oss_type = 2;
        String jsonStr = info.toJsonString();
        Logger.log("AuthInfo", "AuthInfo sendCloudJsonStr: "+jsonStr);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread; the reply is handled on that same thread.
        ClientApi.getInstance().bindDeviceSimple("1.0.1", "/auth/app", jsonStr, new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // response.data is parsed from its toString form. A JSONException leaves
                // authResponse null, so a later requestAuth call sends the request again.
                ResponseNewBaseDictionary response = (ResponseNewBaseDictionary) msg.obj;
                if (response != null) {
                    Object obj = response.data;
                    if (obj != null){
                        try {
                            String jsonStr = obj.toString();
                            Logger.log("AuthInfo", "AuthInfo.handleMessage:" + jsonStr);
                            authResponse = JSON.parseObject(jsonStr, AuthResponse.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
    /**
     * Thin alias for saveLoginState, called by every successful branch of login.
     */
    public static void saveLogin(Context context, String areaCode, int loginType, String account, String pwd, boolean rem, String deviceId) {
        saveLoginState(context, areaCode, loginType, account, pwd, rem, deviceId);
    }

    /**
     * Values stored under loginTypeKey and passed to login, which uses them to pick the request
     * path and decide whether to send the area code.
     */
    public static final int loginTypePassword = 0;
    public static final int loginTypeMobile = 1;
    public static final int loginTypeEmail = 2;
    public static final int loginTypeVerifyCode = 3;


    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && email.matches("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$");

    }

    public static boolean isValidPhone(String selectCC, String phoneNumber) {
        // Length is checked only for "+86", where exactly 11 characters are required. Every other
        // code returns true without reading phoneNumber, so phoneNumber must be non-null only in
        // the "+86" case.
        return !"+86".equals(selectCC) || phoneNumber.length() == 11;

    }

    /**
     * Sends the address and flag through ClientApi.queryDeviceDetailByIndex. On 200, send_s_email
     * is used as a format string with phoneOrEmail as its argument. 406 reports an unknown user,
     * and a missing header or any other code reports a network error.
     */
    @SuppressLint("HandlerLeak")
    public static void retrievePassword(final Context context, final String phoneOrEmail, final int flag, final ApiCallbacks.ResultCallback<String, Integer> callback) {
        ClientApi.getInstance().queryDeviceDetailByIndex(phoneOrEmail, flag,new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon response = (ResponseCommon) msg.obj;
                if ((response == null) || (response.h == null)) {
                    callback.onError(R.string.s_net_error);
                } else if (response.h.e == 200) {
                    String value = context.getString(R.string.send_s_email);
                    callback.onSuccess(String.format(value, phoneOrEmail));
                } else if (response.h.e == 406) {
                    callback.onError(R.string.username_s_nonexistent);
                } else {
                    callback.onError(R.string.s_net_error);
                }
                super.handleMessage(msg);
            }
        });
    }

    public static void loadCountry(Context c) {
        // Only the code is stored (see saveCountry), and the name is rebuilt from it. With no
        // stored code, countryName keeps its previous value, which is "" on first run.
        countryCode = SharedPrefs.getString(c, LoginManager.countryCodeKey, "");
        if (!TextUtils.isEmpty(countryCode)) {
            countryName = getCountryName(countryCode);
        }
        Logger.log("getCountry", countryName + "-" + countryCode);
    }

    public static String getCountryName(String countryCode) {
        // A Locale with an empty language and only a region makes getDisplayCountry return that
        // region's name in the default locale's language; normalizeCountryName then adjusts the
        // result.
        Locale locale = new Locale("", countryCode);

        return normalizeCountryName(locale.getDisplayCountry());
    }

    /**
     * loginType falls back to loginTypePassword when nothing is stored. password reads back as ""
     * whenever it was saved with isRemPwd false.
     */
    public static void loadAccountInfo(Context context) {
        account = SharedPrefs.getString(context, accountKey, "");
        areaCode = SharedPrefs.getString(context, areaCodeKey, "");
        password = SharedPrefs.getString(context, pwdKey, "");
        isRemPwd = SharedPrefs.getBoolean(context, isRemPwdKey, false);
        isAutoLogin = SharedPrefs.getBoolean(context, isAutoLoginKey, false);
        loginType = SharedPrefs.getInt(context, loginTypeKey, loginTypePassword);
        playAudioNoiseReduce = SharedPrefs.getBoolean(context, playAudioNoiseReduceKey, true);
    }

    /**
     * Overwrites every setting field from storage, so any unsaved change to these fields is lost.
     * saveLoginState and loginWithPassword call this after login succeeds.
     */
    public static void loadSettings(Context context) {
        playDefaultAudio = SharedPrefs.getBoolean(context, playDefaultAudioKey, false);
        playbackDefaultAudio = SharedPrefs.getBoolean(context, playbackDefaultAudioKey, false);
        alarmNoDisturb = SharedPrefs.getBoolean(context, alarmNoDisturbKey, false);
        alarmBell = SharedPrefs.getBoolean(context, alarmBellKey, true);
        playFluent = SharedPrefs.getBoolean(context, playFluentKey, true);
        playScaleType = SharedPrefs.getBoolean(context, playScaleTypeKey, false);
        listMode = SharedPrefs.getBoolean(context, listModeKey, true);
        listSort = SharedPrefs.getInt(context, listSortKey, 4);
        playFrameRate = SharedPrefs.getBoolean(context, playFrameRateKey, false);
    }

    //检查登录
    @SuppressLint("HandlerLeak")
    public static void loginWithPassword(final Context context, String areaCode, String pwd, boolean isRemPwd, PageContract.PageCallback<Boolean> callback) {
        // Unlike login, this enables ItemInfo, switches ClientApi to local mode and sets
        // externalNetwork before the request, and it passes "" first with areaCode second. On
        // success it only reloads settings and never calls saveLogin, so nothing is persisted.
        ClientApi clientApi = ClientApi.getInstance();
        ItemInfo.setEnabled(true);
        clientApi.setLocalMode(true);
        ClientApi.externalNetwork = true;
        clientApi.loginWithLocal("", areaCode, pwd, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ResponseCommon response = (ResponseCommon) msg.obj;
                // A missing header and any code other than 200 both report login_s_fail.
                if ((response == null) || (response.h == null)) {
                    callback.onError(R.string.login_s_fail);
                } else if (response.h.e == 200) {
                    loadSettings(context);
                    callback.onSuccess(true);
                } else {
                    callback.onError(R.string.login_s_fail);
                }
            }
        });
    }
    /**
     * Picks one of three request paths. The fixed account string, and every type other than
     * loginTypeVerifyCode, go through loginWithLocal; loginTypeVerifyCode goes through
     * loadDeviceList. For example, loginType 2 with areaCode "+1" sends "" as the area code
     * through loginWithLocal. Every 200 reply calls saveLogin before onSuccess.
     */
    @SuppressLint("HandlerLeak")
    public static void login(final Context context, final int loginType, final String account, final String pwd, String areaCode, final boolean isRemPwd, final String deviceId, final ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        // the area code is only sent for login types 0 and 3
        final String areaCodeArg = loginType == loginTypePassword || loginType == loginTypeVerifyCode ? areaCode : "";
        ClientApi clientApi = ClientApi.getInstance();
        // Turns local mode off, the opposite of loginWithPassword, before any request is sent.
        clientApi.setLocalMode(false);
        ClientApi.getInstance().getUserInfo();
        // This account is checked before loginType, so it takes the loginWithLocal path even for
        // loginTypeVerifyCode. Unlike the last branch, it also maps 514 to validation_s_error.
        if ("13800000000".equals(account)) {
            clientApi.loginWithLocal(areaCodeArg, account, pwd, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    final ResponseCommon response = (ResponseCommon) msg.obj;
                    if ((response == null) || (response.h == null)) {
                        Logger.print("登录失败! error=" + msg.what);
                        callback.onError(R.string.s_net_error);
                    } else if (response.h.e == 200) {
                        Logger.print("------------------------- login_success ------------------------------");
                        // saveLogin gets areaCodeArg, so the stored area code is "" for
                        // loginTypeMobile and loginTypeEmail.
                        LoginManager.saveLogin(context, areaCodeArg, loginType, account, pwd, isRemPwd, deviceId);
                        callback.onSuccess(R.string.login_s_success);
                    } else if (response.h.e == 512) {
                        Logger.print("登录失败!code=" + response.h.e);
                        callback.onError(R.string.s_NPC_D_MPI_MON_ERROR_USER_PWD_ERROR);
                    } else if (response.h.e == 406) {
                        Logger.print("登录失败!code=" + response.h.e);
                        callback.onError(R.string.user_name_no_s_exists);
                    } else if (response.h.e == 514) {
                        Logger.print("登录失败!code=" + response.h.e);
                        callback.onError(R.string.validation_s_error);
                    } else if (response.h.e == 8008) {
                        callback.onError(R.string.validation_user_not_login);
                    } else {
                        Logger.print("登录失败!code=" + response.h.e);
                        callback.onError(R.string.s_net_error);
                    }
                }
            });
        } else if (loginType == loginTypeVerifyCode) {
            // Uses the same response mapping as the first branch, 514 included; only the ClientApi
            // call differs.
            clientApi.loadDeviceList(areaCodeArg, account, pwd, loginTypeVerifyCode, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    final ResponseCommon response = (ResponseCommon) msg.obj;
                    if ((response == null) || (response.h == null)) {
                        Logger.print("登录失败! error=" + msg.what);
                        callback.onError(R.string.s_net_error);
                    } else if (response.h.e == 200) {
                        Logger.print("-------------------------Code login_success ------------------------------");
                        LoginManager.saveLogin(context, areaCodeArg, loginType, account, pwd, isRemPwd, deviceId);
                        callback.onSuccess(R.string.login_s_success);
                    } else if (response.h.e == 512) {
                        Logger.print("登录失败!code=" + response.h.e);
                        callback.onError(R.string.s_NPC_D_MPI_MON_ERROR_USER_PWD_ERROR);
                    } else if (response.h.e == 514) {
                        Logger.print("登录失败!code=" + response.h.e);
                        callback.onError(R.string.validation_s_error);
                    } else if (response.h.e == 406) {
                        Logger.print("登录失败!code=" + response.h.e);
                        callback.onError(R.string.user_name_no_s_exists);
                    } else if (response.h.e == 8008) {
                        callback.onError(R.string.validation_user_not_login);
                    } else {
                        Logger.print("登录失败!code=" + response.h.e);
                        callback.onError(R.string.s_net_error);
                    }
                }
            });
        } else {
            // Handles loginTypePassword, loginTypeMobile, loginTypeEmail and any other value. Here
            // 514 gets no case of its own, so it falls through to s_net_error.
            clientApi.loginWithLocal(areaCodeArg, account, pwd, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    final ResponseCommon response = (ResponseCommon) msg.obj;
                    if ((response == null) || (response.h == null)) {
                        Logger.print("登录失败! error=" + msg.what);
                        callback.onError(R.string.s_net_error);
                    } else if (response.h.e == 200) {
                        Logger.print("------------------------- login_success ------------------------------");
                        LoginManager.saveLogin(context, areaCodeArg, loginType, account, pwd, isRemPwd, deviceId);
                        callback.onSuccess(R.string.login_s_success);
                    } else if (response.h.e == 512) {
                        Logger.print("登录失败!code=" + response.h.e);
                        callback.onError(R.string.s_NPC_D_MPI_MON_ERROR_USER_PWD_ERROR);
                    } else if (response.h.e == 406) {
                        Logger.print("登录失败!code=" + response.h.e);
                        callback.onError(R.string.user_name_no_s_exists);
                    } else if (response.h.e == 8008) {
                        callback.onError(R.string.validation_user_not_login);
                    } else {
                        Logger.print("登录失败!code=" + response.h.e);
                        callback.onError(R.string.s_net_error);
                    }
                }
            });
        }
    }

    /**
     * Issues ClientApi.queryStorageInfo. On 200 it clears the credentials and the auto-login flag
     * and persists them, while loginType and the settings stay as they are.
     */
    @SuppressLint("HandlerLeak")
    public static void unregisterAccount(final Context context, final ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        ClientApi.getInstance().queryStorageInfo(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon response = (ResponseCommon) msg.obj;
                if ((response == null) || (response.h == null)) {
                    Logger.print("注销账户失败!code=" + msg.what);
                    callback.onError(R.string.unregsiteds__account_fail);
                } else if (response.h.e == 200) {
                    areaCode = "";
                    account = "";
                    password = "";
                    isRemPwd = false;
                    isAutoLogin = false;
                    // isRemPwd is now false, so the stored password is also written as "".
                    LoginManager.saveAccountInfo(context);
                    callback.onSuccess(R.string.s_unregsited_account_success);
                } else {
                    Logger.print("注销账户失败!code=" + response.h.e);
                    callback.onError(R.string.unregsiteds__account_fail);
                }
                super.handleMessage(msg);
            }
        });
    }

    /**
     * Sends both passwords through ClientApi.queryDeviceTime. Only 200 succeeds, and no local
     * field changes, so LoginManager.password keeps the old value.
     */
    @SuppressLint("HandlerLeak")
    public static void changePassword(String oldPwd, String newPwd, final ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        ClientApi.getInstance().queryDeviceTime(oldPwd, newPwd, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon response = (ResponseCommon) msg.obj;
                if ((response == null) || (response.h == null)) {
                    Logger.print("修改密码失败!code=" + msg.what);
                    callback.onError(R.string.modify_s_failed);
                } else if (response.h.e == 200) {
                    callback.onSuccess(R.string.modify_s_success);
                } else {
                    Logger.print("修改密码失败!code=" + response.h.e);
                    callback.onError(R.string.modify_s_failed);
                }
                super.handleMessage(msg);
            }
        });
    }

    public static String normalizeCountryName(String displayCountry) {
        // Prefixes the fixed string only when the display name equals one of the three listed
        // names. Every other name is returned unchanged, including names shown in another display
        // language, since getDisplayCountry follows the default locale.
        return ListUtils.listOf(
                "香港",
                "澳门",
                "台湾"
        ).contains(displayCountry) ? "中国" + displayCountry : displayCountry;
    }

    /**
     * Passes all six values to registerByAccount. 409 reports a taken name and 8009 maps to
     * validation_user_not_eligible. Unlike registerByEmail and registerByPhone, 514 has no case
     * here and reports s_net_error.
     */
    @SuppressLint("HandlerLeak")
    public static void register(String name, String pwd, String countryCode, String phone, String email, String code, final ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        ClientApi.getInstance().registerByAccount(name, pwd, countryCode, phone, email, code, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ResponseCommon response = (ResponseCommon) msg.obj;
                if ((response == null) || (response.h == null)) {
                    callback.onError(R.string.s_net_error);
                } else {
                    if (response.h.e == 200) {
                        callback.onSuccess(R.string.register_s_success);
                    } else if (response.h.e == 409) {
                        callback.onError(R.string.user_name_already_s_exists);
                    } else if (response.h.e == 8009) {
                        callback.onError(R.string.validation_user_not_eligible);
                    } else {
                        callback.onError(R.string.s_net_error);
                    }
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    public static void registerByEmail(String name, String pwd, String code, ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        // countryCode, phone and email go out as empty strings, so name alone carries the account.
        ClientApi.getInstance().registerByAccount(name, pwd, "", "", "", code, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon response = (ResponseCommon) msg.obj;
                if ((response == null) || (response.h == null)) {
                    callback.onError(R.string.s_net_error);
                } else {
                    if (response.h.e == 200) {
                        callback.onSuccess(R.string.register_s_success);
                    } else if (response.h.e == 409) {
                        callback.onError(R.string.user_name_already_s_exists);
                    } else if (response.h.e == 514) {
                        callback.onError(R.string.validation_s_error);
                    } else if (response.h.e == 8009) {
                        callback.onError(R.string.validation_user_not_eligible);
                    } else {
                        callback.onError(R.string.s_net_error);
                    }
                }
            }
        });
    }

    //mail
    @SuppressLint("HandlerLeak")
    public static void registerByPhone(String name, String pwd, String email, String code, final ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        // The email argument is passed third to ClientApi.registerByPhone, then three empty
        // strings and the code; the response mapping matches registerByEmail.
        ClientApi.getInstance().registerByPhone(name, pwd, email, "", "", "", code, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon response = (ResponseCommon) msg.obj;
                if ((response == null) || (response.h == null)) {
                    callback.onError(R.string.s_net_error);
                } else {
                    if (response.h.e == 200) {
                        callback.onSuccess(R.string.register_s_success);
                    } else if (response.h.e == 409) {
                        callback.onError(R.string.user_name_already_s_exists);
                    } else if (response.h.e == 514) {
                        callback.onError(R.string.validation_s_error);
                    } else if (response.h.e == 8009) {
                        callback.onError(R.string.validation_user_not_eligible);
                    } else {
                        callback.onError(R.string.s_net_error);
                    }
                }
            }
        });
    }

    /**
     * Unlike the other methods, onError here receives numeric codes, not string resources: 0 when
     * there is no header, and otherwise the server code itself, so 514 gives 514 and 406 gives
     * 406. Only onSuccess carries a resource id.
     */
    @SuppressLint("HandlerLeak")
    public static void resetPassword(String phoneOrEmail, String pwd, String code, final int type, final ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        ClientApi.getInstance().queryDeviceParams(phoneOrEmail, "", pwd, code, type,new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon response = (ResponseCommon) msg.obj;
                if ((response == null) || (response.h == null)) {
                    callback.onError(0);
                } else if (response.h.e == 200) {
                    callback.onSuccess(R.string.reset_pwd_s_succeed);
                } else if (response.h.e == 514) {
                    callback.onError(514);
                } else {
                    callback.onError(response.h.e);
                }
            }
        });
    }

    public static void saveAccountInfo(Context context) {
        SharedPrefs.putString(context, accountKey, account);
        SharedPrefs.putString(context, areaCodeKey, areaCode);
        // The password is written only when isRemPwd is true; otherwise "" replaces any value
        // stored earlier.
        SharedPrefs.putString(context, pwdKey, isRemPwd ? password : "");
        SharedPrefs.putBoolean(context, isRemPwdKey, isRemPwd);
        SharedPrefs.putBoolean(context, isAutoLoginKey, isAutoLogin);
        SharedPrefs.putInt(context, loginTypeKey, loginType);
    }

    /**
     * Also writes playAudioNoiseReduce, which loadSettings does not read; loadAccountInfo reads it
     * back.
     */
    public static void saveSettings(Context context) {
        SharedPrefs.putBoolean(context, playAudioNoiseReduceKey, playAudioNoiseReduce);
        SharedPrefs.putBoolean(context, playDefaultAudioKey, playDefaultAudio);
        SharedPrefs.putBoolean(context, playbackDefaultAudioKey, playbackDefaultAudio);
        SharedPrefs.putBoolean(context, alarmNoDisturbKey, alarmNoDisturb);
        SharedPrefs.putBoolean(context, alarmBellKey, alarmBell);
        SharedPrefs.putBoolean(context, playFluentKey, playFluent);
        SharedPrefs.putBoolean(context, playScaleTypeKey, playScaleType);
        SharedPrefs.putBoolean(context, listModeKey, listMode);
        SharedPrefs.putInt(context, listSortKey, listSort);
        SharedPrefs.putBoolean(context, playFrameRateKey, playFrameRate);
    }

    /**
     * Passes the address, the flag and a fixed 0 to ClientApi.sendCheckCode. 409 reports that the
     * user already exists and 406 that it does not; a missing header or any other code reports
     * get_validation_s_failed.
     */
    @SuppressLint("HandlerLeak")
    public static void sendVerifyCode(Context context, int flag, String phoneOrEmail, final ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        ClientApi.getInstance().sendCheckCode(phoneOrEmail, flag, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon response = (ResponseCommon) msg.obj;
                if ((response == null) || (response.h == null)) {
                    callback.onError(R.string.get_validation_s_failed);
                } else {
                    if (response.h.e == 200) {
                        callback.onSuccess(R.string.get_validation_s_succeed);
                    } else if (response.h.e == 409) {
                        callback.onError(R.string.user_name_already_s_exists);
                    } else if (response.h.e == 406) {
                        callback.onError(R.string.user_name_no_s_exists);
                    } else {
                        callback.onError(R.string.get_validation_s_failed);
                    }
                }
            }
        });
    }

    /**
     * Maps the response as sendVerifyCode does, but sends the request through
     * ClientApi.updateNodeConfig with the phone and country code.
     */
    @SuppressLint("HandlerLeak")
    public static void sendValidationCode(final int flag, String phone, String countryCode, final ApiCallbacks.ResultCallback<Integer, Integer> callback) {
        ClientApi.getInstance().updateNodeConfig(flag, phone, countryCode,new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon response = (ResponseCommon) msg.obj;
                if ((response == null) || (response.h == null)) {
                    callback.onError(R.string.get_validation_s_failed);
                } else {
                    if (response.h.e == 200) {
                        callback.onSuccess(R.string.get_validation_s_succeed);
                    } else if (response.h.e == 409) {
                        callback.onError(R.string.user_name_already_s_exists);
                    } else if (response.h.e == 406) {
                        callback.onError(R.string.user_name_no_s_exists);
                    } else {
                        callback.onError(R.string.get_validation_s_failed);
                    }
                }
            }
        });
    }

    /**
     * Only the code is written to storage, and countryName lives in memory alone. After a restart,
     * loadCountry rebuilds the name with getCountryName, so a name passed here that differs from
     * that result is lost.
     */
    public static void saveCountry(Context c, String countryName, String countryCode) {
        LoginManager.countryName = countryName;
        LoginManager.countryCode = countryCode;
        SharedPrefs.putString(c, LoginManager.countryCodeKey, countryCode);
    }

    /**
     * Order matters here. The fields are set first because saveAccountInfo writes from them, and
     * only then are the per-user directories prepared and the settings reloaded.
     */
    @SuppressLint("HandlerLeak")
    public static void saveLoginState(Context context, String areaCode, int loginType, String account, String pwd, boolean rem, String deviceId) {
        LoginManager.areaCode = areaCode;
        LoginManager.account = account;
        LoginManager.password = pwd;
        isRemPwd = rem;
        // Auto-login follows the remember flag, so after a login both are on or both are off.
        LoginManager.isAutoLogin = rem;
        LoginManager.loginType = loginType;
        saveAccountInfo(context);
        // The user key joins areaCode and account with no separator: "+1" and "5550100" give
        // "+15550100", while an email login with "" gives just the address.
        PlayNodeUtil.initDirs(context, deviceId, areaCode + account);
        // Replaces any in-memory setting values that were not yet saved.
        loadSettings(context);
    }
}
