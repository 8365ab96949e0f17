/*
 * Composable lambda that calls either TextStyles.closeButton for kind 0 or fh0.b_2.h for any other
 * kind, passing a stored modifier, click function and changed value.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModifiedComposable
implements nf0.n {
    /**
     * Stored changed bits; invoke ORs in 1 before G, so 4 becomes 5 and 5 stays 5.
     */
    public final int $changed;
    public final int kind;
    public final i2.s_2 modifier;
    public final Function0 onClick;

    public ModifiedComposable(Function0 function0, i2.s_2 modifier, int n, int n2) {
        this.kind = n2;
        this.onClick = function0;
        this.modifier = modifier;
        this.$changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        r1.l_2 composer = (r1.l_2)object;
        ((Integer)object2).getClass();
        switch (kind) {
            case 0:
                TextStyles.closeButton(r1.f_2.G(this.$changed | 1), this.modifier, this.onClick, composer);
                break;
            default:
                fh0.b_2.h(r1.f_2.G(this.$changed | 1), this.modifier, this.onClick, composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
