/*
 * Pairs an ApiKey with a Feature as a value object: equals and hashCode both use exactly the key
 * and the feature, and the static getters expose them to other code. The KeyFeaturePairTag
 * constructor argument is ignored.
 */
package app.callbacks;

import com.google.android.gms.common.Feature;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Objects;

public final class KeyFeaturePair
{
    public final Feature feature;
    public final ApiKey<?> key;
    
    public KeyFeaturePair(final ApiKey<?> key, final Feature feature, final KeyFeaturePairTag tag) {
        this.key = key;
        this.feature = feature;
    }
    
    public static Feature getFeature(final KeyFeaturePair pair) {
        return pair.feature;
    }
    
    public static ApiKey getKey(final KeyFeaturePair pair) {
        return pair.key;
    }
    
    @Override
    public final boolean equals(@Nullable final Object o) {
        // instanceof is already false for null; fields go through Objects.equal, so a null key or
        // feature compares equal only to another null.
        if (o != null && o instanceof KeyFeaturePair) {
            final KeyFeaturePair bundleAndConnector = (KeyFeaturePair)o;
            if (Objects.equal(this.key, bundleAndConnector.key) && Objects.equal(this.feature, bundleAndConnector.feature)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return Objects.hashCode(new Object[] { this.key, this.feature });
    }
    
    @Override
    public final String toString() {
        return Objects.toStringHelper(this).add("key", this.key).add("feature", this.feature).toString();
    }
}
