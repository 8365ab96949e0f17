/*
 * Calendar sync modal button event: type is always "calendar sync modal" and subType is chosen
 * from openLogin in the constructor, so that flag alone drives equals, hashCode and toString.
 */
package app.analytics;

import app.collections.StringFormatter;

public final class LoginRequiredButtonClicked extends OnboardingEvent {
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LoginRequiredButtonClicked) {
                LoginRequiredButtonClicked other = (LoginRequiredButtonClicked) o;
                if (openLogin == other.openLogin) {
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
        return Boolean.hashCode(openLogin);
    }

    @Override
    public final String toString() {
        return StringFormatter.format("LoginRequiredButtonClicked(openLogin=", ")", openLogin);
    }

    public LoginRequiredButtonClicked(boolean openLogin) {
        // Kind 7, the same as ButtonClicked.
        super(7);
        this.openLogin = openLogin;
        type = "calendar sync modal";
        // Choosing to open login gives "login", otherwise "dismiss"; e.g. new
        // LoginRequiredButtonClicked(false).getSubType() returns "dismiss".
        subType = openLogin ? "login" : "dismiss";
    }

    @Override
    public final String getSubType() {
        return this.subType;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    public final boolean openLogin;
    public final String subType;
    public final String type;
}
