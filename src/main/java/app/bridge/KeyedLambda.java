package app.bridge;

import app.ui.helpers.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * The constructor's argument order picks the target: (label, state) gives kind 0 and LabelContent,
 * (state, label) gives kind 1 and DurationLabel.
 */
public final class KeyedLambda implements Function2 {
    public final String $label;
    public final int $$changed;
    public final int kind;
    public final Modifier state;

    public KeyedLambda(String label, Modifier state, int i10) {
        this.kind = 0;
        this.$label = label;
        this.state = state;
        this.$$changed = i10;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                ApplyAlarmPreferencesContinuation.LabelContent(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.state, this.$label, (Composer) obj);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                ViewUtils.DurationLabel(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.state, this.$label, (Composer) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * Swapping these arguments at a call site changes which label is drawn.
     */
    public KeyedLambda(Modifier state, String label, int i10) {
        this.kind = 1;
        this.state = state;
        this.$label = label;
        this.$$changed = i10;
    }
}
