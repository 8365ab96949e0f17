/*
 * Packs one of many composable calls into a single two-argument function object. The kind set at
 * construction picks the target that invoke forwards to; first and second hold that target's two
 * arguments, and changedFlags holds an extra int. Kinds 0 through 12 each have a case, and any
 * other kind falls to the default. Every target except kind 9 receives its two stored arguments,
 * the composer passed to invoke, and f_2.G applied to changedFlags with bit 0 set. Kind 9 builds a
 * row inline from its stored label and style and is the only kind that reads the changed argument.
 */
package bravator.composables;

import app.event.EventEntity;
import app.event.card.EventCardKt;

import app.model.defaults.BaseSettings;
import app.model.defaults.WallNavGraph;

import app.model.item.TextualItem;

import app.model3.ConfigHolder;
import app.model3.VideoListRoutes;

import app.nav.modal.ModalNavState;
import app.nav.modal.NavGraphComposables;

import app.navigation4.PlayerNavGraph;
import app.navigation4.PlayerRoute;

import app.navigation5.HomeNavigationKt;

import app.player4.LiveVideoPlayerScreenKt;
import app.player4.LiveVideoPlayerScreenState;

import app.profile.ui.ProfileSectionsKt;

import app.state.LiveVideoInfo;

import app.video.ui.RaceCategoryComposables;

import com.fennovex.officialmotogp.home.navigation.BaseHomeDestination;

import app.layout.m_2;

import i2.j_2;
import i2.p_2;
import i2.s_2;

import i3.h_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l0.a2_2;
import l0.c2_2;
import l0.j2_2;
import l0.k_2;
import l0.x2_2;
import l0.y2_2;

import app.coroutine3.k1_2;
import app.coroutine3.q5_2;

import app.functions.n;

import r1.f_2;
import r1.g0_2;
import r1.i1;
import r1.l_2;
import r1.m1_2;

import shared.ArgumentResolver;

import app.codec2.m0_2;

import app.flow.x0_2;

import utils.BaseHelper;

public final class WallComposableDispatcher implements n {

    /**
     * Read only by the switch in invoke, and never changes after construction.
     */
    public final int kind;

    /**
     * Untyped holders that invoke casts to the types the selected kind expects. If kind and
     * argument types disagree, the mismatch appears only as a ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;

    /**
     * For most kinds this is OR-ed with 1 and run through f_2.G to form the target's int argument.
     * Kind 9 passes it unchanged to painterResource.
     */
    public final int changedFlags;

    /**
     * Sets kind to 9, so first is the label, which may be null, and second is the m0_2 handed to
     * the text call as its style.
     */
    public WallComposableDispatcher(int changedFlags, String first, m0_2 second) {
        this.kind = 9;
        this.changedFlags = changedFlags;
        this.first = first;
        this.second = second;
    }

