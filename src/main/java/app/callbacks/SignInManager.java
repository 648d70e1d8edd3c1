/*
 * Tracks sign-in for one client and ApiKey within a d_2 owner. Binding reports are posted as
 * SignInFailureTask runnables, and sign-in success stores a broker and a scope set. A request
 * reaches the client only when the started flag is set and a broker is stored, so whichever of the
 * two paths finishes second sends it.
 */
package app.callbacks;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.internal.u_2;
import com.google.android.gms.common.internal.b_2;

import java.util.Set;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import common.BaseClient;

public final class SignInManager implements BaseClient.ConnectionProgressCallbacks, SignInCallbacks
{
    public final ApiKey<?> apiKey;
    /**
     * Set true only by setSignInStarted and never reset in this class.
     */
    public boolean signInStarted;
    public final com.google.android.gms.common.api.a_2.f_2 client;
    @Nullable
    public b_2 signInBroker;
    @Nullable
    public Set<Scope> scopes;
    public final d_2 owner;
    
    public SignInManager(final d_2 owner, final com.google.android.gms.common.api.a_2.f_2 client, final ApiKey<?> apiKey) {
        this.signInBroker = null;
        this.scopes = null;
        this.signInStarted = false;
        this.owner = owner;
        this.client = client;
        this.apiKey = apiKey;
    }
    
    public static com.google.android.gms.common.api.a_2.f_2 getClient(final SignInManager manager) {
        return manager.client;
    }
    
    public static ApiKey getApiKey(final SignInManager manager) {
        return manager.apiKey;
    }
    
    // Always marks sign-in as started; the flag argument is not read.
    public static void setSignInStarted(final SignInManager manager, final boolean started) {
        manager.signInStarted = true;
    }
    
    public static void resumeSignIn(final SignInManager manager) {
        manager.sendSignInRequest();
    }
    
    @WorkerThread
    public final void sendSignInRequest() {
        // Sends nothing until both conditions hold; scopes is non-null whenever the broker is,
        // because only onSignInSuccess assigns them, together.
        if (this.signInStarted && this.signInBroker != null) {
            this.client.f(this.signInBroker, this.scopes);
        }
    }
    
    @Override
    public final void onReportServiceBinding(@NonNull final ConnectionResult connectionResult) {
        // The result is posted rather than handled here, so SignInFailureTask runs later through
        // what d_2.s returns.
        d_2.s(this.owner).post(new SignInFailureTask(this, connectionResult));
    }
    
    @WorkerThread
    @Override
    public final void onSignInFailure(final ConnectionResult connectionResult) {
        // If no u_2 is registered under this ApiKey, the failure is dropped.
        final u_2 clientConnection = (u_2) d_2.G(this.owner).get(this.apiKey);
        if (clientConnection != null) {
            clientConnection.I(connectionResult);
        }
    }
    
    @WorkerThread
    @Override
    public final void onSignInSuccess(@Nullable final b_2 signInBroker, @Nullable final Set<Scope> scopes) {
        // A null broker or scope set is logged through Log.wtf with a new Exception for its stack
        // trace, then treated as a failure with ConnectionResult code 4.
        if (signInBroker == null || scopes == null) {
            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
            this.onSignInFailure(new ConnectionResult(4));
            return;
        }
        this.signInBroker = signInBroker;
        this.scopes = scopes;
        this.sendSignInRequest();
    }
}
