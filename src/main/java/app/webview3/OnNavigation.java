/*
 * Screen action carrying one flag, canGoBack, with value equality. Two instances are equal exactly
 * when their flags match, and both the hash and the text form come from that flag alone.
 */
package app.webview3;

import app.collections.StringFormatter;

public final class OnNavigation extends ScreenAction {
    public final boolean canGoBack;

    public OnNavigation(boolean canGoBack) {
        this.canGoBack = canGoBack;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnNavigation)) {
            return false;
        }
        return this.canGoBack == ((OnNavigation) obj).canGoBack;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.canGoBack);
    }

    @Override
    public final String toString() {
        return StringFormatter.formatBoolean("OnNavigation(canGoBack=", ")", this.canGoBack);
    }
}
