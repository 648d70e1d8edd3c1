package app.playback;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/**
 * Connect types of a device address (XM devices have their own protocol), and the check whether
 * this phone has a hardware H.264 decoder for the decode mode that needs one.
 */
public class ConnectType {
    public static final int DEFAULT = 0;
    public static final int XM = 1;

    /**
     * True when a hardware H.264 decoder is present; with hardware false any H.264 decoder will do.
     */
    public static boolean check(boolean hardware) {
        try {
            MediaCodecInfo[] infos = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
            for (MediaCodecInfo info : infos) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if ("video/avc".equalsIgnoreCase(type)
                            && (!hardware || !info.getName().startsWith("OMX.google."))) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
