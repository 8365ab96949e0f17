/*
 * Draws a labelled item with theme colours, or an action switch, as a two-argument composable
 * function chosen by the variant. The three-argument constructor selects variant 0, and the
 * constructor with an extra int selects variant 1 and ignores that int. Variant 0 reads colours
 * from LocalThemeColors through the composer, while variant 1 forwards the placeholder, the
 * selected flag and the action to ActionSwitch.
 */
package app.player4;

import app.ui5.UiComponentsKt;
import functions.BinaryFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.placeholder.Placeholder;
import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.RecomposeFlags;
import app.coroutine3.LocalThemeColors;
import app.coroutine3.TextStyleSet;

public final class ThemedContentLambda implements BinaryFunction {

    public final Function0 action;
    public final int variant;
    /**
     * In variant 0 this picks the accent colour, and in variant 1 it is passed straight to the
     * switch.
     */
    public final boolean selected;
    public final Placeholder placeholder;

    public ThemedContentLambda(Placeholder placeholder, boolean z, Function0 function0) {
        this.variant = 0;
        this.placeholder = placeholder;
        this.selected = z;
        this.action = function0;
    }

    public ThemedContentLambda(Placeholder placeholder, boolean z, Function0 function0, int marker) {
        this.variant = 1;
        this.placeholder = placeholder;
        this.selected = z;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        boolean z = this.selected;
        Placeholder placeholder = this.placeholder;
        switch (variant) {
            case 0: {
                ComposeContext composer = (ComposeContext) composerArg;
                int changed = (Integer) changedArg;
                boolean parametersChanged = (changed & 3) != 2;
                ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                // Skip the body when nothing changed and recomposition may be skipped
                if (composerImpl.shouldExecute(changed & 1, parametersChanged)) {
                    long textColor;
                    // Each branch opens and closes its own group with a distinct key, so the
                    // composer tracks the selected and unselected paths apart even though both
                    // read textColor.
                    if (z) {
                        composerImpl.startGroup(1260920354);
                        textColor = ((TextStyleSet) composerImpl.consume(LocalThemeColors.key)).textColor;
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startGroup(1260994754);
                        textColor = ((TextStyleSet) composerImpl.consume(LocalThemeColors.key)).textColor;
                        composerImpl.endGroup(false);
                    }
                    long accentColor;
                    // Selected items use selectedColor and others use unselectedColor, and both
                    // are read from the same LocalThemeColors value.
                    if (z) {
                        composerImpl.startGroup(1261107780);
                        accentColor = ((TextStyleSet) composerImpl.consume(LocalThemeColors.key)).selectedColor;
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startGroup(1261180413);
                        accentColor = ((TextStyleSet) composerImpl.consume(LocalThemeColors.key)).unselectedColor;
                        composerImpl.endGroup(false);
                    }
                    // The placeholder, both colours and the action are passed on, while the
                    // remaining parameters are left at null or false.
                    UiComponentsKt.LabelledItem(placeholder, null, false, null, null, textColor, accentColor, this.action, composer, 0, 62);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                ((Number) changedArg).intValue();
                // Only bit 0 is passed as the change flags here, rather than flags stored from the
                // caller.
                VideoScreensKt.ActionSwitch(placeholder, z, this.action, (ComposeContext) composerArg, RecomposeFlags.updateChanged(1));
                return Unit.INSTANCE;
        }
    }
}
