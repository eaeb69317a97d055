package app.util;

/**
 * Whether a permission the user was asked for was granted.
 */
public interface PermissionResultCallback {
    void onResult(boolean granted);
}
