// Stand-in for the Android Support Library's PagerAdapter (com.android.support:support-core-ui, not served):
// material-calendarview 1.4.3 feeds its month pager with one at run time; it is AndroidX's PagerAdapter under the
// old name.
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
