/*
 * Restart callback for CardComponents.TagChip. It holds the theme, the EventKind2, the state, two
 * longs and the modifier, and calls TagChip again with a supplied Composer.
 */
package app.ui6;

import i2.s_2;

import kotlin.Unit;

import l0.t_2;

import r1.Composer;

public final class ToolbarContent implements nf0.n {
    public final long category;
    public final b2.g_2 modifier;
    public final int changedFlags;
    public final long feature;
    public final int flags;
    public final s_2 state;
    public final EventKind2 viewModel;
    public final t_2 theme;

    /**
     * j is stored as category and j2 as feature, and they reach TagChip in that order, as its
     * fourth and fifth arguments.
     */
    public ToolbarContent(t_2 theme, EventKind2 eventKind2, s_2 state, long j, long j2, b2.g_2 modifier, int i, int i2) {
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
        // Bit 0 of changedFlags is set before r1.f_2.G, while flags passes through unchanged.
        int changed = r1.f_2.G(this.changedFlags | 1);
        CardComponents.TagChip(this.theme, this.viewModel, this.state, this.category, this.feature, this.modifier, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
