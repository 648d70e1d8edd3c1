/*
 * Abstract executor tied to an Activity: wrap builds a WrappedActivityExecutor around what
 * DirUtils.fromActivity returns, and subclasses supply post, which queues a Runnable and returns
 * an ActivityExecutor.
 */
package app.callbacks;

import android.app.Activity;

import androidx.annotation.NonNull;
import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public abstract class ActivityExecutor
{
    @KeepForSdk
    @NonNull
    public static final ActivityExecutor wrap(@NonNull final Activity activity) {
        return new WrappedActivityExecutor(DirUtils.fromActivity(activity));
    }
    
    @KeepForSdk
    @NonNull
    public abstract ActivityExecutor post(@NonNull final Runnable p0);
}
