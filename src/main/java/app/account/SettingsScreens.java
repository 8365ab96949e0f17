package app.account;

import app.actions.ActionTrigger;
import app.welrolix.EffectHandler;
import app.welrolix.EventDispatchLambda;
import app.welrolix.EventForwarder;
import app.welrolix.ReceiverInvoker;
import app.welrolix.SwitchFunction2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.fragment.app.d1_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ads.signals.AdSignalUtils;
import app.analytics3.EventDispatcher;
import app.analytics3.LocalsHolder;
import app.bridge.PasswordFieldComposables;
import app.consent.webview.ConsentText;
import app.dialogs.global_ConsentComponentKt;
import app.dispatch4.DispatchingLambda;
import app.dispatch4.MultiTaskFunction;
import app.effects.LazyDependencyProvider;
import app.flow.FlowEffects;
import app.listing.ui.DispatchLambda;
import app.modal.feature.ActivityLauncher;
import app.modal.feature.ModalNavigator;
import app.modal.feature.NavStackController;
import app.modal.feature.RouteNavigator;
import app.model.DefaultProvider;
import app.mvi.StateViewModel;
import app.nav.modal.ModalScopeProvider;
import app.placeholder.TextValue;
import app.profile.ui.ProfileSectionsKt;
import app.ui.helpers.ViewUtils;
import app.ui5.UiComponentsKt;
import app.util2.AppUtils;
import app.util2.CtaStyleUtils;
import app.util4.UtilityBase;
import app.webview2.WebViewLauncher;
import app.webview2.WebViewLocals;

import com.fennovex.officialmotogp.R;
import com.fennovex.officialmotogp.push_notifications_domain.entity.NotificationPreferences;
import com.fennovex.officialmotogp.push_notifications_domain.entity.NotificationPreferencesCompanion;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l0.j2_2;

import r1.i1;
import r1.l2_2;
import r1.m2_2;

import scaffold.ModifierLocals;
import scaffold.NavigationLocals;
import scaffold.ScaffoldLocals;
import scaffold.ScaffoldState;

/**
 * Screens for changing the password, push notification settings and the profile/account page. Each
 * Route function gets its view model, wires events, back handling and screen tracking, then passes
 * the state and a setAction callback to the matching Content function.
 */
public abstract class SettingsScreens {

    public static final int $stable = 0;
    public static final int $stableChangePassword = 0;
    public static final int $stableNotifications = 0;
    public static final int $stableAccount = 0;
    public static final int $stableProfile = 0;
    public static final int $stablePreview = 0;

