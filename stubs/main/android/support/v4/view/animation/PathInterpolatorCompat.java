// Stand-in for the Android Support Library's PathInterpolatorCompat (com.android.support:support-compat, not served):
// material-dialogs' progress bar library calls it at run time; it delegates to AndroidX's PathInterpolatorCompat.
package android.support.v4.view.animation;

import android.graphics.Path;
import android.view.animation.Interpolator;

public final class PathInterpolatorCompat {

    public static Interpolator create(Path path) {
        return androidx.core.view.animation.PathInterpolatorCompat.create(path);
    }
}
