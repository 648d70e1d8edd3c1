/*
 * Second set of connection callbacks for an l_2 owner, each run under the lock from l_2.w.
 * Connected and failed record a result with l_2.y rather than l_2.x, then call l_2.C; the
 * SignInRegistrar argument is not kept.
 */
package app.callbacks;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.l_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ResumeConnectionCallbacks implements ConnectionEvents
{
    public final l_2 owner;
    
    public ResumeConnectionCallbacks(final l_2 owner, final SignInRegistrar signInRegistrar) {
        this.owner = owner;
    }
    
    @Override
    public final void onConnected(@Nullable final Bundle bundle) {
        l_2.w(this.owner).lock();
        try {
            l_2.y(this.owner, ConnectionResult.RESULT_SUCCESS);
            l_2.C(this.owner);
        }
        finally {
            l_2.w(this.owner).unlock();
        }
    }
    
    @Override
    public final void onConnectionSuspended(final int n, final boolean b) {
        l_2.w(this.owner).lock();
        try {
            // The test is the reverse of ConnectionCallbacks: when l_2.D is true, l_2.z is set
            // false and l_2.A gets n and b; otherwise l_2.z is set true and only n goes to
            // l_2.h(...).t.
            if (l_2.D(this.owner)) {
                l_2.z(this.owner, false);
                l_2.A(this.owner, n, b);
                return;
            }
            l_2.z(this.owner, true);
            l_2.h(this.owner).t(n);
        }
        finally {
            l_2.w(this.owner).unlock();
        }
    }
    
    @Override
    public final void onConnectionFailed(@NonNull final ConnectionResult connectionResult) {
        l_2.w(this.owner).lock();
        try {
            l_2.y(this.owner, connectionResult);
            l_2.C(this.owner);
        }
        finally {
            l_2.w(this.owner).unlock();
        }
    }
}