    /**
     * Entry for the change-password screen. The passed view model is used only when bit 1 of i is
     * set and composerImpl.y() returns false. Otherwise one is resolved from the current
     * ViewModelStoreOwner and used in its place.
     */
    public static final void ChangePasswordRoute(final ChangePasswordViewModel changePasswordViewModel, r1.l_2 composer, final int i) {
        r1.g0_2 composerImpl = (r1.g0_2) composer;
        composerImpl.Z(335006335);
        // Bit 2 is forced on, so dirty & 3 is either 2 or 3. The test below is therefore true
        // exactly when bit 1 of i is set: i = 0 gives dirty 2 (false), and i = 1 gives dirty 3
        // (true).
        int dirty = i | 2;
        StateViewModel changePasswordViewModel2;
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            composerImpl.T();
            if ((i & 1) != 0 && !composerImpl.y()) {
                com.fennovex.officialmotogp.R();
                changePasswordViewModel2 = changePasswordViewModel;
            } else {
                composerImpl.Y(1890788296);
                ViewModelStoreOwner owner = u6.a_2.a(composerImpl);
                // Resolution needs an owner. Without one the screen fails at once with
                // IllegalStateException rather than building a view model that has no store.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ja0.f_2 koinScope = fc.a_2.x(owner, composerImpl);
                composerImpl.Y(1729797275);
                // An owner that supplies default creation extras passes them on; any other owner
                // gets t6.a_2.b.
                t6.b_2 extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : t6.a_2.b;
                ViewModel resolvedViewModel = jh0.l_2.W(ChangePasswordViewModel.class, owner, koinScope, extras, composerImpl);
                composerImpl.p(false);
                composerImpl.p(false);
                changePasswordViewModel2 = (ChangePasswordViewModel) resolvedViewModel;
            }
            composerImpl.q();
            NavStackController navigatorProvider = CtaStyleUtils.rememberNavigator(composerImpl);
            l2_2 stateValue = r1.f_2.m(changePasswordViewModel2.getCurrentJob(), composerImpl, 0);
            EventDispatcher eventDispatcher = (EventDispatcher) composerImpl.j(LocalsHolder.LocalEventDispatcher);
            // The back lambda below captures this holder together with the navigator, not a copy
            // of the boolean.
            r1.v0_2 isLoading = r1.f_2.C(((ChangePasswordScreenState) stateValue.getValue()).isLoading, composerImpl);
            cg0.h_2 events = changePasswordViewModel2.eventReceiver;
            boolean navigatorChanged = composerImpl.h(navigatorProvider);
            Object eventHandler = composerImpl.L();
            r1.c_2 empty = r1.k_2.a;
            // Every cached lambda in this file follows one pattern. It is rebuilt when one of its
            // listed input checks is true or the stored value is still the r1.k_2.a marker, and it
            // is reused otherwise. Keep these read, check and store blocks in the same order and
            // number on every pass.
            if (navigatorChanged || eventHandler == empty) {
                eventHandler = new SwitchFunction2(navigatorProvider, 1);
                composerImpl.i0(eventHandler);
            }
            FlowEffects.ComposeEffectFlow(events, null, (nf0.n) eventHandler, composerImpl, 0);
            boolean loading = ((ChangePasswordScreenState) stateValue.getValue()).isLoading;
            Object blockedBack = composerImpl.L();
            if (blockedBack == empty) {
                // This is built once and never replaced, because no input is checked for it.
                blockedBack = new LazyDependencyProvider(26);
                composerImpl.i0(blockedBack);
            }
            // Receives the loading value from the current pass together with the fixed lambda
            // above.
            mf0.a_2.a(loading, (Function0) blockedBack, composerImpl, 48, 0);
            boolean backChanged = composerImpl.f(isLoading) | composerImpl.h(navigatorProvider);
            Object navigateBack = composerImpl.L();
            if (backChanged || navigateBack == empty) {
                navigateBack = new MultiTaskFunction(4, navigatorProvider, isLoading);
                composerImpl.i0(navigateBack);
            }
            AdSignalUtils.HandleBackNavigation((Function0) navigateBack, null, null, composerImpl, 0, 6);
            boolean dispatcherChanged = composerImpl.h(eventDispatcher);
            Object trackScreen = composerImpl.L();
            if (dispatcherChanged || trackScreen == empty) {
                trackScreen = new EventDispatchLambda(eventDispatcher, 1);
                composerImpl.i0(trackScreen);
            }
            AppUtils.TrackScreenComposable(null, (Function0) trackScreen, composerImpl, 0, 1);
            ChangePasswordScreenState changePasswordScreenState = (ChangePasswordScreenState) stateValue.getValue();
            boolean viewModelChanged = composerImpl.h(changePasswordViewModel2);
            Object onAction = composerImpl.L();
            if (viewModelChanged || onAction == empty) {
                // The string arguments name the view model method that this callback forwards to.
                // The callback is bound to the resolved instance, so it is rebuilt when that
                // instance changes.
                ReceiverInvoker setAction = new ReceiverInvoker(1, changePasswordViewModel2, ChangePasswordViewModel.class, "setAction",
                        "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                        1);
                composerImpl.i0(setAction);
                onAction = setAction;
            }
            ChangePasswordContent(changePasswordScreenState, (Function1) onAction, composerImpl, 0);
        } else {
            com.fennovex.officialmotogp.R();
            changePasswordViewModel2 = changePasswordViewModel;
        }
        // The object stored for later passes captures the resolved view model, not the parameter,
        // along with the original i. A later pass therefore reuses the same instance.
        r1.n1_2 recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new SwitchFunction2(changePasswordViewModel2, i, 2);
        }
    }

    /**
     * Entry for push notification settings. The view model is resolved under the same rules as in
     * ChangePasswordRoute.
     */
    public static final void PushNotificationsRoute(final NotificationSettingsViewModel notificationSettingsViewModel, r1.l_2 composer, final int i) {
        r1.g0_2 composerImpl = (r1.g0_2) composer;
        composerImpl.Z(1336742732);
        int dirty = i | 2;
        StateViewModel notificationSettingsViewModel2;
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            composerImpl.T();
            if ((i & 1) != 0 && !composerImpl.y()) {
                com.fennovex.officialmotogp.R();
                notificationSettingsViewModel2 = notificationSettingsViewModel;
            } else {
                composerImpl.Y(1890788296);
                ViewModelStoreOwner owner = u6.a_2.a(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ja0.f_2 koinScope = fc.a_2.x(owner, composerImpl);
                composerImpl.Y(1729797275);
                t6.b_2 extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : t6.a_2.b;
                ViewModel resolvedViewModel = jh0.l_2.W(NotificationSettingsViewModel.class, owner, koinScope, extras, composerImpl);
                composerImpl.p(false);
                composerImpl.p(false);
                notificationSettingsViewModel2 = (NotificationSettingsViewModel) resolvedViewModel;
            }
            composerImpl.q();
            NavStackController navigatorProvider = CtaStyleUtils.rememberNavigator(composerImpl);
            ActivityLauncher activityLauncher = (ActivityLauncher) composerImpl.j(NavigationLocals.LocalActivityLauncher);
            l2_2 stateValue = r1.f_2.m(notificationSettingsViewModel2.getCurrentJob(), composerImpl, 0);
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            EventDispatcher eventDispatcher = (EventDispatcher) composerImpl.j(LocalsHolder.LocalEventDispatcher);
            // A new contract object is created on every pass; only the result callback is cached.
            d1_2 permissionContract = new d1_2(3);
            boolean resultChanged = composerImpl.h(notificationSettingsViewModel2) | composerImpl.h(context);
            Object onResult = composerImpl.L();
            r1.c_2 empty = r1.k_2.a;
            // The result callback captures both the view model and the Context, so a change in
            // either one rebuilds it.
            if (resultChanged || onResult == empty) {
                onResult = new DispatchingLambda(3, notificationSettingsViewModel2, context);
                composerImpl.i0(onResult);
            }
            g.g_2 managedActivityResultLauncher = lz.f_2.N(permissionContract, (Function1) onResult, composerImpl, 0);
            boolean lifecycleChanged = composerImpl.h(notificationSettingsViewModel2) | composerImpl.h(context);
            Object lifecycleCallback = composerImpl.L();
            if (lifecycleChanged || lifecycleCallback == empty) {
                lifecycleCallback = new MultiTaskFunction(5, notificationSettingsViewModel2, context);
                composerImpl.i0(lifecycleCallback);
            }
            // This mask is 503 and the one in AccountRoute is 375. They differ by 128, the bit
            // matching the eighth argument, which only AccountRoute supplies. In both masks the
            // value-8 bit, matching the fourth argument, is clear, and that argument is given in
            // both calls.
            a.a_2.a(null, null, null, (Function0) lifecycleCallback, null, null, null, null, null, composerImpl, 0, 503);
            cg0.h_2 events = notificationSettingsViewModel2.eventReceiver;
            // The event handler needs the activity launcher, the result launcher created above and
            // the dispatcher. A change in any of them rebuilds it.
            boolean handlerChanged = composerImpl.h(activityLauncher) | composerImpl.h(managedActivityResultLauncher) | composerImpl.h(eventDispatcher);
            Object eventHandler = composerImpl.L();
            if (handlerChanged || eventHandler == empty) {
                eventHandler = new ComposeScreenLambda(activityLauncher, managedActivityResultLauncher, eventDispatcher, 0);
                composerImpl.i0(eventHandler);
            }
            FlowEffects.ComposeEffectFlow(events, null, (nf0.n) eventHandler, composerImpl, 0);
            boolean navigatorChanged = composerImpl.h(navigatorProvider);
            Object navigateBack = composerImpl.L();
            if (navigatorChanged || navigateBack == empty) {
                navigateBack = new ActionInvoker(navigatorProvider, 0);
                composerImpl.i0(navigateBack);
            }
            AdSignalUtils.HandleBackNavigation((Function0) navigateBack, null, null, composerImpl, 0, 6);
            boolean dispatcherChanged = composerImpl.h(eventDispatcher);
            Object trackScreen = composerImpl.L();
            if (dispatcherChanged || trackScreen == empty) {
                trackScreen = new EventDispatchLambda(eventDispatcher, 2);
                composerImpl.i0(trackScreen);
            }
            AppUtils.TrackScreenComposable(null, (Function0) trackScreen, composerImpl, 0, 1);
            NotificationsScreenState notificationsScreenState = (NotificationsScreenState) stateValue.getValue();
            boolean viewModelChanged = composerImpl.h(notificationSettingsViewModel2);
            Object onAction = composerImpl.L();
            if (viewModelChanged || onAction == empty) {
                ReceiverInvoker setAction = new ReceiverInvoker(1, notificationSettingsViewModel2, NotificationSettingsViewModel.class, "setAction",
                        "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                        2);
                composerImpl.i0(setAction);
                onAction = setAction;
            }
            Function1 function1 = (Function1) onAction;
            NotificationPreferencesCompanion companion = NotificationPreferences.Companion;
            // The flags argument here is the constant 8; it is not derived from this function's
            // dirty value.
            PushNotificationsContent(notificationsScreenState, function1, composerImpl, 8);
        } else {
            com.fennovex.officialmotogp.R();
            notificationSettingsViewModel2 = notificationSettingsViewModel;
        }
        r1.n1_2 recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new SwitchFunction2(notificationSettingsViewModel2, i, 3);
        }
    }

    public static final void Preview(int i, r1.l_2 composer) {
        ModalScopeProvider modalScopeProvider = ModalScopeProvider.INSTANCE;
        r1.g0_2 composerImpl = (r1.g0_2) composer;
        composerImpl.Z(-1495020179);
        // Unlike the Route functions, bit 2 is not forced here. It is set only when composerImpl.f
        // returns true for the provider; otherwise the value 2 is used.
        int dirty = (composerImpl.f(modalScopeProvider) ? 4 : 2) | i;
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            // dirty & 0xe keeps the provider flag bits, and 0x6000 is ORed in. wrapperLambda is a
            // static field that is initialised when the class loads, so it is ready before this
            // line runs.
            com.bumptech.glide.c_2.f(modalScopeProvider, false, false, false, wrapperLambda, composerImpl, dirty & 0xe | 0x6000, 14);
        } else {
            com.fennovex.officialmotogp.R();
        }
        r1.n1_2 recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new ScreenRenderer(i);
        }
    }

    /**
     * Profile and account page. The parameter is typed MyPassesViewModel, and it is resolved under
     * the same rules as in the other Route functions.
     */
    public static final void AccountRoute(final MyPassesViewModel resourceProvider, r1.l_2 composer, final int i) {
        r1.g0_2 composer2 = (r1.g0_2) composer;
        composer2.Z(-2132891927);
        int dirty = i | 2;
        MyPassesViewModel resourceProvider2;
        if (composer2.O(dirty & 1, (dirty & 3) != 2)) {
            composer2.T();
            if ((i & 1) != 0 && !composer2.y()) {
                com.fennovex.officialmotogp.R();
                resourceProvider2 = resourceProvider;
            } else {
                composer2.Y(1890788296);
                ViewModelStoreOwner ownerHandler = u6.a_2.a(composer2);
                if (ownerHandler == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ja0.f_2 koinScope = fc.a_2.x(ownerHandler, composer2);
                composer2.Y(1729797275);
                t6.b_2 extras = ownerHandler instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) ownerHandler).getDefaultViewModelCreationExtras() : t6.a_2.b;
                ViewModel resolvedViewModel = jh0.l_2.W(MyPassesViewModel.class, ownerHandler, koinScope, extras, composer2);
                composer2.p(false);
                composer2.p(false);
                resourceProvider2 = (MyPassesViewModel) resolvedViewModel;
            }
            composer2.q();
            NavStackController navStack = CtaStyleUtils.rememberNavigator(composer2);
            RouteNavigator routeNavigator = (RouteNavigator) composer2.j(NavigationLocals.LocalRouteNavigator);
            WebViewLauncher webViewLauncher = (WebViewLauncher) composer2.j(WebViewLocals.LocalWebViewLauncher);
            l2_2 uiState = ViewUtils.collectState(resourceProvider2.getCurrentJob(), composer2);
            ScaffoldState scaffoldStateHandler = (ScaffoldState) composer2.j(ScaffoldLocals.LocalScaffoldState);
            EventDispatcher eventDispatcher = (EventDispatcher) composer2.j(LocalsHolder.LocalEventDispatcher);
            f.o owner = (f.o) composer2.j(ModifierLocals.LocalOwner);
            Context context = (Context) composer2.j(AndroidCompositionLocals_androidKt.b);
            ModalNavigator modalNav = (ModalNavigator) composer2.j(NavigationLocals.LocalModalNavigator);
            cg0.h_2 events = resourceProvider2.eventReceiver;
            // EffectHandler holds seven dependencies, and a change in any one of them rebuilds it.
            // A new dependency must be added both to the constructor and to this check.
            boolean handlerChanged = composer2.h(eventDispatcher) | composer2.h(routeNavigator) | composer2.h(webViewLauncher)
                    | composer2.h(owner) | composer2.h(modalNav) | composer2.h(scaffoldStateHandler) | composer2.h(context);
            Object eventHandler = composer2.L();
            r1.c_2 empty = r1.k_2.a;
            if (handlerChanged || eventHandler == empty) {
                eventHandler = new EffectHandler(eventDispatcher, routeNavigator, webViewLauncher, owner, modalNav, context, scaffoldStateHandler);
                composer2.i0(eventHandler);
            }
            FlowEffects.ComposeEffectFlow(events, null, (nf0.n) eventHandler, composer2, 0);
            boolean navigatorChanged = composer2.h(navStack);
            Object navigateBack = composer2.L();
            if (navigatorChanged || navigateBack == empty) {
                navigateBack = new ActionInvoker(navStack, 1);
                composer2.i0(navigateBack);
            }
            AdSignalUtils.HandleBackNavigation((Function0) navigateBack, null, null, composer2, 0, 6);
            boolean dispatcherChanged = composer2.h(eventDispatcher);
            Object trackScreen = composer2.L();
            if (dispatcherChanged || trackScreen == empty) {
                trackScreen = new EventDispatchLambda(eventDispatcher, 3);
                composer2.i0(trackScreen);
            }
            AppUtils.TrackScreenComposable(null, (Function0) trackScreen, composer2, 0, 1);
            boolean viewModelChanged = composer2.h(resourceProvider2);
            Object lifecycleCallback = composer2.L();
            if (viewModelChanged || lifecycleCallback == empty) {
                // ProfileAccountFunction goes in the fourth argument of a.a_2.a and the tracking
                // lambda in the eighth. They capture different inputs, so each is cached on its
                // own.
                lifecycleCallback = new ProfileAccountFunction(resourceProvider2, 0);
                composer2.i0(lifecycleCallback);
            }
            Function0 function0 = (Function0) lifecycleCallback;
            boolean dispatcherChanged2 = composer2.h(eventDispatcher);
            Object lifecycleTracking = composer2.L();
            if (dispatcherChanged2 || lifecycleTracking == empty) {
                lifecycleTracking = new EventDispatchLambda(eventDispatcher, 4);
                composer2.i0(lifecycleTracking);
            }
            a.a_2.a(null, null, null, function0, null, null, null, (Function0) lifecycleTracking, null, composer2, 0, 375);
            ProfileScreenState profileScreenState = (ProfileScreenState) uiState.getValue();
            boolean viewModelChanged2 = composer2.h(resourceProvider2);
            Object onAction = composer2.L();
            if (viewModelChanged2 || onAction == empty) {
                ReceiverInvoker setAction = new ReceiverInvoker(1, resourceProvider2, MyPassesViewModel.class, "setAction",
                        "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                        3);
                composer2.i0(setAction);
                onAction = setAction;
            }
            ProfileContent(profileScreenState, (Function1) onAction, composer2, 0);
        } else {
            com.fennovex.officialmotogp.R();
            resourceProvider2 = resourceProvider;
        }
        r1.n1_2 recomposeScope = composer2.r();
        if (recomposeScope != null) {
            recomposeScope.d = new SwitchFunction2(resourceProvider2, i, 4);
        }
    }

    /**
     * A form with two password fields, a save button and a cancel button. It also shows a dialog
     * whenever the state carries a non-null error.
     */
    public static final void ChangePasswordContent(final ChangePasswordScreenState changePasswordScreenState, final Function1 function1, r1.l_2 composer, final int i) {
        r1.g0_2 composerImpl = (r1.g0_2) composer;
        composerImpl.Z(-242212321);
        // The state flag is 4 or 2, depending on composerImpl.f. The callback flag (32 or 16) is
        // added only when the caller left bits 0x30 clear.
        int dirty = i | (composerImpl.f(changePasswordScreenState) ? 4 : 2);
        if ((i & 0x30) == 0) {
            dirty |= composerImpl.h(function1) ? 32 : 16;
        }
        // The mask 0x13 covers bit 1 and both low flag bits. The result equals 18 only when bit 1
        // is clear, the state flag is 2 and the callback flag is 16. For example, 2 | 16 = 18
        // takes the else branch, while 4 | 16 = 20 runs the body.
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            Object[] newPasswordInputs = new Object[0];
            Object newPasswordInit = composerImpl.L();
            r1.c_2 composerSentinel = r1.k_2.a;
            if (newPasswordInit == composerSentinel) {
                newPasswordInit = new DefaultProvider(7);
                composerImpl.i0(newPasswordInit);
            }
            r1.v0_2 mutableState = (r1.v0_2) f2.m_2.e(newPasswordInputs, (Function0) newPasswordInit, composerImpl);
            Object[] repeatPasswordInputs = new Object[0];
            Object repeatPasswordInit = composerImpl.L();
            if (repeatPasswordInit == composerSentinel) {
                repeatPasswordInit = new DefaultProvider(8);
                composerImpl.i0(repeatPasswordInit);
            }
            r1.v0_2 mutableState2 = (r1.v0_2) f2.m_2.e(repeatPasswordInputs, (Function0) repeatPasswordInit, composerImpl);
            String str = (String) mutableState.getValue();
            String str2 = (String) mutableState2.getValue();
            // The holder is replaced by a fresh FALSE one whenever the check on either field's
            // text is true, so it follows the current pair of entries. TaskRunnable below receives
            // this holder.
            boolean f = composerImpl.f(str) | composerImpl.f(str2);
            Object next = composerImpl.L();
            if (f || next == composerSentinel) {
                next = r1.f_2.x(Boolean.FALSE);
                composerImpl.i0(next);
            }
            l2_2 observedState = (r1.v0_2) next;
            Boolean submitted = (Boolean) observedState.getValue();
            r1.v0_2 mutableState3 = r1.f_2.C(submitted, composerImpl);
            Object next2 = composerImpl.L();
            if (next2 == composerSentinel) {
                // Built once. It captures the holders, not their values, so it does not need
                // rebuilding when the text changes.
                next2 = r1.f_2.q(new StateValueSupplier(mutableState, mutableState3, 0));
                composerImpl.i0(next2);
            }
            l2_2 observedState2 = (l2_2) next2;
            Object next3 = composerImpl.L();
            if (next3 == composerSentinel) {
                // Also built once. It reads both field holders and the wrapped flag holder, not
                // copies of their values.
                next3 = r1.f_2.q(new DispatchLambda(mutableState, mutableState2, mutableState3, 1));
                composerImpl.i0(next3);
            }
            l2_2 passwordsMatch = (l2_2) next3;
            m2_2 localColorScheme = m1.m0_2.a;
            long background = ((m1.l0_2) composerImpl.j(localColorScheme)).n;
            p2.k0_2 shape = p2.y_2.b;
            i2.p_2 modifierCompanion = i2.p_2.a;
            i2.s_2 scrollModifier = f0.o.q(f0.o.e(modifierCompanion, background, shape).d(j2_2.c), f0.o.p(composerImpl), true);
            float f4 = 16;
            i2.s_2 j = l0.f_2.B(scrollModifier, f4);
            l0.g_2 arrangement = l0.k_2.c;
            i2.i_2 alignment = i2.d_2.L;
            l0.x_2 columnMeasurePolicy = l0.w_2.a(arrangement, alignment, composerImpl, 0);
            int hashCode3 = Long.hashCode(composerImpl.T);
            i1 l = composerImpl.l();
            i2.s_2 c = i2.a_2.c(j, composerImpl);
            i3.h_2.u.getClass();
            i3.f_2 factory = i3.g_2.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.l0();
            }
            i3.e_2 setMeasurePolicy = i3.g_2.f;
            r1.f_2.E(columnMeasurePolicy, setMeasurePolicy, composerImpl);
            i3.e_2 setLocalMap = i3.g_2.e;
            r1.f_2.E(l, setLocalMap, composerImpl);
            Integer keyHash = hashCode3;
            i3.e_2 setKeyHash = i3.g_2.g;
            r1.f_2.v(composerImpl, keyHash, setKeyHash);
            i3.d_2 resetSlots = i3.g_2.h;
            r1.f_2.A(composerImpl, resetSlots);
            i3.e_2 setModifier = i3.g_2.d;
            r1.f_2.E(c, setModifier, composerImpl);
            ProfileSectionsKt.ChangePasswordHeader(0, composerImpl);
            boolean loading = changePasswordScreenState.isLoading;
            // The fields and the buttons are disabled while isLoading is set.
            boolean z6 = !loading;
            TextValue title1 = ConsentText.fromResource(R.string.profile_change_password_new_password_title);
            boolean z7;
            // z7 is true unless both derived flags are true. z9 below computes the same value in
            // another form.
            if ((Boolean) observedState2.getValue() && (Boolean) passwordsMatch.getValue()) {
                z7 = false;
            } else {
                z7 = true;
            }
            boolean newPasswordValid = (Boolean) observedState2.getValue();
            b2.g_2 saveIcon = null;
            String warningTitle;
            // The first field's warning depends only on the first derived flag. The second field's
            // warning depends only on passwordsMatch.
            if (newPasswordValid) {
                composerImpl.X(-216863819);
                composerImpl.p(false);
                warningTitle = null;
            } else {
                composerImpl.X(-216819954);
                warningTitle = UtilityBase.stringResource(R.string.profile_change_password_new_password_warning_title, composerImpl);
                composerImpl.p(false);
            }
            PasswordFieldComposables.PasswordFieldWithTitle(mutableState, z6, title1, warningTitle, z7, composerImpl, 0, 0);
            float spacing = 24;
            l0.f_2.g(j2_2.e(modifierCompanion, spacing), composerImpl);
            boolean z8 = !loading;
            TextValue title2 = ConsentText.fromResource(R.string.profile_change_password_reenter_new_password_title);
            boolean z9 = !(Boolean) observedState2.getValue() || !(Boolean) passwordsMatch.getValue();
            String warningTitle2;
            if ((Boolean) passwordsMatch.getValue()) {
                composerImpl.X(-216352939);
                composerImpl.p(false);
                warningTitle2 = null;
            } else {
                composerImpl.X(-216308826);
                warningTitle2 = UtilityBase.stringResource(R.string.profile_change_password_reenter_new_password_warning_title, composerImpl);
                composerImpl.p(false);
            }
            PasswordFieldComposables.PasswordFieldWithTitle(mutableState2, z8, title2, warningTitle2, z9, composerImpl, 0, 0);
            // The weight is the literal 1.0F, so this check never fires. Any replacement weight
            // must stay above zero.
            if (!(1.0F > 0.0)) {
                m0.a_2.a("invalid weight; must be greater than zero");
            }
            l0.f_2.g(new l0.i1(1.0F, true), composerImpl);
            i2.s_2 mod = l0.f_2.F(modifierCompanion, 0.0F, spacing, 0.0F, 0.0F, 13);
            l0.x_2 columnMeasurePolicy2 = l0.w_2.a(arrangement, alignment, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            i1 l2 = composerImpl.l();
            i2.s_2 j2 = i2.a_2.c(mod, composerImpl);
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.l0();
            }
            r1.f_2.E(columnMeasurePolicy2, setMeasurePolicy, composerImpl);
            r1.f_2.E(l2, setLocalMap, composerImpl);
            com.lansano.otpublishers.headless.Internal.Helper.g_2.t(hashCode, composerImpl, setKeyHash, composerImpl, resetSlots);
            r1.f_2.E(j2, setModifier, composerImpl);
            TextValue text = ConsentText.fromResource(R.string.profile_change_password_save_changes);
            i2.s_2 modifier2 = j2_2.d(modifierCompanion, 1.0F);
            Boolean bool = loading;
            // This condition is true only while loading. saveIcon is therefore emptyLambda during
            // loading and null otherwise.
            if ((!loading ? null : bool) != null) {
                saveIcon = emptyLambda;
            }
            boolean submittedChanged = composerImpl.f(observedState);
            // The lambdas that capture function1 are rebuilt when these bits equal 32.
            int actionBits = dirty & 0x70;
            // The save lambda captures the holder passed to TaskRunnable, function1 and both field
            // holders. A true check on any of them rebuilds it.
            boolean saveChanged = submittedChanged | actionBits == 32 | composerImpl.f(mutableState) | composerImpl.f(mutableState2);
            Object obj5 = composerImpl.L();
            if (saveChanged || obj5 == composerSentinel) {
                TaskRunnable taskRunnable = new TaskRunnable(function1, mutableState, mutableState2, observedState, 0);
                composerImpl.i0(taskRunnable);
                obj5 = taskRunnable;
            }
            UiComponentsKt.LabelledItem(text, modifier2, z8, null, saveIcon, 0L, 0L, (Function0) obj5, composerImpl, 48, 216);
            i2.s_2 mod2 = l0.f_2.F(j2_2.d(modifierCompanion, 1.0F), 0.0F, f4, 0.0F, 0.0F, 13);
            TextValue text2 = ConsentText.fromResource(R.string.profile_change_password_cancel);
            // The cancel lambda captures only function1, so it depends on the callback bits alone.
            int cancelChanged = actionBits == 32 ? 1 : 0;
            Object obj6 = composerImpl.L();
            if (cancelChanged != 0 || obj6 == composerSentinel) {
                obj6 = new ActionTrigger(function1, 4);
                composerImpl.i0(obj6);
            }
            UiComponentsKt.ColoredLabel(text2, mod2, z8, null, 0L, null, (Function0) obj6, composerImpl, 48, 120);
            composerImpl.p(true);
            // The dialog appears only for a non-null error. ActionTrigger codes 2 and 3 separate
            // the OK action from dismissal.
            String serverError = changePasswordScreenState.error;
            if (serverError == null) {
                composerImpl.X(-214752689);
            } else {
                composerImpl.X(-214752688);
                TextValue error = ConsentText.fromString(serverError);
                TextValue okText = ConsentText.fromResource(R.string.sso_local_error_cta);
                long accentColor = ((m1.l0_2) composerImpl.j(localColorScheme)).a;
                int confirmChanged = actionBits == 32 ? 1 : 0;
                Object confirm = composerImpl.L();
                if (confirmChanged != 0 || confirm == composerSentinel) {
                    confirm = new ActionTrigger(function1, 2);
                    composerImpl.i0(confirm);
                }
                Function0 onOkAction = (Function0) confirm;
                int dismissChanged = actionBits == 32 ? 1 : 0;
                Object dismiss = composerImpl.L();
                if (dismissChanged != 0 || dismiss == composerSentinel) {
                    dismiss = new ActionTrigger(function1, 3);
                    composerImpl.i0(dismiss);
                }
                global_ConsentComponentKt.MessageDialog(
                        error,
                        null,
                        null,
                        okText,
                        onOkAction,
                        null,
                        (Function0) dismiss,
                        accentColor,
                        null,
                        null,
                        composerImpl,
                        384,
                        802
                );
            }
            // Both error branches fall through to this single call.
            composerImpl.p(false);
            composerImpl.p(true);
        } else {
            com.fennovex.officialmotogp.R();
        }
        r1.n1_2 recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            // The object stored for later passes captures the same state, the same callback and
            // the original i.
            recomposeScope.d = new ComposeContentLambda(changePasswordScreenState, function1, i, 0);
        }
    }

    /**
     * Notification settings list: an enable-all toggle followed by the category, topic and extras
     * sections.
     */
    public static final void PushNotificationsContent(final NotificationsScreenState notificationsScreenState, final Function1 function1, r1.l_2 composer, final int i) {
        r1.g0_2 composerImpl = (r1.g0_2) composer;
        composerImpl.Z(-353179703);
        // Here both flags come from composerImpl.h, and the callback flag is always added. This
        // differs from ChangePasswordContent.
        int dirty = (composerImpl.h(notificationsScreenState) ? 4 : 2) | i | (composerImpl.h(function1) ? 32 : 16);
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            m2_2 themeColorsKey = m1.m0_2.a;
            long background = ((m1.l0_2) composerImpl.j(themeColorsKey)).n;
            p2.k0_2 shape = p2.y_2.b;
            i2.p_2 modifier = i2.p_2.a;
            i2.s_2 column = f0.o.q(
                    l0.f_2.B(f0.o.e(modifier, background, shape), 16).d(j2_2.c),
                    f0.o.p(composerImpl),
                    true
            );
            l0.x_2 columnMeasurePolicy = l0.w_2.a(l0.k_2.c, i2.d_2.L, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            i1 l = composerImpl.l();
            i2.s_2 cmb = i2.a_2.c(column, composerImpl);
            i3.h_2.u.getClass();
            i3.f_2 factory = i3.g_2.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.l0();
            }
            r1.f_2.E(columnMeasurePolicy, i3.g_2.f, composerImpl);
            r1.f_2.E(l, i3.g_2.e, composerImpl);
            r1.f_2.v(composerImpl, hashCode, i3.g_2.g);
            r1.f_2.A(composerImpl, i3.g_2.h);
            r1.f_2.E(cmb, i3.g_2.d, composerImpl);
            i2.s_2 toggleModifier = f0.o.e(
                    l0.f_2.F(modifier, 0.0F, 8, 0.0F, 0.0F, 13),
                    ((m1.l0_2) composerImpl.j(themeColorsKey)).p,
                    t0.g_2.b(4)
            );
            String stringResource = UtilityBase.stringResource(R.string.push_enable_all, composerImpl);
            boolean z = notificationsScreenState.allEnabled;
            // The toggle forwards to function1 with code 9. It is rebuilt only when the callback
            // bits equal 32 or nothing has been stored yet.
            int actionChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object onToggle = composerImpl.L();
            if (actionChanged != 0 || onToggle == r1.k_2.a) {
                onToggle = new EventForwarder(function1, 9);
                composerImpl.i0(onToggle);
            }
            ProfileSectionsKt.NotificationToggleRow(toggleModifier, stringResource, z, true, false, (Function1) onToggle, composerImpl, 27648, 0);
            NotificationPreferencesCompanion companion = NotificationPreferences.Companion;
            // Shifting left by 3 moves the state flag into 0x70 and the callback flag into 0x380,
            // and then 0x46 is added. Example: dirty 4 | 32 = 36, shifted to 288, gives 32 | 256 |
            // 0x46 = 358.
            int i10 = dirty << 3;
            int i12 = i10 & 0x380 | (i10 & 0x70 | 0x46);
            // All three sections receive the same state, callback and flags.
            ProfileSectionsKt.NotificationCategoriesSection(notificationsScreenState, function1, composerImpl, i12);
            ProfileSectionsKt.NotificationTopicsSection(notificationsScreenState, function1, composerImpl, i12);
            ProfileSectionsKt.NotificationExtrasSection(notificationsScreenState, function1, composerImpl, i12);
            composerImpl.p(true);
        } else {
            com.fennovex.officialmotogp.R();
        }
        r1.n1_2 recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new ComposeLambda(notificationsScreenState, function1, i, 0);
        }
    }

    /**
     * Profile page. It shows a header, then a login or account section, the general section, a
     * session section when logged in, an optional delete-account section and an error dialog.
     */
    public static final void ProfileContent(final ProfileScreenState profileScreenUiState, final Function1 function1, r1.l_2 composer, final int i) {
        r1.g0_2 composerImpl = (r1.g0_2) composer;
        composerImpl.Z(1273303111);
        int dirty = (composerImpl.f(profileScreenUiState) ? 4 : 2) | i | (composerImpl.h(function1) ? 32 : 16);
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            boolean loggingOut = profileScreenUiState.loggingOut;
            boolean loggedIn = profileScreenUiState.loggedIn;
            boolean deletingAccount = profileScreenUiState.deletingAccount;
            boolean showSubsectionRows;
            // Subsection rows are hidden while logging out or while deleting the account.
            if (!loggingOut && !deletingAccount) {
                showSubsectionRows = true;
            } else {
                showSubsectionRows = false;
            }
            m2_2 themeColorsKey = m1.m0_2.a;
            long background = ((m1.l0_2) composerImpl.j(themeColorsKey)).F;
            p2.k0_2 shape = p2.y_2.b;
            i2.p_2 modifier = i2.p_2.a;
            i2.s_2 mod = f0.o.e(modifier, background, shape).d(j2_2.c);
            l0.x_2 columnMeasurePolicy = l0.w_2.a(l0.k_2.c, i2.d_2.L, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            i1 l = composerImpl.l();
            i2.s_2 cmb = i2.a_2.c(mod, composerImpl);
            i3.h_2.u.getClass();
            i3.f_2 factory = i3.g_2.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.l0();
            }
            r1.f_2.E(columnMeasurePolicy, i3.g_2.f, composerImpl);
            r1.f_2.E(l, i3.g_2.e, composerImpl);
            r1.f_2.v(composerImpl, hashCode, i3.g_2.g);
            r1.f_2.A(composerImpl, i3.g_2.h);
            r1.f_2.E(cmb, i3.g_2.d, composerImpl);
            ProfileSectionsKt.ProfileHeader(profileScreenUiState, composerImpl, dirty & 0xe);
            // Logged-out users see LoginSection. Logged-in users see AccountSection, with the
            // account and the deletion state.
            if (!loggedIn) {
                composerImpl.X(-1830054101);
                float f = 16;
                // dirty >> 3 & 0xe moves the callback flag down to the low flag position, so 32
                // becomes 4 and 16 becomes 2. Then 0x30 is ORed in.
                ProfileSectionsKt.LoginSection(dirty >> 3 & 0xe | 0x30, l0.f_2.C(modifier, f, f), function1, composerImpl);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1829879261);
                ProfileSectionsKt.AccountSection(
                        function1,
                        l0.f_2.D(modifier, 0.0F, 16, 1),
                        showSubsectionRows,
                        profileScreenUiState.account,
                        profileScreenUiState.deletingAccount,
                        composerImpl,
                        dirty >> 3 & 0xe | 0x30
                );
                composerImpl.p(false);
            }
            i2.s_2 modifier4 = l0.f_2.D(modifier, 0.0F, 16, 1);
            int actionFlags = dirty >> 3 & 0xe;
            ProfileSectionsKt.GeneralSection(function1, modifier4, showSubsectionRows, composerImpl, actionFlags | 0x30);
            // The session section appears only for logged-in users. Its second argument is false
            // while an account deletion is running.
            if (loggedIn) {
                composerImpl.X(-1829393615);
                // The callback flag is shifted left by 6, so 32 becomes 2048, inside 0x1c00. Then
                // 6 is ORed in.
                ProfileSectionsKt.SessionSection(
                        profileScreenUiState.loggingOut,
                        !deletingAccount,
                        function1,
                        composerImpl,
                        dirty << 6 & 0x1c00 | 6
                );
            } else {
                composerImpl.X(-1837399055);
            }
            composerImpl.p(false);
            int changedFlag = 1;
            composerImpl.p(true);
            // Shown whenever deleteSubscriptionVisible is set, whether or not the user is logged
            // in.
            if (profileScreenUiState.deleteSubscriptionVisible) {
                composerImpl.X(-176900432);
                ProfileSectionsKt.DeleteAccountSection(function1, composerImpl, actionFlags);
            } else {
                composerImpl.X(-185137349);
            }
            composerImpl.p(false);
            String str = profileScreenUiState.error;
            if (str == null) {
                composerImpl.X(-176821662);
                composerImpl.p(false);
            } else {
                composerImpl.X(-176821661);
                TextValue error = ConsentText.fromString(str);
                TextValue okText = ConsentText.fromResource(R.string.dialog_okay);
                long accentColor = ((m1.l0_2) composerImpl.j(themeColorsKey)).a;
                int actionBits = dirty & 0x70;
                int confirmChanged = actionBits == 32 ? 1 : 0;
                Object confirm = composerImpl.L();
                r1.c_2 empty = r1.k_2.a;
                if (confirmChanged != 0 || confirm == empty) {
                    // The OK and dismiss actions use codes 5 and 6 here, separate from codes 2 and
                    // 3 in the password dialog.
                    confirm = new ActionTrigger(function1, 5);
                    composerImpl.i0(confirm);
                }
                Function0 onOkAction = (Function0) confirm;
                // changedFlag is always 1, so this matches the check for the confirm lambda above.
                int dismissChanged = actionBits != 32 ? 0 : changedFlag;
                Object dismiss = composerImpl.L();
                if (dismissChanged != 0 || dismiss == empty) {
                    dismiss = new ActionTrigger(function1, 6);
                    composerImpl.i0(dismiss);
                }
                global_ConsentComponentKt.MessageDialog(
                        error,
                        null,
                        null,
                        okText,
                        onOkAction,
                        null,
                        (Function0) dismiss,
                        accentColor,
                        null,
                        null,
                        composerImpl,
                        384,
                        802
                );
                composerImpl.p(false);
            }
        } else {
            com.fennovex.officialmotogp.R();
        }
        r1.n1_2 recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new ComposeLambda(profileScreenUiState, function1, i, 1);
        }
    }

    /**
     * Used as the save button's icon while the password form is loading.
     */
    public static final b2.g_2 emptyLambda = new b2.g_2(new ScreenRenderer((byte) 0, 0), false, 1456295665);

    /**
     * The content that Preview passes on.
     */
    public static final b2.g_2 wrapperLambda = new b2.g_2(new ComposeSlotLambda(0), false, 616462341);
}
