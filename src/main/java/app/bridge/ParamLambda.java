/*
 * Captures every argument of one InputField call and replays it when invoked with a composer and
 * an Integer. The nine captured values go through in constructor order. Only $$changed is
 * modified, by setting bit 0 and passing it through G, while $$changed1 is forwarded as is.
 */
package app.bridge;

import app.placeholder.Placeholder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.flow.j0_2;

import y3.c0_2;

public final class ParamLambda implements nf0.n {
    public final boolean $completed;
    public final nf0.n $leading;
    public final c0_2 $onUiStateChanged;
    public final boolean $profileScreenState;
    public final j0_2 $subtitle;
    public final Function1 $trailing;
    public final String $value;
    public final String $visited;
    public final Placeholder $what;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Field order mirrors the InputField parameter order, so reordering here changes which value
     * lands in which parameter.
     */
    public ParamLambda(String str, Placeholder placeholder, String str2, boolean z10, Function1 function1, boolean z11, nf0.n function2, c0_2 screenState, j0_2 subtitle, int i10, int i11) {
        this.$value = str;
        this.$what = placeholder;
        this.$visited = str2;
        this.$completed = z10;
        this.$trailing = function1;
        this.$profileScreenState = z11;
        this.$leading = function2;
        this.$onUiStateChanged = screenState;
        this.$subtitle = subtitle;
        this.$$changed = i10;
        this.$$changed1 = i11;
    }

    @Override // nf0.n
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        ApplyAlarmPreferencesContinuation.InputField(this.$value, this.$what, this.$visited, this.$completed, this.$trailing, this.$profileScreenState, this.$leading, this.$onUiStateChanged, this.$subtitle, (r1.l_2) obj, r1.f_2.G(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
