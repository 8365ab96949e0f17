/*
 * Renders a time-pass banner screen from a WelroLixViewModel. TimePassBanner resolves the view
 * model and reads its state through state$delegate. It then remembers the callbacks it hands to a
 * clickable block, a session effect flow, screen tracking and an action sheet, and finally calls
 * TimePassContent. TimePassContent picks a progress box, an error screen with a retry callback, or
 * TimePassNotice, which draws the notice on a black background. Each callback object is kept in
 * rememberedValue and rebuilt only when one of its keys reports a change or the slot still holds
 * `empty`.
 */
package app.norrirel;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ads.signals.AdSignalUtils;

import app.analytics3.EventDispatcher;
import app.analytics3.LocalsHolder;

import app.effects.ActionCallback;

import app.event.EventModel;

import app.welrolix.EffectHandler;
import app.welrolix.ReceiverInvoker;

import app.modal.feature.ActivityLauncher;
import app.modal.feature.ModalNavigator;
import app.modal.feature.NavStackController;

import app.notifications.ComposableLambda;

import app.orientation.mode.ErrorInfo;

import app.parcelgen.util.ActionSheetUtils;

import app.results.ReducerLambda;

import app.snackbar.SecondaryErrorSnackBar;

import app.theme2.ThemeColors;

import app.ui.error.ErrorScreensKt;

import app.util2.AppUtils;
import app.util2.CtaStyleUtils;

import app.util8.AppHelpers;

import app.webview2.WebViewLauncher;
import app.webview2.WebViewLocals;

import backpress.BackPressCallback;
import backpress.BackPressDispatcher;

import com.fennovex.officialmotogp.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.functions.Function2;

import r1.Composer;
import r1.ComposerImpl;
import r1.v0_2;

import scaffold.DispatcherLocals;
import scaffold.NavigationLocals;
import scaffold.ScaffoldLocals;
import scaffold.ScaffoldState;

import t6.CreationExtras;

