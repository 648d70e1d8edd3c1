package app.util;

import android.view.MotionEvent;

import com.LanroNor.LiveView.VMyCam1214PlayLayout;

/**
 * Press-and-hold PTZ buttons: pressing sends the button's command to the selected live window,
 * lifting (or a cancelled touch) sends the stop.
 */
public class PlayLayoutTouchHandler {

    public void onTouchEvent(VMyCam1214PlayLayout playLayout, MotionEvent event, int command, int speed) {
        if (playLayout == null) {
            return;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                playLayout.sendPtzMove(command, speed);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                playLayout.sendPtzMove(VMyCam1214PlayLayout.PTZ_STOP, 0);
                break;
        }
    }
}
