/*
 * HubEffect carrying a forceLive flag. It is compared and hashed by that flag alone, so two
 * instances with the same flag are equal.
 */
package draneren;

public final class OnLiveVideoRailClicked extends HubEffect {
    public final boolean forceLive;

    public OnLiveVideoRailClicked(boolean z) {
        this.forceLive = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnLiveVideoRailClicked) && this.forceLive == ((OnLiveVideoRailClicked) obj).forceLive;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.forceLive);
    }

    public final String toString() {
        return "OnLiveVideoRailClicked(forceLive=" + this.forceLive + ")";
    }
}
