/*
 * Static helpers that pack integers into byte arrays in both byte orders, read values and slices
 * out of byte arrays, name encode types and format milliseconds as minutes and seconds. It also
 * finishes an Activity from a dialog button and checks external storage.
 */
package app.log;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;

public class TypeNames {
	/**
	 * Low byte first: 0x1234 gives {0x34, 0x12}.
	 */
	public static byte[] shortToBytesLE(short s) {
		byte[] buf = new byte[2];
		int n = 0;
		buf[n++] = (byte) (s & 0xFF);
		buf[n++] = (byte) ((s & 0xFF00) >> 8);
		return buf;
	}

	public static int bytesToIntBE(byte[] near) {
		int i;
		int value = 0;
		int j;
		j = 3;

		// Walks from index 3 down to 0, so near[0] ends up as the lowest byte: {1,2,3,4} gives
		// 0x04030201; needs at least four bytes.
		for (i = j; i >= 0; i--) {
			value <<= 8;
			value |= near[i] & 0xff;
		}
		return value;
	}

	public static int swapInt(int d) {
		byte[] b = new byte[4];
		b[0] = (byte) (d & 0x000000FF);
		b[1] = (byte) ((d & 0x0000FF00) >> 8);
		b[2] = (byte) ((d & 0x00FF0000) >> 16);
		b[3] = (byte) ((d & 0xFF000000) >> 24);
		// Reverses the byte order: 0x11223344 becomes 0x44332211.
		int result = (b[0] & 0xff) << 24 | (b[1] & 0xff) << 16 | (b[2] & 0xff) << 8 | (b[3] & 0xff) << 0;
		return result;
	}

	/**
	 * Gives "mm:ss" only; hours are computed but not used, so minutes keep growing past 59. For
	 * example, 3 725 000 ms gives "62:05".
	 */
	// Name of a video encode type; types 2 and 3 are the intra-only (picture per frame) formats.
	public static String nameOf(int type) {
		switch (type) {
		case 1:
			return "H264";
		case 2:
			return "MJPEG";
		case 3:
			return "JPEG";
		case 4:
			return "H265";
		default:
			return "Unknow";
		}
	}

	public static String formatTime(int ms) {
		int second = ms / 1000;
		int minute = second / 60;
		int h = ms / 1000 / 60 / 60;
		int s = second % 60;

		String hStr;
		if (h >= 10)
			hStr = String.valueOf(h);
		else
			hStr = String.valueOf(h);

		String minuteStr;
		if (minute < 10)
			minuteStr = "0" + minute;
		else
			minuteStr = String.valueOf(minute);

		String str;
		// Seconds are padded to two digits, for example 65000 ms gives 01:05.
		if (s < 10)
			str = minuteStr + ":" + "0" + s;
		else
			str = minuteStr + ":" + s;
		return str;
	}

	public static void finishActivity(Activity activity) {
		activity.finish();
	}

	public static class FinishListener implements DialogInterface.OnClickListener {
		public Activity activity;

		public FinishListener(Activity act) {
			this.activity = act;
		}

		@Override
		public void onClick(DialogInterface dialoginterface, int i) {
			// Any button closes the stored activity.
			finishActivity(this.activity);
		}
	}

	public static byte[] intToBytesLE(int res) {
		// 一个Integer 32位，4个字节
		byte[] targets = new byte[4];
		int n = 0;
		targets[n++] = (byte) (res & 0xff);// 最低位
		targets[n++] = (byte) ((res & 0xff00) >> 8);// 次低位
		targets[n++] = (byte) ((res & 0xff0000) >> 16); // 次高位
		// The arithmetic shift does no harm here because the cast keeps only the low eight bits.
		targets[n++] = (byte) (res >> 24);
		return targets;

	}

	public static byte[] intToBytesBE(int i) {
		byte[] bytes = new byte[4];
		// Highest byte first: 0x11223344 gives {0x11, 0x22, 0x33, 0x44}.
		bytes[3] = (byte) (i & 0x000000FF);
		bytes[2] = (byte) ((i & 0x0000FF00) >> 8);
		bytes[1] = (byte) ((i & 0x00FF0000) >> 16);
		bytes[0] = (byte) ((i & 0xFF000000) >> 24);
		return bytes;
	}

	public static byte[] copyRange(byte[] list, int start, int length) {
		byte[] copy = new byte[length];
		int i = 0;
		int j = start;
		// Throws ArrayIndexOutOfBoundsException if start+length runs past the end of list.
		while (j < start + length) {
			copy[i] = list[j];
			j++;
			i++;
		}
		return copy;
	}

	public static byte byteAt(byte[] list, int index, int size) {
		// size is ignored here and in charAt.
		return list[index];
	}

	public static char charAt(byte[] list, int index, int size) {
		return (char) list[index];
	}

	public static int readIntAt(byte[] list, int start, int length) {
		int endIndex = start + length;

		int num = 0;
		int len = 0;
		for (int i = start; i < endIndex; i++) {
			// Little-endian: bytes {0x34, 0x12} with length 2 give 0x1234.
			num += (list[i] & 0xff) << len * 8;

			len++;
		}
		return num;
	}

	public static short readShortAt(byte[] list, int index, int size) {
		short num = 0;
		int len = 0;
		int i = index;
		for (i = index; i < size + index; i++) {
			// The sum is cut to 16 bits, so {0xFF, 0xFF} with size 2 gives -1.
			num = (short) (num + ((list[i] & 0xff) << len * 8));
			len++;
		}
		return num;
	}

	public static boolean isSdCardMounted() {
		String state = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts; storage mounted read-only returns false.
		if (!state.equals(Environment.MEDIA_MOUNTED))
			return false;
		return true;
	}
}
