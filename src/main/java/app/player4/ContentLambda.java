/*
 * Adapts composable calls to a two-argument function taking a composer and a change mask. Variant
 * 0 redraws a section divider and uses the stored int as its change flags. Variant 1 uses the
 * stored int as a resource argument and draws a 24-unit icon from it.
 */
package app.player4;

import functions.BinaryFunction;
import kotlin.Unit;
import layout.SizeModifiers;
import resources.ArgumentResolver;
import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.RecomposeFlags;
import app.coroutine3.IconComposable;
import ui.ComposeTextDefaults;
import ui.Modifier2;

public final class ContentLambda implements BinaryFunction {

    public final int variant;
    /**
     * Its meaning depends on the variant: change flags for variant 0, and the argument passed to
     * ArgumentResolver.resolve for variant 1.
     */
    public final int value;

    public ContentLambda(int value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                ((Number) changedArg).intValue();
                ComposeContext composer = (ComposeContext) composerArg;
                // The low bit is forced on before updateChanged, so the divider is always called
                // with bit 0 set whatever the stored flags were.
                VideoScreensKt.SectionDivider(RecomposeFlags.updateChanged(this.value | 1), composer);
                break;
            default:
                ComposeContext composer2 = (ComposeContext) composerArg;
                int changed = (Integer) changedArg;
                // The low two bits of the mask decide this. For a mask of 2, (2 & 3) == 2, so
                // parametersChanged is false and changed & 1 is 0.
                boolean parametersChanged = (changed & 3) != 2;
                ComposeContextImpl composerImpl = (ComposeContextImpl) composer2;
                // Skip the body when nothing changed and recomposition may be skipped
                if (composerImpl.shouldExecute(changed & 1, parametersChanged)) {
                    ComposeTextDefaults composeTextDefaults = ComposeTextDefaults.INSTANCE;
                    Modifier2 modifier2 = SizeModifiers.size(composeTextDefaults, 24);
                    // The icon gets a null description and the fixed 24 size modifier, and the
                    // resolved resource comes from the composer so it follows the current
                    // configuration.
                    IconComposable.render(ArgumentResolver.resolve(this.value, 0, composer2), null, modifier2, 0L, composer2, 440, 8);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
