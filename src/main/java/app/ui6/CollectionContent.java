/*
 * Restart callback that captures every argument of one ButtonsKt.actionButton call. When invoked
 * with a Composer it repeats that call; its second, Integer argument is unboxed and ignored.
 */
package app.ui6;

import app.interop.CommonUtils;

import i2.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import p2.o0_2;

import r1.Composer;

public final class CollectionContent implements nf0.n {
    public final Function0 description;
    public final String base;
    public final b2.g_2 condition;
    public final s_2 hls;
    public final int changedFlags;
    public final int flags;

    public final CardStyle item;
    public final nf0.o restriction;

    public final o0_2 typography;
    public final CommonUtils viewModel;
    public final long style;

    /**
     * Parameters arrive in the order actionButton takes them. i is stored as changedFlags, and i2
     * as flags, which is passed through unchanged as the last argument.
     */
    public CollectionContent(Function0 function0, b2.g_2 condition, s_2 modifier, CardStyle cardStyle, String str, CommonUtils commonUtils, nf0.o function3, o0_2 typography, long j, int i, int i2) {
        this.description = function0;
        this.condition = condition;
        this.hls = modifier;
        this.item = cardStyle;
        this.base = str;
        this.viewModel = commonUtils;
        this.restriction = function3;
        this.typography = typography;
        this.style = j;
        this.changedFlags = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored changedFlags, with bit 0 set, go through r1.f_2.G before the call.
        int changed = r1.f_2.G(this.changedFlags | 1);
        ButtonsKt.actionButton(this.description, this.condition, this.hls, this.item, this.base, this.viewModel, this.restriction, this.typography, this.style, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
