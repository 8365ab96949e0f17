/*
 * Permission request that carries the stored request count and acts as a value object.
 */
package app.welrolix.state;

import app.common.Helpers;

public final class RequestLocationPermission extends PermissionRequest {
    public final int count;

    public RequestLocationPermission(int i) {
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestLocationPermission)) {
            return false;
        }
        RequestLocationPermission requestLocationPermission = (RequestLocationPermission) obj;
        return this.count == requestLocationPermission.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        // Helpers.wrapInt builds the text from count, the class prefix and a closing parenthesis.
        return Helpers.wrapInt(this.count, "RequestLocationPermission(count=", ")");
    }
}
