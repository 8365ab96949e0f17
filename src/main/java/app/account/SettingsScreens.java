/*
 * Renders three account settings screens with Jetpack Compose: change password, push notifications
 * and the profile hub. Each route takes a passed view model or resolves one through a Hilt factory
 * from the current ViewModelStoreOwner. It then collects the view model's UI state, feeds its
 * effect flow to a cached handler, installs back handling and screen tracking, and calls the
 * matching content function. The content functions draw from a state snapshot and report user
 * input only through the action callback built by SsoEventsKt.actions, so state flows down and
 * actions flow back up. Every function brackets its body in a restart group and re-registers
 * itself so it can be recomposed on its own.
 */
package app.account;

import android.content.Context;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavHostController;
import app.analytics3.DestinationScreen;
import app.analytics3.EventDispatcher;
import app.analytics3.LocalsHolder;
import app.effects.SsoEventsKt;
import app.modal.feature.ActivityLauncher;
import app.placeholder.TextValue;
import app.profile.ui.ProfileSectionsKt;
import app.tabs.ChangePasswordScreen;
import app.tabs.ProfileHubScreen;
import app.tabs.ProfilePushNotificationsScreen;
import app.tracking.TrackScreenKt;
import app.webview2.WebViewLauncher;
import buttons.ButtonsKt;
import com.fennovex.officialmotogp.R;
import com.fennovex.officialmotogp.profile.screens.NotificationsViewModel;
import com.fennovex.officialmotogp.profile.screens.ProfileAction;
import com.fennovex.officialmotogp.profile.screens.ProfileScreenState;
import com.fennovex.officialmotogp.profile.screens.ProfileViewModel;
import composejava.SchemeColors;
import composejava.ThemeSlots;
import dialogs.MessageDialogKt;
import events.EventCollectorKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import locals.LocalsKt;
import ssoui.SsoComponentsKt;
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
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import composejava.ComposeJava;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static composable functions: three routes that wire a view model, navigation and
 * analytics to a screen, and three content functions that draw that screen from a state object and
 * an action callback. No instance state is kept here.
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
        Composer composerImpl = composer;
        // The restart group opened here must be closed by endRestartGroup below on both paths, the
        // skipping one included, or the composer's group structure no longer lines up.
        composerImpl.startRestartGroup(335006335);
        // Forcing the 2 bit makes the skip test depend only on the lowest bit of i. With i = 0 and
        // the composer skipping, (2 & 3) == 2 and the whole body is skipped. With i = 1, (3 & 3)
        // != 2, so the body always runs.
        int dirty = i | 2;
        ChangePasswordViewModel changePasswordViewModel2;
        if (((dirty & 3) != 2 || !composerImpl.getSkipping())) {
            // The view model is chosen between startDefaults and endDefaults. The reuse branch
            // calls skipToGroupEnd to pass over the slots that the lookup branch writes on other
            // passes.
            composerImpl.startDefaults();
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                changePasswordViewModel2 = changePasswordViewModel;
            } else {
                composerImpl.startReplaceableGroup(1890788296);
                // Throws IllegalStateException when no owner is provided, so this route can only
                // be composed beneath a ViewModelStoreOwner.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // ViewModelKt.viewModel goes through the owner's ViewModelStore, so later passes
                // under the same owner get the same ChangePasswordViewModel back instead of a new
                // one.
                ViewModelProvider.Factory koinScope = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 0);
                composerImpl.startReplaceableGroup(1729797275);
                // An owner that supplies default creation extras passes them on; any other owner
                // gets CreationExtras.Empty.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel resolvedViewModel = ViewModelKt.viewModel(ChangePasswordViewModel.class, owner, null, koinScope, extras, composerImpl, 0, 0);
                // The two endReplaceGroup calls close the two replaceable groups opened above,
                // innermost first.
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
                changePasswordViewModel2 = (ChangePasswordViewModel) resolvedViewModel;
            }
            composerImpl.endDefaults();
            // The nav controller comes from a composition local. It and the view model are the
            // inputs that the cached handlers below key on.
            NavHostController navController = composerImpl.consume(LocalsKt.getLocalNavController());
            // Each emission of the view model's uiState flow recomposes this route. The value is
            // read several times below, and each read sees the latest emission.
            State stateValue = SnapshotStateKt.collectAsState(changePasswordViewModel2.getUiState(), EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            EventDispatcher eventDispatcher = composerImpl.consume(LocalsHolder.localDefaults);
            // Wrapping the loading flag in rememberUpdatedState lets the cached back lambda read
            // the current value even on passes where that lambda is not rebuilt.
            State isLoading = SnapshotStateKt.rememberUpdatedState(((ChangePasswordScreenState) stateValue.getValue()).isLoading(), composerImpl, 0);
            Flow events = changePasswordViewModel2.getEffect();
            boolean navigatorChanged = composerImpl.changedInstance(navController);
            Object eventHandler = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Every cached lambda in this file follows one pattern. It is rebuilt when one of its
            // listed input checks is true or the stored value is still the Composer.Companion.getEmpty() marker, and it
            // is reused otherwise. Keep these read, check and store blocks in the same order and
            // number on every pass.
            if (navigatorChanged || eventHandler == empty) {
                // The effect handler depends only on navController. CollectEvents passes each item
                // of the view model's effect flow to it.
                eventHandler = AccountEventsKt.changePasswordEvents(navController);
                composerImpl.updateRememberedValue(eventHandler);
            }
            EventCollectorKt.CollectEvents(events, null, (Function2) eventHandler, composerImpl, 0);
            boolean loading = ((ChangePasswordScreenState) stateValue.getValue()).isLoading();
            Object blockedBack = composerImpl.rememberedValue();
            // This no-op captures nothing, so it is created once and never rebuilt.
            if (blockedBack == empty) {
                blockedBack = (Function0) () -> Unit.INSTANCE;
                composerImpl.updateRememberedValue(blockedBack);
            }
            // While the state reports loading, this handler consumes back presses with the no-op.
            // The handler below also checks the loading flag itself, so a back press during a save
            // never pops the screen.
            BackHandlerKt.BackHandler(loading, (Function0) blockedBack, composerImpl, 48, 0);
            boolean backChanged = composerImpl.changed(isLoading) | composerImpl.changedInstance(navController);
            Object navigateBack = composerImpl.rememberedValue();
            if (backChanged || navigateBack == empty) {
                // Pops the back stack only when not loading. For example, with isLoading true a
                // back press returns without navigating.
                navigateBack = (Function0) () -> { if (!(Boolean) isLoading.getValue()) navController.popBackStack(); return Unit.INSTANCE; };
                composerImpl.updateRememberedValue(navigateBack);
            }
            BackHandlerKt.BackHandler(false, (Function0) navigateBack, composerImpl, 0, 1);
            boolean dispatcherChanged = composerImpl.changedInstance(eventDispatcher);
            Object trackScreen = composerImpl.rememberedValue();
            if (dispatcherChanged || trackScreen == empty) {
                // Reports the change-password destination to the analytics dispatcher.
                // TrackScreenComposable decides when this lambda is invoked.
                trackScreen = (Function0) () -> { eventDispatcher.dispatchScreen(new DestinationScreen(ChangePasswordScreen.CHANGE_PASSWORD)); return Unit.INSTANCE; };
                composerImpl.updateRememberedValue(trackScreen);
            }
            TrackScreenKt.TrackScreenComposable((Function0) trackScreen, composerImpl, 0);
            ChangePasswordScreenState changePasswordScreenState = (ChangePasswordScreenState) stateValue.getValue();
            boolean viewModelChanged = composerImpl.changedInstance(changePasswordViewModel2);
            Object onAction = composerImpl.rememberedValue();
            if (viewModelChanged || onAction == empty) {
                // The action callback is tied to the view model instance and is rebuilt only when
                // a different instance arrives.
                Function1 setAction = SsoEventsKt.actions(changePasswordViewModel2);
                composerImpl.updateRememberedValue(setAction);
                onAction = setAction;
            }
            // The content function sees only the state snapshot and the callback, never the view
            // model itself.
            ChangePasswordContent(changePasswordScreenState, (Function1) onAction, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
            changePasswordViewModel2 = changePasswordViewModel;
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            final ChangePasswordViewModel restartViewModel = changePasswordViewModel2;
            // The restart lambda re-enters with i | 1 and the view model resolved on this pass, so
            // a recomposition reuses that instance instead of looking it up again.
            recomposeScope.updateScope((c, ch) -> { ChangePasswordRoute(restartViewModel, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Uses the passed view model only when (i & 1) != 0 and the composer's defaults stay valid.
     * Otherwise it resolves one through the Hilt factory, throwing IllegalStateException when
     * there is no ViewModelStoreOwner. It also registers an activity-result launcher and hands
     * that launcher to the effect handler.
     */
    public static final void PushNotificationsRoute(final NotificationsViewModel notificationSettingsViewModel, Composer composer, final int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1336742732);
        // As in the change-password route, only the lowest bit of i decides whether the body may
        // be skipped.
        int dirty = i | 2;
        NotificationsViewModel notificationSettingsViewModel2;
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
                ViewModel resolvedViewModel = ViewModelKt.viewModel(NotificationsViewModel.class, owner, null, koinScope, extras, composerImpl, 0, 0);
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
                notificationSettingsViewModel2 = (NotificationsViewModel) resolvedViewModel;
            }
            composerImpl.endDefaults();
            NavHostController navController = composerImpl.consume(LocalsKt.getLocalNavController());
            // The activity launcher comes from a composition local and goes to the effect handler
            // together with the result launcher.
            ActivityLauncher activityLauncher = composerImpl.consume(LocalsKt.getLocalActivityLauncher());
            State stateValue = SnapshotStateKt.collectAsState(notificationSettingsViewModel2.getUiState(), EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            EventDispatcher eventDispatcher = composerImpl.consume(LocalsHolder.localDefaults);
            // A new contract object is made on every pass. rememberLauncherForActivityResult
            // remembers the launcher it returns across passes.
            ActivityResultContracts.StartActivityForResult permissionContract = new ActivityResultContracts.StartActivityForResult();
            boolean resultChanged = composerImpl.changedInstance(notificationSettingsViewModel2) | composerImpl.changedInstance(context);
            Object onResult = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The result callback captures the view model and the context, so it is rebuilt when
            // either instance changes.
            if (resultChanged || onResult == empty) {
                onResult = AccountEventsKt.systemNotificationsResult(notificationSettingsViewModel2, context);
                composerImpl.updateRememberedValue(onResult);
            }
            ManagedActivityResultLauncher managedActivityResultLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(permissionContract, (Function1) onResult, composerImpl, 0);
            Flow events = notificationSettingsViewModel2.getEffect();
            // The effect handler is keyed on all three of its inputs, and a change to any one of
            // them rebuilds it.
            boolean handlerChanged = composerImpl.changedInstance(activityLauncher) | composerImpl.changedInstance(managedActivityResultLauncher) | composerImpl.changedInstance(notificationSettingsViewModel2);
            Object eventHandler = composerImpl.rememberedValue();
            if (handlerChanged || eventHandler == empty) {
                eventHandler = AccountEventsKt.notificationsEvents(notificationSettingsViewModel2, activityLauncher, managedActivityResultLauncher);
                composerImpl.updateRememberedValue(eventHandler);
            }
            EventCollectorKt.CollectEvents(events, null, (Function2) eventHandler, composerImpl, 0);
            boolean navigatorChanged = composerImpl.changedInstance(navController);
            Object navigateBack = composerImpl.rememberedValue();
            if (navigatorChanged || navigateBack == empty) {
                // Unlike the change-password route, this back handler pops the back stack with no
                // loading check.
                navigateBack = (Function0) () -> { navController.popBackStack(); return Unit.INSTANCE; };
                composerImpl.updateRememberedValue(navigateBack);
            }
            BackHandlerKt.BackHandler(false, (Function0) navigateBack, composerImpl, 0, 1);
            boolean dispatcherChanged = composerImpl.changedInstance(eventDispatcher);
            Object trackScreen = composerImpl.rememberedValue();
            if (dispatcherChanged || trackScreen == empty) {
                // Reports the push-notifications destination each time TrackScreenComposable
                // invokes it.
                trackScreen = (Function0) () -> { eventDispatcher.dispatchScreen(new DestinationScreen(ProfilePushNotificationsScreen.PROFILE_PUSH_NOTIFICATIONS)); return Unit.INSTANCE; };
                composerImpl.updateRememberedValue(trackScreen);
            }
            TrackScreenKt.TrackScreenComposable((Function0) trackScreen, composerImpl, 0);
            NotificationsScreenState notificationsScreenState = (NotificationsScreenState) stateValue.getValue();
            boolean viewModelChanged = composerImpl.changedInstance(notificationSettingsViewModel2);
            Object onAction = composerImpl.rememberedValue();
            if (viewModelChanged || onAction == empty) {
                Function1 setAction = SsoEventsKt.actions(notificationSettingsViewModel2);
                composerImpl.updateRememberedValue(setAction);
                onAction = setAction;
            }
            Function1 function1 = (Function1) onAction;
            PushNotificationsContent(notificationsScreenState, function1, composerImpl, 8);
        } else {
            composerImpl.skipToGroupEnd();
            notificationSettingsViewModel2 = notificationSettingsViewModel;
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            final NotificationsViewModel restartViewModel = notificationSettingsViewModel2;
            // Re-enters with i | 1 so the notifications view model resolved on this pass is passed
            // back in.
            recomposeScope.updateScope((c, ch) -> { PushNotificationsRoute(restartViewModel, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Wires a ProfileViewModel, resolved the same way as in the other routes, to the profile hub.
     * Back presses become a ProfileAction.Back sent to the view model instead of a direct pop.
     */
    public static final void AccountRoute(final ProfileViewModel resourceProvider, Composer composer, final int i) {
        Composer composer2 = composer;
        composer2.startRestartGroup(-2132891927);
        int dirty = i | 2;
        ProfileViewModel resourceProvider2;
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
                ViewModel resolvedViewModel = ViewModelKt.viewModel(ProfileViewModel.class, ownerHandler, null, koinScope, extras, composer2, 0, 0);
                composer2.endReplaceGroup();
                composer2.endReplaceGroup();
                resourceProvider2 = (ProfileViewModel) resolvedViewModel;
            }
            composer2.endDefaults();
            NavHostController navController = composer2.consume(LocalsKt.getLocalNavController());
            WebViewLauncher webViewLauncher = composer2.consume(LocalsKt.getLocalWebViewLauncher());
            State uiState = SnapshotStateKt.collectAsState(resourceProvider2.getUiState(), null, composer2, 0, 1);
            EventDispatcher eventDispatcher = composer2.consume(LocalsHolder.localDefaults);
            Context context = composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Flow events = resourceProvider2.getEffect();
            // The effect handler needs navigation, the web view launcher and the context, and it
            // is rebuilt when any of the three instances changes.
            boolean handlerChanged = composer2.changedInstance(navController) | composer2.changedInstance(webViewLauncher) | composer2.changedInstance(context);
            Object eventHandler = composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (handlerChanged || eventHandler == empty) {
                eventHandler = AccountEventsKt.profileEvents(navController, webViewLauncher, context);
                composer2.updateRememberedValue(eventHandler);
            }
            EventCollectorKt.CollectEvents(events, null, (Function2) eventHandler, composer2, 0);
            boolean navigatorChanged = composer2.changedInstance(resourceProvider2);
            Object navigateBack = composer2.rememberedValue();
            if (navigatorChanged || navigateBack == empty) {
                // Back is routed through the view model as ProfileAction.Back, so the view model's
                // handling of that action decides what navigation happens.
                navigateBack = SsoEventsKt.sends(resourceProvider2, ProfileAction.Back.INSTANCE);
                composer2.updateRememberedValue(navigateBack);
            }
            BackHandlerKt.BackHandler(false, (Function0) navigateBack, composer2, 0, 1);
            boolean dispatcherChanged = composer2.changedInstance(eventDispatcher);
            Object trackScreen = composer2.rememberedValue();
            if (dispatcherChanged || trackScreen == empty) {
                // Reports the profile hub destination to the analytics dispatcher.
                trackScreen = (Function0) () -> { eventDispatcher.dispatchScreen(new DestinationScreen(ProfileHubScreen.PROFILE_HUB)); return Unit.INSTANCE; };
                composer2.updateRememberedValue(trackScreen);
            }
            TrackScreenKt.TrackScreenComposable((Function0) trackScreen, composer2, 0);
            ProfileScreenState profileScreenState = (ProfileScreenState) uiState.getValue();
            boolean viewModelChanged2 = composer2.changedInstance(resourceProvider2);
            Object onAction = composer2.rememberedValue();
            if (viewModelChanged2 || onAction == empty) {
                Function1 setAction = SsoEventsKt.actions(resourceProvider2);
                composer2.updateRememberedValue(setAction);
                onAction = setAction;
            }
            // The profile content receives the collected state and the cached action callback.
            ProfileContent(profileScreenState, (Function1) onAction, composer2, 0);
        } else {
            composer2.skipToGroupEnd();
            resourceProvider2 = resourceProvider;
        }
        ScopeUpdateScope recomposeScope = composer2.endRestartGroup();
        if (recomposeScope != null) {
            final ProfileViewModel restartViewModel = resourceProvider2;
            // Re-enters with i | 1 and the resolved view model so it is reused on recomposition.
            recomposeScope.updateScope((c, ch) -> { AccountRoute(restartViewModel, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Draws the change-password form: two password fields, save and cancel buttons, and an error
     * dialog when the state carries a server error. The field texts and a submitted flag live in
     * composition, not in the state object. Validation warnings appear only after a save and clear
     * again as soon as either field changes.
     */
    public static final void ChangePasswordContent(final ChangePasswordScreenState changePasswordScreenState, final Function1 function1, Composer composer, final int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-242212321);
        // The state's slot (mask 0xe) gets 4 when the state changed and 2 when it did not. The
        // result is OR-ed into the caller's flags.
        int dirty = i | (composerImpl.changed(changePasswordScreenState) ? 4 : 2);
        // The callback is compared only when the caller left its bits in 0x30 empty. Otherwise the
        // caller's bits for the callback are kept.
        if ((i & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(function1) ? 32 : 16;
        }
        // Mask 0x13 keeps the force bit and the low bit of each argument's slot. The result equals
        // 18 (16 | 2) only when both arguments report unchanged and no force is set, and only then
        // may the body be skipped.
        if (((dirty & 0x13) != 18 || !composerImpl.getSkipping())) {
            Object composerSentinel = Composer.Companion.getEmpty();
            // Two remembered field states hold the typed texts: the first for the new password,
            // the second for the re-entered one.
            MutableState mutableState = SsoComponentsKt.rememberFieldState(composerImpl, 0);
            MutableState mutableState2 = SsoComponentsKt.rememberFieldState(composerImpl, 0);
            String str = (String) mutableState.getValue();
            String str2 = (String) mutableState2.getValue();
            // The submitted flag is recreated as false whenever either field's text changes. For
            // example, typing one more character after a save hides both warnings until Save is
            // pressed again.
            boolean f = composerImpl.changed(str) | composerImpl.changed(str2);
            Object next = composerImpl.rememberedValue();
            if (f || next == composerSentinel) {
                next = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(next);
            }
            MutableState observedState = (MutableState) next;
            Boolean submitted = (Boolean) observedState.getValue();
            // rememberUpdatedState gives the derived states below one stable State to read. They
            // are built only once, yet each new submitted flag still reaches them.
            State mutableState3 = SnapshotStateKt.rememberUpdatedState(submitted, composerImpl, 0);
            Object next2 = composerImpl.rememberedValue();
            if (next2 == composerSentinel) {
                // Validity check: true while not submitted. After a save it is PasswordValidator's
                // verdict on the first field's text.
                next2 = SnapshotStateKt.derivedStateOf(() -> !(Boolean) mutableState3.getValue() || PasswordValidator.INSTANCE.isValid((String) mutableState.getValue()));
                composerImpl.updateRememberedValue(next2);
            }
            State observedState2 = (State) next2;
            Object next3 = composerImpl.rememberedValue();
            if (next3 == composerSentinel) {
                // Match check: true while not submitted. After a save it is true only when both
                // texts are equal, so "abc" and "abd" give false.
                next3 = SnapshotStateKt.derivedStateOf(() -> !(Boolean) mutableState3.getValue() || mutableState.getValue().equals(mutableState2.getValue()));
                composerImpl.updateRememberedValue(next3);
            }
            State passwordsMatch = (State) next3;
            ProvidableCompositionLocal localColorScheme = ColorSchemeKt.getLocalColorScheme();
            // The background colour is taken from the current colour scheme through
            // ThemeSlots.background.
            long background = ThemeSlots.background((ColorScheme) composerImpl.consume(localColorScheme));
            Shape shape = RectangleShapeKt.getRectangleShape();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Outer column: themed background, full size, vertical scrolling with a remembered
            // scroll state starting at 0.
            Modifier scrollModifier = ScrollKt.verticalScroll(ComposeJava.background(modifierCompanion, background, shape).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0f)), ScrollKt.rememberScrollState(0, composerImpl, 0, 1), true, null, false);
            float f4 = 16;
            // The 16 padding is added after verticalScroll, so it lies inside the scrolling
            // content.
            Modifier j = ComposeJava.padding(scrollModifier, f4);
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal alignment = Alignment.Companion.getStart();
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composerImpl, 0);
            int hashCode3 = composerImpl.getCompoundKeyHash();
            CompositionLocalMap l = composerImpl.getCurrentCompositionLocalMap();
            Modifier c = ComposedModifierKt.materializeModifier(composerImpl, j);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Emits the outer column's layout node. It creates a new node when inserting and
            // reuses the existing one otherwise. Measure policy, composition locals, key hash and
            // modifier are then set on it in that order. The matching endNode is the last call of
            // the body.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeJava.set(composerImpl, columnMeasurePolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeJava.set(composerImpl, l, setLocalMap);
            Integer keyHash = hashCode3;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeJava.set(composerImpl, keyHash, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeJava.set(composerImpl, c, setModifier);
            ProfileSectionsKt.ChangePasswordHeader(composerImpl, 0);
            // Both fields and both buttons are disabled while the state reports loading.
            boolean loading = changePasswordScreenState.isLoading();
            boolean z6 = !loading;
            TextValue title1 = new TextValue(null, R.string.profile_change_password_new_password_title);
            boolean z7;
            // The first field's error flag is on when either check fails. For example, a valid
            // password that does not match still marks this field.
            if ((Boolean) observedState2.getValue() && (Boolean) passwordsMatch.getValue()) {
                z7 = false;
            } else {
                z7 = true;
            }
            boolean newPasswordValid = (Boolean) observedState2.getValue();
            String warningTitle;
            // The warning text under the first field depends only on the validity check. The two
            // replace groups with distinct keys keep each branch's slots separate when the result
            // flips.
            if (newPasswordValid) {
                composerImpl.startReplaceGroup(-216863819);
                composerImpl.endReplaceGroup();
                warningTitle = null;
            } else {
                composerImpl.startReplaceGroup(-216819954);
                warningTitle = StringResources_androidKt.stringResource(R.string.profile_change_password_new_password_warning_title, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            SsoComponentsKt.PasswordField(mutableState, z6, title1, warningTitle, z7, composerImpl, 0, 0);
            float spacing = 24;
            SpacerKt.Spacer(ComposeJava.height(modifierCompanion, spacing), composerImpl, 0);
            boolean z8 = !loading;
            TextValue title2 = new TextValue(null, R.string.profile_change_password_reenter_new_password_title);
            // Same formula as the first field's error flag, so both fields enter their error state
            // together.
            boolean z9 = !(Boolean) observedState2.getValue() || !(Boolean) passwordsMatch.getValue();
            String warningTitle2;
            // The second field's warning text depends only on the match check.
            if ((Boolean) passwordsMatch.getValue()) {
                composerImpl.startReplaceGroup(-216352939);
                composerImpl.endReplaceGroup();
                warningTitle2 = null;
            } else {
                composerImpl.startReplaceGroup(-216308826);
                warningTitle2 = StringResources_androidKt.stringResource(R.string.profile_change_password_reenter_new_password_warning_title, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            SsoComponentsKt.PasswordField(mutableState2, z8, title2, warningTitle2, z9, composerImpl, 0, 0);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A spacer with weight 1 and fill true takes the remaining height in the column, which
            // puts the button column after it.
            SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composerImpl, 0);
            // The inner button column reuses the outer column's arrangement, alignment and node
            // factory, and gets its own padding modifier offset by spacing.
            Modifier mod = ComposeJava.paddingDefault(modifierCompanion, 0.0F, spacing, 0.0F, 0.0F, 13);
            MeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement, alignment, composerImpl, 0);
            int hashCode = composerImpl.getCompoundKeyHash();
            CompositionLocalMap l2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier j2 = ComposedModifierKt.materializeModifier(composerImpl, mod);
            // This second node is nested in the outer one. It is closed by the first endNode,
            // before the error dialog is added to the outer column.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeJava.set(composerImpl, columnMeasurePolicy2, setMeasurePolicy);
            ComposeJava.set(composerImpl, l2, setLocalMap);
            ComposeJava.set(composerImpl, hashCode, setKeyHash);
            ComposeJava.set(composerImpl, j2, setModifier);
            TextValue text = new TextValue(null, R.string.profile_change_password_save_changes);
            Modifier modifier2 = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            boolean submittedChanged = composerImpl.changed(observedState);
            // actionBits is the callback's slot. It equals 32 only when the callback was reported
            // changed, and that is what rebuilds the three callback-only lambdas below.
            int actionBits = dirty & 0x70;
            // The save lambda is rebuilt when the submitted-state object, the callback or either
            // field state changes. This matters because the submitted state is replaced whenever a
            // text changes.
            boolean saveChanged = submittedChanged | actionBits == 32 | composerImpl.changed(mutableState) | composerImpl.changed(mutableState2);
            Object obj5 = composerImpl.rememberedValue();
            if (saveChanged || obj5 == composerSentinel) {
                obj5 = (Function0) () -> {
                    // Sets submitted before sending, so the warnings reflect this attempt. Both
                    // current texts then go to the callback in a SavePasswordAction.
                    observedState.setValue(true);
                    function1.invoke(new SavePasswordAction((String) mutableState.getValue(), (String) mutableState2.getValue()));
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(obj5);
            }
            // Save uses the same enabled flag as the fields, so it cannot be pressed while
            // loading.
            ButtonsKt.PrimaryButton(text, modifier2, z8, null, null, 0L, 0L, (Function0) obj5, composerImpl, 48, 248);
            Modifier mod2 = ComposeJava.paddingDefault(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, f4, 0.0F, 0.0F, 13);
            TextValue text2 = new TextValue(null, R.string.profile_change_password_cancel);
            int cancelChanged = actionBits == 32 ? 1 : 0;
            Object obj6 = composerImpl.rememberedValue();
            if (cancelChanged != 0 || obj6 == composerSentinel) {
                // Cancel only sends CancelAction through the callback. Whatever handles that
                // action decides what happens next.
                obj6 = (Function0) () -> { function1.invoke(CancelAction.INSTANCE); return Unit.INSTANCE; };
                composerImpl.updateRememberedValue(obj6);
            }
            ButtonsKt.LinkButton(text2, mod2, z8, null, 0L, null, (Function0) obj6, composerImpl, 48, 56);
            // Closes the inner button column.
            composerImpl.endNode();
            String serverError = changePasswordScreenState.getError();
            // With no server error, an empty replace group is opened, so both branches leave one
            // open group. The endReplaceGroup after the if closes whichever one was opened.
            if (serverError == null) {
                composerImpl.startReplaceGroup(-214752689);
            } else {
                composerImpl.startReplaceGroup(-214752688);
                // The server error becomes a TextValue holding a literal string and no resource
                // id. The button label uses a resource id instead.
                TextValue error = new TextValue(serverError, null);
                TextValue okText = new TextValue(null, R.string.sso_local_error_cta);
                long accentColor = SchemeColors.primary((ColorScheme) composerImpl.consume(localColorScheme));
                int confirmChanged = actionBits == 32 ? 1 : 0;
                Object confirm = composerImpl.rememberedValue();
                if (confirmChanged != 0 || confirm == composerSentinel) {
                    // Confirm and dismiss send the same DismissErrorDialogAction, so both ways out
                    // of the dialog reach the view model identically.
                    confirm = (Function0) () -> { function1.invoke(DismissErrorDialogAction.INSTANCE); return Unit.INSTANCE; };
                    composerImpl.updateRememberedValue(confirm);
                }
                Function0 onOkAction = (Function0) confirm;
                int dismissChanged = actionBits == 32 ? 1 : 0;
                Object dismiss = composerImpl.rememberedValue();
                if (dismissChanged != 0 || dismiss == composerSentinel) {
                    dismiss = (Function0) () -> { function1.invoke(DismissErrorDialogAction.INSTANCE); return Unit.INSTANCE; };
                    composerImpl.updateRememberedValue(dismiss);
                }
                MessageDialogKt.MessageDialog(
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
            composerImpl.endReplaceGroup();
            // Closes the outer column node opened at the start of the body.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Re-enters with the same state and callback from this pass, and with i | 1 so the
            // body runs again.
            recomposeScope.updateScope((c, ch) -> { ChangePasswordContent(changePasswordScreenState, function1, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Draws the notifications screen in one scrolling column: a master toggle on a rounded surface
     * card, then the category section.
     */
    public static final void PushNotificationsContent(final NotificationsScreenState notificationsScreenState, final Function1 function1, Composer composer, final int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-353179703);
        // Both arguments are compared on every pass, and the results are OR-ed together with the
        // caller's flags.
        int dirty = (composerImpl.changedInstance(notificationsScreenState) ? 4 : 2) | i | (composerImpl.changedInstance(function1) ? 32 : 16);
        if (((dirty & 0x13) != 18 || !composerImpl.getSkipping())) {
            ProvidableCompositionLocal themeColorsKey = ColorSchemeKt.getLocalColorScheme();
            long background = ThemeSlots.background((ColorScheme) composerImpl.consume(themeColorsKey));
            Shape shape = RectangleShapeKt.getRectangleShape();
            Modifier.Companion modifier = Modifier.Companion;
            // Here the 16 padding comes before fillMaxSize and verticalScroll, so it sits outside
            // the scrolling area, unlike the change-password form.
            Modifier column = ScrollKt.verticalScroll(ComposeJava.padding(ComposeJava.background(modifier, background, shape), 16).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0f)), ScrollKt.rememberScrollState(0, composerImpl, 0, 1), true, null, false);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int hashCode = composerImpl.getCompoundKeyHash();
            CompositionLocalMap l = composerImpl.getCurrentCompositionLocalMap();
            Modifier cmb = ComposedModifierKt.materializeModifier(composerImpl, column);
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
            // Toggle row modifier: spacing of 8 through paddingDefault, then the scheme's surface
            // colour clipped to corners of radius 4.
            Modifier toggleModifier = ComposeJava.background(ComposeJava.paddingDefault(modifier, 0.0F, 8, 0.0F, 0.0F, 13), ThemeSlots.surface((ColorScheme) composerImpl.consume(themeColorsKey)), ComposeJava.RoundedCornerShape(4));
            String stringResource = StringResources_androidKt.stringResource(R.string.push_enable_all, composerImpl, 0);
            // The master switch shows whether system notifications are enabled, as reported by the
            // state.
            boolean z = notificationsScreenState.getSystemNotificationsEnabled();
            // The toggle handler wraps the callback through AccountEventsKt.allChannels. It is
            // rebuilt only when the callback's slot reads 32, meaning the callback changed.
            int actionChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object onToggle = composerImpl.rememberedValue();
            if (actionChanged != 0 || onToggle == Composer.Companion.getEmpty()) {
                onToggle = AccountEventsKt.allChannels(function1);
                composerImpl.updateRememberedValue(onToggle);
            }
            ProfileSectionsKt.NotificationToggleRow(toggleModifier, stringResource, z, true, (Function1) onToggle, composerImpl, 0);
            int i10 = dirty << 3;
            int i12 = i10 & 0x380 | (i10 & 0x70 | 0x46);
            // The category section receives the full state and the same action callback.
            ProfileSectionsKt.NotificationCategoriesSection(notificationsScreenState, function1, composerImpl, i12);
            // Closes the scrolling column node.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Re-enters with the captured state and callback, and with i | 1.
            recomposeScope.updateScope((c, ch) -> { PushNotificationsContent(notificationsScreenState, function1, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Draws the profile hub in a column without scrolling: header, then a login or account
     * section, a general section, and a session section for signed-in users.
     */
    public static final void ProfileContent(final ProfileScreenState profileScreenUiState, final Function1 function1, Composer composer, final int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1273303111);
        int dirty = (composerImpl.changed(profileScreenUiState) ? 4 : 2) | i | (composerImpl.changedInstance(function1) ? 32 : 16);
        if (((dirty & 0x13) != 18 || !composerImpl.getSkipping())) {
            boolean loggingOut = profileScreenUiState.getShowLogoutDialog();
            boolean loggedIn = profileScreenUiState.isLoggedIn();
            boolean deletingAccount = profileScreenUiState.getShowDeleteSuccess();
            boolean showSubsectionRows;
            // Subsection rows show only when neither the logout dialog nor the delete-success
            // state is active. For example, showLogoutDialog true makes showSubsectionRows false
            // for both the account and general sections.
            if (!loggingOut && !deletingAccount) {
                showSubsectionRows = true;
            } else {
                showSubsectionRows = false;
            }
            ProvidableCompositionLocal themeColorsKey = ColorSchemeKt.getLocalColorScheme();
            long background = ThemeSlots.background((ColorScheme) composerImpl.consume(themeColorsKey));
            Shape shape = RectangleShapeKt.getRectangleShape();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier mod = ComposeJava.background(modifier, background, shape).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int hashCode = composerImpl.getCompoundKeyHash();
            CompositionLocalMap l = composerImpl.getCurrentCompositionLocalMap();
            Modifier cmb = ComposedModifierKt.materializeModifier(composerImpl, mod);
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
            // dirty & 0xe passes on only the state's change bits, so the header sees whether the
            // state itself changed.
            ProfileSectionsKt.ProfileHeader(profileScreenUiState, composerImpl, dirty & 0xe);
            // Logged out shows the login section with 16 padding on both axes. Logged in shows the
            // account section instead. Each branch has its own group key so their slots stay
            // apart.
            if (!loggedIn) {
                composerImpl.startReplaceGroup(-1830054101);
                float f = 16;
                ProfileSectionsKt.LoginSection(ComposeJava.padding(modifier, f, f), composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1829879261);
                // The callback goes first, so dirty >> 3 & 0xe moves its bits from the second slot
                // into the first. For example, a changed callback (32) becomes 4. The section also
                // receives the row flag, the state and the delete-success flag.
                ProfileSectionsKt.AccountSection(
                        function1,
                        ComposeJava.paddingDefault(modifier, 0.0F, 16, 1),
                        showSubsectionRows,
                        profileScreenUiState,
                        deletingAccount,
                        composerImpl,
                        dirty >> 3 & 0xe | 0x30
                );
                composerImpl.endReplaceGroup();
            }
            Modifier modifier4 = ComposeJava.paddingDefault(modifier, 0.0F, 16, 1);
            // Same shift for GeneralSection, which also takes the callback first. It appears on
            // both the signed-in and signed-out paths.
            int actionFlags = dirty >> 3 & 0xe;
            ProfileSectionsKt.GeneralSection(function1, modifier4, showSubsectionRows, composerImpl, actionFlags | 0x30);
            // Signed-in users get a session section built from the logout-dialog flag, the negated
            // delete-success flag and the callback. When logged out, an empty group with its own
            // key is opened instead, so the endReplaceGroup below closes either branch.
            if (loggedIn) {
                composerImpl.startReplaceGroup(-1829393615);
                ProfileSectionsKt.SessionSection(
                        loggingOut,
                        !deletingAccount,
                        function1,
                        composerImpl,
                        dirty << 6 & 0x1c00 | 6
                );
            } else {
                composerImpl.startReplaceGroup(-1837399055);
            }
            composerImpl.endReplaceGroup();
            // Closes the profile column node.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Re-enters with the captured state and callback, and with i | 1 so the body runs
            // again.
            recomposeScope.updateScope((c, ch) -> { ProfileContent(profileScreenUiState, function1, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }
}
