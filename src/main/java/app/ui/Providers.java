package app.ui;

import app.model.DefaultProvider;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class Providers {
    public static final ProvidableCompositionLocal primaryProvider;
    public static final ProvidableCompositionLocal secondaryProvider;

    static {
        // Each provider gets its own DefaultProvider instance, so the two never share one.
        DefaultProvider defaultProvider = new DefaultProvider(16);
        primaryProvider = new ProvidableCompositionLocal(defaultProvider);
        DefaultProvider defaultProvider2 = new DefaultProvider(16);
        secondaryProvider = new ProvidableCompositionLocal(defaultProvider2);
    }
}
