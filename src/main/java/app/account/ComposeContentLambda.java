/*
 * Packs one composable call into a two-argument function object, so the composition runtime can
 * call it again later with a composer. An integer variant chosen at construction picks one of
 * thirty branches in invoke. Each branch casts the stored first and second objects to the types
 * its call needs and returns Unit. In most branches changed is a change mask that is ORed with 1
 * and passed through ComposeFlags.updateFlags before the call. A few branches use it as a plain
 * argument instead.
 */
package app.account;

import com.ixsafen.fenrinex.features.videos.widgets.compose.BlazeComposeWidgetVideosStateHandler;
import com.ixsafen.fenrinex.features.videos.widgets.compose.grid.BlazeComposeVideosWidgetGridViewKt;

import app.ColorPalette;

import app.anim.AppContext;

import app.banner.BannerState;

import app.cache.CacheStore;

import app.composables.ComposablesKt;

import app.content.AnimationContent;

import app.coroutine3.ScopeHost;
import app.coroutine3.ScopeHostKt;
import app.coroutine3.TextComposable;

import app.effects.RegisterScreenState;
import app.effects.ResetPasswordScreenState;
import app.effects.SsoScreensKt;

import app.elements.ElementState;

import app.eventbar.EventBarKt;

import app.home.model.EventBarModel;

import app.feature.FeatureScreenKt;
import app.feature.FeatureState;

import app.functions.BinaryFunction;

import app.grid.GridItemProvider;
import app.grid.GridScrollState;

import app.header.HeaderKt;

import app.host.AnimationHost;

import app.items.ItemScreenState;

import app.listing.ListingDetails;
import app.listing.ListingKt;
import app.listing.ListingState;

import app.media.MediaKt;
import app.media.MediaState;

import app.news.NewsItem;

import app.newsui.NewsKt;

import app.panels.PanelDetails;
import app.panels.PanelFooter;
import app.panels.PanelState;

import app.panelsui.PanelsKt;

import app.results.ResultsFilter;
import app.results.ResultsState;

import app.resultsui.ResultsKt;

import app.sso.SsoRoute;
import app.sso.SsoScreenKt;

import app.staggered.StaggeredItemProvider;

import app.text.TextRenderer;

import app.textstyle.TextAppearance;

import app.modal.feature.ToolbarController;

import app.tv.TvKt;

import app.ui.Modifier2;

import app.ui.util.ComposeFlags;
import app.ui.util.UiComposer;
import app.ui.util.UiComposerImpl;

