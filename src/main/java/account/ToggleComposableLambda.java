/*
 * Passes captured values to a text-field row or a switch composable when invoked with a composer
 * and an Integer. The captured values are two booleans, changed bits and default bits. Each
 * constructor fixes its variant, 0 for the field row and 1 for the switch, and invoke reads first,
 * second and third with the types that constructor stored. Both paths pass changed with bit 0 set
 * and leave defaults unchanged.
 */
package account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.coroutine3.d5_2;
import app.coroutine3.f5_2;

import r1.v0_2;

import uitext.FieldConfig;

/**
 * Composable lambda with three captured values, two flags, changed and default flags.
 */
public final class ToggleComposableLambda implements nf0.n {
    public final int variant;
    public final Object first;
    public final boolean flag;
    public final Object second;
    /**
     * Holds the field text in variant 0 and the switch colors in variant 1.
     */
    public final Object third;
    public final boolean secondFlag;
    public final int changed;
    public final int defaults;

    public ToggleComposableLambda(v0_2 first, boolean flag, FieldConfig config, String text, boolean secondFlag,
            int changed, int defaults) {
        variant = 0;
        this.first = first;
        this.flag = flag;
        second = config;
        third = text;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Parameter order differs from the fields: secondFlag comes before colors, yet colors still
     * lands in third.
     */
    public ToggleComposableLambda(boolean flag, Function1 first, i2.s_2 modifier, boolean secondFlag, d5_2 colors,
            int changed, int defaults) {
        variant = 1;
        this.flag = flag;
        this.first = first;
        second = modifier;
        this.secondFlag = secondFlag;
        third = colors;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Only the two constructors set variant, and any value other than 0 runs the switch body.
        switch (variant) {
            case 0:
                {
                    v0_2 state = (v0_2) this.first;
                    FieldConfig config = (FieldConfig) second;
                    String text = (String) third;
                    r1.l_2 composer = (r1.l_2) arg1;
                    ((Integer) arg2).getClass();
                    // Example: changed 8 becomes 9 before G, and defaults passes through as
                    // stored.
                    int changedFlags = r1.f_2.G(changed | 1);
                    AccountComposables.TextFieldRow(state, flag, config, text, this.secondFlag, composer, changedFlags,
                            defaults);
                    break;
                }
            default:
                {
                    Function1 onCheckedChange = (Function1) this.first;
                    i2.s_2 modifier = (i2.s_2) second;
                    d5_2 colors = (d5_2) third;
                    r1.l_2 composer = (r1.l_2) arg1;
                    ((Integer) arg2).getClass();
                    int changedFlags = r1.f_2.G(changed | 1);
                    // f5_2.a receives flag first, then the callback, modifier, secondFlag and
                    // colors, in constructor order.
                    f5_2.a(flag, onCheckedChange, modifier, this.secondFlag, colors, composer, changedFlags, defaults);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
