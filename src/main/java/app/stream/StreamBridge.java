package app.stream;

import androidx.compose.ui.Modifier;

// Chains a StreamCollector for the given sources onto the given value
public abstract class StreamBridge {

    /**
     * Each call wraps both sources in a new StreamCollector.
     */
    public static final Modifier collectInto(Modifier modifier2, StreamSource streamSource, PairSource pairSource) {
        return modifier2.d(new StreamCollector(streamSource, pairSource));
    }
}
