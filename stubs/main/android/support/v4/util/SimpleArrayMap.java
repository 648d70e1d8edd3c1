// Stand-in for the Android Support Library's SimpleArrayMap (com.android.support:support-compat, not served): material-dialogs
// 0.9.6.0 keeps its typefaces in one at run time; it is AndroidX's SimpleArrayMap under the old name.
package android.support.v4.util;

public class SimpleArrayMap<K, V> extends androidx.collection.SimpleArrayMap<K, V> {

    public SimpleArrayMap() {
        super();
    }
}
