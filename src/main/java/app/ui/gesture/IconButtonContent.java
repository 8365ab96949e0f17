/*
 * Wraps selection-handle content in a composition local that provides the stored view model as
 * AppContext.Current. invoke applies the usual compose skip check: it emits the content only when
 * the composer decides to execute, and otherwise skips to the end of the group.
 */
package app.ui.gesture;

import app.functions.BinaryInvokable;
import app.lambdas.ComposableLambdaHolder;
import app.runtime.ComposeSupport;
import app.runtime.ComposerScope;
import app.runtime.ComposerScopeImpl;
import app.ui.Modifier2;
import app.workflow.AppContext;
import app.workflow.SocialRegistrationViewModelBase;
import kotlin.Unit;

public final class IconButtonContent implements BinaryInvokable {
    public final SocialRegistrationViewModelBase $textStyle;
    public final long $color;
    public final boolean $enabled;
    public final Modifier2 $modifier;
    public final CenterProvider $content;

    public IconButtonContent(SocialRegistrationViewModelBase socialRegistrationViewModelBase, long j, boolean z, Modifier2 modifier2, CenterProvider centerProvider) {
        this.$textStyle = socialRegistrationViewModelBase;
        this.$color = j;
        this.$enabled = z;
        this.$modifier = modifier2;
        this.$content = centerProvider;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposerScope composer = (ComposerScope) p1;
        int intValue = (Integer) p2;
        // When the low two bits are exactly 2, nothing has changed. For example, flags of 2 give
        // changed false, while 0 or 3 give true.
        boolean changed = (intValue & 3) != 2;
        int force = intValue & 1;
        ComposerScopeImpl composerImpl = (ComposerScopeImpl) composer;
        if (composerImpl.shouldExecute(force, changed)) {
            // The inner lambda is keyed by a fixed id so the composer can match it across
            // recompositions. Color, enabled flag, modifier and provider go to a variant-0
            // SelectionHandleContent.
            ComposeSupport.CompositionLocalProvider(AppContext.Current.provides(this.$textStyle), ComposableLambdaHolder.composableLambda(1260045569, composer, new SelectionHandleContent(this.$color, this.$enabled, this.$modifier, this.$content)), composer, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
