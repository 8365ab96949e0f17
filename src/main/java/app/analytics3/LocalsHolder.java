package app.analytics3;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class LocalsHolder {
    public static final ProvidableCompositionLocal<EventDispatcher> localDefaults;

    static {
        // It throws, so reading this local without a provider fails.
        localDefaults = CompositionLocalKt.staticCompositionLocalOf(() -> {
            throw new IllegalStateException("No LocalAnalytics provided");
        });
    }
}
