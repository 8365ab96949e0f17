/*
 * Singleton UI event with no data: any two instances of the type compare equal and share one fixed
 * hash code and name.
 */
package app.welrolix;

public final class OnSetHomeScreenMode extends UiEvent {
    public static final OnSetHomeScreenMode instance = new OnSetHomeScreenMode();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnSetHomeScreenMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1874201308;
    }

    @Override
    public final String toString() {
        return "OnSetHomeScreenMode";
    }
}
