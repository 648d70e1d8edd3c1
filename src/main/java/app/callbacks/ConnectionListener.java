/*
 * Callback interface for connection events: onConnected receives an optional Bundle and
 * onConnectionSuspended an int.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.annotation.Nullable;
import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface ConnectionListener
{
    @KeepForSdk
    void onConnected(@Nullable final Bundle p0);
    
    @KeepForSdk
    void onConnectionSuspended(final int p0);
}
