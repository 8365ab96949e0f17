/*
 * Immutable pair recording whether a live video is on air and its access level. It supports
 * equality, hashing and readable text.
 */
package app.event;

public final class OnAirLiveVideoEntity {

    public final boolean isOnAir;

    public final AccessLevel accessType;

    public OnAirLiveVideoEntity(boolean isOnAir, AccessLevel accessType) {
        this.isOnAir = isOnAir;
        this.accessType = accessType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnAirLiveVideoEntity)) {
            return false;
        }
        OnAirLiveVideoEntity onAirLiveVideoEntity = (OnAirLiveVideoEntity) other;
        // accessType is compared with ==, so two entities only match when they hold the same
        // AccessLevel reference or both hold null.
        return this.isOnAir == onAirLiveVideoEntity.isOnAir && this.accessType == onAirLiveVideoEntity.accessType;
    }

    @Override
    public final int hashCode() {
        // A null accessType adds 0. Example: isOnAir true gives 1231 * 31 = 38161, plus 0 when
        // accessType is null.
        int hashCode = Boolean.hashCode(this.isOnAir) * 31;
        AccessLevel accessLevel = this.accessType;
        return hashCode + (accessLevel == null ? 0 : accessLevel.hashCode());
    }

    @Override
    public final String toString() {
        return "OnAirLiveVideoEntity(isOnAir=" + this.isOnAir + ", accessType=" + this.accessType + ")";
    }
}
