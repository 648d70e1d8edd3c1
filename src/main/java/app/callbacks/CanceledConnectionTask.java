/*
 * Task run under the lock of the r_2 given to the superclass that reports a ConnectionResult with
 * code 16 and a null second argument to one progress listener; the StartConnectionsTask argument
 * is not stored.
 */
package app.callbacks;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.r_2;

import javax.annotation.concurrent.GuardedBy;

import common.BaseClient;

public final class CanceledConnectionTask extends BaseCallbackTask
{
    public final BaseClient.ConnectionProgressCallbacks listener;
    
    public CanceledConnectionTask(final StartConnectionsTask startConnectionsTask, final r_2 lockOwner, final BaseClient.ConnectionProgressCallbacks listener) {
        super(lockOwner);
        this.listener = listener;
    }
    
    @GuardedBy("mLock")
    @Override
    public final void runLocked() {
        this.listener.onReportServiceBinding(new ConnectionResult(16, null));
    }
}
