package app.log;

import com.Player.Source.MediaTalkInfo;

/**
 * Result of opening a video call: the filled talk info and 1, or null and the failure code.
 */
public interface VideoCallCallback {
    void onResult(MediaTalkInfo info, int result);
}
