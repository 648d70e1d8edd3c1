/*
 * Static helpers over Android SharedPreferences. Most keys live in the LocalConfig file, device
 * strings live in the separate local_device file, and the FromFile and ToFile variants take the
 * file name from the caller. Objects such as ClientInfo and server responses are stored as
 * fastjson strings and are parsed back only when the stored text is non-empty and contains a
 * brace. Writers return early or false on a null context, while readers use the context without
 * checking it. Every write calls commit, so it finishes synchronously before returning.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.Player.web.response.ResponseServer;
import com.Player.web.response.ResponseServer1;
import com.alibaba.fastjson.JSON;

import app.log.Logger;
import app.model.ClientInfo;

/**
 * 保存本地信息
 */
public class LocalConfigStore
{
	/**
	 * Default file used by every helper that takes no file name.
	 */
	public static final String LOCAL_CONFIG_PREFS = "LocalConfig";
	public static final String LOCAL_DEVICE_PREFS = "local_device";//作为device不重装app不会洗掉
	public static final String LOGIN_INFO_SINGLE_PREFS = "loginInfoSingle";//登入的存储
	public static final String LOGIN_INFO_PREFS = "loginInfo";//每次接口登入的资料
	public static final String LOGIN_INFO_CHAN_PREFS = "loginInfo_chanClient";
	public static final String USER_INFO_PREFS = "userInfo";//使用者信息

	/**
	 * Returns commit's result: true once persisted, false for a null context or a failed write.
	 */
	public static boolean putDeviceString(Context context, String key, String value)
	{
		if(context == null)
			return false;
		SharedPreferences sp =  context.getSharedPreferences(LOCAL_DEVICE_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		return editor.commit();
	}

	public static String getDeviceString(Context context, String key, String defaultValue)
	{
		SharedPreferences sp = context.getSharedPreferences(LOCAL_DEVICE_PREFS, Context.MODE_PRIVATE);
		return sp.getString(key, defaultValue);
	}
	public static void putInt(Context context, String key, int value) {
		if(context == null)
			return;
		SharedPreferences sp = context.getSharedPreferences(LOCAL_CONFIG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static void putLong(Context context, String key, long value) {
		if(context == null)
			return;
		SharedPreferences sp = context.getSharedPreferences(LOCAL_CONFIG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * FilePath is a preferences file name, not a filesystem path; read the value back with
	 * getBooleanFromFile using the same name.
	 */
	public static void putBooleanToFile(Context context, String FilePath, String key, boolean value) {
		if(context == null)
			return;
		SharedPreferences sp = context.getSharedPreferences(FilePath, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static void putBoolean(Context context, String key, boolean value) {
		if(context == null)
			return;
		SharedPreferences sp = context.getSharedPreferences(LOCAL_CONFIG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static boolean putString(Context context, String key, String value) {
		if(context == null)
			return false;
		SharedPreferences sp = context.getSharedPreferences(LOCAL_CONFIG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		return editor.commit();
	}

	/**
	 * Written as JSON text under key; readServer parses it back from the same key.
	 */
	public static boolean saveServer(Context context, String key, ResponseServer value){
		return putString(context, key, JSON.toJSONString(value));
	}

	public static boolean putClientInfo(Context context, String key, ClientInfo clientInfo){
		return  putString(context, key, JSON.toJSONString(clientInfo));
	}

	public static int getInt(Context context, String key, int defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(LOCAL_CONFIG_PREFS, Context.MODE_PRIVATE);
		return sp.getInt(key, defaultValue);
	}

	/**
	 * Any exception, such as a null context or a key holding a non-long value, yields 0 rather
	 * than defaultValue.
	 */
	public static long getLong(Context context, String key, long defaultValue) {
		try {
			SharedPreferences sp = context.getSharedPreferences(LOCAL_CONFIG_PREFS, Context.MODE_PRIVATE);
			return sp.getLong(key, defaultValue);
		}catch (Exception e){
			return 0;
		}
	}

	public static boolean getBoolean(Context context, String key, boolean defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(LOCAL_CONFIG_PREFS, Context.MODE_PRIVATE);
		return sp.getBoolean(key, defaultValue);
	}

	public static boolean getBooleanFromFile(Context context, String FilePath, String key, boolean defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(FilePath, Context.MODE_PRIVATE);
		return sp.getBoolean(key, defaultValue);
	}

	public static String getString(Context context, String key, String defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(LOCAL_CONFIG_PREFS, Context.MODE_PRIVATE);
		return sp.getString(key, defaultValue);
	}

	public static ClientInfo getClientInfo(Context context, String key){
		// A missing key reads as the empty string, so absent, empty, brace-less or unparsable
		// values all return null; the raw text is logged at debug level before parsing.
		String info = getString(context, key, "");
		if(!TextUtils.isEmpty(info) && info.contains("{")){
			Logger.debug("localInfo", ""+ info);
			try {
				return JSON.parseObject(info, ClientInfo.class);
			}catch (RuntimeException e){
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Same read rule as getClientInfo, targeting ResponseServer.
	 */
	public static ResponseServer readServer(Context context,  String key){
		String info = getString(context, key, "");
		if(!TextUtils.isEmpty(info) && info.contains("{")){
			Logger.debug("localInfo", ""+ info);
			try {
				return JSON.parseObject(info, ResponseServer.class);
			}catch (RuntimeException e){
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Same read rule, targeting ResponseServer1.
	 */
	public static ResponseServer1 getServerResponse1(Context context,  String key){
		String info = getString(context, key, "");
		if(!TextUtils.isEmpty(info) && info.contains("{")){
			Logger.debug("localInfo", ""+ info);
			try {
				return JSON.parseObject(info, ResponseServer1.class);
			}catch (RuntimeException e){
				e.printStackTrace();
			}
		}
		return null;
	}

	public static boolean saveServerResponse1(Context context,  String key, ResponseServer1 server1){
		// When server1.b is null the key is removed instead of written, and true is returned
		// whatever commit reports.
		if(server1.b == null){
			SharedPreferences sp = context.getSharedPreferences(LOCAL_CONFIG_PREFS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			Logger.info("SharedPreferences", "清除本地服务器缓存");
			editor.remove(key);
			editor.commit();
			return true;
		}
		return putString(context,key , JSON.toJSONString(server1));
	}

	/**刪除本地服務器快取
	 * @param context
	 */
	public static void clear(Context context)
	{
		SharedPreferences sp = context.getSharedPreferences(LOCAL_CONFIG_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		Logger.info("clearLoginInfo", "清除本地服务器缓存");
		// Only the exact key loginInfo and keys starting with userInfo- are removed, so a bare
		// userInfo key and every other LocalConfig entry survive. All removals go on one editor
		// and are applied in a single commit.
		for (String key : sp.getAll().keySet()) {
			if (key.equals("loginInfo") || key.startsWith("userInfo-")) {
				editor.remove(key);
			}
		}
		editor.commit();
	}


}
