/*
 * Holds two cached composable content objects and one composable function that draws a full-width
 * column containing a divider, a spacer and a chip field. renderContent follows the composer's
 * restart-group protocol: it opens a group, then either emits its layout node or skips to the
 * group end, then closes the group and registers a block that can run it again. Node setup must
 * keep the order shown: the node is created or reused before its properties are updated, and it is
 * ended only after its children are emitted.
 */
package app.video.ui;

import app.browse.config.ArgumentDecoder;
import app.compose.util.AppUtils;
import app.lazy.DispatchFunction;
import app.navigation2.NavRouteContent;
import app.ui.render.Dividers;

import composelambda.CacheStore;

import composelayout.ArrangementOptions;
import composelayout.ColumnMeasurePolicies;
import composelayout.ColumnMeasurePolicy;
import composelayout.ContentPadding;
import composelayout.LayoutComposables;
import composelayout.SizeModifiers;
import composelayout.SpacedArrangement;

import composenode.ComposeNodeFactory;
import composenode.ComposeNodeProperties;
import composenode.ComposeUiHolder;

import composeruntime.ComposeNodeState;
import composeruntime.ComposeRuntimeUtils;
import composeruntime.Composer;
import composeruntime.ComposerEmpty;
import composeruntime.ComposerImpl;
import composeruntime.RecomposeScopeUpdate;

import composeui.AlignmentKey;
import composeui.ComposeTextDefaults;
import composeui.Modifier2;
import composeui.ModifierNodeFactory;

import kotlin.jvm.functions.Function1;

public abstract class ComposableUtils {
    public static final CacheStore primaryContent;
    public static final CacheStore secondaryContent;

    static {
        // Each CacheStore wraps a NavRouteContent built with its own integer argument, together
        // with a fixed integer; being static, both are built once, when the class loads.
        NavRouteContent primaryLambda = new NavRouteContent(23);
        primaryContent = new CacheStore(primaryLambda, false, -171067907);
        NavRouteContent secondaryLambda = new NavRouteContent(24);
        secondaryContent = new CacheStore(secondaryLambda, false, -1180781227);
    }

    public static final void renderContent(int changed, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1166285089);
        // The body runs only when shouldExecute allows it, given bit 0 of changed and whether
        // changed is nonzero; otherwise the else branch skips to the group end.
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            ComposeTextDefaults modifier = ComposeTextDefaults.INSTANCE;
            Modifier2 fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f);
            ColumnMeasurePolicy measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(ArrangementOptions.top, AlignmentKey.start, composerImpl, 0);
            // The key hash, the current locals and the materialized modifier are captured before
            // the node starts, then written into the node below.
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeNodeState locals = composerImpl.currentLocals();
            Modifier2 materialized = ModifierNodeFactory.materialize(fullWidth, composerImpl);
            ComposeUiHolder.Companion.getClass();
            ComposeNodeFactory nodeFactory = ComposeNodeProperties.nodeFactory;
            composerImpl.startReusableNode();
            // The composer is inserting on first composition, so a new node is created from
            // nodeFactory; on later passes the existing node is reused instead.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeRuntimeUtils.update(measurePolicy, ComposeNodeProperties.setMeasurePolicy, composerImpl);
            ComposeRuntimeUtils.update(locals, ComposeNodeProperties.setLocals, composerImpl);
            ComposeRuntimeUtils.updateKeyHash(composerImpl, hashCode, ComposeNodeProperties.setKeyHash);
            ComposeRuntimeUtils.initNode(composerImpl, ComposeNodeProperties.onInit);
            ComposeRuntimeUtils.update(materialized, ComposeNodeProperties.setModifier, composerImpl);
            // One value of 16 sets the divider's horizontal padding, the spacer height and the
            // chip field's content padding, so changing it shifts all three together.
            float spacing = 16;
            Dividers.renderDivider(6, 0, LayoutComposables.symmetricPadding(modifier, spacing, 0.0f, 2), composerImpl);
            LayoutComposables.spacer(SizeModifiers.height(modifier, spacing), composerImpl);
            ContentPadding contentPadding = LayoutComposables.paddingValues(spacing, 2);
            SpacedArrangement itemSpacing = ArrangementOptions.spacedBy(5);
            // rememberedValue returns ComposerEmpty.INSTANCE until a value is stored, so the
            // ArgumentDecoder is created on the first pass only and the same instance reaches the
            // chip field on every recomposition.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == ComposerEmpty.INSTANCE) {
                remembered = new ArgumentDecoder(2);
                composerImpl.updateRememberedValue(remembered);
            }
            AppUtils.DecoratedChipField(null, null, contentPadding, itemSpacing, null, null, false, null, (Function1) remembered, composerImpl, 805331328, 491);
            composerImpl.endNode(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope gets a DispatchFunction carrying changed as its update block, so the
        // composer can call this function again with the same flags.
        RecomposeScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DispatchFunction(changed, 28);
        }
    }
}
