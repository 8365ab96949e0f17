/*
 * Composable lambda that renders one of several dropdown pieces, picked by kind: an item's text
 * label (0), a content panel around a palette and cache (1), a text label tinted by a palette (2),
 * or a flow observer (any other kind). The content and state fields are untyped and are cast for
 * each kind inside invoke, so a wrapper built with the wrong pair of types fails with
 * ClassCastException only when it is invoked, not when it is built. Kinds 0 to 2 consult the
 * composer before drawing and skip the group otherwise; the default branch always calls through.
 */
package app.dropdown;

import app.codec2.ClickCallback;
import app.compose.CacheStore;
import app.compose.ComposeLambdaFactory;
import app.compose.toolbar.ComposableUiHelpers;
import app.flow.FlowHelpers;
import app.functions.Function2;
import app.graphics.ColorPalette;
import app.coroutine3.ColorScheme;
import app.coroutine3.ColorSchemeKey;
import app.coroutine3.TextComposable;
import app.notifications.ComposeLambda;
import app.placeholder.TextValue;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.ComposerKt;
import app.ui.UiModifier;
import app.ui.gesture.CenterProvider;
import app.ui.widgets.WidgetsKt;

import kotlin.Unit;

/**
 * Every branch returns Unit; p1 must be the Composer and p2 a boxed Integer, otherwise the casts
 * throw.
 */
public final class ComposableWrapper implements Function2 {
    /**
     * Selects the branch in invoke: 1 from the palette constructor, 3 from the provider
     * constructor, or any value from the general constructor.
     */
    public final int kind;
    public final long width;
    public final Object content;
    public final Object state;

    public ComposableWrapper(long width, ColorPalette content, CacheStore state) {
        this.kind = 1;
        this.width = width;
        this.content = content;
        this.state = state;
    }

    /**
     * The changedFlags argument is not stored; the default branch builds its own mask instead.
     */
    public ComposableWrapper(CenterProvider content, UiModifier state, long width, int changedFlags) {
        this.kind = 3;
        this.content = content;
        this.state = state;
        this.width = width;
    }

    /**
     * The only constructor that can produce kinds 0 and 2, whose content and state types must
     * match the casts in those branches.
     */
    public ComposableWrapper(Object content, long width, Object state, int kind) {
        this.kind = kind;
        this.content = content;
        this.width = width;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                DropdownInput input = (DropdownInput) this.content;
                ClickCallback textStyle = (ClickCallback) this.state;
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                // Skips rendering when the parameters are unchanged and the composer allows skipping.
                boolean shouldRender = (value & 3) != 2;
                // Only the lowest bit of the incoming value is passed on to the composer.
                int forceFlag = value & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                    TextComposable.text(input.itemLabel, null, this.width, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
                } else {
                    // Skipping must close the group, or the composer's group structure would no
                    // longer match the previous composition.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ColorPalette palette = (ColorPalette) this.content;
                CacheStore cacheStore = (CacheStore) this.state;
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                boolean shouldRender = (value & 3) != 2;
                int forceFlag = value & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                    // The text colour comes from the colour scheme that the composer provides, so
                    // it follows whatever scheme encloses this call.
                    ClickCallback textStyle = ((ColorScheme) composerImpl.consume(ColorSchemeKey.KEY)).contentColor;
                    // Wraps the palette and cache in a kind 13 ComposeLambda under a fixed key, so
                    // the same lambda is found again on recomposition.
                    CacheStore lambda = ComposeLambdaFactory.create(417635459, composer, new ComposeLambda(13, palette, cacheStore));
                    WidgetsKt.ContentPanel(this.width, textStyle, lambda, composer, 384);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                TextValue label = (TextValue) this.content;
                ColorPalette palette = (ColorPalette) this.state;
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                boolean shouldRender = (value & 3) != 2;
                int forceFlag = value & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                    ComposableUiHelpers.TextLabel(label, null, this.width, palette, null, composer, 0, 18);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                CenterProvider provider = (CenterProvider) this.content;
                UiModifier modifier = (UiModifier) this.state;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Ignores the incoming int and always passes the mask made from 1.
                int changed = ComposerKt.updateChangedFlags(1);
                FlowHelpers.observeFlow(provider, modifier, this.width, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
