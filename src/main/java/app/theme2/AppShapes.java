package app.theme2;

import app.analytics3.LocalDefaultsFactory;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppShapes {
    /**
     * One static ProvidableCompositionLocal, created from LocalDefaultsFactory with argument 15.
     */
    public static final ProvidableCompositionLocal shapes = new ProvidableCompositionLocal(new LocalDefaultsFactory(15));
}
