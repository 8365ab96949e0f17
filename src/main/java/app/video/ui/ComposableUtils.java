package app.video.ui;

import app.browse.config.ArgumentDecoder;
import androidx.compose.foundation.lazy.LazyDslKt;
import app.lazy.DispatchFunction;
import app.navigation2.NavRouteContent;
import app.ui.render.Dividers;


import composelayout.ArrangementOptions;
import composelayout.ColumnMeasurePolicies;
import composelayout.ColumnMeasurePolicy;
import composelayout.ContentPadding;
import composelayout.LayoutComposables;
import composelayout.SpacedArrangement;

import composenode.ComposeNodeFactory;
import composenode.ComposeUiHolder;

import composeruntime.ComposeNodeState;
import composeruntime.ComposeRuntimeUtils;

import composeui.AlignmentKey;
import composeui.ModifierNodeFactory;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import composejava.ComposeJava;
import composenode.ComposeNodeProperties;

/**
 * Holds cached composable lambdas and one layout: a full-width column holding a divider, a spacer
 * and a chip field.
 */
public abstract class ComposableUtils {
    public static final ComposableLambda primaryContent;
    public static final ComposableLambda secondaryContent;

    static {
        NavRouteContent primaryLambda = new NavRouteContent(23);
        primaryContent = ComposableLambdaKt.composableLambdaInstance(-171067907, false, primaryLambda);
        NavRouteContent secondaryLambda = new NavRouteContent(24);
        secondaryContent = ComposableLambdaKt.composableLambdaInstance(-1180781227, false, secondaryLambda);
    }

    public static final void renderContent(int changed, Composer composer) {
        Composer composerImpl = (Composer) composer;
        // Must pair with endRestartGroup below on both branches, or the composer's groups fall out
        // of step.
        composerImpl.startRestartGroup(-1166285089);
        // When nothing changed, the body is skipped and skipToGroupEnd keeps the stored slots
        // aligned.
        if ((changed != 0 || !composerImpl.getSkipping())) {
            Modifier modifier = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
            ColumnMeasurePolicy measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(ArrangementOptions.top, AlignmentKey.start, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeNodeState locals = composerImpl.currentLocals();
            Modifier materialized = ModifierNodeFactory.materialize(fullWidth, composerImpl);
            ComposeUiHolder.Companion.getClass();
            ComposeNodeFactory nodeFactory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            // On first composition a node is created. Afterwards the existing node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeRuntimeUtils.update(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composerImpl);
            ComposeRuntimeUtils.update(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composerImpl);
            ComposeRuntimeUtils.updateKeyHash(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeRuntimeUtils.initNode(composerImpl, ComposeNodeProperties.onInit);
            ComposeRuntimeUtils.update(materialized, ComposeUiNode.Companion.getSetModifier(), composerImpl);
            // One value, 16, serves as divider padding, spacer height and content padding.
            // Changing it here keeps all three aligned.
            float spacing = 16;
            Dividers.renderDivider(6, 0, LayoutComposables.symmetricPadding(modifier, spacing, 0.0f, 2), composerImpl);
            LayoutComposables.spacer(ComposeJava.height(modifier, spacing), composerImpl);
            ContentPadding contentPadding = LayoutComposables.paddingValues(spacing, 2);
            SpacedArrangement itemSpacing = ArrangementOptions.spacedBy(5);
            // Remembered in its slot so the same function instance is passed on every
            // recomposition. Object marks a slot that has not been set yet.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == Object.INSTANCE) {
                remembered = new ArgumentDecoder(2);
                composerImpl.updateRememberedValue(remembered);
            }
            LazyDslKt.LazyRow(null, null, contentPadding, false, itemSpacing, null, null, false, (Function1) remembered, composerImpl, 805331328, 491);
            // Closes the node opened by startReusableNode.
            composerImpl.endNode(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Lets the recompose scope rerun this function with the same changed value.
            scope.updateBlock = new DispatchFunction(changed, 28);
        }
    }
}
