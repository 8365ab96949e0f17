package app.theme2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppShapes {
    /**
     * One static composition local of the logo's theme (LogoThemeProvider); reading it where no theme
     * provides it throws.
     */
    public static final ProvidableCompositionLocal<LogoThemeProvider> shapes = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("CompositionLocal LocalMotoGPLogoProvider not present");
    });
}
