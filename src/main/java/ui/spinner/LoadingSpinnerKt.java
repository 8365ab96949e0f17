/*
 * Composable loading spinner. It draws a 16 by 16 box that centers its contents and holds two
 * filled boxes whose scale and alpha pulse on one shared infinite transition. LoadingSpinner
 * follows the composer's restart-group protocol: it derives change bits for the modifier and
 * color, skips its body when neither changed, and registers a SpinnerRenderer so the same call can
 * be replayed on recomposition. Remembered slots keep the repeatable animation spec and the two
 * layer lambdas across recompositions.
 */
package ui.spinner;

import animation.AnimationOps;
import animation.AnimationState;
import animation.ConfigHolder;
import animation.InfiniteRepeatableSpec;
import animation.RepeatMode;
import animation.SpinnerSpec;
import animation.SpinnerSpecDefaults;
import app.dispatch5.ModifierUtils;
import graphics.ColorUtils;
import graphics.ShapeDefaults;
import layout.Alignment;
import layout.BoxMeasurePolicies;
import layout.LayoutComposables;
import layout.SizeModifiers;
import app.layout.BoxMeasurePolicy;
import modifier.AlignmentKey;
import modifier.ComposeTextDefaults;
import modifier.Modifier2;
import modifier.ModifierNodeFactory;
import node.ComposeNodeFactory;
import node.ComposeNodeProperties;
import node.ComposeUiHolder;
import runtime.ComposeNodeState;
import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.RecomposeScopeUpdate;
import shape.RectangleShape;

import kotlin.jvm.functions.Function1;

public abstract class LoadingSpinnerKt {
    /**
     * Spec passed to durationSpec for the spinner's remembered repeatable animation.
     */
    public static final SpinnerSpec DefaultSpinnerSpec = SpinnerSpecDefaults.DEFAULT;

