/*
 * Restart callback that keeps the arguments of one ButtonsKt.labeledButton call and repeats that
 * call with the given Composer. The Integer second argument is unboxed and ignored.
 */
package app.ui6;

import app.content4.ContentItem;

import i2.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import p2.o0_2;

import r1.Composer;

public final class PlaylistContent implements nf0.n {
    public final long description;

    public final ContentItem hls;

    public final s_2 modifier;

    public final CardStyle item;

    public final o0_2 restriction;
    public final TextTransform state;
    public final Function0 viewModel;
    public final int changedFlags;

    public final int flags;

    /**
     * Arguments come in labeledButton's order. The field description holds the long j, state holds
     * the TextTransform, and viewModel holds the Function0.
     */
    public PlaylistContent(ContentItem contentItem, Function0 function0, s_2 modifier, CardStyle cardStyle, o0_2 restriction, long j, TextTransform textTransform, int i, int i2) {
        this.hls = contentItem;
        this.viewModel = function0;
        this.modifier = modifier;
        this.item = cardStyle;
        this.restriction = restriction;
        this.description = j;
        this.state = textTransform;
        this.changedFlags = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedFlags with its low bit set goes through r1.f_2.G, and flags is passed on as is.
        int changed = r1.f_2.G(this.changedFlags | 1);
        ButtonsKt.labeledButton(this.hls, this.viewModel, this.modifier, this.item, this.restriction, this.description, this.state, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
