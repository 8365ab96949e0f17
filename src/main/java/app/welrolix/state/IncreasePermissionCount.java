/*
 * Permission action that carries one int count and acts as a value object.
 */
package app.welrolix.state;

import app.common.Helpers;

public final class IncreasePermissionCount extends PermissionAction {
    public final int count;

    public IncreasePermissionCount(int i) {
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncreasePermissionCount)) {
            return false;
        }
        IncreasePermissionCount increasePermissionCount = (IncreasePermissionCount) obj;
        return this.count == increasePermissionCount.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        // Helpers.wrapInt builds the text from count between the given prefix and closing
        // parenthesis.
        return Helpers.wrapInt(this.count, "IncreasePermissionCount(count=", ")");
    }
}
