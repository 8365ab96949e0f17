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

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.AnnotatedString;
import composejava.ComposeJava;

import i3.h_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l0.x2_2;
import l0.y2_2;


import kotlin.jvm.functions.Function2;


import shared.ArgumentResolver;

import androidx.compose.ui.text.TextStyle;

import app.flow.x0_2;

import utils.BaseHelper;

/**
 * One composable entry point per kind. first and second are cast according to kind inside invoke,
 * so a kind paired with the wrong argument types fails with ClassCastException only when it
 * renders.
 */
public final class WallComposableDispatcher implements Function2 {

    public final int kind;

    public final Object first;
    public final Object second;

    public final int changedFlags;

    /**
     * Always kind 9, where changedFlags carries an icon resource id rather than flags.
     */
    public WallComposableDispatcher(int changedFlags, String first, TextStyle second) {
        this.kind = 9;
        this.changedFlags = changedFlags;
        this.first = first;
        this.second = second;
    }

    public WallComposableDispatcher(Object first, Object second, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Always kind 11. The parameter order differs from the field order first, second.
     */
    public WallComposableDispatcher(Function1 second, Modifier first, int changedFlags) {
        this.kind = 11;
        this.second = second;
        this.first = first;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        // Any kind outside 0 to 12 falls to the default branch and renders EventDetails.
        switch (this.kind) {
            case 0:
                TextualItem firstArg = (TextualItem) this.first;
                Function1 secondArg = (Function1) this.second;
                // Every kind except 9 forwards changedFlags with its lowest bit set and ignores
                // the changed argument.
                BaseHelper.OptionRow(firstArg, secondArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;

            case 1:
                ProvidedValue[] firstArg2 = (ProvidedValue[]) this.first;
                Function2 secondArg2 = (Function2) this.second;
                CompositionLocalKt.CompositionLocalProvider(firstArg2, secondArg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;

            case 2:
                ProvidedValue provided = (ProvidedValue) this.first;
                Function2 function2 = (Function2) this.second;
                CompositionLocalKt.CompositionLocalProvider(provided, function2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;

            case 3:
                Modifier modifier2 = (Modifier) this.first;
                BaseSettings settings = (BaseSettings) this.second;
                WallNavGraph.WallNavHost(modifier2, settings, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;

            case 4:
                LiveVideoInfo liveVideoInfo = (LiveVideoInfo) this.first;
                Function0 function0 = (Function0) this.second;
                RaceCategoryComposables.RaceCategoryCard(liveVideoInfo, function0, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;

            case 5:
                Modifier modifier2Two = (Modifier) this.first;
                PlayerRoute playerRoute = (PlayerRoute) this.second;
                PlayerNavGraph.PlayerNavHost(modifier2Two, playerRoute, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;

            case 6:
                Modifier firstArg3 = (Modifier) this.first;
                LiveVideoPlayerScreenState liveVideoPlayerScreenState = (LiveVideoPlayerScreenState) this.second;
                LiveVideoPlayerScreenKt.LiveVideoTitle(firstArg3, liveVideoPlayerScreenState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;

            case 7:
                Modifier modifier2Three = (Modifier) this.first;
                ConfigHolder configHolder = (ConfigHolder) this.second;
                VideoListRoutes.ListNavGraph(modifier2Three, configHolder, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;

            case 8:
                AnnotatedString text = (AnnotatedString) this.first;
                List list = (List) this.second;
                u0.c_2.a(text, list, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;

            case 9:
                String label = (String) this.first;
                TextStyle style = (TextStyle) this.second;
                Composer currentComposer = (Composer) composer;
                // Only this kind reads the changed argument; it must be a non-null Integer or
                // unboxing throws.
                int intValue = (Integer) changed;
                // shouldRender is false only when the two low bits are exactly 2: changed 2 or 6
                // gives false, while 0, 1 and 3 give true.
                boolean shouldRender = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                Composer composerImpl = (Composer) currentComposer;
                if ((shouldRender || !composerImpl.getSkipping())) {
                    // The same 6 is used for three of the padding arguments; the remaining one is
                    // 0.
                    float padding = 6;
                    Modifier paddings = ComposeJava.paddingDefault(Modifier.Companion, padding, padding, 0.0f, padding, 4);
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    RowScope rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, currentComposer, 48);
                    int compositeKeyHash = composerImpl.getCompoundKeyHash();
                    i1 localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(currentComposer, paddings);
                    h_2.u.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeJava.set(currentComposer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeJava.set(currentComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeJava.set(currentComposer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeJava.set(currentComposer, materialized, ComposeUiNode.Companion.getSetModifier());
                    Modifier width = ComposeJava.size(Modifier.Companion, 16);
                    // A new x0_2 is made only when L() returns the Composer.Companion.getEmpty() sentinel. Any value
                    // returned otherwise must be a Function1, or the cast below throws.
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new x0_2(12);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    Modifier iconModifier = width.d(new x2_2(function1));
                    // For this kind, changedFlags carries the icon resource id
                    ComposeJava.Icon(ArgumentResolver.painterResource(this.changedFlags, 0, currentComposer), null, iconModifier, 0L, 8, currentComposer, 0);
                    // A null label shows just the icon. The text is drawn only for a non-null
                    // label that is also not blank.
                    if (label != null && !kotlin.text.StringsKt.isBlank(label)) {
                        // Each branch passes its own constant to X before both reach the same
                        // p(false), so a new branch needs its own distinct constant.
                        composerImpl.startReplaceGroup(1106034201);
                        Modifier width2 = ComposeJava.paddingDefault(Modifier.Companion, 2, 0.0f, 0.0f, 0.0f, 14);
                        m_2 holder = g3.d_2.a;
                        ComposeJava.Text(label, width2.d(new y2_2(holder)), 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, style, 114684, currentComposer, 0, 0);
                    } else {
                        composerImpl.startReplaceGroup(1101843869);
                    }
                    composerImpl.endReplaceGroup();
                    composerImpl.endNode();
                } else {
                    // Taken when O returns false; none of the row calls above run for this call.
                    composerImpl.skipToGroupEnd();
                }
                // Returns directly, with the same result as the break path below.
                return Unit.INSTANCE;
            case 10:
                Modifier modifier2Four = (Modifier) this.first;
                BaseHomeDestination baseHomeDestination = (BaseHomeDestination) this.second;
                HomeNavigationKt.renderNavHost(modifier2Four, baseHomeDestination, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;

            case 11:
                Function1 function1Two = (Function1) this.second;
                Modifier modifier2Five = (Modifier) this.first;
                // Flags come first here, unlike every other kind, to match GuestAccountSection's
                // parameter order.
                ProfileSectionsKt.GuestAccountSection(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), modifier2Five, function1Two, (Composer) composer);
                break;

            case 12:
                Modifier modifier2Six = (Modifier) this.first;
                ModalNavState navState = (ModalNavState) this.second;
                NavGraphComposables.NavHost(modifier2Six, navState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;

            default:
                EventEntity eventEntity = (EventEntity) this.first;
                Function0 function0Two = (Function0) this.second;
                EventCardKt.EventDetails(eventEntity, function0Two, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
