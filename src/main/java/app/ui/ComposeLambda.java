/*
 * One class carrying many two-argument composable callbacks: kind chooses what invoke calls,
 * first, second and third hold the captured arguments, and flags holds the changed bits from the
 * caller. invoke casts its first argument to the composer l_2, unboxes and drops the Integer,
 * casts the captured objects to the types the kind expects and forwards them with a value from
 * r1.f_2.G, then returns Unit.INSTANCE in every case. A kind that disagrees with the captured
 * types fails with ClassCastException.
 */
package app.ui;

import app.video.ui.NamWidgetSection;

import app.animation.SignInViewModel;
import app.animation.StandingsClassification;
import app.animation.q_2;

import app.collections2.CollectionWidgets;
import app.collections2.WidgetSections;

import app.coroutine3.z5_2;

import app.modal.feature.ToolbarController;

import app.state2.AlarmSheetKt;
import app.state2.ScheduleTabScreenState;

import app.support.SharedUtils;

import app.video.player.VideoPlayerConfigBuilder;

import b2.CacheStore;

import i2.Modifier2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.functions.n;

import r1.AppContext;
import r1.l_2;
import r1.v0_2;

import t9.ModalNavigator;

public final class ComposeLambda implements n {
    /**
     * Selects the branch in invoke; 0 to 25 each have their own case and every other value falls
     * to the default case.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Bits handed to the target composable; most kinds set bit 0 before passing them through
     * r1.f_2.G.
     */
    public final int flags;

    /**
     * General form: flags comes first and kind second, the reverse of the field order, so swapping
     * them silently picks a different composable.
     */
    public ComposeLambda(int i, int i7, Object obj, Object obj2, Object obj3) {
        this.kind = i7;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.flags = i;
    }

    /**
     * Always kind 1; the CacheStore lands in third, where case 1 reads it and calls e on it.
     */
    public ComposeLambda(CacheStore cacheStore, Object obj, Object obj2, int i) {
        this.kind = 1;
        this.third = cacheStore;
        this.first = obj;
        this.second = obj2;
        this.flags = i;
    }

    /**
     * Always kind 6; state goes to second and the modifier to first, matching the casts in case 6.
     */
    public ComposeLambda(g0.c_2 state, Modifier2 modifier2, CacheStore cacheStore, int i) {
        this.kind = 6;
        this.second = state;
        this.first = modifier2;
        this.third = cacheStore;
        this.flags = i;
    }

    /**
     * kind is the last argument and flags the fifth; the function goes to third.
     */
    public ComposeLambda(Object obj, Object obj2, Function1 function1, int i, int i7, int i8) {
        this.kind = i8;
        this.first = obj;
        this.second = obj2;
        this.third = function1;
        this.flags = i7;
    }

    /**
     * Always kind 15, with fields ordered as case 15 casts them.
     */
    public ComposeLambda(z5_2 hostState, v0_2 state, CacheStore cacheStore, int i) {
        this.kind = 15;
        this.first = hostState;
        this.second = state;
        this.third = cacheStore;
        this.flags = i;
    }

    /**
     * Always kind 16; i becomes flags, which case 16 passes to q_2.d between the second and third
     * objects.
     */
    public ComposeLambda(SignInViewModel signInViewModel, Object obj, int i, Object obj2, int i7) {
        this.kind = 16;
        this.first = signInViewModel;
        this.second = obj;
        this.flags = i;
        this.third = obj2;
    }

