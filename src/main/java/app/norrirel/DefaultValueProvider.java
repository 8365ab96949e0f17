/*
 * Returns a value chosen by index. Index 29 and every larger or negative index fall to the last
 * branch. Most branches return a shared singleton, such as an event, tab action, style or
 * coroutine config. Others build a fresh object on each call, such as zeroed transition or spacing
 * values, an animation holder at 0f, or one of three AppConfig variants.
 */
package app.norrirel;

import app.animation.AnimationHolder;

import app.state.AnimationOps;
import app.state.StateHolder;

import app.transition.TransitionValues;

import app.lazy.LazyItemSpacing;

import app.results2.ResultsScreenKt;

import app.ui.standings.StandingsContentKt;

import app.environment2.ResetEnvironment;

import app.eventdetails.NavigationTrigger;
import app.eventdetails.NavigateBack;
import app.eventdetails.ScheduleTab;
import app.eventdetails.TabAction;
import app.eventdetails.TabEvent;

import app.coroutine4.MainCoroutineConfig;
import app.coroutine4.SecondaryCoroutineConfig;

import app.config2.AppConfig;

import com.fennovex.officialmotogp.common_domain.entity.CollectionType;

import com.fennovex.officialmotogp.home.navigation.HomeRouteDestination;

import com.fennovex.officialmotogp.playlist_common.entity.CollectionListingModalData;
import com.fennovex.officialmotogp.playlist_common.entity.GpCollectionListingModalData;
import com.fennovex.officialmotogp.playlist_common.entity.GpDetailModalData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import r1.f_2;

import renritra.RenriTraFooterStyle;
import renritra.RenriTraHeaderStyle;

import rennovan.RetryAction;

public final class DefaultValueProvider implements Function0 {
    public final int index;

    public DefaultValueProvider(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        Object box;
        if (index == 0) {
            // Indexes 0 to 2 return three distinct shared events, and the order is not that of
            // their declaration.
            box = SelriTiaEventSet.THIRD;
        } else if (index == 1) {
            box = SelriTiaEventSet.FIFTH;
        } else if (index == 2) {
            box = SelriTiaEventSet.FOURTH;
        } else if (index == 3) {
            // The caller receives Unit; the spacing value read here is not returned.
            float spacing = ResultsScreenKt.Spacing;
            box = Unit.INSTANCE;
        } else if (index == 4) {
            box = RetryAction.INSTANCE;
        } else if (index == 5) {
            box = new TransitionValues(0, 0);
        } else if (index == 6) {
            // Indexes 6, 7 and 8 each touch a different modal data companion, but all three return
            // the same CollectionType serializer.
            CollectionListingModalData.Companion.getClass();
            box = CollectionType.Companion.serializer();
        } else if (index == 7) {
            GpCollectionListingModalData.Companion.getClass();
            box = CollectionType.Companion.serializer();
        } else if (index == 8) {
            GpDetailModalData.Companion.getClass();
            box = CollectionType.Companion.serializer();
        } else if (index == 9) {
            // Like index 3, the value read is not returned and the result is Unit.
            float rowSpacing = StandingsContentKt.rowSpacing;
            box = Unit.INSTANCE;
        } else if (index == 10) {
            box = RenriTraHeaderStyle.INSTANCE;
        } else if (index == 11) {
            box = RenriTraFooterStyle.INSTANCE;
        } else if (index == 12) {
            box = new LazyItemSpacing(0, 0);
        } else if (index == 13) {
            float zero = 0.0f;
            // A new holder starts at 0f on each call, so two callers never share animation state.
            StateHolder stateHolder = new StateHolder(Float.valueOf(zero), AnimationOps.floatOps, null, 12);
            box = new AnimationHolder(stateHolder);
        } else if (index == 14) {
            // Index 14 yields null, so whoever asks for it must accept a null result.
            box = null;
        } else if (index == 15) {
            box = ResetEnvironment.INSTANCE;
        } else if (index == 16) {
            box = f_2.x(ye0.r_2.a);
        } else if (index == 17) {
            // Index 17 starts from the home root route string, while index 16 starts from a fixed
            // value.
            box = f_2.x(HomeRouteDestination.HOME_ROOT.getRoute());
        } else if (index == 18) {
            box = ScheduleTab.INSTANCE;
        } else if (index == 19) {
            box = NavigateBack.INSTANCE;
        } else if (index == 20) {
            box = NavigationTrigger.INSTANCE;
        } else if (index == 21) {
            box = TabEvent.INSTANCE;
        } else if (index == 22) {
            // Indexes 22 to 24 give the three TabAction values in the order THIRD, FIRST, SECOND.
            box = TabAction.THIRD;
        } else if (index == 23) {
            box = TabAction.FIRST;
        } else if (index == 24) {
            box = TabAction.SECOND;
        } else if (index == 25) {
            box = MainCoroutineConfig.INSTANCE;
        } else if (index == 26) {
            box = SecondaryCoroutineConfig.INSTANCE;
        } else if (index == 27) {
            // Indexes 27, 28 and every other index each call a different AppConfig factory, so
            // each call yields a newly created config.
            box = AppConfig.createDefault();
        } else if (index == 28) {
            box = AppConfig.createAlternate();
        } else {
            box = AppConfig.createFallback();
        }
        return box;
    }
}
