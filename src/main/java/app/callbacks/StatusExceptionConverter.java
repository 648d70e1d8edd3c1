package app.callbacks;

import com.google.android.gms.common.api.Status;

import annotation.NonNull;
import common.ApiExceptions;
import sdk.KeepForSdk;

/**
 * Maps a Status to an Exception by passing it to ApiExceptions.fromStatus; it keeps no state.
 */
@KeepForSdk
public class StatusExceptionConverter implements StatusExceptionMapper
{
    @NonNull
    @Override
    public final Exception getException(@NonNull final Status status) {
        return ApiExceptions.fromStatus(status);
    }
}
