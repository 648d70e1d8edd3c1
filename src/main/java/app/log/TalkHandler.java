/*
 * Callback that reports talk session info with a state code and returns a boolean.
 */
package app.log;

import com.Player.Source.MediaTalkInfo;

public interface TalkHandler {
    boolean onTalkInfo(MediaTalkInfo info, int state);
}
