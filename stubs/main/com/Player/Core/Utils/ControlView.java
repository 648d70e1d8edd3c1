// Stand-in for the vendor device SDK (not served): a view that handles PTZ commands itself
// (fisheye / panorama rendering) instead of sending them to the device.
package com.Player.Core.Utils;

public interface ControlView {
    void handleControl(int cmd, int param);
}