import app.widgets.ElementWidgetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeContentLambda implements BinaryFunction {
    /**
     * Chooses the branch in invoke and stays fixed after construction.
     */
    public final int variant;
    /**
     * First argument of the chosen call, cast in each branch; a type that does not fit the variant
     * fails with ClassCastException at invoke time, not at construction.
     */
    public final Object first;
    /**
     * For most variants this is the caller's change mask; in variants 21, 22, 26 and the default
     * branch it is passed instead as the leading argument of the call.
     */
    public final int changed;
    /**
     * Second argument of the chosen call, cast in each branch in the same way as first.
     */
    public final Object second;

    /**
     * Always builds variant 26, storing the content as first, i as changed and obj as second.
     */
    public ComposeContentLambda(int i, Object obj, AnimationContent animationContent) {
        this.variant = 26;
        this.first = animationContent;
        this.changed = i;
        this.second = obj;
    }

    /**
     * General form whose parameters come in the order first, second, changed, variant, unlike the
     * other two constructors.
     */
    public ComposeContentLambda(Object obj, Object obj2, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    /**
     * Same field layout as the variant-26 constructor, but the variant comes from i3.
     */
    public ComposeContentLambda(AnimationContent animationContent, int i, Object obj, int i2, int i3) {
        this.variant = i3;
        this.first = animationContent;
        this.changed = i;
        this.second = obj;
    }

    /**
     * The composer always arrives as obj, and obj2 is read only by variant 26. For a mask-style
     * branch, changed 4 becomes 4 | 1 = 5 before updateFlags.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ChangePasswordScreenKt.ChangePasswordContent((ChangePasswordScreenState) this.first, (Function1) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Calls store on the CacheStore held in first and passes second as its value.
            case 1:
                ((CacheStore) this.first).store(this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed) | 1);
                return Unit.INSTANCE;
            case 2:
                EventBarKt.EventCard((EventBarModel) this.first, (Function0) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                TextRenderer.render((String) this.first, (String) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                SsoScreenKt.renderSso((Modifier2) this.first, (SsoRoute) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Calls Content on the AppContext held in first, with second as its value.
            case 5:
                ((AppContext) this.first).Content(this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                BlazeComposeVideosWidgetGridViewKt.BlazeComposeVideosWidgetGridView((Modifier2) this.first, (BlazeComposeWidgetVideosStateHandler) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                SsoScreensKt.registerRoute((RegisterScreenState) this.first, (Function1) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                SsoScreensKt.resetPasswordForm((ResetPasswordScreenState) this.first, (Function1) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                ElementWidgetKt.ElementWidget((ElementState) this.first, (ColorPalette) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                FeatureScreenKt.FeatureScreen((Modifier2) this.first, (FeatureState) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                HeaderKt.Header((ItemScreenState) this.first, (ToolbarController) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                ComposablesKt.GridSection((GridScrollState) this.first, (Modifier2) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                ComposablesKt.ActionRow((BannerState) this.first, (Function0) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                ResultsKt.ResultsList((ResultsState) this.first, (Function1) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                ResultsKt.ResultsHeader((Modifier2) this.first, (ResultsFilter) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                ListingKt.Listing((Modifier2) this.first, (ListingState) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                ListingKt.ListingDetail((Modifier2) this.first, (ListingDetails) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                ScopeHostKt.ScopeContent((ScopeHost) this.first, (Modifier2) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                TextComposable.render((TextAppearance) this.first, (CacheStore) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                MediaKt.Media((Modifier2) this.first, (MediaState) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Here changed is passed through as Item's leading argument rather than merged into
            // the flags, which are built from 1 alone; variant 22 does the same with a staggered
            // provider.
            case 21:
                ((GridItemProvider) this.first).Item(this.changed, this.second, (UiComposer) obj, ComposeFlags.updateFlags(1));
                return Unit.INSTANCE;
            case 22:
                ((StaggeredItemProvider) this.first).Item(this.changed, this.second, (UiComposer) obj, ComposeFlags.updateFlags(1));
                return Unit.INSTANCE;
            case 23:
                PanelsKt.Panel((Modifier2) this.first, (PanelState) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                PanelsKt.PanelDetail((Modifier2) this.first, (PanelDetails) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                PanelsKt.PanelFooterView((Modifier2) this.first, (PanelFooter) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 26: {
                AnimationContent animationContent = (AnimationContent) this.first;
                UiComposer composer = (UiComposer) obj;
                // Only this branch reads the second argument, an Integer of change flags; every
                // other branch ignores obj2.
                int intValue = (Integer) obj2;
                // Skip the content when the composer reports nothing changed.
                boolean changedInput = (intValue & 3) != 2;
                // Example: flags 2 has low bits 2, so changedInput is false and forceFlag is 0;
                // flags 3 gives changedInput true and forceFlag 1; flags 0 gives true and 0.
                int forceFlag = intValue & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldRun(forceFlag, changedInput)) {
                    // Passes changed and second as render's first two arguments, with flags 0
                    // rather than an updated mask.
                    animationContent.render(this.changed, this.second, composer, 0);
                } else {
                    // When shouldRun declines, render is not called and the composer is told to
                    // skip the rest of this group.
                    composerImpl.skipRest();
                }
                return Unit.INSTANCE;
            }
            case 27:
                NewsKt.NewsCard((NewsItem) this.first, (Function1) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 28:
                TvKt.TvRow((String) this.first, (Function0) this.second, (UiComposer) obj, ComposeFlags.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any variant not listed, such as 29, ends up here; like 21 and 22 it passes changed
            // as a leading argument and builds its flags from 1 alone.
            default:
                ((AnimationHost) this.first).render(this.changed, this.second, (UiComposer) obj, ComposeFlags.updateFlags(1));
                return Unit.INSTANCE;
        }
    }
}
