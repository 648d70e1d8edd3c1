/*
 * Worker-thread job that applies the owner's transform to one q_2 result and sends the outcome to
 * the owner's handler as message 0, or the thrown RuntimeException as message 1, for
 * TransformHandler to handle.
 */
package app.callbacks;

import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.q_2;

import androidx.annotation.WorkerThread;
import com.google.android.gms.common.internal.Preconditions;

public final class TransformRunnable implements Runnable
{
    public final TransformResult owner;
    public final q_2 result;
    
    public TransformRunnable(final TransformResult owner, final q_2 result) {
        this.owner = owner;
        this.result = result;
    }
    
    @WorkerThread
    @Override
    public final void run() {
        try {
            // BasePendingResult.p is set true while the transform runs and reset in finally, so it
            // is cleared even when the transform throws.
            BasePendingResult.p.set(true);
            // A missing transform makes checkNotNull throw NullPointerException, a
            // RuntimeException, so that also arrives as message 1.
            TransformResult.getHandler(this.owner).sendMessage(TransformResult.getHandler(this.owner).obtainMessage(0, Preconditions.checkNotNull(TransformResult.getTransform(this.owner)).c(this.result)));
        }
        catch (RuntimeException ex) {
            TransformResult.getHandler(this.owner).sendMessage(TransformResult.getHandler(this.owner).obtainMessage(1, ex));
        }
        finally {
            BasePendingResult.p.set(false);
            TransformResult.releaseResult(this.owner, this.result);
            final i_2 apiClient = (i_2) TransformResult.getApiClientRef(this.owner).get();
            if (apiClient != null) {
                apiClient.I(this.owner);
            }
        }
    }
}
