/*
 * Calendar sync button event: the constructor fixes type to "calendar sync" and derives subType
 * from isLoggedIn once, so equals, hashCode and toString need only that flag because both strings
 * follow from it.
 */
package app.analytics;

import app.collections.StringFormatter;

public final class ButtonClicked extends OnboardingEvent {
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ButtonClicked) {
                ButtonClicked other = (ButtonClicked) o;
                if (isLoggedIn == other.isLoggedIn) {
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
        return Boolean.hashCode(isLoggedIn);
    }

    @Override
    public final String toString() {
        return StringFormatter.format("ButtonClicked(isLoggedIn=", ")", isLoggedIn);
    }

    public ButtonClicked(boolean isLoggedIn) {
        // Kind 7, shared with LoginRequiredButtonClicked.
        super(7);
        this.isLoggedIn = isLoggedIn;
        type = "calendar sync";
        // Signed-in users get "sync", others "login"; e.g. new ButtonClicked(false).getSubType()
        // returns "login".
        subType = isLoggedIn ? "sync" : "login";
    }

    @Override
    public final String getSubType() {
        return this.subType;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    public final boolean isLoggedIn;
    public final String subType;
    public final String type;
}
