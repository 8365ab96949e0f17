package account;

import com.ixsafen.fenrinex.features.moments.container.tabs.compose.BlazeIxneRenContainerTabsComposeKt;
import com.ixsafen.fenrinex.features.moments.container.tabs.compose.BlazeIxneRenContainerTabsComposeStateHandler;
import com.ixsafen.fenrinex.features.videos.inline.compose.BlazeVideosInlinePlayerComposeKt;
import com.ixsafen.fenrinex.features.videos.inline.compose.BlazeVideosInlinePlayerComposeStateHandler;
import com.fennovex.officialmotogp.sso_domain.entity.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import uitext.UiText;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Composable lambda holding two captured values and two int arguments; {@link #variant} selects the body.
 */
public final class IntArgsComposableLambda implements Function2 {
    /**
     * The roles of firstInt and secondInt depend on variant. Variants 0, 2 and the default pass
     * firstInt | 1 as the changed value, with secondInt after it. Variant 1 swaps them. Variants 3
     * and 4 pass both as plain arguments, with a changed value of 1.
     */
    public final int variant;
    public final Object firstArg;
    public final int firstInt;
    public final Object secondArg;
    public final int secondInt;

    /**
     * The three fixed constructors build variants 1, 4 and 3. Only the last constructor takes
     * variant as an argument.
     */
    public IntArgsComposableLambda(int firstInt, int secondInt, Modifier firstArg, String secondArg) {
        variant = 1;
        this.firstArg = firstArg;
        this.firstInt = firstInt;
        this.secondArg = secondArg;
        this.secondInt = secondInt;
    }

    public IntArgsComposableLambda(int firstInt, int secondInt, UiText firstArg, Function0 secondArg, int unusedFlags) {
        variant = 4;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public IntArgsComposableLambda(Modifier firstArg, int firstInt, UiText secondArg, int unusedFlags, int secondInt) {
        variant = 3;
        this.firstArg = firstArg;
        this.firstInt = firstInt;
        this.secondArg = secondArg;
        this.secondInt = secondInt;
    }

    public IntArgsComposableLambda(Modifier modifier, Object secondArg, int firstInt, int secondInt, int variant) {
        this.variant = variant;
        firstArg = modifier;
        this.secondArg = secondArg;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (variant) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.firstArg;
                    UserProfile profile = (UserProfile) this.secondArg;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // Setting the low bit means firstInt 6 gives 7 and firstInt 7 stays 7.
                    AccountComposables.UserProfileSection(modifier, profile, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1),
                            secondInt);
                    break;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) this.firstArg;
                    String text = (String) this.secondArg;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // Here secondInt, not firstInt, feeds the changed value, and firstInt goes to
                    // HeaderTitle as an argument.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(secondInt | 1);
                    header.HeaderComposables.HeaderTitle(modifier, this.firstInt, text, composer, changed);
                    break;
                }
            case 2:
                {
                    Modifier modifier = (Modifier) this.firstArg;
                    BlazeIxneRenContainerTabsComposeStateHandler stateHandler = (BlazeIxneRenContainerTabsComposeStateHandler) this.secondArg;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).intValue();
                    // Calling intValue above has the same effect as getClass in the other cases: a
                    // null or non-Integer arg2 throws.
                    BlazeIxneRenContainerTabsComposeKt.BlazeIxneRenContainerTabsCompose(modifier, stateHandler,
                            composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), secondInt);
                    break;
                }
            case 3:
                {
                    Modifier modifier = (Modifier) this.firstArg;
                    UiText text = (UiText) this.secondArg;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    badges.BadgeComposables.Badge(modifier, this.firstInt, text, composer, changed, secondInt);
                    break;
                }
            case 4:
                {
                    UiText text = (UiText) this.firstArg;
                    Function0 onClick = (Function0) this.secondArg;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    indicator.IndicatorComposables.Indicator(this.firstInt, secondInt, text, onClick, composer, changed);
                    break;
                }
            default:
                {
                    Modifier modifier = (Modifier) this.firstArg;
                    BlazeVideosInlinePlayerComposeStateHandler stateHandler = (BlazeVideosInlinePlayerComposeStateHandler) this.secondArg;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).intValue();
                    BlazeVideosInlinePlayerComposeKt.BlazeVideosInlinePlayerCompose(modifier, stateHandler, composer,
                            RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), secondInt);
                    break;
                }
        }
        // Every variant returns Unit, so each case ends with break instead of its own return.
        return Unit.INSTANCE;
    }
}
