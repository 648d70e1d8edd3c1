// Stand-in for the Android Support Library's FragmentActivity (com.android.support:support-fragment, not
// served): zxing-android-embedded 3.3.0's IntentIntegrator names it; it is AndroidX's FragmentActivity under the
// old name.
package android.support.v4.app;

public class FragmentActivity extends androidx.fragment.app.FragmentActivity {
}
