/*
 * Deferred call to BottomSheetNavigatorKt.bottomSheetHost. The constructor captures the navigator,
 * a modifier, sheet state, a height and three long values, and invoke, given a composer and an
 * Integer, forwards those values unchanged with fixed flags and returns Unit. Every call reuses
 * the same captured values.
 */
package app.bottomsheet;

import b2.g_2;
import i2.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import p2.o0_2;
import r1.l_2;

public final class ComposeLayoutCallback implements Function2 {
    public final g_2 $bottomSheetStyle;
    public final float $contentHeight;
    public final long $expandedLine;
    public final s_2 $modifier;
    public final long $partialExpandedLine;
    public final o0_2 $sheetState;
    public final BottomSheetNavigator $this_BottomSheetContent;
    public final long $visibleLine;

    /**
     * Arguments are stored by position, not by name: shape becomes contentHeight, toolbar becomes
     * visibleLine, visibleline becomes partialExpandedLine and expanded becomes expandedLine.
     */
    public ComposeLayoutCallback(BottomSheetNavigator owner, s_2 screenConfig, o0_2 state, float shape, long toolbar, long visibleline, long expanded, g_2 bottomSheetStyle, int changed) {
        this.$this_BottomSheetContent = owner;
        this.$modifier = screenConfig;
        this.$sheetState = state;
        this.$contentHeight = shape;
        this.$visibleLine = toolbar;
        this.$partialExpandedLine = visibleline;
        this.$expandedLine = expanded;
        this.$bottomSheetStyle = bottomSheetStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).getClass();
        BottomSheetNavigator bottomSheetNavigator = this.$this_BottomSheetContent;
        s_2 modifier = this.$modifier;
        o0_2 sheetState = this.$sheetState;
        float contentHeight = this.$contentHeight;
        long expandedToolbar = this.$visibleLine;
        long visibleline = this.$partialExpandedLine;
        long l = this.$expandedLine;
        g_2 bottomSheetStyle = this.$bottomSheetStyle;
        // The flags passed on come from r1.f_2.G on a fixed constant, not from the second
        // argument.
        int changedFlags = r1.f_2.G(12582921);
        BottomSheetNavigatorKt.bottomSheetHost(bottomSheetNavigator, modifier, sheetState, contentHeight, expandedToolbar, visibleline, l, bottomSheetStyle, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
