package app.callbacks;

import android.os.Bundle;

import annotation.Nullable;
import common.PublicCallback;
import sdk.KeepForSdk;

/**
 * Public connection callbacks: connected, with an optional bundle, and suspended, with an int
 * cause.
 */
@KeepForSdk
public interface ConnectionListener
{
    @KeepForSdk
    @PublicCallback
    void onConnected(@Nullable final Bundle p0);
    
    @KeepForSdk
    @PublicCallback
    void onConnectionSuspended(final int p0);
}
