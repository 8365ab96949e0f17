/*
 * Immutable key made of two longs, categoryId and eventId. Both fields decide equality.
 */
package app.event;

import app.collections.StringFormatter;
import com.lansano.otpublishers.headless.Internal.Helper.OTThemeUtils;

public final class LegacyId {

    public final long categoryId;

    public final long eventId;

    public LegacyId(long categoryId, long eventId) {
        this.categoryId = categoryId;
        this.eventId = eventId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LegacyId)) {
            return false;
        }
        LegacyId legacyId = (LegacyId) other;
        return this.categoryId == legacyId.categoryId && this.eventId == legacyId.eventId;
    }

    @Override
    public final int hashCode() {
        // Example: categoryId 1 and eventId 2 give Long.hashCode values 1 and 2, so the result is
        // 2 + 1 * 31 = 33.
        return Long.hashCode(this.eventId) + (Long.hashCode(this.categoryId) * 31);
    }

    @Override
    public final String toString() {
        // The text is built by two helpers, categoryId first and then eventId, and is closed with
        // ")".
        StringBuilder r = OTThemeUtils
                .newBuilderWithLong("LegacyId(categoryId=", this.categoryId, ", eventId=");
        return StringFormatter.appendAndBuild(this.eventId, ")", r);
    }
}
