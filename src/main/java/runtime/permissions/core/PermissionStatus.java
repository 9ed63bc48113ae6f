/*
 * The two outcomes that PermissionManager maps a permission check to.
 */
package runtime.permissions.core;

public enum PermissionStatus {
    GRANTED,
    DENIED
}
