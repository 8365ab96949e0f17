/*
 * Packs thirty separate coroutine bodies into one class, chosen by kind, each acting on a single
 * captured target. A caller uses invoke(value, continuation), which checks the argument types,
 * gets a fresh copy through create and runs invokeSuspend with Unit. invokeSuspend calls aw.i_2.Y
 * first and then runs the branch for kind. Most branches push a state update into a view model,
 * and some return the target itself. Others run a Callable, report a failure to a callback, open a
 * text classification session or maintain a journal cache. Instances share no state beyond their
 * own target.
 */
package androidx.room;

import android.content.Context;
import android.view.textclassifier.TextClassificationManager;

import androidx.lifecycle.a1_2;

import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmsPreferences;
import com.fennovex.officialmotogp.push_notifications_domain.entity.NotificationPreferences;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;

import app.effects.InvalidEmailUpdate;
import app.effects.LoginViewModel;
import app.effects.ScreenStateUpdater2;
import app.effects.RegistrationViewModel;

import app.events.ui.BaseRacingViewModel;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import coroutine.ActionDispatcher;
import coroutine.ManagedResource;

import app.norrirel.DualSuspendLambda;
import app.norrirel.WelroLixViewModel;

import app.eventdetails.SessionViewModel;
import app.eventdetails.ScreenLoadLambda;
import app.eventdetails.SessionViewModel2;

import app.browse.config.ArgumentDecoder;
import app.browse.config.GpDetailStateUpdater;
import app.browse.config.AllVideosCollectionViewModel;

import app.paywall.BravaTorViewModel;

import app.player4.BaseListViewModel;
import app.player4.PlayerViewModel;

public final class f_2 extends ef0.j_2 implements nf0.n {
    /**
     * Values 0 to 28 each have their own branch in create, invoke and invokeSuspend. Any other
     * value reaches the default branch, which treats target as a BaseListViewModel.
     */
    public final int kind;
    /**
     * The captured object the branch acts on. Its runtime type must match kind, because every
     * branch casts it and a mismatch throws ClassCastException when that branch runs.
     */
    public final Object target;

