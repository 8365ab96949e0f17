package app.modal.feature;

import kotlin.Unit;

import androidx.navigation.compose.NavHostKt;
import app.layout.ContentWrapper;
import app.navigation.ModalNavigator;
import app.support.SharedUtils;
import scaffold.ScaffoldState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Two composable bodies share one field set. Kind 0 wraps its content and re-enters as kind 1, and
 * kind 1 performs the layout call.
 */
public final class ToolbarSectionLambda implements Function2 {
    // Selects which of the two bodies runs.
    public final int kind;
    public final ModalNavigator navigator;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final ModalNavigator hostNavigator;
    public final ToolbarAnalytics analytics;
    public final Function4 content;
    public final ScaffoldState scaffoldState;
    public final ToolbarController controller;
    public final MutableState mutableState;
    public final boolean enabled;
    public final int changed;

    /**
     * kind 0 constructor, chosen when the two booleans come first.
     */
    public ToolbarSectionLambda(boolean firstFlag, boolean secondFlag, ModalNavigator navigator, ModalNavigator hostNavigator, ToolbarAnalytics analytics, Function4 content, ScaffoldState scaffoldState, ToolbarController controller, MutableState mutableState, boolean enabled, int changed) {
        this.kind = 0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.navigator = navigator;
        this.hostNavigator = hostNavigator;
        this.analytics = analytics;
        this.content = content;
        this.scaffoldState = scaffoldState;
        this.controller = controller;
        this.mutableState = mutableState;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * kind 1 constructor, chosen when the navigator comes first. The two constructors differ only
     * in parameter order and the kind they set.
     */
    public ToolbarSectionLambda(ModalNavigator navigator, boolean firstFlag, boolean secondFlag, ModalNavigator hostNavigator, ToolbarAnalytics analytics, Function4 content, ScaffoldState scaffoldState, ToolbarController controller, MutableState mutableState, boolean enabled, int changed) {
        this.kind = 1;
        this.navigator = navigator;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.hostNavigator = hostNavigator;
        this.analytics = analytics;
        this.content = content;
        this.scaffoldState = scaffoldState;
        this.controller = controller;
        this.mutableState = mutableState;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch(this.kind) {
        case 0: {
            Composer composer = (Composer)composerArg;
            int flags = (Integer)flagsArg;
            // Same skip rule as the other bodies. Only a value of 2 in the low two bits skips, for
            // example flags 2 but not 3.
            boolean shouldRun = (flags & 3) != 2;
            int forced = flags & 1;
            Composer composerImpl = (Composer)composer;
            if((shouldRun || !composerImpl.getSkipping())) {
                // The nested instance gets kind 1 because its argument list starts with a
                // ModalNavigator.
                ModalNavigator navigator = this.navigator;
                boolean secondFlag = this.secondFlag;
                boolean firstFlag = this.firstFlag;
                // The nested body receives the two flags in swapped order.
                ContentWrapper.ContentWrapper(firstFlag, secondFlag, null,
                        ComposableLambdaKt.rememberComposableLambda(-2107941722, true, new ToolbarSectionLambda(navigator, secondFlag, firstFlag, this.hostNavigator, this.analytics, this.content, this.scaffoldState, this.controller, this.mutableState, this.enabled, this.changed), composer, 54), composer,
                        3072, 4);
            } else {
                composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        default: {
            Composer composer = (Composer)composerArg;
            int flags = (Integer)flagsArg;
            boolean shouldRun = (flags & 3) != 2;
            int forced = flags & 1;
            Composer composerImpl = (Composer)composer;
            if((shouldRun || !composerImpl.getSkipping())) {
                ModalNavigator navigator = this.navigator;
                State entryState = NavHostKt.currentBackStackEntryAsState(navigator, composer, 0);
                // Compares the current entry value against the one seen on the previous pass.
                boolean entryChanged = composerImpl.changed(entryState.getValue());
                Object remembered = composerImpl.rememberedValue();
                ModalNavigator hostNavigator = this.hostNavigator;
                // The derived state is rebuilt only when the entry changed or nothing was
                // remembered yet. Otherwise the stored instance is reused across passes.
                if(entryChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = SnapshotStateKt.derivedStateOf(new NavEntryLambda(hostNavigator, entryState, 0));
                    composerImpl.updateRememberedValue(remembered);
                }
                State derivedState = (State)remembered;
                boolean firstFlag = this.firstFlag;
                // When firstFlag is false, visibility follows the derived state. When it is true,
                // secondFlag is used and the derived value is not read.
                boolean visible = !firstFlag ? ((Boolean)derivedState.getValue()).booleanValue() : this.secondFlag;
                // Group keys mark the two branches for the composer.
                if(!firstFlag) {
                    composerImpl.startReplaceGroup(-974454662);
                    // Navigation is observed only on the firstFlag-false branch.
                    SharedUtils.observeFeatureNav(navigator, hostNavigator, composer, 0);
                } else {
                    composerImpl.startReplaceGroup(-978053700);
                }
                composerImpl.endReplaceGroup();
                // Only bit 8 of changed is forwarded. For example, changed 12 gives 8, and changed
                // 7 gives 0.
                int defaultFlags = this.changed & 8;
                // hostNavigator is not forwarded here. The locally read navigator and the computed
                // visibility are passed instead.
                com.bumptech.glide.UiHelperUtils.MainScaffold(this.analytics, this.content, this.scaffoldState, navigator, this.controller, this.mutableState, this.enabled, visible, composer, defaultFlags);
            } else {
                composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        }
    }
}
