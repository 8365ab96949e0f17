/*
 * Immutable value for a confirmation wall: a pass icon and a background as ints, plus a subtitle
 * and a button label as TextValue. It matches BravaTorUIData field for field, except that a button
 * text replaces the info list. Its equals, hashCode and toString likewise cover all four fields in
 * order.
 */
package bravator.model;

import app.placeholder.TextValue;

public final class ConfirmationWallUIData {
    public final int passIcon;

    public final TextValue subtitle;

    /**
     * Compared with TextValue.equals and hashed with its hashCode, so a null buttonText makes both
     * equals and hashCode throw.
     */
    public final TextValue buttonText;

    public final int backgroundRes;

    @Override
    public final boolean equals(Object object) {
        // Only another ConfirmationWallUIData can be equal. A BravaTorUIData with the same icon,
        // subtitle and background is still unequal.
        if (this != object) {
            if (object instanceof ConfirmationWallUIData) {
                ConfirmationWallUIData confirmationWallUIData = (ConfirmationWallUIData) object;
                if (this.passIcon == confirmationWallUIData.passIcon && this.subtitle.equals(confirmationWallUIData.subtitle) && this.buttonText.equals(confirmationWallUIData.buttonText) && this.backgroundRes == confirmationWallUIData.backgroundRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ConfirmationWallUIData(passIcon=");
        builder.append(this.passIcon);
        builder.append(", subtitle=");
        builder.append(this.subtitle);
        builder.append(", buttonText=");
        builder.append(this.buttonText);
        builder.append(", backgroundRes=");
        builder.append(this.backgroundRes);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based fold as BravaTorUIData, with buttonText in the third slot. For
        // example, passIcon 1 with every other hash 0 gives 31*31*31 = 29791, and all zeros give
        // 0.
        return Integer.hashCode(this.backgroundRes) + (this.buttonText.hashCode() + (this.subtitle.hashCode() + Integer.hashCode(this.passIcon) * 31) * 31) * 31;
    }

    public ConfirmationWallUIData(int passIcon, TextValue subtitle, TextValue buttonText, int backgroundRes) {
        this.passIcon = passIcon;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.backgroundRes = backgroundRes;
    }
}
