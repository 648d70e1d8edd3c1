/*
 * Callback reporting a PlayerController's new integer state.
 */
package app.log;

import app.playback.PlayerController;

public interface StateListener {

    public void onStateChanged(PlayerController sender, int state);
}
