/*
 * Combines SupportMenu and SubMenu into one type, restricted to library-group use.
 */
package app.menu;

import android.view.SubMenu;

import androidx.annotation.RestrictTo;
import androidx.core.internal.view.SupportMenu;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface MenuWrapper extends SupportMenu, SubMenu {

}
