/*
 * Wraps a layout whose root is itself a Button and exposes that one view under two fields. bind
 * does no child lookups, only a null check and a cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import top.kdzn.vmycam.android.R;

public final class ConfigMenuItem25Binding implements ViewBinding {
    @NonNull
    public final Button rootView;

    @NonNull
    public final Button button;

    public ConfigMenuItem25Binding(@NonNull Button rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfigMenuItem25Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfigMenuItem25Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_config_menu_item25, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfigMenuItem25Binding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so this check gives a named
        // NullPointerException for a null argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child search: the root is cast to Button, which throws ClassCastException if
        // the layout root is another type.
        Button button = (Button) rootView;

        // rootView and button refer to the same object.
        return new ConfigMenuItem25Binding((Button) rootView, button);
    }
}
