package app.theme2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;



public final class LogoContent implements Function2 {
    public final boolean darkTheme;
    public final boolean showLabel;
    public final androidx.compose.ui.graphics.Color tint;
    public final ComposableLambda textStyle;
    public final int changedFlags;
    public final int defaultFlags;

    public LogoContent(boolean darkTheme, boolean showLabel, androidx.compose.ui.graphics.Color tint, ComposableLambda textStyle, int changedFlags, int defaultFlags) {
        this.darkTheme = darkTheme;
        this.showLabel = showLabel;
        this.tint = tint;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        // changed is only cast and null-checked; the stored flags are passed on instead of its
        // value.
        Composer composer = (Composer) value;
        ((Integer) changed).getClass();

        // changedFlags is ORed with 1 before updateChangedFlags, so bit 0 is always set; defaultFlags passes
        // unchanged.
        app.theme.AppTheme.ThemedSwitch(this.darkTheme, this.showLabel, this.tint, (kotlin.jvm.functions.Function2) this.textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);

        return Unit.INSTANCE;
    }
}
