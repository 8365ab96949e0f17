/*
 * Dispatches on classId to one of four composables, each of which gets label and the composer,
 * with value used as well.
 */
package app.compose;

import kotlin.Unit;

import app.functions.n;

import app.text.TextRowsKt;

import app.ui.broadcast.BlazeWidgetContext;

import app.effects.SsoScreens;

import rennovan.DraneRenScreens;

import r1.l_2;

public final class ComposableValueLambda implements n {
    // Selects which merged lambda body runs.
    public final int classId;
    public final String label;
    public final int value;

    /**
     * Always sets classId to 1, so objects built here always call InfoRow; i2 is not kept.
     */
    public ComposableValueLambda(int i, String str, int i2) {
        this.classId = 1;
        this.value = i;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        l_2 composer2 = (l_2) obj;
        switch (i) {
            case 0:
                ((Number) obj2).intValue();
                // value is merged into the flags, so value 4 gives G(5) and value 0 or 1 gives
                // G(1); cases 2 and 3 do the same.
                int changedFlags = r1.f_2.G(this.value | 1);
                TextRowsKt.TextRow(this.label, composer2, changedFlags);
                break;
            case 1:
                ((Number) obj2).intValue();
                // Here value is an ordinary argument and the flags come from G(1) alone.
                SsoScreens.InfoRow(this.value, this.label, composer2, r1.f_2.G(1));
                break;
            case 2:
                ((Number) obj2).intValue();
                BlazeWidgetContext.Content(this.label, composer2, r1.f_2.G(this.value | 1));
                break;
            default:
                ((Number) obj2).intValue();
                DraneRenScreens.NoVideosContent(this.label, composer2, r1.f_2.G(this.value | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    public ComposableValueLambda(String str, int i, int i2) {
        this.classId = i2;
        this.label = str;
        this.value = i;
    }
}
