/*
 * Continuation that turns a Boolean task result into success or failure: false throws an
 * ApiException with status code 13, true yields null.
 */
package app.callbacks;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ListenerUnregisterConverter implements Continuation
{
    @Override
    public final Object then(@NonNull final Task task) throws Exception {
        if (!((Boolean) task.getResult())) {
            throw new ApiException(new Status(13, "listener already unregistered"));
        }
        return null;
    }
}
