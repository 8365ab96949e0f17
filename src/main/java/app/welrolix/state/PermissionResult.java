/*
 * Four fixed permission results, each a single shared instance with no fields, created in the
 * order Allowed, Blocked, Rationale, Skipped.
 */
package app.welrolix.state;

public final class PermissionResult extends PermissionRequest {
    /**
     * With no equals defined here, results are compared by reference.
     */
    public static final PermissionResult Allowed;
    public static final PermissionResult Blocked;
    public static final PermissionResult Rationale;
    public static final PermissionResult Skipped;

    static {
        PermissionResult permissionResult = new PermissionResult();
        Allowed = permissionResult;
        PermissionResult permissionResult2 = new PermissionResult();
        Blocked = permissionResult2;
        PermissionResult permissionResult3 = new PermissionResult();
        Rationale = permissionResult3;
        PermissionResult permissionResult4 = new PermissionResult();
        Skipped = permissionResult4;
    }
}
