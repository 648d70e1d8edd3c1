package permission;

import java.util.List;

/**
 * Result of checkPermissions(@StringRes rationale, requestCode, callback, perms...) of the base
 * activity and BaseFragment: granted when every asked permission was granted, else denied
 * (after permanently-denied when the user ticked "don't ask again"), and onSettingsReturned when
 * the user comes back from the app settings screen. The other callbacks are hooks that screens
 * may override; nothing calls them, so they do nothing by default.
 */
public interface PermissionCallback {
    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);

    default void onPermissionsPermanentlyDenied(int requestCode, List<String> perms) {
    }

    default void onSettingsReturned() {
    }

    default void onPermissionsRationale(int requestCode, List<String> perms) {
    }

    default void onRationaleNeeded(int requestCode, List<String> perms) {
    }

    default void onRationaleAccepted() {
    }

    default void onRationaleDenied(int requestCode, List<String> perms) {
    }

    default void onRationaleCancel() {
    }

    default void onPermissionsBlocked(int requestCode, List<String> perms) {
    }

    default void onPermissionsRecheck() {
    }

    default void onPermissionsResult(int requestCode, List<String> perms) {
    }

    default void onPermissionsAllChecked() {
    }

    default void onRequestReady() {
    }

    default void onRequestCancelled() {
    }

    default void onRequestFinished() {
    }

    default void onCanceled() {
    }

    default void onCancelled() {
    }
}
