/*
 * Looper-bound handler for the transform outcomes that TransformRunnable sends. Message 0 carries
 * the transformed l_2 result and hands it to the owner's next TransformResult under the owner's
 * lock; message 1 carries a RuntimeException from the worker thread and rethrows it here; any
 * other what value is ignored.
 */
package app.callbacks;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.l_2;

import base.LooperHandler;
import com.google.android.gms.common.internal.Preconditions;

public final class TransformHandler extends LooperHandler
{
    public final TransformResult owner;
    
    public TransformHandler(final TransformResult owner, final Looper looper) {
        super(looper);
        this.owner = owner;
    }
    
    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            default: {
                // The message text is built but not logged.
                final int what = message.what;
                final StringBuilder sb = new StringBuilder(70);
                sb.append("TransformationResultHandler received unknown message type: ");
                sb.append(what);
                break;
            }
            case 1: {
                final RuntimeException ex = (RuntimeException)message.obj;
                final String value = String.valueOf(ex.getMessage());
                if (value.length() != 0) {
                    "Runtime exception on the transformation worker thread: ".concat(value);
                }
                // Rethrowing moves the worker's exception onto this handler's looper thread; this
                // method does not catch it.
                throw ex;
            }
            case 0: {
                final l_2 result = (l_2)message.obj;
                synchronized (TransformResult.getLock(this.owner)) {
                    // checkNotNull throws NullPointerException when no next transform is set.
                    final TransformResult next = Preconditions.checkNotNull(TransformResult.getNextTransform(this.owner));
                    // A null result becomes a failure with status code 13, a FailedResult forwards
                    // its own status, and anything else goes to onResult.
                    if (result == null) {
                        TransformResult.onFailure(next, new Status(13, "Transform returned null"));
                    }
                    else if (result instanceof FailedResult) {
                        TransformResult.onFailure(next, ((FailedResult)result).getStatus());
                    }
                    else {
                        next.onResult(result);
                    }
                }
            }
        }
    }
}
