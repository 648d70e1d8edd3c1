/*
 * Task run under the r_2 lock owner that passes a stored ConnectionResult to o_2.C for the o_2
 * that owns the given StartConnectionsTask, which creates this task when its availability check
 * ends on a nonzero code.
 */
package app.callbacks;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.common.api.internal.r_2;

import javax.annotation.concurrent.GuardedBy;

public final class ConnectionFailedTask extends BaseCallbackTask
{
    public final ConnectionResult result;
    public final StartConnectionsTask owner;
    
    public ConnectionFailedTask(final StartConnectionsTask owner, final r_2 lockOwner, final ConnectionResult result) {
        super(lockOwner);
        this.owner = owner;
        this.result = result;
    }
    
    @GuardedBy("mLock")
    @Override
    public final void runLocked() {
        o_2.C(this.owner.owner, this.result);
    }
}
