/*
 * Composable content lambda that forwards its captured text, callback and flags to one screen
 * function: kind 0 draws verifyEmailContent, and any other kind draws RegisteredWallScreen. The
 * composer arrives as the first argument. The second is an Integer that is only dereferenced,
 * while the captured flags supply the change mask.
 */
package app.effects;

import app.functions.Function2;
import app.util.ParcelUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import runtime.Composer;
import runtime.ComposerKt;

public final class TextInputContent implements Function2 {

    public final int kind;
    public final String text;
    public final Function1 onAction;
    public final int flags;

    public TextInputContent(String text, Function1 onAction, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changedValue = (Integer) changedArg;
        switch (kind) {
            case 0:
                {
                    // Dereferences the Integer so a null second argument throws
                    // NullPointerException; its value is not used.
                    changedValue.getClass();
                    // Sets bit 0 of the captured flags before updateChangedFlags, so flags 4
                    // becomes 5, and passes the result on as the mask.
                    int mask = ComposerKt.updateChangedFlags(flags | 1);
                    SsoScreensKt.verifyEmailContent(text, onAction, composer, mask);
                    break;
                }
            default:
                {
                    changedValue.intValue();
                    int mask = ComposerKt.updateChangedFlags(flags | 1);
                    ParcelUtils.RegisteredWallScreen(text, onAction, composer, mask);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