    /**
     * Always kind 23; the state is kept in second and the modifier in first, as case 23 expects.
     */
    public ComposeLambda(ScheduleTabScreenState scheduleTabScreenState, Function1 function1, Modifier2 modifier2, int i) {
        this.kind = 23;
        this.second = scheduleTabScreenState;
        this.third = function1;
        this.first = modifier2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0, 2, 4, 6, 7, 9, 10, 12 to 15, 18 to 23, 25 and the default share one shape: cast
        // the captured objects and call a static composable with G(flags | 1) last. Kinds 3, 17
        // and 24 do the same through a method b on first, and kinds 1, 5, 8, 11 and 16 vary as
        // noted at each.
        switch (this.kind) {
            // The Integer is unboxed and discarded in every case, so a null second argument throws
            // NullPointerException before any composable runs.
            case 0:
                Modifier2 modifier2 = (Modifier2) this.first;
                AppContext appContext = (AppContext) this.second;
                CacheStore cacheStore2 = (CacheStore) this.third;
                l_2 composer = (l_2) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 into flags before G is the common pattern: with flags 6 the value given
                // to G is 7, and with flags 7 it stays 7.
                fc.ArgumentResolver.ContentFrame(modifier2, appContext, cacheStore2, composer, r1.f_2.G(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                CacheStore cacheStore22 = (CacheStore) this.third;
                l_2 composer2 = (l_2) obj;
                ((Integer) obj2).intValue();
                // Here G receives flags as stored and 1 is OR'd into its result, while first and
                // second go to e without casts.
                int changed = r1.f_2.G(this.flags) | 1;
                cacheStore22.e(this.first, this.second, composer2, changed);
                return Unit.INSTANCE;
            case 2:
                app.ui.gesture.CenterProvider centerProvider = (app.ui.gesture.CenterProvider) this.first;
                i2.f_2 placement = (i2.f_2) this.second;
                CacheStore cacheStore23 = (CacheStore) this.third;
                l_2 composer3 = (l_2) obj;
                ((Integer) obj2).intValue();
                utils.BaseHelper.OptionsSheet(centerProvider, placement, cacheStore23, composer3, r1.f_2.G(this.flags | 1));
                return Unit.INSTANCE;
            // Kind 3, like 17 and 24, calls b on the captured first object instead of a static
            // function, passing second without a cast.
            case 3:
                app.ui3.f_2 section = (app.ui3.f_2) this.first;
                CacheStore cacheStore24 = (CacheStore) this.third;
                l_2 composer4 = (l_2) obj;
                ((Integer) obj2).intValue();
                int changed2 = r1.f_2.G(this.flags | 1);
                section.b(this.second, cacheStore24, composer4, changed2);
                return Unit.INSTANCE;
            case 4:
                Modifier2 modifier22 = (Modifier2) this.first;
                app.content4.VideoEntity videoEntity = (app.content4.VideoEntity) this.second;
                Function0 function0 = (Function0) this.third;
                l_2 composer5 = (l_2) obj;
                ((Integer) obj2).intValue();
                app.ui.pass.PlanCardsKt.PlanCard(modifier22, videoEntity, function0, composer5, r1.f_2.G(this.flags | 1));
                return Unit.INSTANCE;
            // Kinds 5 and 8 give G the constant 1 and hand flags on as a separate last argument
            // instead of merging the two.
            case 5:
                Modifier2 modifier23 = (Modifier2) this.first;
                g0.c_2 state = (g0.c_2) this.second;
                Function1 function1 = (Function1) this.third;
                l_2 composer6 = (l_2) obj;
                ((Integer) obj2).intValue();
                g0.h_2.b(modifier23, state, function1, composer6, r1.f_2.G(1), this.flags);
                return Unit.INSTANCE;
            // g0.h_2.a takes the state before the modifier, while kind 5 gives g0.h_2.b the
            // modifier first, so the two kinds store them in opposite fields.
            case 6:
                g0.c_2 state2 = (g0.c_2) this.second;
                Modifier2 modifier24 = (Modifier2) this.first;
                CacheStore cacheStore25 = (CacheStore) this.third;
                l_2 composer7 = (l_2) obj;
                ((Integer) obj2).intValue();
                g0.h_2.a(state2, modifier24, cacheStore25, composer7, r1.f_2.G(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                Modifier2 modifier25 = (Modifier2) this.first;
                app.modal.feature.ToolbarAnalytics toolbarAnalytics = (app.modal.feature.ToolbarAnalytics) this.second;
                Function1 function12 = (Function1) this.third;
                l_2 composer8 = (l_2) obj;
                ((Integer) obj2).intValue();
                SharedUtils.AppNavHost(modifier25, toolbarAnalytics, function12, composer8, r1.f_2.G(this.flags | 1));
                return Unit.INSTANCE;
            case 8:
                Function0 function02 = (Function0) this.first;
                Function0 function03 = (Function0) this.second;
                Function1 function13 = (Function1) this.third;
                l_2 composer9 = (l_2) obj;
                ((Integer) obj2).intValue();
                app.ads.signals.AdSignalUtils.optionalClickableBlock(function02, function03, function13, composer9, r1.f_2.G(1), this.flags);
                return Unit.INSTANCE;
            case 9:
                ModalNavigator modalNavigator = (ModalNavigator) this.first;
                ToolbarController toolbarController = (ToolbarController) this.second;
                v0_2 mutableState = (v0_2) this.third;
                l_2 composer10 = (l_2) obj;
                ((Integer) obj2).intValue();
                fc.ArgumentResolver.NavigationScaffold(modalNavigator, toolbarController, mutableState, composer10, r1.f_2.G(this.flags | 1));
                return Unit.INSTANCE;
            // Kind 10 takes a raw List, so its element types are not checked here.
            case 10:
                List list = (List) this.first;
                Function0 function04 = (Function0) this.second;
                Function1 function14 = (Function1) this.third;
                l_2 composer11 = (l_2) obj;
                ((Integer) obj2).intValue();
                app.util4.UtilityBase.renderLanguageList(list, function04, function14, composer11, r1.f_2.G(this.flags | 1));
                return Unit.INSTANCE;
            // Kind 11 passes the changed value first, ahead of the modifier, list and callback,
            // unlike the other static calls.
            case 11:
                Modifier2 modifier26 = (Modifier2) this.first;
                List list2 = (List) this.second;
                Function1 function15 = (Function1) this.third;
                l_2 composer12 = (l_2) obj;
                ((Integer) obj2).intValue();
                app.util4.UtilityBase.renderFrame(r1.f_2.G(this.flags | 1), modifier26, list2, function15, composer12);
                return Unit.INSTANCE;
            // Kind 12 needs a ScheduleTabScreenState in first, whereas kind 23 keeps one in
            // second.
            case 12:
                ScheduleTabScreenState scheduleTabScreenState = (ScheduleTabScreenState) this.first;
                app.event.BroadcastEntity broadcastEntity = (app.event.BroadcastEntity) this.second;
                Function1 function16 = (Function1) this.third;
                l_2 composer13 = (l_2) obj;
                ((Integer) obj2).intValue();
                app.ui.broadcast.ScheduleComposables.EventDetails(scheduleTabScreenState, broadcastEntity, function16, composer13, r1.f_2.G(this.flags | 1));
                return Unit.INSTANCE;
            case 13:
                app.collections3.CollectionRailEntity collectionRailEntity = (app.collections3.CollectionRailEntity) this.first;
                nf0.o function3 = (nf0.o) this.second;
                nf0.p_2 function4 = (nf0.p_2) this.third;
                l_2 composer14 = (l_2) obj;
                ((Integer) obj2).intValue();
                CollectionWidgets.CollectionList(collectionRailEntity, function3, function4, composer14, r1.f_2.G(this.flags | 1));
                return Unit.INSTANCE;
            // Both second and third are cast to nf0.r_2, so a swap between them would pass the
            // casts unnoticed.
            case 14:
                app.collections3.GpRailEntity gpRailEntity = (app.collections3.GpRailEntity) this.first;
                nf0.r_2 function6 = (nf0.r_2) this.second;
                nf0.r_2 function62 = (nf0.r_2) this.third;
                l_2 composer15 = (l_2) obj;
                ((Integer) obj2).intValue();
                WidgetSections.DataContent(gpRailEntity, function6, function62, composer15, r1.f_2.G(this.flags | 1));
                return Unit.INSTANCE;
            // Kind 15 is what the z5_2 constructor builds; second must be a v0_2 state and third a
            // CacheStore.
            case 15:
                z5_2 hostState = (z5_2) this.first;
                v0_2 mutableState2 = (v0_2) this.second;
                CacheStore cacheStore26 = (CacheStore) this.third;
                l_2 composer16 = (l_2) obj;
                ((Integer) obj2).intValue();
                n1.f_2.e(hostState, mutableState2, cacheStore26, composer16, r1.f_2.G(this.flags | 1));
                return Unit.INSTANCE;
            // Kind 16 gives G the constant 1; flags travels as its own argument to q_2.d, and
            // second and third go on without casts.
            case 16:
                SignInViewModel signInViewModel = (SignInViewModel) this.first;
                l_2 composer17 = (l_2) obj;
                ((Integer) obj2).intValue();
                int changed3 = r1.f_2.G(1);
                q_2.d(signInViewModel, this.second, this.flags, this.third, composer17, changed3);
                return Unit.INSTANCE;
            case 17:
                StandingsClassification standingsClassification2 = (StandingsClassification) this.first;
                CacheStore cacheStore27 = (CacheStore) this.third;
                l_2 composer18 = (l_2) obj;
                ((Integer) obj2).intValue();
                standingsClassification2.b(this.second, cacheStore27, composer18, r1.f_2.G(this.flags | 1));
                return Unit.INSTANCE;
            // Kind 18 expects an n in third, the same two-argument interface this class
            // implements, so another ComposeLambda fits there; second goes on without a cast.
            case 18:
                cg0.m_2 flow = (cg0.m_2) this.first;
                n function22 = (n) this.third;
                l_2 composer19 = (l_2) obj;
                ((Integer) obj2).intValue();
                app.util8.AppHelpers.ComposeEffectFlow(flow, this.second, function22, composer19, r1.f_2.G(this.flags | 1));
                return Unit.INSTANCE;
            case 19:
                Modifier2 modifier27 = (Modifier2) this.first;
                app.model.item.TextualItem textualItem = (app.model.item.TextualItem) this.second;
                Function1 function17 = (Function1) this.third;
                l_2 composer20 = (l_2) obj;
                ((Integer) obj2).intValue();
                e00.Logger2.TextualItemRow(modifier27, textualItem, function17, composer20, r1.f_2.G(this.flags | 1));
                return Unit.INSTANCE;
            case 20:
                app.state.VideoRail videoRail = (app.state.VideoRail) this.first;
                nf0.o function32 = (nf0.o) this.second;
                n function23 = (n) this.third;
                l_2 composer21 = (l_2) obj;
                ((Integer) obj2).intValue();
                NamWidgetSection.renderWidget(videoRail, function32, function23, composer21, r1.f_2.G(this.flags | 1));
                return Unit.INSTANCE;
            case 21:
                Function1 function18 = (Function1) this.first;
                VideoPlayerConfigBuilder videoPlayerConfigBuilder = (VideoPlayerConfigBuilder) this.second;
                v0_2 mutableState3 = (v0_2) this.third;
                l_2 composer22 = (l_2) obj;
                ((Integer) obj2).intValue();
                app.player4.VideoComposables.ContentSection(function18, videoPlayerConfigBuilder, mutableState3, composer22, r1.f_2.G(this.flags | 1));
                return Unit.INSTANCE;
            // Kind 22 casts second to Long, and a cast alone lets a null through to VideoDetails.
            case 22:
                cg0.m_2 flow2 = (cg0.m_2) this.first;
                Long l5 = (Long) this.second;
                Function1 function19 = (Function1) this.third;
                l_2 composer23 = (l_2) obj;
                ((Integer) obj2).intValue();
                app.player4.VideoComposables.VideoDetails(flow2, l5, function19, composer23, r1.f_2.G(this.flags | 1));
                return Unit.INSTANCE;
            case 23:
                ScheduleTabScreenState scheduleTabScreenState2 = (ScheduleTabScreenState) this.second;
                Function1 function110 = (Function1) this.third;
                Modifier2 modifier28 = (Modifier2) this.first;
                l_2 composer24 = (l_2) obj;
                ((Integer) obj2).intValue();
                AlarmSheetKt.timeSelector(scheduleTabScreenState2, function110, modifier28, composer24, r1.f_2.G(this.flags | 1));
                return Unit.INSTANCE;
            // Kind 24 needs an Object array in second, handed to b as a whole.
            case 24:
                app.flow.StandingsClassification standingsClassification3 = (app.flow.StandingsClassification) this.first;
                Object[] objArr = (Object[]) this.second;
                Function1 function111 = (Function1) this.third;
                l_2 composer25 = (l_2) obj;
                ((Integer) obj2).intValue();
                standingsClassification3.b(objArr, function111, composer25, r1.f_2.G(this.flags | 1));
                return Unit.INSTANCE;
            case 25:
                l0.t_2 t_2Var = (l0.t_2) this.first;
                app.content4.ContentItem contentItem = (app.content4.ContentItem) this.second;
                uk.d_2 thumbnailStyle = (uk.d_2) this.third;
                l_2 composer26 = (l_2) obj;
                ((Integer) obj2).intValue();
                app.ui6.CardComponents.MediaThumbnail(t_2Var, contentItem, thumbnailStyle, composer26, r1.f_2.G(this.flags | 1));
                return Unit.INSTANCE;
            // Any kind above 25 lands here: first must be a DragEvent2 such as ChannelCloser,
            // second a Source2 and third a Function0, the same triple ScopedCollector hands to its
            // host.
            default:
                x0.DragEvent2 dragEvent = (x0.DragEvent2) this.first;
                Source2 source = (Source2) this.second;
                Function0 function05 = (Function0) this.third;
                l_2 composer27 = (l_2) obj;
                ((Integer) obj2).intValue();
                app.ui.actions.m_2.c(dragEvent, source, function05, composer27, r1.f_2.G(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
