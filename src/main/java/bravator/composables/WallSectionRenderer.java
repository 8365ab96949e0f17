/*
 * Holds every argument of ArgumentResolver.WallSection and replays them when invoked with a
 * composer, so the section can be run later as a two-argument function. changedFlags is OR-ed with
 * 1 and passed through f_2.G, while changedMask is passed on unchanged.
 */
package bravator.composables;

import i2.s_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.functions.n;

import app.placeholder.TextValue;

import r1.f_2;
import r1.l_2;

import shared.ArgumentResolver;

public final class WallSectionRenderer implements n {

    public final s_2 modifier;
    public final TextValue state;

    public final List items;

    public final boolean expanded;
    public final boolean enabled;

    public final Function1 onAction;

    public final int changedFlags;
    public final int changedMask;

    public WallSectionRenderer(s_2 modifier, TextValue state, List items, boolean expanded, boolean enabled, Function1 onAction, int changedFlags, int changedMask) {
        this.modifier = modifier;
        this.state = state;
        this.items = items;
        this.expanded = expanded;
        this.enabled = enabled;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        l_2 currentComposer = (l_2) composer;
        ((Integer) changed).getClass();
        // The cast and getClass call just above only touch changed, so a null or non-Integer value
        // throws before the section is drawn. Its value is otherwise unused.
        int flags = f_2.G(this.changedFlags | 1);
        ArgumentResolver.WallSection(this.modifier, this.state, this.items, this.expanded, this.enabled, this.onAction,
                currentComposer, flags, this.changedMask);
        return Unit.INSTANCE;
    }
}
