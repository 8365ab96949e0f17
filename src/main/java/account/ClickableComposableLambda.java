/*
 * The captured modifier, click callback, flag and changed bits are passed on to one of three
 * button composables when the host invokes this two-argument lambda with a composer and an
 * Integer. The variant field picks the button: 0 and 1 go to the account buttons, and any other
 * value goes to the settings button.
 */
package account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Composable lambda for a clickable element with a modifier, click callback and flag.
 */
public final class ClickableComposableLambda implements nf0.n {
    public final int variant;
    public final i2.s_2 modifier;
    public final Function0 onClick;
    public final boolean flag;
    public final int changed;

    /**
     * Sets variant to 2, which no case matches, so every instance built here reaches the settings
     * button in the default branch.
     */
    public ClickableComposableLambda(i2.s_2 modifier, Function0 onClick, boolean flag, int changed) {
        variant = 2;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flag = flag;
        this.changed = changed;
    }

    public ClickableComposableLambda(i2.s_2 modifier, boolean flag, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.flag = flag;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int variant = this.variant;
        // arg2 must be a non-null Integer: the cast and the getClass call throw on any other type
        // or on null, and its value is never used.
        r1.l_2 composer = (r1.l_2) arg1;
        ((Integer) arg2).getClass();
        switch (variant) {
            case 0:
                // Each branch passes changed with bit 0 set before G, e.g. 4 becomes 5, together
                // with the captured modifier, callback and flag.
                AccountComposables.PrimaryButton(r1.f_2.G(changed | 1), modifier, onClick, composer, this.flag);
                break;
            case 1:
                AccountComposables.SecondaryButton(r1.f_2.G(changed | 1), modifier, onClick, composer, this.flag);
                break;
            default:
                settings.SettingsComposables.SettingsButton(r1.f_2.G(changed | 1), modifier, onClick, composer,
                        this.flag);
                break;
        }
        return Unit.INSTANCE;
    }
}
