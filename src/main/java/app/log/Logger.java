/*
 * Static logging front end. setup chooses or creates a log file and installs a LogListener that
 * appends each message to it. Each level method and its aliases forward to that listener while
 * enabled is true, passing a color value as the level. Until init or setup has run, listener is
 * null and messages are dropped. The methods that take a Context only check enabled and write
 * nothing.
 */
package app.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import app.settings.DebugFlags;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {
	/**
	 * Switch checked by each level method before the listener is called.
	 */
	public static boolean enabled = true;
	/**
	 * Null before setup, which makes the installed listener skip every message and getPath throw
	 * NullPointerException.
	 */
	public static File logFile;
	/**
	 * Tag used by the one-argument methods.
	 */
	public static String tag = "keymatch";
	public static String fileName = "NewLivePlayer.jar";

	public static void init(Context context) {
		// Passing null makes setup create a new timestamped file.
		Logger.setup(context, null);
	}

	@SuppressLint({ "SdCardPath", "SimpleDateFormat" })
	public static void setup(Context context, File aFile) {
		try {
			// An existing file is reused as it is; a null or missing one falls through to creating
			// a new file.
			if (aFile != null && aFile.exists()) {
				logFile = aFile;
			} else {
				// The directory is the DebugFlags log root plus either UserLog or the app package
				// name.
				String tmpDir = DebugFlags.useUserLog ?  "UserLog" : context.getPackageName();
				String path = DebugFlags.getLogRoot(context) + "/" + tmpDir+"/";
				File file = new File(path);
				if (!file.exists())
					file.mkdirs();

				// 删除空的日志文件
				File[] files = file.listFiles();
				if (files != null && files.length > 0) {
					int len = files.length;
					for (int i = 0; i < len; i++) {
						if (files[i].length() == 0)
							files[i].delete();
					}
				}
				String newName = "";
				// The pattern ssss pads seconds to four digits, so 30 seconds end the name as
				// 0030.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssss");
				Date date = new Date(System.currentTimeMillis());
				newName = formatter.format(date);

				aFile = new File(path + newName + ".log");
				// logFile is assigned before createNewFile, so it still points at the path if
				// creation throws.
				logFile = aFile;
				aFile.createNewFile();
			}

		} catch (Exception ex) {
			// Failures are only printed; the listener below is installed in any case.
			ex.printStackTrace();
		}
		listener = new LogListener() {

			@Override
			public void onLog(int level, String tag, String info) {
				FileOutputStream fos = null;
				BufferedWriter bw = null;
				if (getFile() == null) {
					return;
				}
				if (TextUtils.isEmpty(info)) {
					return;
				}
				try {
					// Opens in append mode for each message and closes in finally, so no handle is
					// kept between calls; each line is timestamp with milliseconds, colon, tag,
					// arrow, message and CRLF.
					fos = new FileOutputStream(getFile(), true);
					bw = new BufferedWriter(new OutputStreamWriter(fos));
					bw.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS").format(new Date(System.currentTimeMillis()))
							+ ":" + tag + "-> " + info);
					bw.write("\r\n");
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						if (null != bw) {
							bw.close();
						}
						if (null != fos) {
							fos.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		};
	}

	public static File getFile() {
		// 返回保存日志的文件
		return logFile;
	}

	/**
	 * Replaced on each setup call; setting it directly sends messages elsewhere.
	 */
	public static LogListener listener = null;

	/**
	 * Only the listener receives the message.
	 */
	public static void error(String TAG, String errorMSG) {
		if (!Logger.enabled)
			return;
		if (Logger.listener != null)
			listener.onLog(Color.RED, TAG, errorMSG);
		return;
	}

	public static void info(String TAG, String infoMSG) {
		if (!Logger.enabled) {
			return;
		}
		if (Logger.listener != null)
			listener.onLog(Color.GREEN, TAG, infoMSG);
	}

	public static void debug(String TAG, String infoMSG) {
		if (!Logger.enabled)
			return;
		if (Logger.listener != null)
			listener.onLog(Color.BLUE, TAG, infoMSG);
	}

	public static void success(String TAG, String infoMSG) {
		if (!Logger.enabled)
			return;
		// success passes a custom rgb value, while the other levels pass Color constants.
		if (Logger.listener != null)
			listener.onLog(Color.rgb(172, 116, 3), TAG, infoMSG);
	}
	
	/**
	 * Does nothing, not even the enabled check.
	 */
	public static void trace(String TAG ) {
	}

	public static void warn(String TAG, String warnMSG) {
		if (!Logger.enabled)
			return;
		if (Logger.listener != null)
			listener.onLog(Color.YELLOW, TAG, warnMSG);
	}

	public static void log(String infoMSG) {
		info(tag, infoMSG);
	}

	public static void log(String TAG, String infoMSG) {
		info(TAG, infoMSG);
	}

	public static void info(String infoMSG) {
		info(tag, infoMSG);
	}

	public static void debug(String infoMSG) {
		debug(tag, infoMSG);
	}

	public static void error(String errorMSG) {
		error(tag, errorMSG);
	}

	public static void print(String infoMSG) {
		info(tag, infoMSG);
	}

	public static void print(String TAG, String infoMSG) {
		info(TAG, infoMSG);
	}

	public static void record(String TAG, String infoMSG) {
		info(TAG, infoMSG);
	}

	public static void logWarn(String warnMSG) {
		warn(tag, warnMSG);
	}

	public static void logInfo(String infoMSG) {
		info(tag, infoMSG);
	}

	public static void logWithContext(Context context, String infoMSG) {
		// Ends in logInfoContext, which writes nothing.
		logInfoContext(context, infoMSG);
	}

	public static void d(String TAG, String infoMSG) {
		debug(TAG, infoMSG);
	}

	public static void i(String TAG, String infoMSG) {
		info(TAG, infoMSG);
	}

	public static void w(String TAG, String warnMSG) {
		warn(TAG, warnMSG);
	}

	public static void e(String TAG, String errorMSG) {
		error(TAG, errorMSG);
	}

	public static void logVerbose(Context context, String infoMSG) {
		// Only checks enabled; the context and message go nowhere.
		if (!Logger.enabled)
			return;
	}

	public static void logWtfContext(Context context, String infoMSG) {
		if (!Logger.enabled) {
			return;
		}
	}

	public static void logInfoContext(Context context, String infoMSG) {
		if (!Logger.enabled)
			return;
	}

	public static void logWarnContext(Context context, String infoMSG) {
		if (!Logger.enabled)
			return;
	}

	public static String getPath() {
		// Throws NullPointerException if setup has not set logFile.
		return logFile.getAbsolutePath();
	}

	public static void scanMedia(Context ctx) {
		if (logFile != null) {
			// Asks the system media scanner to index the log file; nothing is sent while logFile
			// is null.
			Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
			localIntent.setData(Uri.fromFile(logFile));
			ctx.sendBroadcast(localIntent);
		}
	}

}