    public f_2(Object target, cf0.d_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final cf0.d_2 create(Object value, cf0.d_2 continuation) {
        switch (kind) {
            case 0:
                return new f_2((Callable) target, continuation, 0);
            case 1:
                return new f_2((app.session.SessionConfigs) target, continuation, 1);
            case 2:
                return new f_2((OTCallback) target, continuation, 2);
            case 3:
                return new f_2((app.effects.SsoSetupViewModel) target, continuation, 3);
            case 4:
                return new f_2((LoginViewModel) target, continuation, 4);
            case 5:
                return new f_2((RegistrationViewModel) target, continuation, 5);
            case 6:
                return new f_2((NotificationPreferences) target, continuation, 6);
            case 7:
                return new f_2((com.fennovex.officialmotogp.sso_domain.entity.UserStatus) target, continuation, 7);
            case 8:
                return new f_2((app.ui.gesture.ViewModelHolder) target, continuation, 8);
            case 9:
                return new f_2((BaseRacingViewModel) target, continuation, 9);
            case 10:
                return new f_2((Function0) target, continuation, 10);
            case 11:
                return new f_2((app.webview3.WebViewDetailViewModel) target, continuation, 11);
            case 12:
                return new f_2((sdk.SdkCallback) target, continuation, 12);
            case 13:
                return new f_2((WelroLixViewModel) target, continuation, 13);
            case 14:
                return new f_2((app.results2.ResultsViewModel) target, continuation, 14);
            case 15:
                return new f_2((ManagedResource) target, continuation, 15);
            case 16:
                return new f_2((app.ui.standings.StandingsViewModel) target, continuation, 16);
            case 17:
                return new f_2((SessionViewModel) target, continuation, 17);
            case 18:
                return new f_2((SessionViewModel2) target, continuation, 18);
            case 19:
                return new f_2((app.actions.AtCircuitViewModel) target, continuation, 19);
            case 20:
                return new f_2((cache.JournalCache) target, continuation, 20);
            case 21:
                return new f_2((EventAlarmsPreferences) target, continuation, 21);
            case 22:
                return new f_2((app.browse.config.GpDetailViewModel) target, continuation, 22);
            case 23:
                return new f_2((app.browse.config.CollectionListingViewModel) target, continuation, 23);
            case 24:
                return new f_2((AllVideosCollectionViewModel) target, continuation, 24);
            case 25:
                return new f_2((paywall.PaywallScreenViewModel) target, continuation, 25);
            case 26:
                return new f_2((BravaTorViewModel) target, continuation, 26);
            case 27:
                return new f_2((PlayerViewModel) target, continuation, 27);
            case 28:
                return new f_2((Function1) target, continuation, 28);
            default:
                return new f_2((BaseListViewModel) target, continuation, 29);
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (kind) {
            case 0:
                // For kind 0 this passes on the Callable's result, so the caller receives the
                // computed value.
                return ((f_2) create((zf0.d0_2) value, (cf0.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((f_2) create((app.session.SessionConfigs) value, (cf0.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                {
                    // Kind 2 builds its copy directly instead of through create. The result is the
                    // same, and the cast scope is never used.
                    zf0.d0_2 scope = (zf0.d0_2) value;
                    cf0.d_2 completion = (cf0.d_2) continuation;
                    f_2 lambda = new f_2((OTCallback) target, completion, 2);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    f_2 lambda = (f_2) create((cg0.n) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    f_2 lambda = (f_2) create((cg0.n) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    f_2 lambda = (f_2) create((cg0.n) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 6:
                return ((f_2) create((NotificationPreferences) value, (cf0.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((f_2) create((com.fennovex.officialmotogp.sso_domain.entity.UserStatus) value, (cf0.d_2) continuation))
                        .invokeSuspend(Unit.INSTANCE);
            case 8:
                // Kind 8 returns the text classification session that invokeSuspend creates and
                // stores.
                return ((f_2) create((zf0.d0_2) value, (cf0.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 9:
                {
                    f_2 lambda = (f_2) create((viewmodel.ViewModelScope) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 10:
                {
                    f_2 lambda = (f_2) create((zf0.d0_2) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 11:
                {
                    f_2 lambda = (f_2) create((zf0.d0_2) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 12:
                {
                    f_2 lambda = (f_2) create((zf0.d0_2) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 13:
                {
                    f_2 lambda = (f_2) create((viewmodel.ViewModelScope) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 14:
                {
                    f_2 lambda = (f_2) create((viewmodel.ViewModelScope) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 15:
                {
                    f_2 lambda = (f_2) create((zf0.d0_2) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 16:
                {
                    f_2 lambda = (f_2) create((viewmodel.ViewModelScope) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 17:
                {
                    f_2 lambda = (f_2) create((viewmodel.ViewModelScope) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 18:
                {
                    f_2 lambda = (f_2) create((viewmodel.ViewModelScope) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 19:
                {
                    f_2 lambda = (f_2) create((cg0.n) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 20:
                // Kind 20's invokeSuspend ends in Unit on every path that returns, so this also
                // yields Unit.
                return ((f_2) create((zf0.d0_2) value, (cf0.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((f_2) create((EventAlarmsPreferences) value, (cf0.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 22:
                {
                    f_2 lambda = (f_2) create((viewmodel.ViewModelScope) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 23:
                {
                    f_2 lambda = (f_2) create((viewmodel.ViewModelScope) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 24:
                {
                    f_2 lambda = (f_2) create((viewmodel.ViewModelScope) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 25:
                {
                    f_2 lambda = (f_2) create((viewmodel.ViewModelScope) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 26:
                {
                    f_2 lambda = (f_2) create((cg0.n) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 27:
                {
                    f_2 lambda = (f_2) create((viewmodel.ViewModelScope) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 28:
                {
                    f_2 lambda = (f_2) create((zf0.d0_2) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    // Reached for kind 29 and for any other kind outside 0 to 28.
                    f_2 lambda = (f_2) create((viewmodel.ViewModelScope) value, (cf0.d_2) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Runs before every branch with the argument given, which is Unit when reached through
        // invoke.
        aw.i_2.Y(obj);
        switch (kind) {
            case 0:
                try {
                    // Kind 0 returns whatever the captured Callable computes.
                    return ((Callable) this.target).call();
                } catch (Exception e) {
                    // A checked exception from call is thrown unchanged rather than wrapped, so
                    // callers can catch its original type.
                    throw rethrow(e);
                }
            case 1:
                // Kinds 1, 6, 7 and 21 only hand back their target, so invoke for them yields the
                // captured object.
                return (app.session.SessionConfigs) this.target;
            case 2:
                ((OTCallback) this.target).onFailure(new OTResponse("OTError", 3, "Failed to fetch OT CMP data", ""));
                return Unit.INSTANCE;
            case 3:
                final app.effects.SsoSetupViewModel ssoSetupViewModel = (app.effects.SsoSetupViewModel) this.target;
                // Kinds 3, 4, 5, 9, 14, 16, 22 to 27 and 29 end by passing an update object to the
                // target's updateState. The numbers given to those update objects are passed on
                // unchanged.
                ssoSetupViewModel.updateState(new reducers.ViewModelReducer(ssoSetupViewModel, 22));
                return Unit.INSTANCE;
            case 4:
                final LoginViewModel loginViewModel = (LoginViewModel) this.target;
                loginViewModel.updateState(new InvalidEmailUpdate(loginViewModel, 1));
                return Unit.INSTANCE;
            case 5:
                final RegistrationViewModel registrationViewModel = (RegistrationViewModel) this.target;
                registrationViewModel.updateState(new ScreenStateUpdater2(registrationViewModel, 1));
                return Unit.INSTANCE;
            case 6:
                return (NotificationPreferences) this.target;
            case 7:
                return (com.fennovex.officialmotogp.sso_domain.entity.UserStatus) this.target;
            case 8:
                app.ui.gesture.ViewModelHolder viewModelHolder = (app.ui.gesture.ViewModelHolder) this.target;
                // The manager comes from the holder's own context, which also supplies the package
                // name used below.
                TextClassificationManager manager = viewModelHolder.context.getSystemService(TextClassificationManager.class);
                text.ViewKind viewKind = viewModelHolder.viewKind;
                int ordinal = viewKind.ordinal();
                // Ordinal 0 maps to "edittext" and ordinal 1 to "textview". Any other ordinal
                // yields null.
                String str = ordinal != 0 ? ordinal != 1 ? null : "textview" : "edittext";
                if (str == null) {
                    // Thrown before any session is created, so textClassificationSession keeps its
                    // earlier value.
                    throw new app.sorting.UnexpectedResultException(11);
                }
                Context context = viewModelHolder.context;
                app.ui.gesture.PlatformApiCompat.noOp();
                // The assignment both stores the new session on the holder and makes it this
                // branch's result.
                return viewModelHolder.textClassificationSession = manager.createTextClassificationSession(app.ui.gesture.PlatformApiCompat.createClassificationContextBuilder(context.getPackageName(), str).build());
            case 9:
                final BaseRacingViewModel baseRacingViewModel = (BaseRacingViewModel) this.target;
                baseRacingViewModel.updateState(new transforms.StateTransform(baseRacingViewModel, 5));
                return Unit.INSTANCE;
            case 10:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 11:
                ((app.webview3.WebViewDetailViewModel) this.target).onAction(app.webview3.BackAction.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                ((sdk.SdkCallback) this.target).invoke();
                return Unit.INSTANCE;
            case 13:
                final WelroLixViewModel welroLixViewModel = (WelroLixViewModel) this.target;
                // The state update is applied before dispatchNow is called.
                welroLixViewModel.updateState(new updates.StateUpdate(20));
                // Passes the view model's autoPullingHandler, a 15 s interval converted to 15000
                // ms, the scope from a1_2.j, and a new DualSuspendLambda bound to the view model.
                app.dispatch6.DispatchHelper.dispatchNow(welroLixViewModel.autoPullingHandler, TimeUnit.SECONDS.toMillis(15L), a1_2.j(welroLixViewModel), new DualSuspendLambda(welroLixViewModel, null, 1));
                return Unit.INSTANCE;
            case 14:
                final app.results2.ResultsViewModel resultsViewModel = (app.results2.ResultsViewModel) this.target;
                resultsViewModel.updateState(new ActionDispatcher(resultsViewModel, 1));
                return Unit.INSTANCE;
            case 15:
                ((ManagedResource) this.target).release();
                return Unit.INSTANCE;
            case 16:
                final app.ui.standings.StandingsViewModel standingsViewModel = (app.ui.standings.StandingsViewModel) this.target;
                standingsViewModel.updateState(new ActionDispatcher(standingsViewModel, 7));
                return Unit.INSTANCE;
            case 17:
                SessionViewModel sessionViewModel = (SessionViewModel) this.target;
                sessionViewModel.updateState(new rennovan.NavigationLambda(19));
                // Same call shape as kind 13, but with 30 s (30000 ms) and an AutoPullLambda.
                app.dispatch6.DispatchHelper.dispatchNow(sessionViewModel.autoPullingHandler, TimeUnit.SECONDS.toMillis(30L), a1_2.j(sessionViewModel), new app.eventdetails.AutoPullLambda(sessionViewModel, null, 0));
                return Unit.INSTANCE;
            case 18:
                final SessionViewModel2 sessionViewModel2 = (SessionViewModel2) this.target;
                sessionViewModel2.updateState(new rennovan.NavigationLambda(21));
                // Mirrors kind 17 for SessionViewModel2, also at 30000 ms, but with a
                // ScreenLoadLambda.
                app.dispatch6.DispatchHelper.dispatchNow(sessionViewModel2.autoPullingHandler, TimeUnit.SECONDS.toMillis(30L), a1_2.j(sessionViewModel2), new ScreenLoadLambda(sessionViewModel2, null, 0));
                return Unit.INSTANCE;
            case 19:
                final app.actions.AtCircuitViewModel atCircuitViewModel = (app.actions.AtCircuitViewModel) this.target;
                atCircuitViewModel.updateState(new app.coroutine4.Dispatcher(15));
                // reload runs only after the state update has been applied.
                atCircuitViewModel.reload();
                return Unit.INSTANCE;
            case 20:
                cache.JournalCache journalCache = (cache.JournalCache) this.target;
                // The whole check, process and rebuild sequence runs under the cache's monitor.
                // Other code locking the same object therefore cannot change initialized or closed
                // partway through.
                synchronized (journalCache) {
                    if (!journalCache.initialized || journalCache.closed) {
                        // Does nothing for a cache that is not yet initialized or is already
                        // closed.
                        return Unit.INSTANCE;
                    }
                    try {
                        // keeps the IOException handler valid for callees without a throws clause
                        if (false) {
                            throw (IOException) null;
                        }
                        // A failure here is recorded in hasJournalError instead of being thrown,
                        // and the rebuild check below still runs.
                        journalCache.processJournal();
                    } catch (IOException e) {
                        journalCache.hasJournalError = true;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // Rebuilds only once redundantOpCount reaches 2000: a count of 1999 skips
                        // the rebuild, while 2000 or more triggers it.
                        if (journalCache.redundantOpCount >= 2000) {
                            journalCache.rebuildJournal();
                        }
                    } catch (IOException e) {
                        // After a failed rebuild the flag is set and journalWriter points at a
                        // fresh in-memory Buffer, so later writes go into that buffer.
                        journalCache.hasRewriteError = true;
                        journalCache.journalWriter = sinks.Callbacks.asBufferedSink(new buffers.Buffer());
                    }
                }
                return Unit.INSTANCE;
            case 21:
                return (EventAlarmsPreferences) this.target;
            case 22:
                final app.browse.config.GpDetailViewModel gpDetailViewModel = (app.browse.config.GpDetailViewModel) this.target;
                gpDetailViewModel.updateState(new app.browse.config.ScreenStateUpdater(gpDetailViewModel, 2));
                return Unit.INSTANCE;
            case 23:
                final app.browse.config.CollectionListingViewModel collectionListingViewModel = (app.browse.config.CollectionListingViewModel) this.target;
                collectionListingViewModel.updateState(new app.browse.config.ScreenStateUpdate(collectionListingViewModel, 2));
                return Unit.INSTANCE;
            case 24:
                final AllVideosCollectionViewModel allVideosCollectionViewModel = (AllVideosCollectionViewModel) this.target;
                allVideosCollectionViewModel.updateState(new GpDetailStateUpdater(allVideosCollectionViewModel, 2));
                return Unit.INSTANCE;
            case 25:
                ((paywall.PaywallScreenViewModel) this.target).updateState(new ArgumentDecoder(6));
                return Unit.INSTANCE;
            case 26:
                final BravaTorViewModel bravaTorViewModel = (BravaTorViewModel) this.target;
                bravaTorViewModel.updateState(new app.paywall.ScreenStateReducer(bravaTorViewModel, 2));
                return Unit.INSTANCE;
            case 27:
                ((PlayerViewModel) this.target).updateState(new ArgumentDecoder(8));
                return Unit.INSTANCE;
            case 28:
                ((Function1) this.target).invoke(app.player4.PlayerUiEvent.REFRESH);
                return Unit.INSTANCE;
            default:
                final BaseListViewModel baseListViewModel = (BaseListViewModel) this.target;
                // Default branch, reached for kind 29 and any out-of-range kind.
                baseListViewModel.updateState(new app.player4.ScreenStateAction(baseListViewModel, 2));
                return Unit.INSTANCE;
        }
    }

    // rethrows a checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this unchecked cast never fails and the throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(e), and no value is
        // ever returned.
        throw (T) thrown;
    }
}
