/*
 * Immutable category value made of uuid, name and legacyId. Equality, hashing and text output all
 * use these three fields.
 */
package app.event;

import app.common.Helpers;
import com.lansano.otpublishers.headless.Internal.Helper.OTThemeUtils;

public final class CategoryEntity {

    public final String uuid;

    public final String name;

    public final int legacyId;

    public CategoryEntity(int legacyId, String uuid, String name) {
        this.uuid = uuid;
        this.name = name;
        this.legacyId = legacyId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryEntity)) {
            return false;
        }
        CategoryEntity category = (CategoryEntity) other;
        // uuid and name must be non-null, because equals calls methods on them directly.
        return this.uuid.equals(category.uuid) && this.name.equals(category.name)
                && this.legacyId == category.legacyId;
    }

    @Override
    public final int hashCode() {
        // Combines the uuid hash, then name, then legacyId, each with multiplier 31, through
        // helper methods. It uses the same fields as equals, so equal objects get equal hashes.
        int d = OTThemeUtils.hashWithString(this.uuid.hashCode() * 31, 31, this.name);
        return OTThemeUtils.hashWithInt(this.legacyId, d, 31);
    }

    @Override
    public final String toString() {
        StringBuilder r = Helpers
                .newBuilderWithStrings("CategoryEntity(uuid=", this.uuid, ", name=",
                        this.name, ", legacyId=");
        r.append(this.legacyId);
        r.append(", acronym=");
        r.append((String) null);
        r.append(")");
        return r.toString();
    }
}
