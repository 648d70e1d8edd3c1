package app.callbacks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Maps a Status to an Exception by passing it to ApiExceptionUtil.fromStatus; it keeps no state.
 */
@KeepForSdk
public class StatusExceptionConverter implements StatusExceptionMapper
{
    @NonNull
    @Override
    public final Exception getException(@NonNull final Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}
