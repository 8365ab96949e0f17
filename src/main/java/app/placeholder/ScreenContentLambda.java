/*
 * Function2 that keeps the state, the eight click or change callbacks and the two flag words from
 * a call to ParcelUtils.RenderActionSheet. When invoked with a Composer, it calls
 * RenderActionSheet again with those same values. Only the composer argument is taken from the
 * invocation.
 */
package app.placeholder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.functions.Function2;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.util.ParcelUtils;

/**
 * Re-invokes ParcelUtils.RenderActionSheet with the captured arguments.
 */
public final class ScreenContentLambda implements Function2 {
    public final Object state;
    public final Function0 onQuinaryClick;
    public final int changedFlags;
    public final Function1 onStateChange;
    public final int defaultFlags;
    public final Function0 onSenaryClick;
    public final Function0 onSecondaryClick;
    public final Function0 onSeptenaryClick;
    public final Function0 onQuaternaryClick;
    public final Function0 onPrimaryClick;
    public final Function0 onTertiaryClick;

    public ScreenContentLambda (Object $state, Function0 $onPrimaryClick, Function0 $onSecondaryClick, Function0 onTertiaryClick, Function0 $onQuaternaryClick, Function0 $onQuinaryClick, Function1 $onStateChange, Function0 $onSenaryClick, Function0 $onSeptenaryClick, int $changedFlags, int $defaultFlags) {
        this.state = $state;
        this.onPrimaryClick = $onPrimaryClick;
        this.onSecondaryClick = $onSecondaryClick;
        this.onTertiaryClick = onTertiaryClick;
        this.onQuaternaryClick = $onQuaternaryClick;
        this.onQuinaryClick = $onQuinaryClick;
        this.onStateChange = $onStateChange;
        this.onSenaryClick = $onSenaryClick;
        this.onSeptenaryClick = $onSeptenaryClick;
        this.changedFlags = $changedFlags;
        this.defaultFlags = $defaultFlags;
    }

    @Override
    public final Object invoke (Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Sets bit 0 of the captured changed flags, so 6 becomes 7, then passes the result through
        // ComposerKt.updateChangedFlags before it is used.
        final int $composer = ComposerKt.updateChangedFlags(this.changedFlags | 1);
        // The argument order must match RenderActionSheet's signature; onStateChange sits between
        // the quinary and senary callbacks.
        ParcelUtils.RenderActionSheet(state, onPrimaryClick, onSecondaryClick, onTertiaryClick, onQuaternaryClick, onQuinaryClick, onStateChange, onSenaryClick, onSeptenaryClick, composer, $composer, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
