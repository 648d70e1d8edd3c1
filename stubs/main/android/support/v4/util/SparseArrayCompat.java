// Stand-in for the Android Support Library's SparseArrayCompat (com.android.support:support-compat, not served):
// material-calendarview 1.4.3 caches the first day of each month page in one at run time; it is AndroidX's
// SparseArrayCompat under the old name.
package android.support.v4.util;

public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {

    public SparseArrayCompat() {
        super();
    }
}
