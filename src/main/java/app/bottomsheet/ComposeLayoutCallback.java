package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls bottomSheetHost again with the values captured at construction.
 */
public final class ComposeLayoutCallback implements Function2 {
    public final ComposableLambda $bottomSheetStyle;
    public final float $contentHeight;
    public final long $expandedLine;
    public final Modifier $modifier;
    public final long $partialExpandedLine;
    public final Shape $sheetState;
    public final BottomSheetNavigator $this_BottomSheetContent;
    public final long $visibleLine;

    /**
     * Arguments are stored by position: the fifth goes to $visibleLine, the sixth to
     * $partialExpandedLine and the seventh to $expandedLine. The value of changed is not kept.
     */
    public ComposeLayoutCallback(BottomSheetNavigator owner, Modifier screenConfig, Shape state, float shape, long toolbar, long visibleline, long expanded, ComposableLambda bottomSheetStyle, int changed) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        BottomSheetNavigator bottomSheetNavigator = this.$this_BottomSheetContent;
        Modifier modifier = this.$modifier;
        Shape sheetState = this.$sheetState;
        float contentHeight = this.$contentHeight;
        long expandedToolbar = this.$visibleLine;
        long visibleline = this.$partialExpandedLine;
        long l = this.$expandedLine;
        ComposableLambda bottomSheetStyle = this.$bottomSheetStyle;
        // Flags are computed here instead of coming from the changed argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(12582921);
        BottomSheetNavigatorKt.bottomSheetHost(bottomSheetNavigator, modifier, sheetState, contentHeight, expandedToolbar, visibleline, l, bottomSheetStyle, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
