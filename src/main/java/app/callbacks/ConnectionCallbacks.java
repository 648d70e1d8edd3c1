/*
 * Connection callbacks that update an l_2 owner, each under the lock from l_2.w, which is released
 * in a finally block. Connected and failed both record a result with l_2.x and then call l_2.C;
 * the ClientRegistrar argument is not kept.
 */
package app.callbacks;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.l_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ConnectionCallbacks implements ConnectionEvents
{
    public final l_2 owner;
    
    public ConnectionCallbacks(final l_2 owner, final ClientRegistrar clientRegistrar) {
        this.owner = owner;
    }
    
    @Override
    public final void onConnected(@Nullable final Bundle bundle) {
        l_2.w(this.owner).lock();
        try {
            // Stores the bundle, then records RESULT_SUCCESS, then calls l_2.C, all while the lock
            // is held.
            l_2.B(this.owner, bundle);
            l_2.x(this.owner, ConnectionResult.RESULT_SUCCESS);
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
            // When l_2.D is false and l_2.f returns a non-null result whose Z1() holds, l_2.z is
            // set true and only n goes to l_2.t(...).t; otherwise l_2.z is set false and l_2.A
            // receives both n and b.
            if (!l_2.D(this.owner) && l_2.f(this.owner) != null && l_2.f(this.owner).Z1()) {
                l_2.z(this.owner, true);
                l_2.t(this.owner).t(n);
                return;
            }
            l_2.z(this.owner, false);
            l_2.A(this.owner, n, b);
        }
        finally {
            l_2.w(this.owner).unlock();
        }
    }
    
    @Override
    public final void onConnectionFailed(@NonNull final ConnectionResult connectionResult) {
        l_2.w(this.owner).lock();
        try {
            l_2.x(this.owner, connectionResult);
            l_2.C(this.owner);
        }
        finally {
            l_2.w(this.owner).unlock();
        }
    }
}
