/*
 * Static helpers that keep no state between calls. Input checks show a Toast and return false on
 * bad input. Country lookups read the SIM country, or the locale's country, and match it against a
 * whitespace-separated area-code string array resource. Other helpers parse the same area-code
 * records from JSON, look up default ringtones through RingtoneManager, map the locale to a
 * numeric language code, take a first letter (using pinyin for Chinese characters) and read text
 * assets.
 */
package app.util;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.galnozo.android.tools.VMyCam1214AreaCodeModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.github.promeg.pinyinhelper.Pinyin;
import top.kdzn.vmycam.android.R;

public class CommonUtils {

    /**
     * 检查邮箱格式是否正确
     */
    public static boolean isValidEmail(String email) {
        String strPattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(email);
        return m.find();
    }


    /**
     * 获取区号
     */
    public static String getCallingCode(Context context) {
        String country = "";
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM's ISO country code is tried first, and the UI locale's country is used only when
        // that is empty. The later comparison ignores case.
        country = manager.getSimCountryIso();
        if (TextUtils.isEmpty(country)) {
            country = context.getResources().getConfiguration().locale.getCountry();
        }
        // The list is rebuilt from the resource on each call. The first entry whose short name
        // matches wins, and "86" is returned when none does.
        List<VMyCam1214AreaCodeModel> datas = loadAreaCodeList(context);
        for (VMyCam1214AreaCodeModel item : datas) {
            if (item.getShortName().equalsIgnoreCase(country)) {
                return item.getTel();
            }
        }
        return "86";
    }

    public static String getCountryName(Context ctx) {
        String country = "";
        TelephonyManager teleMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        country = teleMgr.getSimCountryIso();
        if (TextUtils.isEmpty(country)) {
            country = ctx.getResources().getConfiguration().locale.getCountry();
        }
        String[] arr = ctx.getResources().getStringArray(R.array.tsarray1214phone_area_code);
        for (String s : arr) {
            // Entries split on whitespace as name, short name and tel. Unlike getCallingCode, this
            // returns the name field, and it returns an empty string when no entry matches.
            String[] s1 = s.split("\\s+");
            if (s1[1].equalsIgnoreCase(country)) {
                return s1[0];
            }
        }
        return "";
    }

