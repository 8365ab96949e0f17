package app.modal.feature;

import kotlin.Unit;

import app.navigation.ModalNavigator;
import scaffold.ScaffoldState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Stores all arguments of one layout call so it can be replayed. The flags argument of invoke is
 * ignored.
 */
public final class ToolbarLayoutLambda implements Function2 {
    public final ToolbarAnalytics analytics;
    public final Function4 content;
    public final ScaffoldState scaffoldState;
    public final ModalNavigator navigator;
    public final ToolbarController controller;
    public final MutableState mutableState;
    public final boolean enabled;
    public final boolean visible;
    public final int changed;

    public ToolbarLayoutLambda(final ToolbarAnalytics analytics, final Function4 content, final ScaffoldState scaffoldState, final ModalNavigator navigator, final ToolbarController controller, final MutableState mutableState, final boolean enabled, final boolean visible, final int changed) {
        this.analytics = analytics;
        this.content = content;
        this.scaffoldState = scaffoldState;
        this.navigator = navigator;
        this.controller = controller;
        this.mutableState = mutableState;
        this.enabled = enabled;
        this.visible = visible;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        final Composer composer = (Composer)composerArg;
        // The low bit of changed is set on every replay. For example, a stored 4 becomes 5, and a
        // stored 5 stays 5.
        com.bumptech.glide.UiHelperUtils.MainScaffold(this.analytics, this.content, this.scaffoldState, this.navigator, this.controller, this.mutableState, this.enabled, this.visible, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
        return Unit.INSTANCE;
    }
}
