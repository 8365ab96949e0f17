package ui.spinner;

import animation.AnimationOps;
import animation.AnimationState;
import animation.ConfigHolder;
import animation.InfiniteRepeatableSpec;
import animation.RepeatMode;
import animation.SpinnerSpec;
import animation.SpinnerSpecDefaults;
import graphics.ColorUtils;
import graphics.ShapeDefaults;
import layout.Alignment;
import layout.LayoutComposables;
import app.layout.BoxMeasurePolicy;
import modifier.AlignmentKey;
import modifier.ModifierNodeFactory;
import node.ComposeNodeFactory;
import node.ComposeUiHolder;
import runtime.ComposeNodeState;
import androidx.compose.runtime.Composer;
import shape.RectangleShape;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import composejava.ComposeJava;
import layout.BoxMeasurePolicies;
import layout.SizeModifiers;
import node.ComposeNodeProperties;

/**
 * Pulsing spinner: two stacked boxes whose scale and alpha follow one infinite transition.
 */
public abstract class LoadingSpinnerKt {
    public static final SpinnerSpec DefaultSpinnerSpec = SpinnerSpecDefaults.DEFAULT;

    public static final void LoadingSpinner(int changedFlags, int defaultsBitmask, long spinnerColor, Modifier modifier, Composer composer) {
        int changed;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(94728500);
        // Bits 2 and 4 (mask 6) describe the modifier. When the caller gave neither bit, the
        // composer is asked: 4 means changed and 2 means unchanged.
        if ((changedFlags & 6) == 0) {
            changed = changedFlags | (composerImpl.changed(modifier) ? 4 : 2);
        } else {
            changed = changedFlags;
        }
        // Bit 2 of defaultsBitmask means no color was passed. Its slot is marked 48 (static), so
        // it is never compared.
        if ((defaultsBitmask & 2) != 0) {
            changed |= 48;
        } else if ((changedFlags & 48) == 0) {
            changed |= composerImpl.changed(spinnerColor) ? 32 : 16;
        }
        // Skipping happens only when the force bit is clear and both slots read "unchanged". For
        // example, modifier 2 plus color 16 gives 18, and 48 masked by 19 also gives 16.
        if (((changed & 19) != 18 || !composerImpl.getSkipping())) {
            if ((defaultsBitmask & 2) != 0) {
                // The default color is applied only when the body runs. A restart with the same
                // bitmask applies it again.
                spinnerColor = ColorUtils.DEFAULT_COLOR;
            }
            ConfigHolder configHolder = AnimationOps.rememberInfiniteTransition(0, composerImpl);
            Object composerEmpty = Composer.Companion.getEmpty();
            Object rememberedValue = composerImpl.rememberedValue();
            // The animation spec is built once per slot: 1300 ms, reversing each cycle.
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
            AnimationState animateFloat2 = AnimationOps.animateFloat(configHolder, 0.29f, 0.0f, infiniteRepeatableSpec, "OuterCircleAlpha", composerImpl, 29112, 0);
            AnimationState animateFloat3 = AnimationOps.animateFloat(configHolder, 0.73333335f, 0.53333336f, infiniteRepeatableSpec, "InnerCircleScale", composerImpl, 29112, 0);
            AnimationState animateFloat4 = AnimationOps.animateFloat(configHolder, 1.0f, 0.075f, infiniteRepeatableSpec, "InnerCircleAlpha", composerImpl, 29112, 0);
            // 16 times 1.0 gives a 16 by 16 square.
            float spinnerSize = 16 * 1.0f;
            Modifier sizeModifier = SizeModifiers.size(modifier, spinnerSize, spinnerSize);
            BoxMeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentKey.CENTER, false);
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            ComposeNodeState nodeState = composerImpl.getCurrentNodeState();
            Modifier modifier1 = ModifierNodeFactory.materialize(sizeModifier, composerImpl);
            ComposeUiHolder.CONSTRUCTOR.getClass();
            ComposeNodeFactory factory = ComposeUiNode.Companion.getConstructor();
            // Creates the layout node on first insertion and reuses it on recomposition. Its
            // properties are written before any child box is emitted.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeJava.set(composerImpl, boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(composerImpl, nodeState, ComposeNodeProperties.DENSITY);
            ComposeJava.set(composerImpl, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.set(composerImpl, modifier1, ComposeUiNode.Companion.getSetModifier());
            boolean changedInstance = composerImpl.changed(animateFloat2) | composerImpl.changed(animateFloat);
            Object rememberedValue2 = composerImpl.rememberedValue();
            // Rebuilt whenever either outer animation state instance differs, so the layer block
            // always reads the current outer scale and alpha.
            if (changedInstance || rememberedValue2 == composerEmpty) {
                rememberedValue2 = new SpinnerLambda(animateFloat2, animateFloat, 0);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            Function1 function1 = (Function1) rememberedValue2;
            Modifier composeTextDefaults = Modifier.Companion;
            Modifier onGloballyPositioned = ShapeDefaults.layer(composeTextDefaults, function1);
            Alignment alignment = SizeModifiers.DEFAULT_ALIGNMENT;
            // The outer box is emitted before the inner box. Both fill the parent through weight 1
            // and differ only in their layer block.
            BoxMeasurePolicies.Box(ComposeJava.background(LayoutComposables.weight(onGloballyPositioned.align(alignment), 1.0f, false), spinnerColor, RectangleShape.DEFAULT), composerImpl, 0);
            boolean changedInstance2 = composerImpl.changed(animateFloat4) | composerImpl.changed(animateFloat3);
            Object rememberedValue3 = composerImpl.rememberedValue();
            // Same rule as the outer block, keyed on the inner scale and alpha states.
            if (changedInstance2 || rememberedValue3 == composerEmpty) {
                rememberedValue3 = new SpinnerLambda(animateFloat4, animateFloat3, 1);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            BoxMeasurePolicies.Box(ComposeJava.background(LayoutComposables.weight(ShapeDefaults.layer(composeTextDefaults, (Function1) rememberedValue3).align(alignment), 1.0f, false), spinnerColor, RectangleShape.DEFAULT), composerImpl, 0);
            // Closes the node opened by startReusableNode above. Every child must be emitted
            // before this call.
            composerImpl.endNode(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // Null when nothing can restart this scope. Otherwise the same arguments are re-run later.
        if (endRestartGroup != null) {
            // The argument order matches the variant 0 constructor, so changedFlags lands in
            // spinnerSize and defaultsBitmask lands in changedFlags.
            endRestartGroup.block = new SpinnerRenderer(modifier, spinnerColor, changedFlags, defaultsBitmask);
        }
    }
}
