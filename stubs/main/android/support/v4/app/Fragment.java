// Stand-in for the Android Support Library's Fragment (com.android.support:support-fragment, not served):
// zxing-android-embedded 3.3.0's IntentIntegrator names it; it is AndroidX's Fragment under the old name.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
