/*
 * Handles a service-binding result for a SignInManager once it has been posted. It looks up the
 * u_2 stored under the manager's ApiKey in the d_2 map and does nothing if there is no entry.
 */
package app.callbacks;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.internal.u_2;

public final class SignInFailureTask implements Runnable
{
    public final ConnectionResult result;
    public final SignInManager owner;
    
    public SignInFailureTask(final SignInManager owner, final ConnectionResult result) {
        this.owner = owner;
        this.result = result;
    }
    
    @Override
    public final void run() {
        final u_2 clientConnection = (u_2) d_2.G(this.owner.owner).get(SignInManager.getApiKey(this.owner));
        if (clientConnection == null) {
            return;
        }
        // When Z1() holds, sign-in is marked started; then, if the client's u() is true, any
        // stored request is resent, otherwise f is called with null and the client's e() value.
        if (this.result.Z1()) {
            SignInManager.setSignInStarted(this.owner, true);
            if (SignInManager.getClient(this.owner).u()) {
                SignInManager.resumeSignIn(this.owner);
            }
            else {
                try {
                    SignInManager.getClient(this.owner).f(null, SignInManager.getClient(this.owner).e());
                }
                catch (SecurityException ex) {
                    SignInManager.getClient(this.owner).g("Failed to get service from broker.");
                    clientConnection.H(new ConnectionResult(10), null);
                }
            }
        }
        else {
            // Any other result goes straight to u_2.H with a null second argument.
            clientConnection.H(this.result, null);
        }
    }
}
