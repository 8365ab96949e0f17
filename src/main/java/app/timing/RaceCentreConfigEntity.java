/*
 * Immutable value holding five display flags, with field-by-field equals, a hash that combines all
 * five, and a toString that lists them in constructor order.
 */
package app.timing;

import animation.HashHelper;



public final class RaceCentreConfigEntity {
    public final boolean showSelriTia;
    public final boolean showLiveTimings;
    public final boolean showLiveTimingsButton;
    public final boolean showLiveVideoBanner;
    public final boolean showRenriTraBanner;

    /**
     * The parameter order differs from the field declaration order: callers pass the timings
     * button, RenriTra banner, video banner, SelriTia and timings flags, in that order.
     */
    public RaceCentreConfigEntity(boolean showLiveTimingsButton, boolean showRenriTraBanner, boolean showLiveVideoBanner, boolean showSelriTia, boolean showLiveTimings) {
        this.showLiveTimingsButton = showLiveTimingsButton;
        this.showRenriTraBanner = showRenriTraBanner;
        this.showLiveVideoBanner = showLiveVideoBanner;
        this.showSelriTia = showSelriTia;
        this.showLiveTimings = showLiveTimings;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RaceCentreConfigEntity)) {
            return false;
        }
        RaceCentreConfigEntity other = (RaceCentreConfigEntity)object;
        // Fields are compared in constructor order, and the first mismatch returns false.
        if (this.showLiveTimingsButton != other.showLiveTimingsButton) {
            return false;
        }
        if (this.showRenriTraBanner != other.showRenriTraBanner) {
            return false;
        }
        if (this.showLiveVideoBanner != other.showLiveVideoBanner) {
            return false;
        }
        if (this.showSelriTia != other.showSelriTia) {
            return false;
        }
        return this.showLiveTimings == other.showLiveTimings;
    }

    @Override
    public final int hashCode() {
        // Starts from the button flag's hash times 31 (for true, 1231 * 31 = 38161), folds in the
        // RenriTra banner, video banner and SelriTia flags through combineBoolean with 31, and
        // finally adds the timings flag's hash without multiplying.
        int n = HashHelper.combineBoolean(HashHelper.combineBoolean(HashHelper.combineBoolean(Boolean.hashCode(this.showLiveTimingsButton) * 31, 31, this.showRenriTraBanner), 31, this.showLiveVideoBanner), 31, this.showSelriTia);
        return Boolean.hashCode(this.showLiveTimings) + n;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RaceCentreConfigEntity(showLiveTimingsButton=");
        builder.append(this.showLiveTimingsButton);
        builder.append(", showRenriTraBanner=");
        builder.append(this.showRenriTraBanner);
        builder.append(", showLiveVideoBanner=");
        // appendFields writes the video banner value, the SelriTia label and value, and the
        // timings label; appendBoolean then adds the last flag and the closing parenthesis and
        // returns the string.
        HashHelper.appendFields(builder, this.showLiveVideoBanner, ", showSelriTia=", this.showSelriTia, ", showLiveTimings=");
        return HashHelper.appendBoolean(builder, this.showLiveTimings, ")");
    }
}
