package app.analytics3;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class LocalsHolder {
    public static final ProvidableCompositionLocal localDefaults;

    static {
        // Kind 2 throws, so reading this local without a provider fails.
        LocalDefaultsFactory factory = new LocalDefaultsFactory(2);
        localDefaults = new ProvidableCompositionLocal(factory);
    }
}
