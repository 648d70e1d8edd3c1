/*
 * Static helpers that turn a string into a 400x400 QR bitmap, read the Android ID and the app's
 * version name, reduce a name to an index letter, check an alarm record for a client notification
 * entry, and keep a camera config object on disk as UTF-8 JSON. readConfig and saveConfig sit on
 * readFileContent and writeFileContent. Both of those create the parent directories and the file
 * itself before using it, so a missing file reads as empty text and yields a default config.
 * Failures are printed and become null, empty text or false rather than being thrown.
 */
package app.quarerio;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.playback.NotifyType;
import com.Player.Source.TAlarmSetInfor;
import com.LanroNor.LiveView.VMyCam1214NativeConfig;
import com.alibaba.fastjson.JSON;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Hashtable;

import com.github.promeg.pinyinhelper.Pinyin;

public class CommonUtils {

    /**
     * Width and height passed to the encoder and used to size both the pixel array and the bitmap;
     * the fill loop indexes y * QR_WIDTH + x, so the array holds exactly QR_WIDTH * QR_HEIGHT
     * entries.
     */
    public static final int QR_WIDTH = 400;
    public static final int QR_HEIGHT = 400;
    //用于获取二维码图像的方法
    public static Bitmap createQrCode(String str) {

        try {
            //图像数据转换，使用了矩阵转换
            QRCodeWriter writer = new QRCodeWriter();
            // Null or empty input returns null before any encoding is attempted.
            if (str == null || "".equals(str) || str.length() < 1) {
                return null;
            }
            BitMatrix m = writer.encode(str, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT);
            System.out.println("w:" + m.getWidth() + "h:" + m.getHeight());
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // matrix2, built with this UTF-8 character-set hint, is the matrix the pixel loop
            // below reads from.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer2 = new QRCodeWriter();
            BitMatrix matrix2 = writer2.encode(str, BarcodeFormat.QR_CODE, QR_WIDTH , QR_HEIGHT , hints);

            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            // Row-major flattening: the module at (x, y) lands at index y * 400 + x, so (3, 2)
            // goes to 803. Set modules become opaque black 0xFF000000 and clear ones opaque white
            // 0xFFFFFFFF.
            for (int y = 0; y < QR_HEIGHT ; y++) {
                for (int x = 0; x < QR_WIDTH ; x++) {
                    if(matrix2.get(x, y)){
                        pixels[y * QR_WIDTH + x] = 0XFF000000;
                    }else{
                        pixels[y * QR_WIDTH + x]=0XFFFFFFFF;
                    }

                }
            }
            //生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH , QR_HEIGHT , Bitmap.Config.ARGB_8888);
            // The stride equals QR_WIDTH because each run of QR_WIDTH entries in pixels is exactly
            // one bitmap row, with no padding.
            bitmap.setPixels(pixels, 0, QR_WIDTH , 0, 0, QR_WIDTH , QR_HEIGHT );
            return bitmap;

        } catch (WriterException e) {

            e.printStackTrace();
        }
        // Reached only when the encoder throws WriterException.
        return null;
    }