    public static final void LoadingSpinner(int changedFlags, int defaultsBitmask, long spinnerColor, Modifier2 modifier, Composer composer) {
        int changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(94728500);
        // Bits 2 and 4 of changedFlags describe the modifier. When the caller left both clear, the
        // composer compares the modifier and sets 4 if it changed, or 2 if it is the same.
        if ((changedFlags & 6) == 0) {
            changed = changedFlags | (composerImpl.changed(modifier) ? 4 : 2);
        } else {
            changed = changedFlags;
        }
        // Bit 2 of defaultsBitmask means the caller omitted spinnerColor, and then both color bits
        // (48) are set without comparing. Otherwise, if the caller gave no color bits, 32 or 16 is
        // set from the comparison, mirroring the modifier case.
        if ((defaultsBitmask & 2) != 0) {
            changed |= 48;
        } else if ((changedFlags & 48) == 0) {
            changed |= composerImpl.changed(spinnerColor) ? 32 : 16;
        }
        // changed & 19 equals 18 exactly when bit 1 is clear, the modifier is unchanged (2) and
        // the color is unchanged (16). In that case the second argument is false and the else
        // branch can skip to the group end.
        if (composerImpl.shouldExecute(changed & 1, (changed & 19) != 18)) {
            if ((defaultsBitmask & 2) != 0) {
                // The default color is resolved only inside the executing branch. The reassigned
                // local is also what the restart block captures at the end.
                spinnerColor = ColorUtils.DEFAULT_COLOR;
            }
            ConfigHolder configHolder = AnimationOps.rememberInfiniteTransition(0, composerImpl);
            ComposerEmpty composerEmpty = ComposerDefaults.EMPTY;
            // The repeatable spec is built once per slot, with duration 1300 and Reverse repeat
            // mode, and stored so later recompositions reuse the same instance.
            Object rememberedValue = composerImpl.rememberedValue();
            if (rememberedValue == composerEmpty) {
                int durationMillis = 1300;
                SpinnerSpec spinnerSpec = DefaultSpinnerSpec;
                RepeatMode repeatMode = RepeatMode.Reverse;
                rememberedValue = AnimationOps.infiniteRepeatable(AnimationOps.durationSpec(durationMillis, 0, spinnerSpec, 2), repeatMode, 4);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            InfiniteRepeatableSpec infiniteRepeatableSpec = (InfiniteRepeatableSpec) rememberedValue;
            // Outer and inner circle pulse in scale and alpha on the shared transition.
            AnimationState animateFloat = AnimationOps.animateFloat(configHolder, 1.0f, 0.8666667f, infiniteRepeatableSpec, "OuterCircleScale", composerImpl, 29112, 0);
            // Each value runs from its first to its second number and back, because the mode is
            // Reverse. Outer scale goes from 1.0 to about 0.867 and outer alpha from 0.29 to 0.
            // Inner scale goes from about 0.733 to 0.533 and inner alpha from 1.0 to 0.075.
            AnimationState animateFloat2 = AnimationOps.animateFloat(configHolder, 0.29f, 0.0f, infiniteRepeatableSpec, "OuterCircleAlpha", composerImpl, 29112, 0);
            AnimationState animateFloat3 = AnimationOps.animateFloat(configHolder, 0.73333335f, 0.53333336f, infiniteRepeatableSpec, "InnerCircleScale", composerImpl, 29112, 0);
            AnimationState animateFloat4 = AnimationOps.animateFloat(configHolder, 1.0f, 0.075f, infiniteRepeatableSpec, "InnerCircleAlpha", composerImpl, 29112, 0);
            // The size is 16 times 1.0 in both dimensions and is appended to the caller's
            // modifier, so the caller's own modifiers apply first.
            float spinnerSize = 16 * 1.0f;
            Modifier2 sizeModifier = SizeModifiers.size(modifier, spinnerSize, spinnerSize);
            // The box measure policy centers its children.
            BoxMeasurePolicy boxMeasurePolicy = BoxMeasurePolicies.measurePolicy(AlignmentKey.CENTER, false);
            int compositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            ComposeNodeState nodeState = composerImpl.getCurrentNodeState();
            Modifier2 modifier1 = ModifierNodeFactory.materialize(sizeModifier, composerImpl);
            ComposeUiHolder.CONSTRUCTOR.getClass();
            ComposeNodeFactory factory = ComposeNodeProperties.FACTORY;
            // A new layout node is created only while the composer is inserting; otherwise the
            // existing node is reused. The setters below then update its measure policy, node
            // state, key hash and modifier.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(boxMeasurePolicy, ComposeNodeProperties.MEASURE_POLICY, composerImpl);
            ComposerKt.set(nodeState, ComposeNodeProperties.DENSITY, composerImpl);
            ComposerKt.setInt(composerImpl, compositeKeyHash, ComposeNodeProperties.COMPOSITE_KEY);
            ComposerKt.init(composerImpl, ComposeNodeProperties.CHANGE_SCOPE);
            ComposerKt.set(modifier1, ComposeNodeProperties.MODIFIER, composerImpl);
            // The outer layer lambda is rebuilt only when either outer animation state changes or
            // the slot is still empty; otherwise the remembered lambda is reused.
            boolean changedInstance = composerImpl.changed(animateFloat2) | composerImpl.changed(animateFloat);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changedInstance || rememberedValue2 == composerEmpty) {
                rememberedValue2 = new SpinnerLambda(animateFloat2, animateFloat, 0);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            Function1 function1 = (Function1) rememberedValue2;
            ComposeTextDefaults composeTextDefaults = ComposeTextDefaults.INSTANCE;
            // The outer box is a graphics layer driven by that lambda, aligned with the default
            // alignment, given weight 1 and filled with spinnerColor on a rectangle.
            Modifier2 onGloballyPositioned = ShapeDefaults.layer(composeTextDefaults, function1);
            Alignment alignment = SizeModifiers.DEFAULT_ALIGNMENT;
            BoxMeasurePolicies.Box(ModifierUtils.background(LayoutComposables.weight(onGloballyPositioned.align(alignment), 1.0f, false), spinnerColor, RectangleShape.DEFAULT), composerImpl, 0);
            // The inner box repeats the same pattern with the inner alpha and scale states and
            // SpinnerLambda variant 1. Because it is emitted second, it draws over the outer box.
            boolean changedInstance2 = composerImpl.changed(animateFloat4) | composerImpl.changed(animateFloat3);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (changedInstance2 || rememberedValue3 == composerEmpty) {
                rememberedValue3 = new SpinnerLambda(animateFloat4, animateFloat3, 1);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            BoxMeasurePolicies.Box(ModifierUtils.background(LayoutComposables.weight(ShapeDefaults.layer(composeTextDefaults, (Function1) rememberedValue3).align(alignment), 1.0f, false), spinnerColor, RectangleShape.DEFAULT), composerImpl, 0);
            // Closes the node opened by startReusableNode; the two calls must stay paired.
            composerImpl.endNode(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        // When a restart scope is returned, its block replays LoadingSpinner with the same
        // modifier, color, flags and defaults bitmask.
        if (endRestartGroup != null) {
            endRestartGroup.block = new SpinnerRenderer(modifier, spinnerColor, changedFlags, defaultsBitmask);
        }
    }
}
