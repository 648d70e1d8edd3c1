/*
 * Chooses a connectivity monitor by permission: a DefaultConnectivityMonitor when
 * ACCESS_NETWORK_STATE is granted, otherwise a NoOpConnectivityMonitor whose lifecycle methods do
 * nothing, so the listener then hears no changes from it.
 */
package app.lifecycle;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public class DefaultConnectivityMonitorFactory implements ConnectivityMonitorFactory {
  public static final String TAG = "ConnectivityMonitor";
  public static final String NETWORK_PERMISSION = "android.permission.ACCESS_NETWORK_STATE";

  public  DefaultConnectivityMonitorFactory() {}

  @NonNull
  @Override
  public ConnectivityMonitor createMonitor(@NonNull Context context,
                                           @NonNull ConnectivityMonitor.ConnectivityListener listener) {
    // The permission is checked only at creation, so a later grant does not replace the monitor
    // already returned.
    boolean hasPermission =
            androidx.core.content.ContextCompat.checkSelfPermission(context, NETWORK_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    return hasPermission
            ? new DefaultConnectivityMonitor(context, listener) : new NoOpConnectivityMonitor();
  }
}
