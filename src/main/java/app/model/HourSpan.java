/*
 * Value type holding one int amount, with equality and hash based only on that amount, so
 * HourSpan(3) equals any other HourSpan(3).
 */
package app.model;

import app.common.Helpers;
import app.consent2.FontUtils;

public final class HourSpan extends FontUtils {
    public final int elapsedAmount;

    public HourSpan(int i) {
        this.elapsedAmount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HourSpan)) {
            return false;
        }
        HourSpan hourSpan = (HourSpan) obj;
        return this.elapsedAmount == hourSpan.elapsedAmount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.elapsedAmount);
    }

    @Override
    public final String toString() {
        // The text is built by Helpers.concatIntAndStrings from the prefix, the amount and a
        // closing parenthesis.
        return Helpers.concatIntAndStrings(this.elapsedAmount, "Hour(elapsedAmount=", ")");
    }
}
