/*
 * HubEffect carrying the id of the tapped hero video. Equality and hash use only videoId, and
 * toString prints it.
 */
package draneren;

public final class OnVideoHeroClicked extends HubEffect {
    public final long videoId;

    public OnVideoHeroClicked(long j) {
        this.videoId = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnVideoHeroClicked) && this.videoId == ((OnVideoHeroClicked) obj).videoId;
    }

    public final int hashCode() {
        return Long.hashCode(this.videoId);
    }

    public final String toString() {
        return "OnVideoHeroClicked(videoId=" + this.videoId + ")";
    }
}
