/*
 * Two captured objects and two ints are passed on to one of six composables when invoked with a
 * composer and an Integer; variant picks the body. The three typed constructors fix variants 1, 4
 * and 3, and the general one takes the variant from the caller, so it is the only way to reach
 * variants 0, 2 and the default. Which int serves as changed bits depends on the variant. Variants
 * 0, 2 and the default treat firstInt as changed and secondInt as a trailing argument, variant 1
 * does the reverse, and variants 3 and 4 pass both ints through with a fixed changed value of 1.
 */
package account;

import com.ixsafen.fenrinex.features.moments.container.tabs.compose.BlazeIxneRenContainerTabsComposeKt;
import com.ixsafen.fenrinex.features.moments.container.tabs.compose.BlazeIxneRenContainerTabsComposeStateHandler;
import com.ixsafen.fenrinex.features.videos.inline.compose.BlazeVideosInlinePlayerComposeKt;
import com.ixsafen.fenrinex.features.videos.inline.compose.BlazeVideosInlinePlayerComposeStateHandler;
import com.fennovex.officialmotogp.sso_domain.entity.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import uitext.UiText;

/**
 * Composable lambda holding two captured values and two int arguments; {@link #variant} selects the body.
 */
public final class IntArgsComposableLambda implements nf0.n {
    public final int variant;
    /**
     * Cast to a modifier in every variant except 4, where it holds the UiText.
     */
    public final Object firstArg;
    public final int firstInt;
    /**
     * Cast per variant to a user profile, a string, a state handler, a UiText or a click callback.
     */
    public final Object secondArg;
    public final int secondInt;

    public IntArgsComposableLambda(int firstInt, int secondInt, i2.s_2 firstArg, String secondArg) {
        variant = 1;
        this.firstArg = firstArg;
        this.firstInt = firstInt;
        this.secondArg = secondArg;
        this.secondInt = secondInt;
    }

    /**
     * The text is stored in firstArg and the callback in secondArg, which matches the casts in
     * variant 4.
     */
    public IntArgsComposableLambda(int firstInt, int secondInt, UiText firstArg, Function0 secondArg, int unusedFlags) {
        variant = 4;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public IntArgsComposableLambda(i2.s_2 firstArg, int firstInt, UiText secondArg, int unusedFlags, int secondInt) {
        variant = 3;
        this.firstArg = firstArg;
        this.firstInt = firstInt;
        this.secondArg = secondArg;
        this.secondInt = secondInt;
    }

    /**
     * Nothing checks that secondArg has the type that the chosen variant casts to; a mismatch
     * fails only at invoke time with ClassCastException.
     */
    public IntArgsComposableLambda(i2.s_2 modifier, Object secondArg, int firstInt, int secondInt, int variant) {
        this.variant = variant;
        firstArg = modifier;
        this.secondArg = secondArg;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Any variant other than 0 to 4, including a negative one, runs the inline video player
        // body.
        switch (variant) {
            case 0:
                {
                    i2.s_2 modifier = (i2.s_2) this.firstArg;
                    UserProfile profile = (UserProfile) this.secondArg;
                    r1.l_2 composer = (r1.l_2) arg1;
                    ((Integer) arg2).getClass();
                    AccountComposables.UserProfileSection(modifier, profile, composer, r1.f_2.G(this.firstInt | 1),
                            secondInt);
                    break;
                }
            case 1:
                {
                    i2.s_2 modifier = (i2.s_2) this.firstArg;
                    String text = (String) this.secondArg;
                    r1.l_2 composer = (r1.l_2) arg1;
                    ((Integer) arg2).getClass();
                    // Worked example: secondInt 6 becomes 7 before G, while firstInt is passed to
                    // HeaderTitle as a plain argument.
                    int changed = r1.f_2.G(secondInt | 1);
                    header.HeaderComposables.HeaderTitle(modifier, this.firstInt, text, composer, changed);
                    break;
                }
            case 2:
                {
                    i2.s_2 modifier = (i2.s_2) this.firstArg;
                    BlazeIxneRenContainerTabsComposeStateHandler stateHandler = (BlazeIxneRenContainerTabsComposeStateHandler) this.secondArg;
                    r1.l_2 composer = (r1.l_2) arg1;
                    ((Integer) arg2).intValue();
                    BlazeIxneRenContainerTabsComposeKt.BlazeIxneRenContainerTabsCompose(modifier, stateHandler,
                            composer, r1.f_2.G(this.firstInt | 1), secondInt);
                    break;
                }
            case 3:
                {
                    i2.s_2 modifier = (i2.s_2) this.firstArg;
                    UiText text = (UiText) this.secondArg;
                    r1.l_2 composer = (r1.l_2) arg1;
                    ((Integer) arg2).getClass();
                    int changed = r1.f_2.G(1);
                    // Both ints are passed as plain arguments here, with changed fixed at 1.
                    badges.BadgeComposables.Badge(modifier, this.firstInt, text, composer, changed, secondInt);
                    break;
                }
            case 4:
                {
                    UiText text = (UiText) this.firstArg;
                    Function0 onClick = (Function0) this.secondArg;
                    r1.l_2 composer = (r1.l_2) arg1;
                    ((Integer) arg2).getClass();
                    int changed = r1.f_2.G(1);
                    indicator.IndicatorComposables.Indicator(this.firstInt, secondInt, text, onClick, composer, changed);
                    break;
                }
            default:
                {
                    i2.s_2 modifier = (i2.s_2) this.firstArg;
                    BlazeVideosInlinePlayerComposeStateHandler stateHandler = (BlazeVideosInlinePlayerComposeStateHandler) this.secondArg;
                    r1.l_2 composer = (r1.l_2) arg1;
                    ((Integer) arg2).intValue();
                    BlazeVideosInlinePlayerComposeKt.BlazeVideosInlinePlayerCompose(modifier, stateHandler, composer,
                            r1.f_2.G(this.firstInt | 1), secondInt);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
