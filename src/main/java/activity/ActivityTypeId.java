/*
 * Wraps a single long activity type id as a value object: equality and hashing depend only on that
 * number, so two instances built from the same id are interchangeable as map keys or set members.
 */
package activity;

import animation.HashHelper;

import app.consent2.FontUtils;

import org.jetbrains.annotations.NotNull;

public final class ActivityTypeId extends FontUtils {
    public final long activityTypeId;

    public ActivityTypeId(long activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityTypeId)) {
            return false;
        }
        ActivityTypeId activityTypeId = (ActivityTypeId) other;
        if (this.activityTypeId == activityTypeId.activityTypeId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the two 32-bit halves of the id together with XOR, so an id of 5
        // hashes to 5, which stays consistent with equals.
        return Long.hashCode(this.activityTypeId);
    }

    @Override
    public final String toString() {
        return HashHelper.format("NewActivityActivityTypeExample(id=", this.activityTypeId, ")");
    }
}
