/*
 * Works in two stages, chosen by kind. A kind 0 instance renders ContentWrapper with its two
 * flags, using a new kind 1 instance of this class as the wrapper's body. The kind 1 body
 * remembers a dispatcher state for the navigator and derives a value from it through
 * NavEntryLambda. It then picks the visible flag and calls com.bumptech.glide.c_2.l, the same
 * function ToolbarLayoutLambda forwards to.
 */
package app.modal.feature;

import kotlin.Unit;

import app.compose.util.AppUtils;
import app.layout.ContentWrapper;
import app.navigation.ModalNavigator;
import app.support.SharedUtils;
import scaffold.ScaffoldState;

public final class ToolbarSectionLambda implements nf0.n {
    // Selects which of the two bodies runs.
    public final int kind;
    public final ModalNavigator navigator;
    /**
     * In kind 0, both flags go to ContentWrapper. In kind 1, firstFlag chooses where visible comes
     * from.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final ModalNavigator hostNavigator;
    public final ToolbarAnalytics analytics;
    public final nf0.p_2 content;
    public final ScaffoldState scaffoldState;
    public final ToolbarController controller;
    public final r1.v0_2 mutableState;
    public final boolean enabled;
    public final int changed;

    /**
     * Builds the kind 0 stage. The two constructors differ only in whether the booleans or the
     * navigator come first, which is how Java tells them apart.
     */
    public ToolbarSectionLambda(boolean firstFlag, boolean secondFlag, ModalNavigator navigator, ModalNavigator hostNavigator, ToolbarAnalytics analytics, nf0.p_2 content, ScaffoldState scaffoldState, ToolbarController controller, r1.v0_2 mutableState, boolean enabled, int changed) {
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
     * Builds the kind 1 stage. The outer stage passes its secondFlag here as firstFlag, so an
     * outer (true, false) gives an inner firstFlag of false, which takes the derived-value path.
     */
    public ToolbarSectionLambda(ModalNavigator navigator, boolean firstFlag, boolean secondFlag, ModalNavigator hostNavigator, ToolbarAnalytics analytics, nf0.p_2 content, ScaffoldState scaffoldState, ToolbarController controller, r1.v0_2 mutableState, boolean enabled, int changed) {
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
            r1.l_2 composer = (r1.l_2)composerArg;
            int flags = (Integer)flagsArg;
            // With flags 2, shouldRun is false and bit 0 is passed to O as forced. When O returns
            // false, R runs instead of the body.
            boolean shouldRun = (flags & 3) != 2;
            int forced = flags & 1;
            r1.g0_2 composerImpl = (r1.g0_2)composer;
            if(composerImpl.O(forced, shouldRun)) {
                ModalNavigator navigator = this.navigator;
                boolean secondFlag = this.secondFlag;
                boolean firstFlag = this.firstFlag;
                // The nested body receives the two flags in swapped order.
                ContentWrapper.ContentWrapper(firstFlag, secondFlag, null,
                        b2.h_2.e(-2107941722, composer, new ToolbarSectionLambda(navigator, secondFlag, firstFlag, this.hostNavigator, this.analytics, this.content, this.scaffoldState, this.controller, this.mutableState, this.enabled, this.changed)), composer,
                        3072, 4);
            } else {
                composerImpl.R();
            }
            return Unit.INSTANCE;
        }
        default: {
            r1.l_2 composer = (r1.l_2)composerArg;
            int flags = (Integer)flagsArg;
            boolean shouldRun = (flags & 3) != 2;
            int forced = flags & 1;
            r1.g0_2 composerImpl = (r1.g0_2)composer;
            if(composerImpl.O(forced, shouldRun)) {
                ModalNavigator navigator = this.navigator;
                // Keyed on the navigator. Its current value is handed to composerImpl.f, and the
                // boolean result decides whether the remembered value is rebuilt.
                r1.v0_2 entryState = AppUtils.rememberDispatcherState(navigator, composer);
                boolean entryChanged = composerImpl.f(entryState.getValue());
                Object remembered = composerImpl.L();
                ModalNavigator hostNavigator = this.hostNavigator;
                // The value is rebuilt and stored through i0 when f returned true or L returned
                // r1.k_2.a. Otherwise the object L returned is used as is.
                if(entryChanged || remembered == r1.k_2.a) {
                    // NavEntryLambda variant 0 captures hostNavigator and entryState. r1.f_2.q
                    // wraps it, and the result is later cast to r1.l2_2 and read through getValue.
                    remembered = r1.f_2.q(new NavEntryLambda(hostNavigator, entryState, 0));
                    composerImpl.i0(remembered);
                }
                r1.l2_2 derivedState = (r1.l2_2)remembered;
                boolean firstFlag = this.firstFlag;
                // When firstFlag is false, visible is the derived value cast to Boolean. When
                // firstFlag is true, it is secondFlag: firstFlag true with secondFlag false gives
                // visible false, and the derived value is never read.
                boolean visible = !firstFlag ? ((Boolean)derivedState.getValue()).booleanValue() : this.secondFlag;
                // Group keys mark the two branches for the composer.
                if(!firstFlag) {
                    composerImpl.X(-974454662);
                    // Only the firstFlag-false path calls observeFeatureNav, with both navigators.
                    SharedUtils.observeFeatureNav(navigator, hostNavigator, composer, 0);
                } else {
                    composerImpl.X(-978053700);
                }
                composerImpl.p(false);
                // Only bit 3 of changed is kept, so 13 (binary 1101) gives 8 and 5 gives 0. Unlike
                // ToolbarLayoutLambda, the value is not passed through r1.f_2.G.
                int defaultFlags = this.changed & 8;
                // The navigator here is this.navigator, not hostNavigator. visible is the value
                // chosen above rather than a captured field.
                com.bumptech.glide.c_2.l(this.analytics, this.content, this.scaffoldState, navigator, this.controller, this.mutableState, this.enabled, visible, composer, defaultFlags);
            } else {
                composerImpl.R();
            }
            return Unit.INSTANCE;
        }
        }
    }
}
