/*
 * Composable content lambda that lays out a scrollable tab surface. It remembers a scroll state, a
 * coroutine scope and a TabScrollState built from them, then builds a modifier chain that fills
 * the width and scrolls. A TabsMeasurePolicy is cached and rebuilt only when one of its inputs
 * changes. That policy drives a subcompose layout. When the composer reports nothing changed, the
 * whole group is skipped.
 */
package app.tabs2;

import app.dispatch5.ModifierUtils;
import app.dispatch5.ScrollState;

import kotlin.Unit;

import app.browse.config.ArgumentDecoder;

import app.functions.Function2;

import app.graphics.GraphicsModifiers;

import app.lambdas.ModifierBlock;

import app.modifiers.ModifierConditions;

import app.semantics.SemanticsModifiers;

import app.subcompose.SubcomposeLayouts;

import app.ui.ComposeTextDefaults;
import app.ui.Modifier2;

import app.sizing.SizeModifiers;

import app.runtime.Composer;
import app.runtime.ComposerConstants;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.ComposerKt;

import app.async.ActiveScope;

import app.cache.CacheStore;

public final class SurfaceContent implements Function2 {
    public final boolean second;
    public final float tabs;
    public final CacheStore animationController;
    public final CacheStore onTabSelected;
    public final CacheStore tabsPerPage;
    public final int tabWidth;

    public SurfaceContent(boolean z, float f, CacheStore animationController, CacheStore onTabSelected, CacheStore tabsPerPage, int i) {
        this.second = z;
        this.tabs = f;
        this.animationController = animationController;
        this.onTabSelected = onTabSelected;
        this.tabsPerPage = tabsPerPage;
        this.tabWidth = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Integer) obj2).intValue();
        // changed is false only when the low two bits equal 2. For example, 2 gives false and 3
        // gives true.
        boolean changed = (i & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Bit 0 together with changed decides whether the body runs; otherwise the group is
        // skipped.
        if (composerImpl.shouldExecute(i & 1, changed)) {
            ScrollState context = ModifierUtils.rememberScrollState(composer);
            Object rememberedValue = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerConstants.EMPTY;
            // The scope is created on the first pass, when the slot still holds the EMPTY marker,
            // and reused after that.
            if (rememberedValue == empty) {
                rememberedValue = ComposerKt.createCoroutineScope(composer);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            ActiveScope coroutineScope = (ActiveScope) rememberedValue;
            // Uses | rather than || so both checks always run. A new scroll state or scope, or an
            // empty slot, rebuilds the TabScrollState.
            boolean changedInstance = composerImpl.changed(context) | composerImpl.changed(coroutineScope);
            Object valueResource = composerImpl.rememberedValue();
            if (changedInstance || valueResource == empty) {
                valueResource = new TabScrollState(context, coroutineScope);
                composerImpl.updateRememberedValue(valueResource);
            }
            TabScrollState result = (TabScrollState) valueResource;
            // The chain is built from the inside out: fill max width at 1.0, ModifierBlock(25)
            // applied only when second is false, scrolling bound to context, semantics, then a
            // graphics layer.
            Modifier2 modifier2 = GraphicsModifiers.applyLayer(SemanticsModifiers.semantics(ModifierUtils.scroll(ModifierConditions.applyIf(SizeModifiers.fillMax(ComposeTextDefaults.DEFAULT, 1.0F), !this.second, new ModifierBlock(25)), context, false), false, new ArgumentDecoder(3)));
            float elevationValue = this.tabs;
            boolean encodeValue = composerImpl.changedFloat(elevationValue);
            CacheStore it3 = this.animationController;
            // Each check is joined with a non-short-circuit |, so every changed call runs on every
            // pass, whatever the earlier results were.
            boolean paint = encodeValue | composerImpl.changed(it3) | composerImpl.changed(context);
            CacheStore key = this.onTabSelected;
            boolean bounds = paint | composerImpl.changed(key);
            CacheStore tabsList = this.tabsPerPage;
            boolean tabCount = bounds | composerImpl.changed(tabsList) | composerImpl.changedInstance(result);
            int width = this.tabWidth;
            boolean scrollable = tabCount | composerImpl.changedInt(width);
            Object updateResult = composerImpl.rememberedValue();
            // A change in any input, or an empty slot, creates a new policy. Otherwise the cached
            // one is reused.
            if (scrollable || updateResult == empty) {
                // The constructor takes width before tabsList, unlike the order in which they are
                // checked above.
                updateResult = new TabsMeasurePolicy(elevationValue, it3, context, key, result, width, tabsList);
                composerImpl.updateRememberedValue(updateResult);
            }
            // The cached policy is passed as the measure lambda, with 0 for both flag arguments.
            SubcomposeLayouts.subcomposeLayout(modifier2, (Function2) updateResult, composer, 0, 0);
        } else {
            // Nothing is emitted on a skipped pass; the group keeps the content from the last
            // pass.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
