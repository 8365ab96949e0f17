/*
 * Immutable value holding four display fields: a pass icon and a background as ints, a subtitle,
 * and a list of BravaTorInfoItem rows. equals, hashCode and toString cover all four fields in
 * declaration order, so instances with equal content compare equal and hash alike.
 */
package bravator.model;

import java.util.List;

import app.placeholder.TextValue;


public final class BravaTorUIData {
    public final int passIcon;

    public final TextValue subtitle;

    /**
     * List equality defers to BravaTorInfoItem.equals, so two lists match only when equal items
     * appear in the same order.
     */
    public final List<BravaTorInfoItem> infoItems;

    public final int backgroundRes;

    @Override
    public final boolean equals(Object object) {
        // Identity returns true at once. For other objects, subtitle and infoItems are
        // dereferenced, so null fields throw instead of comparing.
        if (this != object) {
            if (object instanceof BravaTorUIData) {
                BravaTorUIData bravaTorUIData = (BravaTorUIData) object;
                if (this.passIcon == bravaTorUIData.passIcon && this.subtitle.equals(bravaTorUIData.subtitle) && this.infoItems.equals(bravaTorUIData.infoItems) && this.backgroundRes == bravaTorUIData.backgroundRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BravaTorUIData(passIcon=");
        builder.append(this.passIcon);
        builder.append(", subtitle=");
        builder.append(this.subtitle);
        builder.append(", infoItems=");
        builder.append(this.infoItems);
        builder.append(", backgroundRes=");
        builder.append(this.backgroundRes);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31: ((passIcon*31 + subtitle)*31 + infoItems)*31 +
        // backgroundRes. With field hashes 1, 2, 3 and 4 this gives ((31+2)*31+3)*31+4 = 31810.
        return Integer.hashCode(this.backgroundRes) + (this.infoItems.hashCode() + (this.subtitle.hashCode() + Integer.hashCode(this.passIcon) * 31) * 31) * 31;
    }

    public BravaTorUIData(int passIcon, TextValue subtitle, List<BravaTorInfoItem> infoItems, int backgroundRes) {
        this.passIcon = passIcon;
        this.subtitle = subtitle;
        this.infoItems = infoItems;
        this.backgroundRes = backgroundRes;
    }
}
