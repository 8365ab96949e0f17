/*
 * Wrapper around a list of riders. Equality and the hash depend only on that list.
 */
package app.event;

import java.util.List;

public final class RiderStandingsEntity {

    public final Object riders;

    public RiderStandingsEntity(List riders) {
        this.riders = riders;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // riders must be non-null, because its equals is called directly.
            return (other instanceof RiderStandingsEntity)
                    && this.riders.equals(((RiderStandingsEntity) other).riders);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.riders.hashCode();
    }

    @Override
    public final String toString() {
        // The text is labelled StandingsClassificationEntity, not RiderStandingsEntity, so search
        // logs for that label.
        return "StandingsClassificationEntity(riders=" + this.riders + ")";
    }
}