    /****
     * 获取时区信息
     */
    public static String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        // Passing false ignores daylight time, so the result is the short and long standard-time
        // names joined by a space.
        return (tz.getDisplayName(false, TimeZone.SHORT) + " " + tz.getDisplayName(false, TimeZone.LONG));
    }

    /**
     * 获取指定文本的首字母
     */
    public static String getFirstLetter(String content) {
        //获取首字母
        String firstLetter = "#";
        if (TextUtils.isEmpty(content)) {
            return firstLetter;
        }
        // For a Chinese first character, the first letter of its pinyin is used. Any other first
        // character is kept only if it is an ASCII letter, so "3d" or "@x" give "#". Case is left
        // unchanged.
        if (content.length() > 0) {
            if (Pinyin.isChinese(content.charAt(0))) {
                String temp = Pinyin.toPinyin(content.charAt(0)).substring(0, 1);
                firstLetter = temp;
            } else {
                String temp = content.substring(0, 1);
                if (temp.matches("^[a-zA-Z]*")) {
                    firstLetter = temp;
                }
            }
        }
        return firstLetter;
    }


    /**
     * Language and country are matched by suffix: zh with a country ending in CN gives 2, any
     * other zh gives 3, de gives 4, ru gives 7, tr gives 9 and anything else gives 1.
     */
    public static int getLanguageCode(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if (language.endsWith("zh")) {
            if (country.toUpperCase().endsWith("CN")) {
                return 2;
            } else {
                return 3;
            }
        } else if (language.endsWith("de")) {
            return 4;
        } else if (language.endsWith("ru")) {
            return 7;
        } else if (language.endsWith("tr")) {
            return 9;
        } else {
            return 1;
        }
    }

    /***
     * 获取默认消息铃声
     */
    public static String getDefaultNotificationRingtoneName(Context context) {
        // Returns null when no default notification sound is set or when RingtoneManager gives no
        // Ringtone for it. Otherwise it returns the title the Ringtone reports.
        Uri defaultRingtoneUri = getDefaultNotificationRingtoneUri(context);
        if (defaultRingtoneUri == null) {
            return null;
        }
        Ringtone rt = RingtoneManager.getRingtone(context, defaultRingtoneUri);
        if (rt == null) {
            return null;
        }
        String name = rt.getTitle(context);
        return name;
    }

    /****
     * 获取默认系统通知铃声地址
     */
    public static Uri getDefaultNotificationRingtoneUri(Context ctx) {
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(ctx, RingtoneManager.TYPE_NOTIFICATION);
        return uri;
    }

    /**
     * 返回默认系统铃声名称
     */

    public static String getDefaultRingtoneName(Context context) {
        // Follows the same steps as getDefaultNotificationRingtoneName, but for the phone ringtone
        // type.
        Uri defaultRingtoneUri = getDefaultRingtoneUri(context);
        if (defaultRingtoneUri == null) {
            return null;
        }
        Ringtone rt = RingtoneManager.getRingtone(context, defaultRingtoneUri);
        if (rt == null) {
            return null;
        }
        String name = rt.getTitle(context);
        return name;
    }


    /**
     * 获取默认系统铃声的Uri地址
     */
    public static Uri getDefaultRingtoneUri(Context ctx) {
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(ctx, RingtoneManager.TYPE_RINGTONE);
        return uri;
    }


    public static boolean isValidVerifyCode(Context context, String verifyCode) {
        // Accepts 1 to 4 characters of any kind. A null code throws.
        if (verifyCode.isEmpty() || verifyCode.length() > 4) {
            Toast.makeText(context, R.string.validation_s_error, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static boolean isPasswordMatch(Context context, String pwd, String pwdAgain) {
        if (!pwd.equals(pwdAgain)) {
            Toast.makeText(context, R.string.pwd_not_same_s_error, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    public static boolean isDevicePasswordValid(Context context, String devicePwd) {
        // Valid lengths are 8 to 30 inclusive. For example, a password of 7 or 31 characters shows
        // the error Toast.
        if (devicePwd.length() < 8 || devicePwd.length() > 30) {
            Toast.makeText(context, R.string.device_pwd_format_s_error, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    public static boolean checkUserAgreement(Context context, boolean agree) {
        if (!agree) {
            Toast.makeText(context, R.string.s_please_agreed_user_agreement, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    public static boolean isUriValid(Uri uri) {
        // A Uri whose string form is empty counts as invalid, the same as null.
        return uri != null && !TextUtils.isEmpty(uri.toString());
    }

    public static List<VMyCam1214AreaCodeModel> parseAreaCodeList(String areaCodeList) {
        List<VMyCam1214AreaCodeModel> resultList = new ArrayList<VMyCam1214AreaCodeModel>();
        try {
            // Each element must have tel, en, name and shortName strings. A malformed string or a
            // missing key stops parsing, and the records parsed before the error are still
            // returned.
            JSONArray jsonArray = new JSONArray(areaCodeList);
            for (int idx = 0; idx < jsonArray.length(); idx++) {
                VMyCam1214AreaCodeModel areaCode = new VMyCam1214AreaCodeModel();
                JSONObject jsonObject = jsonArray.getJSONObject(idx);
                areaCode.setTel(jsonObject.getString("tel"));
                areaCode.setEn(jsonObject.getString("en"));
                areaCode.setName(jsonObject.getString("name"));
                areaCode.setShortName(jsonObject.getString("shortName"));
                resultList.add(areaCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return resultList;
    }

    public static List<VMyCam1214AreaCodeModel> loadAreaCodeList(Context context) {
        String[] arr = context.getResources().getStringArray(R.array.tsarray1214phone_area_code);
        List<VMyCam1214AreaCodeModel> list = new ArrayList<VMyCam1214AreaCodeModel>();
        for (String s : arr) {
            VMyCam1214AreaCodeModel areaCode = new VMyCam1214AreaCodeModel();
            String[] s1 = s.split("\\s+");
            // Fields are taken by whitespace position: "Foo FO 12" gives name Foo, short name FO
            // and tel 12. A line with fewer than three fields throws
            // ArrayIndexOutOfBoundsException. The en field is not set here.
            areaCode.setTel(s1[2]);
            areaCode.setShortName(s1[1]);
            areaCode.setName(s1[0]);
            list.add(areaCode);
        }
        return list;
    }


    public static String readAssetText(Context context, String name) {
        try {
            // ".txt" is appended to the name, and the content is read in one read() call into a
            // buffer sized by available(). Any IOException gives an empty string.
            InputStream is = context.getAssets().open(name + ".txt");
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            is.close();
            return new String(buffer, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }
}
