/*
 * Modal live video route that sends forceLive under the modal_input_data key and passes a fixed
 * live video pattern to buildPattern for its deep link. The route name and the sticky flag are
 * fixed field values, so only forceLive varies, and equality and hashing depend on it alone.
 */
package app.navigation4;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

import app.collections.StringFormatter;

public final class LiveVideoPlayer extends ModalPlayerRoute {
    public final boolean forceLive;
    public final String routeName = "videoModalPlayer_live";
    public final boolean sticky = true;

    public LiveVideoPlayer(boolean forceLive) {
        this.forceLive = forceLive;
    }

    @Override
    public final String getDeepLinkUri() {
        return buildPattern("motogp://liveVideo");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveVideoPlayer)) {
            return false;
        }
        return this.forceLive == ((LiveVideoPlayer) obj).forceLive;
    }

    @Override
    public final boolean isDarkMode() {
        // sticky is always true, so this route always reports dark mode.
        return this.sticky;
    }

    @Override
    public final Map getParams() {
        return MapsKt.mapOf(new Pair("modal_input_data", Boolean.valueOf(this.forceLive)));
    }

    @Override
    public final String getRoute() {
        return this.routeName;
    }

    @Override
    public final int hashCode() {
        // Gives 1231 for true and 1237 for false; the other fields are constants and are left out,
        // as they are in equals.
        return Boolean.hashCode(this.forceLive);
    }

    @Override
    public final String toString() {
        return StringFormatter.wrap("LiveVideoPlayer(forceLive=", ")", this.forceLive);
    }
}
