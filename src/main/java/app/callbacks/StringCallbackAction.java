/*
 * Zero-argument callback that hands an offer's id to a one-argument callback and returns Unit.
 * Kind 0 reads the offer as a MonthlyPlan, and any other kind reads it as a YearlyPlan.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import billing.MonthlyPlan;
import billing.Offer;
import billing.YearlyPlan;

public final class StringCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Offer offer;

    public StringCallbackAction(Function1 function1, Offer offer, int i) {
        this.kind = i;
        this.callback = function1;
        this.offer = offer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The offer's runtime type must match kind, or the cast throws ClassCastException before
        // the callback runs.
        switch (this.kind) {
            case 0:
                this.callback.invoke(((MonthlyPlan) this.offer).id);
                break;
            default:
                this.callback.invoke(((YearlyPlan) this.offer).id);
                break;
        }
        return Unit.INSTANCE;
    }
}