public abstract class TimePassBannerKt {
    /**
     * The view model comes from the caller only when bit 0 of $changed is set; otherwise it is
     * looked up from the local ViewModelStoreOwner. The restart object at the end captures
     * whichever model was actually used.
     */
    public static final void TimePassBanner(WelroLixViewModel viewModel, Composer composer, int $changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(1660561214);
        // Bit 1 is forced on, so ($dirty & 3) is either 2 or 3, and the second argument to O is
        // true only when bit 0 of $changed is set. For example, $changed 0 gives 2 and false,
        // while $changed 1 gives 3 and true.
        int $dirty = $changed | 2;
        WelroLixViewModel welroLixViewModel;
        if (composer2.O($dirty & 1, ($dirty & 3) != 2)) {
            composer2.startDefaults();
            WelroLixViewModel viewModel2;
            // The caller's model is kept only when bit 0 is set and the defaults are still valid;
            // in every other case a fresh lookup runs, even if a model was passed in.
            if (($changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                viewModel2 = viewModel;
            } else {
                composer2.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner = u6.a_2.a(composer2);
                // There is no fallback here: without an owner in scope the function throws rather
                // than building a model some other way.
                if (localViewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ja0.f_2 resolveViewModelFactory = fc.a_2.x(localViewModelStoreOwner, composer2);
                composer2.startReplaceableGroup(1729797275);
                // Owners that implement HasDefaultViewModelProviderFactory supply their own
                // creation extras; any other owner gets the constant t6.a_2.b.
                CreationExtras extras2 = localViewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner).getDefaultViewModelCreationExtras() : t6.a_2.b;
                ViewModel viewModel3 = jh0.l_2.W(WelroLixViewModel.class, localViewModelStoreOwner, resolveViewModelFactory, extras2, composer2);
                composer2.p(false);
                composer2.p(false);
                viewModel2 = (WelroLixViewModel) viewModel3;
            }
            composer2.endDefaults();
            NavStackController navigationStackController = CtaStyleUtils.rememberNavStack(composer2);
            ModalNavigator activityLauncher = (ModalNavigator) composer2.consume(NavigationLocals.LocalModalNavigator);
            v0_2 state$delegate = r1.f_2.m(viewModel2.getState(), composer2, 0);
            ScaffoldState scaffoldState = (ScaffoldState) composer2.consume(ScaffoldLocals.LocalScaffoldState);
            SecondaryErrorSnackBar rememberSecondaryError = AppHelpers.rememberSecondaryError(composer2);
            EventDispatcher analyticsManager = (EventDispatcher) composer2.consume(LocalsHolder.localDefaults);
            BackPressDispatcher onBackPressedDispatcherOwner = (BackPressDispatcher) composer2.consume(DispatcherLocals.LocalBackPressDispatcher);
            ActivityLauncher bookmarkAuth = (ActivityLauncher) composer2.consume(NavigationLocals.LocalActivityLauncher);
            WebViewLauncher webViewLauncher = (WebViewLauncher) composer2.consume(WebViewLocals.LocalWebViewLauncher);
            String resolveString = fh0.b_2.U(R.string.race_center_label_time_pass_banner_url, composer2);
            boolean invalid$iv = composer2.changedInstance(viewModel2);
            Object next$iv = composer2.rememberedValue();
            r1.c_2 empty = r1.k_2.a;
            // The same pattern repeats below: a stored object is reused unless its key changed or
            // the slot still holds `empty`, in which case a new one is built and stored.
            if (invalid$iv || next$iv == empty) {
                next$iv = new BannerActionDispatcher(viewModel2, 0);
                composer2.updateRememberedValue(next$iv);
            }
            Function0 block = (Function0) next$iv;
            boolean invalid$iv2 = composer2.changedInstance(viewModel2);
            Object next$iv2 = composer2.rememberedValue();
            if (invalid$iv2 || next$iv2 == empty) {
                next$iv2 = new BannerActionDispatcher(viewModel2, 1);
                composer2.updateRememberedValue(next$iv2);
            }
            // Dispatcher kinds 0 and 1 of the same model go to the clickable block; both are keyed
            // only on the model instance, so a new model rebuilds both.
            AdSignalUtils.optionalClickableBlock(block, (Function0) next$iv2, null, composer2, 0, 4);
            cg0.h_2 sessionInit = viewModel2.sessionInit;
            // Plain | instead of || makes every comparison run on each pass, so all nine keys are
            // checked even after one has already reported a change. Any single change rebuilds the
            // EffectHandler.
            boolean invalid$iv3 = composer2.changedInstance(navigationStackController) | composer2.changed(state$delegate)
                    | composer2.changedInstance(activityLauncher) | composer2.changedInstance(analyticsManager)
                    | composer2.changedInstance(bookmarkAuth) | composer2.changedInstance(webViewLauncher)
                    | composer2.changed(resolveString) | composer2.changedInstance(scaffoldState)
                    | composer2.changedInstance(rememberSecondaryError);
            Object next$iv3 = composer2.rememberedValue();
            if (invalid$iv3 || next$iv3 == empty) {
                next$iv3 = new EffectHandler(navigationStackController, analyticsManager, bookmarkAuth, activityLauncher, webViewLauncher, resolveString, state$delegate, scaffoldState, rememberSecondaryError);
                composer2.updateRememberedValue(next$iv3);
            }
            Function2 context = (Function2) next$iv3;
            String eventName = null;
            AppHelpers.ComposeEffectFlow(sessionInit, null, context, composer2, 0);
            // eventName stays null when the current state has no event; otherwise it is that
            // event's name, which goes to TrackScreenComposable together with the tracker.
            EventModel event = ((TimePassState) state$delegate.getValue()).event;
            if (event != null) {
                eventName = event.name;
            }
            boolean invalid$iv4 = composer2.changed(state$delegate) | composer2.changedInstance(analyticsManager);
            Object next$iv4 = composer2.rememberedValue();
            if (invalid$iv4 || next$iv4 == empty) {
                next$iv4 = new ScreenEventTracker(state$delegate, analyticsManager);
                composer2.updateRememberedValue(next$iv4);
            }
            AppUtils.TrackScreenComposable(eventName, (Function0) next$iv4, composer2, 0, 0);
            // Back-press callback kinds 4 and 5, and dispatcher kinds 2 and 3, all feed the action
            // sheet; each one is rebuilt only when its own owner, the dispatcher or the model,
            // changes.
            boolean invalid$iv5 = composer2.changedInstance(onBackPressedDispatcherOwner);
            Object next$iv5 = composer2.rememberedValue();
            if (invalid$iv5 || next$iv5 == empty) {
                next$iv5 = new BackPressCallback(onBackPressedDispatcherOwner, 4);
                composer2.updateRememberedValue(next$iv5);
            }
            Function0 block3 = (Function0) next$iv5;
            boolean invalid$iv6 = composer2.changedInstance(viewModel2);
            Object next$iv6 = composer2.rememberedValue();
            if (invalid$iv6 || next$iv6 == empty) {
                next$iv6 = new BannerActionDispatcher(viewModel2, 2);
                composer2.updateRememberedValue(next$iv6);
            }
            Function0 block4 = (Function0) next$iv6;
            boolean invalid$iv7 = composer2.changedInstance(viewModel2);
            Object next$iv7 = composer2.rememberedValue();
            if (invalid$iv7 || next$iv7 == empty) {
                next$iv7 = new BannerActionDispatcher(viewModel2, 3);
                composer2.updateRememberedValue(next$iv7);
            }
            Function0 block5 = (Function0) next$iv7;
            boolean invalid$iv8 = composer2.changedInstance(onBackPressedDispatcherOwner);
            Object next$iv8 = composer2.rememberedValue();
            if (invalid$iv8 || next$iv8 == empty) {
                next$iv8 = new BackPressCallback(onBackPressedDispatcherOwner, 5);
                composer2.updateRememberedValue(next$iv8);
            }
            ActionSheetUtils.RenderActionSheet(null, null, block3, block4, block5, null, null, (Function0) next$iv8, null, composer2, 0, 355);
            // The state is read again here, so TimePassContent gets the current value together
            // with a remembered setAction reference that is rebuilt only for a new model.
            TimePassState value = (TimePassState) state$delegate.getValue();
            boolean invalid$iv9 = composer2.changedInstance(viewModel2);
            Object it$iv = composer2.rememberedValue();
            // This is assigned before the remember check so that the restart object captures the
            // resolved model, even when the caller passed none.
            welroLixViewModel = viewModel2;
            if (invalid$iv9 || it$iv == empty) {
                // Function reference to WelroLixViewModel.setAction
                ReceiverInvoker setAction = new ReceiverInvoker(1, viewModel2, WelroLixViewModel.class, "setAction",
                        "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                        22);
                composer2.updateRememberedValue(setAction);
                it$iv = setAction;
            }
            TimePassContent(value, (Function1) it$iv, composer2, 0);
        } else {
            composer2.skipToGroupEnd();
            welroLixViewModel = viewModel;
        }
        r1.n1_2 endRestartGroup = composer2.r();
        // When composer2.r() returns null, nothing is stored. Otherwise the stored object carries
        // welroLixViewModel and the original $changed, not $dirty.
        if (endRestartGroup != null) {
            endRestartGroup.d = new ComposableLambda(welroLixViewModel, $changed, 22);
        }
    }

    /**
     * Exactly one branch is shown, in this order of priority: isLoading first, then a non-null
     * error, then the notice. For example, a state with isLoading true and an error set still
     * shows only the progress box.
     */
    public static final void TimePassContent(TimePassState state, Function1 onAction, Composer composer, int $changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(828871647);
        // Bits 1–2 hold 4 when the state instance changed and 2 when it did not. Bits 4–5 hold 32
        // or 16 for onAction, unless the caller already set either of those bits (mask 48).
        int $dirty = (composer2.changedInstance(state) ? 4 : 2) | $changed;
        if (($changed & 48) == 0) {
            $dirty |= composer2.changedInstance(onAction) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 plus the low bits of both parameters. The value 18 (2 + 16) means
        // both parameters are unchanged and bit 0 is clear, which is the only case where the
        // second argument is false. A changed state gives 4 + 16 = 20, so the check is true.
        if (composer2.O($dirty & 1, ($dirty & 19) != 18)) {
            if (state.isLoading) {
                composer2.startReplaceGroup(1148403502);
                ErrorScreensKt.ObservedProgressBox(null, 0L, ThemeColors.ColorError, ThemeColors.ColorBlack, false, composer2, 48, 17);
                composer2.p(false);
            } else if (state.error != null) {
                composer2.startReplaceGroup(1976712725);
                ErrorInfo timePassError = state.error;
                // This is true only when onAction's bits equal 32, meaning it changed. A new state
                // alone keeps the old retry callback, which holds only onAction.
                boolean invalid$iv = ($dirty & 112) == 32;
                Object retryAction = composer2.rememberedValue();
                if (invalid$iv || retryAction == r1.k_2.a) {
                    retryAction = new ActionCallback(onAction, 29);
                    composer2.updateRememberedValue(retryAction);
                }
                ErrorScreensKt.GeneralErrorScreen(timePassError, null, null, false, (Function0) retryAction, composer2, 0, 14);
                composer2.p(false);
            } else {
                composer2.startReplaceGroup(1976717003);
                // Mask 126 forwards bits 1 to 6, the change bits of both parameters, and drops bit
                // 0.
                TimePassNotice(state, onAction, composer2, $dirty & 126);
                composer2.p(false);
            }
        } else {
            composer2.skipToGroupEnd();
        }
        r1.n1_2 endRestartGroup = composer2.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ComposableCallback(state, onAction, $changed, 0);
        }
    }

    /**
     * Draws the notice inside mf0.a_2.d on a black background with shape p2.y_2.b. The content is
     * a ReducerLambda of kind 9 holding the state and onAction.
     */
    public static final void TimePassNotice(TimePassState state, Function1 onAction, Composer composer, int $changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-658223285);
        int $dirty = (composer2.changedInstance(state) ? 4 : 2) | $changed;
        if (($changed & 48) == 0) {
            $dirty |= composer2.changedInstance(onAction) ? 32 : 16;
        }
        if (composer2.O($dirty & 1, ($dirty & 19) != 18)) {
            long backgroundColor = ThemeColors.ColorBlack;
            p2.k0_2 shape = p2.y_2.b;
            i2.s_2 modifier = f0.o.e(i2.p_2.a, backgroundColor, shape).d(l0.j2_2.c);
            i2.i_2 alignment = i2.d_2.M;
            // Unlike the retry callback in TimePassContent, this content also depends on the
            // state, so it is rebuilt when either the state instance or onAction changes.
            boolean invalid$iv = composer2.changedInstance(state) | (($dirty & 112) == 32);
            Object content = composer2.rememberedValue();
            if (invalid$iv || content == r1.k_2.a) {
                content = new ReducerLambda(9, state, onAction);
                composer2.updateRememberedValue(content);
            }
            mf0.a_2.d(modifier, null, null, null, alignment, null, false, null, (Function1) content, composer2, 196608, 478);
        } else {
            composer2.skipToGroupEnd();
        }
        r1.n1_2 endRestartGroup = composer2.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ComposableCallback(state, onAction, $changed, 1);
        }
    }
}
