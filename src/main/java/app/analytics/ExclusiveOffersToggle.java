/*
 * Onboarding event recording whether the "exclusive offers" toggle was turned on; target is
 * constant, so equals, hashCode and toString rest on the activate flag alone.
 */
package app.analytics;

import app.collections.StringFormatter;

public final class ExclusiveOffersToggle extends OnboardingEvent {
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ExclusiveOffersToggle) {
                ExclusiveOffersToggle other = (ExclusiveOffersToggle) o;
                if (activate == other.activate) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Gives 1231 when activate is true and 1237 when false, so equal objects always share a
        // hash.
        return Boolean.hashCode(activate);
    }

    @Override
    public final String toString() {
        return StringFormatter.format("ExclusiveOffersToggle(activate=", ")", activate);
    }

    public ExclusiveOffersToggle(boolean activate) {
        // Kind 4, as for every toggle event here.
        super(4);
        this.activate = activate;
        target = "exclusive offers";
    }

    @Override
    public final boolean isActivate() {
        return this.activate;
    }

    @Override
    public final String getTarget() {
        return this.target;
    }

    public final boolean activate;
    public final String target;
}