    /**
     * General form. The caller picks the kind and must supply first and second of the types that
     * kind's case casts to; for example, kind 3 needs an s_2 and a BaseSettings.
     */
    public WallComposableDispatcher(Object first, Object second, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind to 11. The parameters arrive in reverse order relative to the fields: the s_2 goes
     * to first and the Function1 to second.
     */
    public WallComposableDispatcher(Function1 second, s_2 first, int changedFlags) {
        this.kind = 11;
        this.second = second;
        this.first = first;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        // Apart from kind 9, no case reads the changed parameter; each casts composer to l_2 and
        // derives the same flag from changedFlags.
        switch (this.kind) {
            case 0:
                TextualItem firstArg = (TextualItem) this.first;
                Function1 secondArg = (Function1) this.second;
                BaseHelper.OptionRow(firstArg, secondArg, (l_2) composer, f_2.G(this.changedFlags | 1));
                break;

            case 1:
                m1_2[] firstArg2 = (m1_2[]) this.first;
                n secondArg2 = (n) this.second;
                f_2.b(firstArg2, secondArg2, (l_2) composer, f_2.G(this.changedFlags | 1));
                break;

            case 2:
                m1_2 provided = (m1_2) this.first;
                n function2 = (n) this.second;
                f_2.a(provided, function2, (l_2) composer, f_2.G(this.changedFlags | 1));
                break;

            case 3:
                s_2 modifier2 = (s_2) this.first;
                BaseSettings settings = (BaseSettings) this.second;
                WallNavGraph.WallNavHost(modifier2, settings, (l_2) composer, f_2.G(this.changedFlags | 1));
                break;

            case 4:
                LiveVideoInfo liveVideoInfo = (LiveVideoInfo) this.first;
                Function0 function0 = (Function0) this.second;
                RaceCategoryComposables.RaceCategoryCard(liveVideoInfo, function0, (l_2) composer, f_2.G(this.changedFlags | 1));
                break;

            case 5:
                s_2 modifier2Two = (s_2) this.first;
                PlayerRoute playerRoute = (PlayerRoute) this.second;
                PlayerNavGraph.PlayerNavHost(modifier2Two, playerRoute, (l_2) composer, f_2.G(this.changedFlags | 1));
                break;

            case 6:
                s_2 firstArg3 = (s_2) this.first;
                LiveVideoPlayerScreenState liveVideoPlayerScreenState = (LiveVideoPlayerScreenState) this.second;
                LiveVideoPlayerScreenKt.LiveVideoTitle(firstArg3, liveVideoPlayerScreenState, (l_2) composer, f_2.G(this.changedFlags | 1));
                break;

            case 7:
                s_2 modifier2Three = (s_2) this.first;
                ConfigHolder configHolder = (ConfigHolder) this.second;
                VideoListRoutes.ListNavGraph(modifier2Three, configHolder, (l_2) composer, f_2.G(this.changedFlags | 1));
                break;

            case 8:
                t3.g_2 text = (t3.g_2) this.first;
                List list = (List) this.second;
                u0.c_2.a(text, list, (l_2) composer, f_2.G(this.changedFlags | 1));
                break;

            case 9:
                String label = (String) this.first;
                m0_2 style = (m0_2) this.second;
                l_2 currentComposer = (l_2) composer;
                // changed must be a boxed Integer on this path, because a null throws on unboxing.
                int intValue = (Integer) changed;
                // Worked values: changed 2 gives shouldRender false and changedBit 0; changed 3
                // gives true and 1; changed 0 gives true and 0.
                boolean shouldRender = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                g0_2 composerImpl = (g0_2) currentComposer;
                // When O returns true the whole row below is emitted; otherwise only R runs.
                if (composerImpl.O(changedBit, shouldRender)) {
                    float padding = 6;
                    s_2 paddings = l0.f_2.F(p_2.a, padding, padding, 0.0f, padding, 4);
                    j_2 verticalAlignment = i2.d_2.J;
                    c2_2 rowPolicy = a2_2.a(k_2.a, verticalAlignment, currentComposer, 48);
                    // The hash of field T is taken before b0 runs and is written later through
                    // f_2.v.
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    i1 localMap = composerImpl.l();
                    s_2 materialized = i2.a_2.c(paddings, currentComposer);
                    h_2.u.getClass();
                    i3.f_2 nodeFactory = i3.g_2.b;
                    composerImpl.b0();
                    // S chooses between k, which receives the node factory, and l0. After either
                    // call, the f_2.E, f_2.v and f_2.A calls below run in this fixed order.
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.l0();
                    }
                    f_2.E(rowPolicy, i3.g_2.f, currentComposer);
                    f_2.E(localMap, i3.g_2.e, currentComposer);
                    f_2.v(currentComposer, compositeKeyHash, i3.g_2.g);
                    f_2.A(currentComposer, i3.g_2.h);
                    f_2.E(materialized, i3.g_2.d, currentComposer);
                    s_2 width = j2_2.l(p_2.a, 16);
                    // L is read once. Only when it returns the sentinel r1.k_2.a is a new x0_2(12)
                    // created and handed to i0; otherwise the object L returned is used as it is.
                    Object remembered = composerImpl.L();
                    if (remembered == r1.k_2.a) {
                        remembered = new x0_2(12);
                        composerImpl.i0(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    s_2 iconModifier = width.d(new x2_2(function1));
                    // For this kind, changedFlags carries the icon resource id
                    k1_2.a(ArgumentResolver.painterResource(this.changedFlags, 0, currentComposer), null, iconModifier, 0L, currentComposer, 56, 8);
                    // Text is added only for a non-null label that vf0.n.T0 rejects. A null label
                    // goes to the else branch before T0 is called, so T0 never receives null.
                    if (label != null && !vf0.n.T0(label)) {
                        composerImpl.X(1106034201);
                        s_2 width2 = l0.f_2.F(p_2.a, 2, 0.0f, 0.0f, 0.0f, 14);
                        m_2 holder = g3.d_2.a;
                        q5_2.c(label, width2.d(new y2_2(holder)), 0L, 0L, null, null, 0L, null, 0L,
                                0, false, 1, 0, null, style, currentComposer, 0, 24576, 114684);
                    } else {
                        // Each branch calls X with its own constant, so every path through the row
                        // makes exactly one X call before p(false).
                        composerImpl.X(1101843869);
                    }
                    // p(false) and then p(true) run on both label branches, after the icon and any
                    // text.
                    composerImpl.p(false);
                    composerImpl.p(true);
                } else {
                    composerImpl.R();
                }
                // Returns here instead of breaking, which yields the same Unit as the shared
                // return below.
                return Unit.INSTANCE;
            case 10:
                s_2 modifier2Four = (s_2) this.first;
                BaseHomeDestination baseHomeDestination = (BaseHomeDestination) this.second;
                HomeNavigationKt.renderNavHost(modifier2Four, baseHomeDestination, (l_2) composer, f_2.G(this.changedFlags | 1));
                break;

            case 11:
                Function1 function1Two = (Function1) this.second;
                s_2 modifier2Five = (s_2) this.first;
                // Unlike the other targets, GuestAccountSection takes the flag first and the
                // composer last.
                ProfileSectionsKt.GuestAccountSection(f_2.G(this.changedFlags | 1), modifier2Five, function1Two, (l_2) composer);
                break;

            case 12:
                s_2 modifier2Six = (s_2) this.first;
                ModalNavState navState = (ModalNavState) this.second;
                NavGraphComposables.NavHost(modifier2Six, navState, (l_2) composer, f_2.G(this.changedFlags | 1));
                break;

            // Reached by kind 13 and by any value outside 0 to 12, so first must be an EventEntity
            // and second a Function0, or the casts throw.
            default:
                EventEntity eventEntity = (EventEntity) this.first;
                Function0 function0Two = (Function0) this.second;
                EventCardKt.EventDetails(eventEntity, function0Two, (l_2) composer, f_2.G(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
