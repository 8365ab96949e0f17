/*
 * Captures the six arguments of one SharedUtils.ThemedSwitch call so it can be replayed as a
 * composable lambda. invoke casts its first argument to Composer, forwards the captured values and
 * returns Unit.
 */
package app.theme2;

import kotlin.Unit;

import app.functions.n;

import p2.s_2;

import b2.g_2;

import r1.Composer;

public final class LogoContent implements n {
    public final boolean darkTheme;
    public final boolean showLabel;
    public final s_2 tint;
    public final g_2 textStyle;
    public final int changedFlags;
    public final int defaultFlags;

    public LogoContent(boolean darkTheme, boolean showLabel, s_2 tint, g_2 textStyle, int changedFlags, int defaultFlags) {
        this.darkTheme = darkTheme;
        this.showLabel = showLabel;
        this.tint = tint;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ((Integer) changed).getClass();

        // changedFlags | 1 sets the lowest bit before r1.f_2.G, so 6 becomes 7, while defaultFlags
        // passes through untouched.
        app.util6.SharedUtils.ThemedSwitch(this.darkTheme, this.showLabel, this.tint, this.textStyle, composer, r1.f_2.G(this.changedFlags | 1), this.defaultFlags);

        return Unit.INSTANCE;
    }
}
