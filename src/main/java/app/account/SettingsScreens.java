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
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.ads.signals.AdSignalUtils;
import app.analytics3.EventDispatcher;
import app.analytics3.LocalsHolder;
import app.bridge.PasswordFieldComposables;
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
import app.navigation.NavigationKt;
import app.util4.UtilityBase;
import app.webview2.WebViewLauncher;
import app.webview2.WebViewLocals;

import com.fennovex.officialmotogp.R;
import com.fennovex.officialmotogp.push_notifications_domain.entity.NotificationPreferences;
import com.fennovex.officialmotogp.push_notifications_domain.entity.NotificationPreferencesCompanion;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import composejava.ComposeJava;
import kotlin.coroutines.EmptyCoroutineContext;


import scaffold.ModifierLocals;
import scaffold.NavigationLocals;
import scaffold.ScaffoldLocals;
import scaffold.ScaffoldState;
import kotlin.jvm.functions.Function2;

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
     * set and composerImpl.getDefaultsInvalid() returns false. Otherwise one is resolved from the current
     * ViewModelStoreOwner and used in its place.
     */
    public static final void ChangePasswordRoute(final ChangePasswordViewModel changePasswordViewModel, Composer composer, final int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(335006335);
        // Bit 2 is forced on, so dirty & 3 is either 2 or 3. The test below is therefore true
        // exactly when bit 1 of i is set: i = 0 gives dirty 2 (false), and i = 1 gives dirty 3
        // (true).
        int dirty = i | 2;
        StateViewModel changePasswordViewModel2;
        if (((dirty & 3) != 2 || !composerImpl.getSkipping())) {
            composerImpl.startDefaults();
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                changePasswordViewModel2 = changePasswordViewModel;
            } else {
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
                // Resolution needs an owner. Without one the screen fails at once with
                // IllegalStateException rather than building a view model that has no store.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory koinScope = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 0);
                composerImpl.startReplaceableGroup(1729797275);
                // An owner that supplies default creation extras passes them on; any other owner
                // gets CreationExtras.Empty.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel resolvedViewModel = ViewModelKt.viewModel(ChangePasswordViewModel.class, owner, null, koinScope, extras, composerImpl, 0, 0);
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
                changePasswordViewModel2 = (ChangePasswordViewModel) resolvedViewModel;
            }
            composerImpl.endDefaults();
            NavStackController navigatorProvider = NavigationKt.rememberNavStackController(composerImpl, 0);
            State stateValue = SnapshotStateKt.collectAsState(changePasswordViewModel2.getCurrentJob(), EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            EventDispatcher eventDispatcher = (EventDispatcher) composerImpl.consume(LocalsHolder.LocalEventDispatcher);
            // The back lambda below captures this holder together with the navigator, not a copy
            // of the boolean.
            MutableState isLoading = SnapshotStateKt.rememberUpdatedState(((ChangePasswordScreenState) stateValue.getValue()).isLoading, composerImpl, 0);
            cg0.h_2 events = changePasswordViewModel2.eventReceiver;
            boolean navigatorChanged = composerImpl.changedInstance(navigatorProvider);
            Object eventHandler = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Every cached lambda in this file follows one pattern. It is rebuilt when one of its
            // listed input checks is true or the stored value is still the Composer.Companion.getEmpty() marker, and it
            // is reused otherwise. Keep these read, check and store blocks in the same order and
            // number on every pass.
            if (navigatorChanged || eventHandler == empty) {
                eventHandler = new SwitchFunction2(navigatorProvider, 1);
                composerImpl.updateRememberedValue(eventHandler);
            }
            FlowEffects.ComposeEffectFlow(events, null, (Function2) eventHandler, composerImpl, 0);
            boolean loading = ((ChangePasswordScreenState) stateValue.getValue()).isLoading;
            Object blockedBack = composerImpl.rememberedValue();
            if (blockedBack == empty) {
                // This is built once and never replaced, because no input is checked for it.
                blockedBack = new LazyDependencyProvider(26);
                composerImpl.updateRememberedValue(blockedBack);
            }
            // Receives the loading value from the current pass together with the fixed lambda
            // above.
            mf0.a_2.a(loading, (Function0) blockedBack, composerImpl, 48, 0);
            boolean backChanged = composerImpl.changed(isLoading) | composerImpl.changedInstance(navigatorProvider);
            Object navigateBack = composerImpl.rememberedValue();
            if (backChanged || navigateBack == empty) {
                navigateBack = new MultiTaskFunction(4, navigatorProvider, isLoading);
                composerImpl.updateRememberedValue(navigateBack);
            }
            AdSignalUtils.HandleBackNavigation((Function0) navigateBack, null, null, composerImpl, 0, 6);
            boolean dispatcherChanged = composerImpl.changedInstance(eventDispatcher);
            Object trackScreen = composerImpl.rememberedValue();
            if (dispatcherChanged || trackScreen == empty) {
                trackScreen = new EventDispatchLambda(eventDispatcher, 1);
                composerImpl.updateRememberedValue(trackScreen);
            }
            AppUtils.TrackScreenComposable(null, (Function0) trackScreen, composerImpl, 0, 1);
            ChangePasswordScreenState changePasswordScreenState = (ChangePasswordScreenState) stateValue.getValue();
            boolean viewModelChanged = composerImpl.changedInstance(changePasswordViewModel2);
            Object onAction = composerImpl.rememberedValue();
            if (viewModelChanged || onAction == empty) {
                // The string arguments name the view model method that this callback forwards to.
                // The callback is bound to the resolved instance, so it is rebuilt when that
                // instance changes.
                ReceiverInvoker setAction = new ReceiverInvoker(1, changePasswordViewModel2, ChangePasswordViewModel.class, "setAction",
                        "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                        1);
                composerImpl.updateRememberedValue(setAction);
                onAction = setAction;
            }
            ChangePasswordContent(changePasswordScreenState, (Function1) onAction, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
            changePasswordViewModel2 = changePasswordViewModel;
        }
        // The object stored for later passes captures the resolved view model, not the parameter,
        // along with the original i. A later pass therefore reuses the same instance.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new SwitchFunction2(changePasswordViewModel2, i, 2));
        }
    }

    /**
     * Entry for push notification settings. The view model is resolved under the same rules as in
     * ChangePasswordRoute.
     */
    public static final void PushNotificationsRoute(final NotificationSettingsViewModel notificationSettingsViewModel, Composer composer, final int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1336742732);
        int dirty = i | 2;
        StateViewModel notificationSettingsViewModel2;
        if (((dirty & 3) != 2 || !composerImpl.getSkipping())) {
            composerImpl.startDefaults();
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                notificationSettingsViewModel2 = notificationSettingsViewModel;
            } else {
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory koinScope = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 0);
                composerImpl.startReplaceableGroup(1729797275);
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel resolvedViewModel = ViewModelKt.viewModel(NotificationSettingsViewModel.class, owner, null, koinScope, extras, composerImpl, 0, 0);
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
                notificationSettingsViewModel2 = (NotificationSettingsViewModel) resolvedViewModel;
            }
            composerImpl.endDefaults();
            NavStackController navigatorProvider = NavigationKt.rememberNavStackController(composerImpl, 0);
            ActivityLauncher activityLauncher = (ActivityLauncher) composerImpl.consume(NavigationLocals.LocalActivityLauncher);
            State stateValue = SnapshotStateKt.collectAsState(notificationSettingsViewModel2.getCurrentJob(), EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            EventDispatcher eventDispatcher = (EventDispatcher) composerImpl.consume(LocalsHolder.LocalEventDispatcher);
            // A new contract object is created on every pass; only the result callback is cached.
            d1_2 permissionContract = new d1_2(3);
            boolean resultChanged = composerImpl.changedInstance(notificationSettingsViewModel2) | composerImpl.changedInstance(context);
            Object onResult = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The result callback captures both the view model and the Context, so a change in
            // either one rebuilds it.
            if (resultChanged || onResult == empty) {
                onResult = new DispatchingLambda(3, notificationSettingsViewModel2, context);
                composerImpl.updateRememberedValue(onResult);
            }
            g.g_2 managedActivityResultLauncher = lz.f_2.N(permissionContract, (Function1) onResult, composerImpl, 0);
            boolean lifecycleChanged = composerImpl.changedInstance(notificationSettingsViewModel2) | composerImpl.changedInstance(context);
            Object lifecycleCallback = composerImpl.rememberedValue();
            if (lifecycleChanged || lifecycleCallback == empty) {
                lifecycleCallback = new MultiTaskFunction(5, notificationSettingsViewModel2, context);
                composerImpl.updateRememberedValue(lifecycleCallback);
            }
            // This mask is 503 and the one in AccountRoute is 375. They differ by 128, the bit
            // matching the eighth argument, which only AccountRoute supplies. In both masks the
            // value-8 bit, matching the fourth argument, is clear, and that argument is given in
            // both calls.
            a.a_2.a(null, null, null, (Function0) lifecycleCallback, null, null, null, null, null, composerImpl, 0, 503);
            cg0.h_2 events = notificationSettingsViewModel2.eventReceiver;
            // The event handler needs the activity launcher, the result launcher created above and
            // the dispatcher. A change in any of them rebuilds it.
            boolean handlerChanged = composerImpl.changedInstance(activityLauncher) | composerImpl.changedInstance(managedActivityResultLauncher) | composerImpl.changedInstance(eventDispatcher);
            Object eventHandler = composerImpl.rememberedValue();
            if (handlerChanged || eventHandler == empty) {
                eventHandler = new ComposeScreenLambda(activityLauncher, managedActivityResultLauncher, eventDispatcher, 0);
                composerImpl.updateRememberedValue(eventHandler);
            }
            FlowEffects.ComposeEffectFlow(events, null, (Function2) eventHandler, composerImpl, 0);
            boolean navigatorChanged = composerImpl.changedInstance(navigatorProvider);
            Object navigateBack = composerImpl.rememberedValue();
            if (navigatorChanged || navigateBack == empty) {
                navigateBack = new ActionInvoker(navigatorProvider, 0);
                composerImpl.updateRememberedValue(navigateBack);
            }
            AdSignalUtils.HandleBackNavigation((Function0) navigateBack, null, null, composerImpl, 0, 6);
            boolean dispatcherChanged = composerImpl.changedInstance(eventDispatcher);
            Object trackScreen = composerImpl.rememberedValue();
            if (dispatcherChanged || trackScreen == empty) {
                trackScreen = new EventDispatchLambda(eventDispatcher, 2);
                composerImpl.updateRememberedValue(trackScreen);
            }
            AppUtils.TrackScreenComposable(null, (Function0) trackScreen, composerImpl, 0, 1);
            NotificationsScreenState notificationsScreenState = (NotificationsScreenState) stateValue.getValue();
            boolean viewModelChanged = composerImpl.changedInstance(notificationSettingsViewModel2);
            Object onAction = composerImpl.rememberedValue();
            if (viewModelChanged || onAction == empty) {
                ReceiverInvoker setAction = new ReceiverInvoker(1, notificationSettingsViewModel2, NotificationSettingsViewModel.class, "setAction",
                        "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                        2);
                composerImpl.updateRememberedValue(setAction);
                onAction = setAction;
            }
            Function1 function1 = (Function1) onAction;
            NotificationPreferencesCompanion companion = NotificationPreferences.Companion;
            // The flags argument here is the constant 8; it is not derived from this function's
            // dirty value.
            PushNotificationsContent(notificationsScreenState, function1, composerImpl, 8);
        } else {
            composerImpl.skipToGroupEnd();
            notificationSettingsViewModel2 = notificationSettingsViewModel;
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new SwitchFunction2(notificationSettingsViewModel2, i, 3));
        }
    }

    public static final void Preview(int i, Composer composer) {
        ModalScopeProvider modalScopeProvider = ModalScopeProvider.INSTANCE;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1495020179);
        // Unlike the Route functions, bit 2 is not forced here. It is set only when composerImpl.f
        // returns true for the provider; otherwise the value 2 is used.
        int dirty = (composerImpl.changed(modalScopeProvider) ? 4 : 2) | i;
        if (((dirty & 3) != 2 || !composerImpl.getSkipping())) {
            // dirty & 0xe keeps the provider flag bits, and 0x6000 is ORed in. wrapperLambda is a
            // static field that is initialised when the class loads, so it is ready before this
            // line runs.
            com.bumptech.glide.UiHelperUtils.MainScreen(modalScopeProvider, false, false, false, wrapperLambda, composerImpl, dirty & 0xe | 0x6000, 14);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ScreenRenderer(i));
        }
    }

    /**
     * Profile and account page. The parameter is typed MyPassesViewModel, and it is resolved under
     * the same rules as in the other Route functions.
     */
    public static final void AccountRoute(final MyPassesViewModel resourceProvider, Composer composer, final int i) {
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(-2132891927);
        int dirty = i | 2;
        MyPassesViewModel resourceProvider2;
        if (((dirty & 3) != 2 || !composer2.getSkipping())) {
            composer2.startDefaults();
            if ((i & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                resourceProvider2 = resourceProvider;
            } else {
                composer2.startReplaceableGroup(1890788296);
                ViewModelStoreOwner ownerHandler = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer2, 0);
                if (ownerHandler == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory koinScope = HiltViewModelKt.createHiltViewModelFactory(ownerHandler, composer2, 0);
                composer2.startReplaceableGroup(1729797275);
                CreationExtras extras = ownerHandler instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) ownerHandler).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel resolvedViewModel = ViewModelKt.viewModel(MyPassesViewModel.class, ownerHandler, null, koinScope, extras, composer2, 0, 0);
                composer2.endReplaceGroup();
                composer2.endReplaceGroup();
                resourceProvider2 = (MyPassesViewModel) resolvedViewModel;
            }
            composer2.endDefaults();
            NavStackController navStack = NavigationKt.rememberNavStackController(composer2, 0);
            RouteNavigator routeNavigator = (RouteNavigator) composer2.consume(NavigationLocals.LocalRouteNavigator);
            WebViewLauncher webViewLauncher = (WebViewLauncher) composer2.consume(WebViewLocals.LocalWebViewLauncher);
            State uiState = ViewUtils.collectState(resourceProvider2.getCurrentJob(), composer2);
            ScaffoldState scaffoldStateHandler = (ScaffoldState) composer2.consume(ScaffoldLocals.LocalScaffoldState);
            EventDispatcher eventDispatcher = (EventDispatcher) composer2.consume(LocalsHolder.LocalEventDispatcher);
            f.o owner = (f.o) composer2.consume(ModifierLocals.LocalOwner);
            Context context = (Context) composer2.consume(AndroidCompositionLocals_androidKt.b);
            ModalNavigator modalNav = (ModalNavigator) composer2.consume(NavigationLocals.LocalModalNavigator);
            cg0.h_2 events = resourceProvider2.eventReceiver;
            // EffectHandler holds seven dependencies, and a change in any one of them rebuilds it.
            // A new dependency must be added both to the constructor and to this check.
            boolean handlerChanged = composer2.changedInstance(eventDispatcher) | composer2.changedInstance(routeNavigator) | composer2.changedInstance(webViewLauncher)
                    | composer2.changedInstance(owner) | composer2.changedInstance(modalNav) | composer2.changedInstance(scaffoldStateHandler) | composer2.changedInstance(context);
            Object eventHandler = composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (handlerChanged || eventHandler == empty) {
                eventHandler = new EffectHandler(eventDispatcher, routeNavigator, webViewLauncher, owner, modalNav, context, scaffoldStateHandler);
                composer2.updateRememberedValue(eventHandler);
            }
            FlowEffects.ComposeEffectFlow(events, null, (Function2) eventHandler, composer2, 0);
            boolean navigatorChanged = composer2.changedInstance(navStack);
            Object navigateBack = composer2.rememberedValue();
            if (navigatorChanged || navigateBack == empty) {
                navigateBack = new ActionInvoker(navStack, 1);
                composer2.updateRememberedValue(navigateBack);
            }
            AdSignalUtils.HandleBackNavigation((Function0) navigateBack, null, null, composer2, 0, 6);
            boolean dispatcherChanged = composer2.changedInstance(eventDispatcher);
            Object trackScreen = composer2.rememberedValue();
            if (dispatcherChanged || trackScreen == empty) {
                trackScreen = new EventDispatchLambda(eventDispatcher, 3);
                composer2.updateRememberedValue(trackScreen);
            }
            AppUtils.TrackScreenComposable(null, (Function0) trackScreen, composer2, 0, 1);
            boolean viewModelChanged = composer2.changedInstance(resourceProvider2);
            Object lifecycleCallback = composer2.rememberedValue();
            if (viewModelChanged || lifecycleCallback == empty) {
                // ProfileAccountFunction goes in the fourth argument of a.a_2.a and the tracking
                // lambda in the eighth. They capture different inputs, so each is cached on its
                // own.
                lifecycleCallback = new ProfileAccountFunction(resourceProvider2, 0);
                composer2.updateRememberedValue(lifecycleCallback);
            }
            Function0 function0 = (Function0) lifecycleCallback;
            boolean dispatcherChanged2 = composer2.changedInstance(eventDispatcher);
            Object lifecycleTracking = composer2.rememberedValue();
            if (dispatcherChanged2 || lifecycleTracking == empty) {
                lifecycleTracking = new EventDispatchLambda(eventDispatcher, 4);
                composer2.updateRememberedValue(lifecycleTracking);
            }
            a.a_2.a(null, null, null, function0, null, null, null, (Function0) lifecycleTracking, null, composer2, 0, 375);
            ProfileScreenState profileScreenState = (ProfileScreenState) uiState.getValue();
            boolean viewModelChanged2 = composer2.changedInstance(resourceProvider2);
            Object onAction = composer2.rememberedValue();
            if (viewModelChanged2 || onAction == empty) {
                ReceiverInvoker setAction = new ReceiverInvoker(1, resourceProvider2, MyPassesViewModel.class, "setAction",
                        "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                        3);
                composer2.updateRememberedValue(setAction);
                onAction = setAction;
            }
            ProfileContent(profileScreenState, (Function1) onAction, composer2, 0);
        } else {
            composer2.skipToGroupEnd();
            resourceProvider2 = resourceProvider;
        }
        ScopeUpdateScope recomposeScope = composer2.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new SwitchFunction2(resourceProvider2, i, 4));
        }
    }

    /**
     * A form with two password fields, a save button and a cancel button. It also shows a dialog
     * whenever the state carries a non-null error.
     */
    public static final void ChangePasswordContent(final ChangePasswordScreenState changePasswordScreenState, final Function1 function1, Composer composer, final int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-242212321);
        // The state flag is 4 or 2, depending on composerImpl.f. The callback flag (32 or 16) is
        // added only when the caller left bits 0x30 clear.
        int dirty = i | (composerImpl.changed(changePasswordScreenState) ? 4 : 2);
        if ((i & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(function1) ? 32 : 16;
        }
        // The mask 0x13 covers bit 1 and both low flag bits. The result equals 18 only when bit 1
        // is clear, the state flag is 2 and the callback flag is 16. For example, 2 | 16 = 18
        // takes the else branch, while 4 | 16 = 20 runs the body.
        if (((dirty & 0x13) != 18 || !composerImpl.getSkipping())) {
            Object[] newPasswordInputs = new Object[0];
            Object newPasswordInit = composerImpl.rememberedValue();
            Object composerSentinel = Composer.Companion.getEmpty();
            if (newPasswordInit == composerSentinel) {
                newPasswordInit = new DefaultProvider(7);
                composerImpl.updateRememberedValue(newPasswordInit);
            }
            MutableState mutableState = (MutableState) f2.m_2.e(newPasswordInputs, (Function0) newPasswordInit, composerImpl);
            Object[] repeatPasswordInputs = new Object[0];
            Object repeatPasswordInit = composerImpl.rememberedValue();
            if (repeatPasswordInit == composerSentinel) {
                repeatPasswordInit = new DefaultProvider(8);
                composerImpl.updateRememberedValue(repeatPasswordInit);
            }
            MutableState mutableState2 = (MutableState) f2.m_2.e(repeatPasswordInputs, (Function0) repeatPasswordInit, composerImpl);
            String str = (String) mutableState.getValue();
            String str2 = (String) mutableState2.getValue();
            // The holder is replaced by a fresh FALSE one whenever the check on either field's
            // text is true, so it follows the current pair of entries. TaskRunnable below receives
            // this holder.
            boolean f = composerImpl.changed(str) | composerImpl.changed(str2);
            Object next = composerImpl.rememberedValue();
            if (f || next == composerSentinel) {
                next = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(next);
            }
            State observedState = (MutableState) next;
            Boolean submitted = (Boolean) observedState.getValue();
            MutableState mutableState3 = SnapshotStateKt.rememberUpdatedState(submitted, composerImpl, 0);
            Object next2 = composerImpl.rememberedValue();
            if (next2 == composerSentinel) {
                // Built once. It captures the holders, not their values, so it does not need
                // rebuilding when the text changes.
                next2 = SnapshotStateKt.derivedStateOf(new StateValueSupplier(mutableState, mutableState3, 0));
                composerImpl.updateRememberedValue(next2);
            }
            State observedState2 = (State) next2;
            Object next3 = composerImpl.rememberedValue();
            if (next3 == composerSentinel) {
                // Also built once. It reads both field holders and the wrapped flag holder, not
                // copies of their values.
                next3 = SnapshotStateKt.derivedStateOf(new DispatchLambda(mutableState, mutableState2, mutableState3, 1));
                composerImpl.updateRememberedValue(next3);
            }
            State passwordsMatch = (State) next3;
            ProvidableCompositionLocal localColorScheme = ColorSchemeKt.getLocalColorScheme();
            long background = ((ColorScheme) composerImpl.consume(localColorScheme)).n;
            Shape shape = RectangleShapeKt.getRectangleShape();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier scrollModifier = ScrollKt.verticalScroll(ComposeJava.background(modifierCompanion, background, shape).d(SizeKt.fillMaxSize(Modifier.Companion, 1.0f)), ScrollKt.rememberScrollState(0, composerImpl, 0, 1), true, null, false);
            float f4 = 16;
            Modifier j = ComposeJava.padding(scrollModifier, f4);
            l0.g_2 arrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal alignment = Alignment.Companion.getStart();
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composerImpl, 0);
            int hashCode3 = composerImpl.getCompoundKeyHash();
            i1 l = composerImpl.getCurrentCompositionLocalMap();
            Modifier c = ComposedModifierKt.materializeModifier(composerImpl, j);
            i3.h_2.u.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            i3.e_2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeJava.set(composerImpl, columnMeasurePolicy, setMeasurePolicy);
            i3.e_2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeJava.set(composerImpl, l, setLocalMap);
            Integer keyHash = hashCode3;
            i3.e_2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeJava.set(composerImpl, keyHash, setKeyHash);
            i3.e_2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeJava.set(composerImpl, c, setModifier);
            ProfileSectionsKt.ChangePasswordHeader(0, composerImpl);
            boolean loading = changePasswordScreenState.isLoading;
            // The fields and the buttons are disabled while isLoading is set.
            boolean z6 = !loading;
            TextValue title1 = new TextValue(null, R.string.profile_change_password_new_password_title);
            boolean z7;
            // z7 is true unless both derived flags are true. z9 below computes the same value in
            // another form.
            if ((Boolean) observedState2.getValue() && (Boolean) passwordsMatch.getValue()) {
                z7 = false;
            } else {
                z7 = true;
            }
            boolean newPasswordValid = (Boolean) observedState2.getValue();
            ComposableLambda saveIcon = null;
            String warningTitle;
            // The first field's warning depends only on the first derived flag. The second field's
            // warning depends only on passwordsMatch.
            if (newPasswordValid) {
                composerImpl.startReplaceGroup(-216863819);
                composerImpl.endReplaceGroup();
                warningTitle = null;
            } else {
                composerImpl.startReplaceGroup(-216819954);
                warningTitle = UtilityBase.stringResource(R.string.profile_change_password_new_password_warning_title, composerImpl);
                composerImpl.endReplaceGroup();
            }
            PasswordFieldComposables.PasswordFieldWithTitle(mutableState, z6, title1, warningTitle, z7, composerImpl, 0, 0);
            float spacing = 24;
            SpacerKt.Spacer(ComposeJava.height(modifierCompanion, spacing), composerImpl, 0);
            boolean z8 = !loading;
            TextValue title2 = new TextValue(null, R.string.profile_change_password_reenter_new_password_title);
            boolean z9 = !(Boolean) observedState2.getValue() || !(Boolean) passwordsMatch.getValue();
            String warningTitle2;
            if ((Boolean) passwordsMatch.getValue()) {
                composerImpl.startReplaceGroup(-216352939);
                composerImpl.endReplaceGroup();
                warningTitle2 = null;
            } else {
                composerImpl.startReplaceGroup(-216308826);
                warningTitle2 = UtilityBase.stringResource(R.string.profile_change_password_reenter_new_password_warning_title, composerImpl);
                composerImpl.endReplaceGroup();
            }
            PasswordFieldComposables.PasswordFieldWithTitle(mutableState2, z8, title2, warningTitle2, z9, composerImpl, 0, 0);
            // The weight is the literal 1.0F, so this check never fires. Any replacement weight
            // must stay above zero.
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            SpacerKt.Spacer(new Modifier(1.0F, true), composerImpl, 0);
            Modifier mod = ComposeJava.paddingDefault(modifierCompanion, 0.0F, spacing, 0.0F, 0.0F, 13);
            MeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement, alignment, composerImpl, 0);
            int hashCode = composerImpl.getCompoundKeyHash();
            i1 l2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier j2 = ComposedModifierKt.materializeModifier(composerImpl, mod);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeJava.set(composerImpl, columnMeasurePolicy2, setMeasurePolicy);
            ComposeJava.set(composerImpl, l2, setLocalMap);
            com.lansano.otpublishers.headless.Internal.Helper.g_2.t(hashCode, composerImpl, setKeyHash, composerImpl, resetSlots);
            ComposeJava.set(composerImpl, j2, setModifier);
            TextValue text = new TextValue(null, R.string.profile_change_password_save_changes);
            Modifier modifier2 = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            Boolean bool = loading;
            // This condition is true only while loading. saveIcon is therefore emptyLambda during
            // loading and null otherwise.
            if ((!loading ? null : bool) != null) {
                saveIcon = emptyLambda;
            }
            boolean submittedChanged = composerImpl.changed(observedState);
            // The lambdas that capture function1 are rebuilt when these bits equal 32.
            int actionBits = dirty & 0x70;
            // The save lambda captures the holder passed to TaskRunnable, function1 and both field
            // holders. A true check on any of them rebuilds it.
            boolean saveChanged = submittedChanged | actionBits == 32 | composerImpl.changed(mutableState) | composerImpl.changed(mutableState2);
            Object obj5 = composerImpl.rememberedValue();
            if (saveChanged || obj5 == composerSentinel) {
                TaskRunnable taskRunnable = new TaskRunnable(function1, mutableState, mutableState2, observedState, 0);
                composerImpl.updateRememberedValue(taskRunnable);
                obj5 = taskRunnable;
            }
            UiComponentsKt.LabelledItem(text, modifier2, z8, null, saveIcon, 0L, 0L, (Function0) obj5, composerImpl, 48, 216);
            Modifier mod2 = ComposeJava.paddingDefault(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, f4, 0.0F, 0.0F, 13);
            TextValue text2 = new TextValue(null, R.string.profile_change_password_cancel);
            // The cancel lambda captures only function1, so it depends on the callback bits alone.
            int cancelChanged = actionBits == 32 ? 1 : 0;
            Object obj6 = composerImpl.rememberedValue();
            if (cancelChanged != 0 || obj6 == composerSentinel) {
                obj6 = new ActionTrigger(function1, 4);
                composerImpl.updateRememberedValue(obj6);
            }
            UiComponentsKt.ColoredLabel(text2, mod2, z8, null, 0L, null, (Function0) obj6, composerImpl, 48, 120);
            composerImpl.endNode();
            // The dialog appears only for a non-null error. ActionTrigger codes 2 and 3 separate
            // the OK action from dismissal.
            String serverError = changePasswordScreenState.error;
            if (serverError == null) {
                composerImpl.startReplaceGroup(-214752689);
            } else {
                composerImpl.startReplaceGroup(-214752688);
                TextValue error = new TextValue(serverError, null);
                TextValue okText = new TextValue(null, R.string.sso_local_error_cta);
                long accentColor = ((ColorScheme) composerImpl.consume(localColorScheme)).a;
                int confirmChanged = actionBits == 32 ? 1 : 0;
                Object confirm = composerImpl.rememberedValue();
                if (confirmChanged != 0 || confirm == composerSentinel) {
                    confirm = new ActionTrigger(function1, 2);
                    composerImpl.updateRememberedValue(confirm);
                }
                Function0 onOkAction = (Function0) confirm;
                int dismissChanged = actionBits == 32 ? 1 : 0;
                Object dismiss = composerImpl.rememberedValue();
                if (dismissChanged != 0 || dismiss == composerSentinel) {
                    dismiss = new ActionTrigger(function1, 3);
                    composerImpl.updateRememberedValue(dismiss);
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
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The object stored for later passes captures the same state, the same callback and
            // the original i.
            recomposeScope.updateScope(new ComposeContentLambda(changePasswordScreenState, function1, i, 0));
        }
    }

    /**
     * Notification settings list: an enable-all toggle followed by the category, topic and extras
     * sections.
     */
    public static final void PushNotificationsContent(final NotificationsScreenState notificationsScreenState, final Function1 function1, Composer composer, final int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-353179703);
        // Here both flags come from composerImpl.h, and the callback flag is always added. This
        // differs from ChangePasswordContent.
        int dirty = (composerImpl.changedInstance(notificationsScreenState) ? 4 : 2) | i | (composerImpl.changedInstance(function1) ? 32 : 16);
        if (((dirty & 0x13) != 18 || !composerImpl.getSkipping())) {
            ProvidableCompositionLocal themeColorsKey = ColorSchemeKt.getLocalColorScheme();
            long background = ((ColorScheme) composerImpl.consume(themeColorsKey)).n;
            Shape shape = RectangleShapeKt.getRectangleShape();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier column = ScrollKt.verticalScroll(ComposeJava.padding(ComposeJava.background(modifier, background, shape), 16).d(SizeKt.fillMaxSize(Modifier.Companion, 1.0f)), ScrollKt.rememberScrollState(0, composerImpl, 0, 1), true, null, false);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int hashCode = composerImpl.getCompoundKeyHash();
            i1 l = composerImpl.getCurrentCompositionLocalMap();
            Modifier cmb = ComposedModifierKt.materializeModifier(composerImpl, column);
            i3.h_2.u.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeJava.set(composerImpl, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(composerImpl, l, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJava.set(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.set(composerImpl, cmb, ComposeUiNode.Companion.getSetModifier());
            Modifier toggleModifier = ComposeJava.background(ComposeJava.paddingDefault(modifier, 0.0F, 8, 0.0F, 0.0F, 13), ((ColorScheme) composerImpl.consume(themeColorsKey)).p, ComposeJava.RoundedCornerShape(4));
            String stringResource = UtilityBase.stringResource(R.string.push_enable_all, composerImpl);
            boolean z = notificationsScreenState.allEnabled;
            // The toggle forwards to function1 with code 9. It is rebuilt only when the callback
            // bits equal 32 or nothing has been stored yet.
            int actionChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object onToggle = composerImpl.rememberedValue();
            if (actionChanged != 0 || onToggle == Composer.Companion.getEmpty()) {
                onToggle = new EventForwarder(function1, 9);
                composerImpl.updateRememberedValue(onToggle);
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
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ComposeLambda(notificationsScreenState, function1, i, 0));
        }
    }

    /**
     * Profile page. It shows a header, then a login or account section, the general section, a
     * session section when logged in, an optional delete-account section and an error dialog.
     */
    public static final void ProfileContent(final ProfileScreenState profileScreenUiState, final Function1 function1, Composer composer, final int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1273303111);
        int dirty = (composerImpl.changed(profileScreenUiState) ? 4 : 2) | i | (composerImpl.changedInstance(function1) ? 32 : 16);
        if (((dirty & 0x13) != 18 || !composerImpl.getSkipping())) {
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
            ProvidableCompositionLocal themeColorsKey = ColorSchemeKt.getLocalColorScheme();
            long background = ((ColorScheme) composerImpl.consume(themeColorsKey)).F;
            Shape shape = RectangleShapeKt.getRectangleShape();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier mod = ComposeJava.background(modifier, background, shape).d(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int hashCode = composerImpl.getCompoundKeyHash();
            i1 l = composerImpl.getCurrentCompositionLocalMap();
            Modifier cmb = ComposedModifierKt.materializeModifier(composerImpl, mod);
            i3.h_2.u.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeJava.set(composerImpl, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(composerImpl, l, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJava.set(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.set(composerImpl, cmb, ComposeUiNode.Companion.getSetModifier());
            ProfileSectionsKt.ProfileHeader(profileScreenUiState, composerImpl, dirty & 0xe);
            // Logged-out users see LoginSection. Logged-in users see AccountSection, with the
            // account and the deletion state.
            if (!loggedIn) {
                composerImpl.startReplaceGroup(-1830054101);
                float f = 16;
                // dirty >> 3 & 0xe moves the callback flag down to the low flag position, so 32
                // becomes 4 and 16 becomes 2. Then 0x30 is ORed in.
                ProfileSectionsKt.LoginSection(dirty >> 3 & 0xe | 0x30, ComposeJava.padding(modifier, f, f), function1, composerImpl);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1829879261);
                ProfileSectionsKt.AccountSection(
                        function1,
                        ComposeJava.paddingDefault(modifier, 0.0F, 16, 1),
                        showSubsectionRows,
                        profileScreenUiState.account,
                        profileScreenUiState.deletingAccount,
                        composerImpl,
                        dirty >> 3 & 0xe | 0x30
                );
                composerImpl.endReplaceGroup();
            }
            Modifier modifier4 = ComposeJava.paddingDefault(modifier, 0.0F, 16, 1);
            int actionFlags = dirty >> 3 & 0xe;
            ProfileSectionsKt.GeneralSection(function1, modifier4, showSubsectionRows, composerImpl, actionFlags | 0x30);
            // The session section appears only for logged-in users. Its second argument is false
            // while an account deletion is running.
            if (loggedIn) {
                composerImpl.startReplaceGroup(-1829393615);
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
                composerImpl.startReplaceGroup(-1837399055);
            }
            composerImpl.endReplaceGroup();
            int changedFlag = 1;
            composerImpl.endNode();
            // Shown whenever deleteSubscriptionVisible is set, whether or not the user is logged
            // in.
            if (profileScreenUiState.deleteSubscriptionVisible) {
                composerImpl.startReplaceGroup(-176900432);
                ProfileSectionsKt.DeleteAccountSection(function1, composerImpl, actionFlags);
            } else {
                composerImpl.startReplaceGroup(-185137349);
            }
            composerImpl.endReplaceGroup();
            String str = profileScreenUiState.error;
            if (str == null) {
                composerImpl.startReplaceGroup(-176821662);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-176821661);
                TextValue error = new TextValue(str, null);
                TextValue okText = new TextValue(null, R.string.dialog_okay);
                long accentColor = ((ColorScheme) composerImpl.consume(themeColorsKey)).a;
                int actionBits = dirty & 0x70;
                int confirmChanged = actionBits == 32 ? 1 : 0;
                Object confirm = composerImpl.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (confirmChanged != 0 || confirm == empty) {
                    // The OK and dismiss actions use codes 5 and 6 here, separate from codes 2 and
                    // 3 in the password dialog.
                    confirm = new ActionTrigger(function1, 5);
                    composerImpl.updateRememberedValue(confirm);
                }
                Function0 onOkAction = (Function0) confirm;
                // changedFlag is always 1, so this matches the check for the confirm lambda above.
                int dismissChanged = actionBits != 32 ? 0 : changedFlag;
                Object dismiss = composerImpl.rememberedValue();
                if (dismissChanged != 0 || dismiss == empty) {
                    dismiss = new ActionTrigger(function1, 6);
                    composerImpl.updateRememberedValue(dismiss);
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
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ComposeLambda(profileScreenUiState, function1, i, 1));
        }
    }

    /**
     * Used as the save button's icon while the password form is loading.
     */
    public static final ComposableLambda emptyLambda = new ComposableLambda(new ScreenRenderer((byte) 0, 0), false, 1456295665);

    /**
     * The content that Preview passes on.
     */
    public static final ComposableLambda wrapperLambda = new ComposableLambda(new ComposeSlotLambda(0), false, 616462341);
}
