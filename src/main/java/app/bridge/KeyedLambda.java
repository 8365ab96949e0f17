/*
 * Wraps one of two label composables as a two-argument function object. The constructor used fixes
 * kind: 0 for LabelContent and 1 for DurationLabel. Both branches pass G of $$changed with bit 0
 * set, then state, label and the composer cast from the first argument.
 */
package app.bridge;

import app.ui.helpers.ViewUtils;

import kotlin.Unit;

public final class KeyedLambda implements nf0.n {
    public final String $label;
    public final int $$changed;
    public final int kind;
    public final i2.s_2 state;

    public KeyedLambda(String label, i2.s_2 state, int i10) {
        this.kind = 0;
        this.$label = label;
        this.state = state;
        this.$$changed = i10;
    }

    @Override // nf0.n
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                ApplyAlarmPreferencesContinuation.LabelContent(r1.f_2.G(this.$$changed | 1), this.state, this.$label, (r1.l_2) obj);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                ViewUtils.DurationLabel(r1.f_2.G(this.$$changed | 1), this.state, this.$label, (r1.l_2) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets the same fields as the first constructor, but the swapped argument order selects kind
     * 1.
     */
    public KeyedLambda(i2.s_2 state, String label, int i10) {
        this.kind = 1;
        this.state = state;
        this.$label = label;
        this.$$changed = i10;
    }
}
