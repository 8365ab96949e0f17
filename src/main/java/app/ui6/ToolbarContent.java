package app.ui6;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;


import kotlin.jvm.functions.Function2;

/**
 * Stored-argument callback that re-invokes CardComponents.TagChip; category and feature are passed
 * as raw longs.
 */
public final class ToolbarContent implements Function2 {
    public final long category;
    public final ComposableLambda modifier;
    public final int changedFlags;
    public final long feature;
    public final int flags;
    public final Modifier state;
    public final EventKind2 viewModel;
    public final BoxScope theme;

    public ToolbarContent(BoxScope theme, EventKind2 eventKind2, Modifier state, long j, long j2, ComposableLambda modifier, int i, int i2) {
        this.theme = theme;
        this.viewModel = eventKind2;
        this.state = state;
        this.category = j;
        this.feature = j2;
        this.modifier = modifier;
        this.changedFlags = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before the flags go through updateChangedFlags; the Integer argument itself is
        // ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CardComponents.TagChip(this.theme, this.viewModel, this.state, this.category, this.feature, this.modifier, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