    /**
     * 获取设备ID
     */
    public static String getAndroidId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // The returned value comes from Settings.Secure.ANDROID_ID through the content resolver.
        String secureId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return secureId;

    }

    /**
     * 获取转换成拼音首字母
     */
    public static String getFirstLetter(String character) {
        // Null or empty input falls through to "#".
        if (!TextUtils.isEmpty(character) && character.length() > 0) {
            // A leading Chinese character is converted to its pinyin, and only the first letter of
            // that pinyin is kept.
            if (Pinyin.isChinese(character.charAt(0))) {
                return Pinyin.toPinyin(character.charAt(0)).substring(0, 1);
            } else if (character.substring(0, 1).matches("^[a-zA-Z]*")) {
                return character.substring(0, 1);
            }
        }
        return "#";
    }

    /**
     * 获取当前版本号以"v"开头
     */
    public static String getVersionNameWithPrefix(Context context) {
        PackageManager manager = context.getPackageManager();
        // This stays empty if the package lookup fails, so the result is just "v"; a versionName
        // of "1.2.3" gives "v1.2.3".
        String version = "";
        try {
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), 0);
            version = info.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return "v" + version;

    }

    /**
     * 获得版本号（versionName）
     */
    public static String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info;
        String version = "";
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }

        // An empty string when the app's own package cannot be found.
        return version;
    }

    /**
     * 读取配置文件
     */
    public static VMyCam1214NativeConfig readConfig(String curPath) {
        VMyCam1214NativeConfig data = null;
        // Reading also creates the directories and an empty file when they are absent, so a first
        // call yields empty text and falls back to a default-constructed config.
        String result = readFileContent(curPath);
        if (!TextUtils.isEmpty(result)) {
            data = JSON.parseObject(result, VMyCam1214NativeConfig.class);
        }
        // Guarantees a non-null return both for empty text and for JSON that parses to null.
        if (data == null) {
            data = new VMyCam1214NativeConfig();
        }

        return data;
    }

    /**
     * 读取配置文件
     *
     * @return 字符串
     */
    public static String readFileContent(String curPath) {
        StringBuilder sb = new StringBuilder();
        File file = new File(curPath);

        BufferedReader reader = null;
        try {
            // The directory part is everything before the last '/'. A path with no '/' makes
            // lastIndexOf return -1 and substring throw, and the catch below then leaves the
            // result empty.
            if (!FileUtil.createDirs(curPath.substring(0, curPath.lastIndexOf('/')))) {
                return "";
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String line = null;
            // Line terminators are dropped, so content "a\nb" reads back as "ab".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            System.out.println("读取记录出错");
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream whether reading succeeded or threw.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                reader = null;
            }
        }

        return sb.toString();
    }

    /**
     * True when any notify entry is of client type and its notify_param equals type_param exactly;
     * a null record or a null notifies array gives false. A null type_param throws
     * NullPointerException once a client-type entry is reached.
     */
    public static boolean hasNotifyType(Context context, TAlarmSetInfor mAlarmInfo, String type_param) {
        if (mAlarmInfo == null
                || mAlarmInfo.notifies == null) {
            return false;
        }
        for (int i = 0; i < mAlarmInfo.notifies.length; i++) {
            if (mAlarmInfo.notifies[i].notify_type == NotifyType.NOTIFY_TYPE_CLIENT) {
                if (type_param.equals(mAlarmInfo.notifies[i].notify_param)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean saveConfig(VMyCam1214NativeConfig config, String curPath) {

        String newListString = "";
        // A null config becomes empty text, which writeFileContent treats as a request to delete
        // the file.
        if (config != null) {
            newListString = JSON.toJSONString(config);
        }
        return writeFileContent(curPath, newListString);
    }

    /**
     * 写入本地记录
     */
    public static boolean writeFileContent(String curPath, String writeValue) {
        // Stays true unless directory creation fails or an exception is caught; the return value
        // of file.delete() does not affect it.
        boolean bRet = true;
        File file = new File(curPath);
        OutputStreamWriter writer = null;
        try {
            if (!FileUtil.createDirs(curPath.substring(0, curPath.lastIndexOf('/')))) {
                return false;
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // Empty text deletes the file, even one created just above, and a later
            // readFileContent recreates it empty.
            if (TextUtils.isEmpty(writeValue)) {
                file.delete();
            } else {
                writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
                BufferedWriter bfWriter = new BufferedWriter(writer);

                bfWriter.write(writeValue);
                // Closing the buffered writer flushes it and closes the underlying file stream.
                bfWriter.close();
            }
        } catch (Exception e) {
            System.out.println("保存记录出错");
            e.printStackTrace();
            bRet = false;
        }


        return bRet;
    }


}
