/*
 * Composable lambda that packs the arguments of five different screens into four untyped slots
 * plus a flag. On invoke it casts the slots back and draws the screen picked by kind. Each
 * constructor fixes its own kind, so a slot layout is valid only together with that kind. Cases 0,
 * 2, 3 and 4 forward to OptionPicker, TimePassPlayerContent, t1_2.e and
 * LiveVideoStatePauseContent, while case 1 lays out a full-width column itself. The trailing int
 * taken by four of the constructors is never stored.
 */
package app.bridge;

import app.common.LocaleHelper;
import app.common.ModalContent;
import app.items.DisplayItem;
import app.state2.WelroLixViewModel;
import app.welrolix.VideoComposables;
import app.norrirel.PlayerSelection;
import app.content4.VideoRestriction;
import app.video.LiveVideoStateManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l0.j2_2;
import l0.r1_2;

import app.coroutine3.q5_2;

import r1.g0_2;
import r1.i1;
import r1.v0_2;

import s30.t1_2;

import app.codec2.d0_2;

public final class ScreenComposable
implements nf0.n {
    public final int kind;
    /**
     * The slots hold different types per kind; changing a constructor's assignment means changing
     * the matching cast in invoke, or the cast throws ClassCastException.
     */
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    /**
     * Kinds 0, 2, 3 and 4 pass this flag straight through as a boolean argument; kind 1 reads it
     * to decide whether to reformat the text with the current locale.
     */
    public final boolean showCountdown;

    /**
     * Kind 3: first is the modifier, second and third are the two strings, and fourth is the
     * DisplayItem.
     */
    public ScreenComposable(i2.s_2 modifier, String text, String secondaryText, DisplayItem item, boolean flag, int n) {
        this.kind = 3;
        this.first = modifier;
        this.second = text;
        this.third = secondaryText;
        this.fourth = item;
        this.showCountdown = flag;
    }

    /**
     * Kind 2: first is the modifier, second the selection, third the callback and fourth the
     * restriction.
     */
    public ScreenComposable(i2.s_2 modifier, PlayerSelection selection, VideoRestriction restriction, boolean flag, Function1 callback, int n) {
        this.kind = 2;
        this.first = modifier;
        this.second = selection;
        this.fourth = restriction;
        this.showCountdown = flag;
        this.third = callback;
    }

    /**
     * Kind 4: first is the state manager, second the modifier, third the callback and fourth the
     * view model; here the modifier sits in second, not first.
     */
    public ScreenComposable(LiveVideoStateManager stateManager, boolean flag, Function1 callback, i2.s_2 modifier, WelroLixViewModel viewModel, int n) {
        this.kind = 4;
        this.first = stateManager;
        this.showCountdown = flag;
        this.third = callback;
        this.second = modifier;
        this.fourth = viewModel;
    }

    /**
     * Kind 1: first is the padding applied to the text modifier, second the text, third the
     * content lambda and fourth the padding passed to that lambda.
     */
    public ScreenComposable(boolean flag, String text, r1_2 padding, b2.g_2 content, r1_2 contentPadding) {
        this.kind = 1;
        this.showCountdown = flag;
        this.second = text;
        this.first = padding;
        this.third = content;
        this.fourth = contentPadding;
    }

    /**
     * Kind 0: first is the state, second the text, third the callback and fourth the options
     * array.
     */
    public ScreenComposable(boolean flag, v0_2 state, Function1 callback, String text, String[] options, int n) {
        this.kind = 0;
        this.showCountdown = flag;
        this.first = state;
        this.third = callback;
        this.second = text;
        this.fourth = options;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                v0_2 state = (v0_2)this.first;
                Function1 callback = (Function1)this.third;
                String text = (String)this.second;
                String[] options = (String[])this.fourth;
                r1.l_2 composer = (r1.l_2)object;
                ((Integer)object2).getClass();
                // Kind 0 passes G(49) as changed, while kinds 2 and 3 pass G(1) and kind 4 passes
                // G(9).
                int changed = r1.f_2.G(49);
                ProfileComposables.OptionPicker(this.showCountdown, state, callback, text, options, composer, changed);
                break;
            }
            case 1: {
                String text = (String)this.second;
                r1_2 padding = (r1_2)this.first;
                b2.g_2 content = (b2.g_2)this.third;
                r1_2 contentPadding = (r1_2)this.fourth;
                r1.l_2 composer = (r1.l_2)object;
                int changed = (Integer)object2;
                // Drawing is skipped only when the low two bits equal 2; changed 2 runs R()
                // instead of drawing.
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                g0_2 composerImpl = (g0_2)composer;
                if (composerImpl.O(forceFlag, shouldRender)) {
                    i2.p_2 baseModifier = i2.p_2.a;
                    // The column gets fraction 1.0 from j2_2.d on the base modifier, and the text
                    // below builds its own modifier the same way before adding padding.
                    i2.s_2 modifier = j2_2.d(baseModifier, 1.0F);
                    l0.x_2 columnPolicy = l0.w_2.a(l0.k_2.c, i2.d_2.L, composer, 0);
                    int compoundKey = Long.hashCode(composerImpl.T);
                    i1 localMap = composerImpl.l();
                    i2.s_2 materializedModifier = i2.a_2.c(modifier, composer);
                    i3.h_2.u.getClass();
                    i3.f_2 nodeFactory = i3.g_2.b;
                    composerImpl.b0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.l0();
                    }
                    r1.f_2.E(columnPolicy, i3.g_2.f, composer);
                    r1.f_2.E(localMap, i3.g_2.e, composer);
                    r1.f_2.v(composer, compoundKey, i3.g_2.g);
                    r1.f_2.A(composer, i3.g_2.h);
                    r1.f_2.E(materializedModifier, i3.g_2.d, composer);
                    // Each branch calls X with its own key before the shared p(false); only the
                    // true branch rewrites the text through d0_2.j with the current locale.
                    if (this.showCountdown) {
                        composerImpl.X(960693940);
                        text = d0_2.j(text, LocaleHelper.currentLocale(composer));
                    } else {
                        composerImpl.X(960694880);
                    }
                    composerImpl.p(false);
                    q5_2.c(text, l0.f_2.A(j2_2.d(baseModifier, 1.0F), padding), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 262140);
                    // Runs after the text and before p(true), with contentPadding and a changed
                    // value of 0.
                    content.invoke(contentPadding, composer, Integer.valueOf(0));
                    composerImpl.p(true);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                i2.s_2 modifier = (i2.s_2)this.first;
                PlayerSelection selection = (PlayerSelection)this.second;
                VideoRestriction restriction = (VideoRestriction)this.fourth;
                Function1 callback = (Function1)this.third;
                r1.l_2 composer = (r1.l_2)object;
                ((Integer)object2).getClass();
                int changed = r1.f_2.G(1);
                ModalContent.TimePassPlayerContent(modifier, selection, restriction, this.showCountdown, callback, composer, changed);
                break;
            }
            case 3: {
                i2.s_2 modifier = (i2.s_2)this.first;
                String text = (String)this.second;
                String secondaryText = (String)this.third;
                DisplayItem item = (DisplayItem)this.fourth;
                r1.l_2 composer = (r1.l_2)object;
                ((Integer)object2).getClass();
                int changed = r1.f_2.G(1);
                t1_2.e(modifier, text, secondaryText, item, this.showCountdown, composer, changed);
                break;
            }
            // Any kind other than 0 to 3 lands here, so this branch reads the kind 4 slot layout.
            default: {
                LiveVideoStateManager stateManager = (LiveVideoStateManager)this.first;
                Function1 callback = (Function1)this.third;
                i2.s_2 modifier = (i2.s_2)this.second;
                WelroLixViewModel viewModel = (WelroLixViewModel)this.fourth;
                r1.l_2 composer = (r1.l_2)object;
                ((Integer)object2).getClass();
                int changed = r1.f_2.G(9);
                VideoComposables.LiveVideoStatePauseContent(stateManager, this.showCountdown, callback, modifier, viewModel, composer, changed);
                break;
            }
        }
        // Cases 0, 2, 3 and 4 break to here; case 1 returns directly with the same Unit.
        return Unit.INSTANCE;
    }
}
