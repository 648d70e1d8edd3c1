package app.lifecycle;

import android.content.Context;
import android.content.pm.PackageManager;

import d.l0_2;

public class DefaultConnectivityMonitorFactory implements ConnectivityMonitorFactory {
  public static final String TAG = "ConnectivityMonitor";
  public static final String NETWORK_PERMISSION = "android.permission.ACCESS_NETWORK_STATE";

  public  DefaultConnectivityMonitorFactory() {}

  @l0_2
  @Override
  public ConnectivityMonitor createMonitor(@l0_2 Context context,
                                           @l0_2 ConnectivityMonitor.ConnectivityListener listener) {
    // Without ACCESS_NETWORK_STATE the listener gets a monitor that ignores lifecycle calls and
    // never reports changes.
    boolean hasPermission =
            l0.c_2.a(context, NETWORK_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    return hasPermission
            ? new DefaultConnectivityMonitor(context, listener) : new NoOpConnectivityMonitor();
  }
}
