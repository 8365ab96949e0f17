package app.stream;

import i2.s_2;

// Chains a StreamCollector for the given sources onto the given value
public abstract class StreamBridge {

    /**
     * Each call wraps both sources in a new StreamCollector.
     */
    public static final s_2 collectInto(s_2 modifier2, StreamSource streamSource, PairSource pairSource) {
        return modifier2.d(new StreamCollector(streamSource, pairSource));
    }
}
