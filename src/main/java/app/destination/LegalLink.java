/*
 * Base for MoreMenuElement links: kind is fixed at construction and picks the platform label,
 * while getVersionName defaults to null.
 */
package app.destination;

import moremenu.MoreMenuElement;

public abstract class LegalLink extends MoreMenuElement {
    public final int kind;

    public LegalLink(int kind) {
        this.kind = kind;
    }

    @Override
    public String getVersionName() {
        return null;
    }

    @Override
    public final String getPlatformName() {
        // Kinds 0 and 1 each get their own label; every other value, negatives included, gets the
        // third.
        switch (this.kind) {
            case 0:
                return "explore motogp";
            case 1:
                return "play";
            default:
                return "subscribe to";
        }
    }
}
