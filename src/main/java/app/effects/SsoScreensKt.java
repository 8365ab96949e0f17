package app.effects;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import backnav.BackPressCallback;
import buttons.ButtonsKt;

import com.fennovex.officialmotogp.R;
import com.fennovex.officialmotogp.sso_domain.entity.AnonymousUser;
import com.fennovex.officialmotogp.sso_domain.entity.User;
import com.fennovex.officialmotogp.sso_domain.entity.User$Logged;

import dialogs.MessageDialogKt;
import effects.UserChangedEffect;
import events.EventCollectorKt;
import lifecycleeffects.LifecycleEffectsKt;
import loading.LoadingScreenKt;
import locals.LocalModalNavigator;
import locals.LocalNavController;
import locals.LocalRootNavController;
import messages.LocalMessageController;
import messages.MessageController;
import modifiers.ModifierExtensionsKt;
import navigation.ModalNavigator;
import navigation.Navigator;
import navigationui.BackHandlersKt;
import navigationui.NavigatorsKt;
import palette.AppColors;
import registerflow.RegisterEventCollector;
import app.effects.ActionCallback;
import ssoactions.ActionFunctionReference;
import ssoactions.MessageBackCallback;
import ssoactions.ScreenRecompose;
import ssohost.SsoHostState;
import ssolambdas.FormRecompose;
import ssolambdas.HostContentLambda;
import ssolambdas.SsoScreenLambdas;
import ssoui.LoginFormRecompose;
import ssoui.SocialLoginKt;
import ssoui.SsoComponentsKt;
import ssoui.SsoContentLambdas;
import text.TextValues;
import app.placeholder.TextValue;
import tracking.LocalTracker;
import tracking.Tracker;
import typography.AppTypography;
import userentity.UserCompanion;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.coroutine3.e6_2;
import app.coroutine3.f6_2;
import app.coroutine3.q5_2;
import app.coroutine3.r3_2;

/**
 * Screens for login, registration, password reset, social registration and email verification.
 * Each screen resolves its view model, wires lifecycle, event and back callbacks, then passes
 * state and a setAction reference to a content function.
 */
public abstract class SsoScreensKt {
    /**
     * All of these are 0. RESERVED_SEVENTH is a blank final and gets its 0 in the static block.
     */
    public static final int RESERVED_FIRST = 0;
    public static final int RESERVED_SECOND = 0;
    public static final int RESERVED_THIRD = 0;
    public static final int RESERVED_FOURTH = 0;
    public static final int RESERVED_FIFTH = 0;
    public static final int RESERVED_SIXTH = 0;
    public static final int RESERVED_SEVENTH;
    public static final int RESERVED_EIGHTH = 0;
    public static final int RESERVED_NINTH = 0;
    public static final int RESERVED_TENTH = 0;
    public static final int RESERVED_ELEVENTH = 0;
    public static final int RESERVED_TWELFTH = 0;
    public static final int RESERVED_THIRTEENTH = 0;
    public static final int RESERVED_FOURTEENTH = 0;
    public static final b2.g_2 loginTextButtonContent;
    public static final b2.g_2 hostContent;

    static {
        RESERVED_SEVENTH = 0;
        // Both holders are built once, when the class loads, and shared by every composition.
        // loginTextButtonContent is used by the text button in LoginFormContent, hostContent by
        // SsoHost.
        SsoContentLambdas textButtonLambda = new SsoContentLambdas(9);
        loginTextButtonContent = new b2.g_2(textButtonLambda, false, -1810562509);
        HostContentLambda hostLambda = new HostContentLambda(15);
        hostContent = new b2.g_2(hostLambda, false, -1153057398);
    }

    /**
     * Resolves LoginViewModel unless one is passed with bit 0 of changed set, then wires the
     * lifecycle, social login, user, event and back callbacks before composing LoginContent.
     */
    public static final void LoginScreen(LoginViewModel viewModel, r1.l_2 composer, int changed) {
        r1.g0_2 impl = (r1.g0_2) composer;
        impl.Z(829133676);
        // Bit 1 is forced on, so (dirty & 3) != 2 comes down to bit 0 of changed. With changed =
        // 1, dirty = 3 and the test is true; with changed = 0, dirty = 2 and it is false.
        int dirty = changed | 2;
        LoginViewModel resolvedViewModel;
        if (impl.O(dirty & 1, (dirty & 3) != 2)) {
            impl.T();
            // The passed viewModel is kept only when bit 0 of changed is set and impl.y() is
            // false. Every other pass resolves one from the store owner, and the argument is
            // ignored.
            if ((changed & 1) != 0 && !impl.y()) {
                com.fennovex.officialmotogp.R();
                resolvedViewModel = viewModel;
            } else {
                // Resolves the view model from the current store owner.
                impl.Y(1890788296);
                ViewModelStoreOwner owner = u6.a_2.a(impl);
                // Composing without a ViewModelStoreOwner fails here with IllegalStateException;
                // there is no fallback.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ja0.f_2 diScope = fc.a_2.x(owner, impl);
                impl.Y(1729797275);
                // Owners that don't implement HasDefaultViewModelProviderFactory get t6.a_2.b as
                // extras instead of their default creation extras.
                t6.b_2 extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : t6.a_2.b;
                ViewModel resolved = jh0.l_2.W(LoginViewModel.class, owner, diScope, extras, impl);
                // These two p(false) calls match the two Y(...) calls above. Add or remove them in
                // pairs; every screen here keeps the same count.
                impl.p(false);
                impl.p(false);
                resolvedViewModel = (LoginViewModel) resolved;
            }
            impl.q();
            r1.l2_2 state = r1.f_2.m(resolvedViewModel.getUiState(), impl, 0);
            Navigator navigator = NavigatorsKt.rememberNavigator(impl);
            t9.f0_2 navController = (t9.f0_2) impl.j(LocalNavController.local);
            ModalNavigator modalNavigator = (ModalNavigator) impl.j(LocalModalNavigator.local);
            MessageController messageController = (MessageController) impl.j(LocalMessageController.local);
            Context context = (Context) impl.j(AndroidCompositionLocals_androidKt.b);
            // The coroutine scope is stored only when the slot holds empty and has no key, so
            // later passes reuse the same scope.
            Object rememberedScope = impl.L();
            r1.c_2 empty = r1.k_2.a;
            if (rememberedScope == empty) {
                rememberedScope = r1.f_2.o(impl);
                impl.i0(rememberedScope);
            }
            zf0.d0_2 coroutineScope = (zf0.d0_2) rememberedScope;
            boolean changedActive = impl.h(resolvedViewModel);
            Object onActive = impl.L();
            if (changedActive || onActive == empty) {
                onActive = new LoginViewModelCallback(resolvedViewModel, 0);
                impl.i0(onActive);
            }
            Function0 onActiveCallback = (Function0) onActive;
            boolean changedInactive = impl.h(resolvedViewModel);
            Object onInactive = impl.L();
            if (changedInactive || onInactive == empty) {
                onInactive = new LoginViewModelCallback(resolvedViewModel, 2);
                impl.i0(onInactive);
            }
            // The active and inactive callbacks are rebuilt only for a new view model instance, so
            // LifecycleEffect keeps the same objects across passes.
            LifecycleEffectsKt.LifecycleEffect(onActiveCallback, (Function0) onInactive, null, impl, 0, 4);
            boolean changedResult = impl.h(resolvedViewModel);
            Object onResult = impl.L();
            if (changedResult || onResult == empty) {
                onResult = new LoginResultCallback(resolvedViewModel, 0);
                impl.i0(onResult);
            }
            Function1 onResultCallback = (Function1) onResult;
            boolean changedCancel = impl.h(resolvedViewModel);
            Object onCancel = impl.L();
            if (changedCancel || onCancel == empty) {
                onCancel = new LoginViewModelCallback(resolvedViewModel, 3);
                impl.i0(onCancel);
            }
            // The launcher must be created before the event collector below, which is built with
            // it and rebuilt when it changes.
            g.g_2 socialLauncher = SocialLoginKt.rememberSocialLoginLauncher(onResultCallback, (Function0) onCancel, impl);
            User user = ((LoginScreenState) state.getValue()).user;
            boolean changedUser = impl.f(state) | impl.h(resolvedViewModel);
            Object userEffect = impl.L();
            if (changedUser || userEffect == empty) {
                userEffect = new UserChangedEffect(state, resolvedViewModel, null, 13);
                impl.i0(userEffect);
            }
            nf0.n userEffectBlock = (nf0.n) userEffect;
            UserCompanion userCompanion = User.Companion;
            r1.f_2.h(user, userEffectBlock, impl);
            cg0.h_2 events = resolvedViewModel.events;
            // Any of these eight values changing produces a new LoginEventCollector. Keep this
            // list in step with the constructor arguments, or the collector keeps stale
            // references.
            boolean changedCollector = impl.h(navigator) | impl.h(modalNavigator) | impl.h(resolvedViewModel)
                    | impl.h(socialLauncher) | impl.h(navController) | impl.h(messageController) | impl.h(context)
                    | impl.h(coroutineScope);
            Object collector = impl.L();
            if (changedCollector || collector == empty) {
                LoginEventCollector eventCollector = new LoginEventCollector(navigator, modalNavigator, resolvedViewModel,
                        socialLauncher, navController, messageController, context, coroutineScope);
                impl.i0(eventCollector);
                collector = eventCollector;
            }
            EventCollectorKt.CollectEvents(events, null, (nf0.n) collector, impl, 0);
            // Login's back callback depends on both messageController and modalNavigator; Register
            // and ResetPassword key theirs on messageController alone.
            boolean changedBack = impl.h(messageController) | impl.h(modalNavigator);
            Object onBack = impl.L();
            if (changedBack || onBack == empty) {
                onBack = new BackPressCallback(18, messageController, modalNavigator);
                impl.i0(onBack);
            }
            BackHandlersKt.AppBackHandler(null, (Function0) onBack, impl, 0, 1);
            LoginScreenState value = (LoginScreenState) state.getValue();
            boolean changedAction = impl.h(resolvedViewModel);
            Object onAction = impl.L();
            if (changedAction || onAction == empty) {
                // The setAction reference is rebuilt only for a new view model, so LoginContent
                // receives the same reference on later passes.
                ActionFunctionReference setAction = new ActionFunctionReference(1, resolvedViewModel, LoginViewModel.class,
                        "setAction",
                        "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                        7);
                impl.i0(setAction);
                onAction = setAction;
            }
            LoginContent(value, (Function1) onAction, impl, 0);
        } else {
            com.fennovex.officialmotogp.R();
            resolvedViewModel = viewModel;
        }
        r1.n1_2 recomposeScope = impl.r();
        if (recomposeScope != null) {
            // The restart lambda captures the original changed, not dirty, so the forced bit 1 is
            // applied again on each restart.
            recomposeScope.d = new ScreenRecompose(resolvedViewModel, changed, 12);
        }
    }

    /**
     * Login form: social buttons, email and password fields, submit or progress, a register link,
     * and one dialog chosen by emailNotVerified or errorMessage.
     */
    public static final void LoginFormContent(LoginFormErrors formErrors, boolean isLoading, Function1 onAction,
            r1.l_2 composer, int changed) {
        i2.i_2 centerHorizontally = i2.d_2.M;
        r1.g0_2 impl = (r1.g0_2) composer;
        impl.Z(-694592176);
        l0.y_2 column = l0.y_2.a;
        int dirty;
        // A caller that already set bits in a slot (LoginContent always passes 6 here) skips the
        // check for that argument. Only an empty slot is filled with 4 or 2 from impl.f.
        if ((changed & 6) == 0) {
            dirty = (impl.f(column) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.f(formErrors) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.g(isLoading) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.h(onAction) ? 2048 : 1024;
        }
        // Each argument has a 3-bit slot: column 0x6, formErrors 0x30, isLoading 0x180, onAction
        // 0xc00. 0x493 keeps bit 0 plus the low flag of each slot (2, 16, 128, 1024). The test is
        // false, and the body may be skipped, only when all four low flags are set and bit 0 is
        // clear, i.e. 2|16|128|1024 = 1170.
        if (impl.O(dirty & 1, (dirty & 0x493) != 1170)) {
            Object rememberedEmail = impl.L();
            r1.c_2 empty = r1.k_2.a;
            if (rememberedEmail == empty) {
                rememberedEmail = r1.f_2.x("");
                impl.i0(rememberedEmail);
            }
            r1.v0_2 email = (r1.v0_2) rememberedEmail;
            Object rememberedPassword = impl.L();
            if (rememberedPassword == empty) {
                rememberedPassword = r1.f_2.x("");
                impl.i0(rememberedPassword);
            }
            r1.v0_2 password = (r1.v0_2) rememberedPassword;
            i2.p_2 modifier = i2.p_2.a;
            i2.s_2 fillWidth = l0.j2_2.d(modifier, 1.0F);
            boolean enabled = !isLoading;
            // onAction's slot is 0x1c00. It equals 2048 when impl.h(onAction) returned true, or
            // when the caller passed 2048 itself, as LoginContent does by shifting its own 32 left
            // by 6.
            int actionBits = dirty & 0x1c00;
            boolean actionChanged = actionBits == 2048;
            Object firstSocialClick = impl.L();
            // Rebuilt only when onAction's flag is 2048 or the slot still holds empty; otherwise
            // the stored callback is reused.
            if (actionChanged || firstSocialClick == empty) {
                firstSocialClick = new ActionCallback(onAction, 12);
                impl.i0(firstSocialClick);
            }
            SsoComponentsKt.SocialLoginButton(6, fillWidth, (Function0) firstSocialClick, impl, enabled);
            float smallSpacing = 8;
            i2.s_2 secondSocialModifier = a0.n.k(modifier, smallSpacing, impl, modifier, 1.0F);
            Object secondSocialClick = impl.L();
            if (actionChanged || secondSocialClick == empty) {
                secondSocialClick = new ActionCallback(onAction, 13);
                impl.i0(secondSocialClick);
            }
            SsoComponentsKt.AlternativeLoginButton(6, secondSocialModifier, (Function0) secondSocialClick, impl, enabled);
            l0.f_2.g(l0.j2_2.e(modifier, 24), impl);
            SsoComponentsKt.OrDivider(l0.f_2.D(modifier, 4, 0.0F, 2), impl, 6);
            l0.f_2.g(l0.j2_2.e(modifier, 18), impl);
            SsoComponentsKt.EmailField(enabled, formErrors.emailError, email, impl, 384, 0);
            float mediumSpacing = 20;
            l0.f_2.g(l0.j2_2.e(modifier, mediumSpacing), impl);
            SsoComponentsKt.PasswordField(password, enabled, null, formErrors.passwordError, false, impl, 6, 20);
            l0.f_2.g(l0.j2_2.e(modifier, 10), impl);
            l0.v1_2 textButtonPadding = l0.f_2.d(0.0F, 3);
            Object textButtonClick = impl.L();
            if (actionChanged || textButtonClick == empty) {
                textButtonClick = new ActionCallback(onAction, 14);
                impl.i0(textButtonClick);
            }
            m1.s_2.m((Function0) textButtonClick, null, enabled, null, null, textButtonPadding, loginTextButtonContent,
                    impl, 817889280, 378);
            l0.f_2.g(l0.y_2.b(l0.j2_2.e(modifier, 16), 1.0F), impl);
            // While loading, the submit button is replaced by the r3_2.a call, and every other
            // control gets enabled = false.
            if (!isLoading) {
                impl.X(558740489);
                TextValue loginLabel = TextValues.fromResource(R.string.sso_login);
                i2.s_2 buttonModifier = l0.f_2.D(l0.j2_2.d(modifier, 1.0F), smallSpacing, 0.0F, 2);
                Object submit = impl.L();
                if (actionChanged || submit == empty) {
                    // Keyed only on onAction. It is handed the email and password holders, not
                    // their strings, so typing does not rebuild it.
                    submit = new SubmitAction(onAction, email, password, 0);
                    impl.i0(submit);
                }
                ButtonsKt.PrimaryButton(loginLabel, buttonModifier, false, null, null, 0L, 0L, (Function0) submit, impl,
                        48, 252);
                impl.p(false);
            } else {
                impl.X(559003834);
                r3_2.a(column.a(modifier, centerHorizontally), 0L, 0.0F, 0L, 0, 0.0F, impl, 0, 62);
                impl.p(false);
            }
            i2.s_2 centered = column.a(modifier, centerHorizontally);
            TextValue registerLabel = TextValues.fromResource(R.string.sso_go_to_register_from_login);
            r1.m2_2 colorSchemeLocal = m1.m0_2.a;
            long linkColor = ((m1.l0_2) impl.j(colorSchemeLocal)).f;
            Object registerClick = impl.L();
            if (actionChanged || registerClick == empty) {
                registerClick = new ActionCallback(onAction, 15);
                impl.i0(registerClick);
            }
            ButtonsKt.LinkButton(registerLabel, centered, enabled, null, linkColor, null, (Function0) registerClick, impl,
                    0, 104);
            l0.f_2.g(l0.j2_2.e(modifier, mediumSpacing), impl);
            // emailNotVerified takes precedence: while it is set, no error dialog is shown even if
            // errorMessage is non-null.
            if (formErrors.emailNotVerified) {
                impl.X(559489728);
                TextValue title = TextValues.fromResource(R.string.login_email_verify_title);
                TextValue message = TextValues.fromResource(R.string.login_email_verify_message);
                TextValue cta = TextValues.fromResource(R.string.sso_local_error_cta);
                TextValue resend = TextValues.fromResource(R.string.login_email_verify_resend);
                long dialogColor = ((m1.l0_2) impl.j(colorSchemeLocal)).a;
                Object dismiss = impl.L();
                if (actionChanged || dismiss == empty) {
                    dismiss = new ActionCallback(onAction, 16);
                    impl.i0(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                Object resendClick = impl.L();
                if (actionChanged || resendClick == empty) {
                    resendClick = new EmailSubmitAction(0, onAction, email);
                    impl.i0(resendClick);
                }
                Function0 onResend = (Function0) resendClick;
                Object confirm = impl.L();
                if (actionChanged || confirm == empty) {
                    confirm = new ActionCallback(onAction, 17);
                    impl.i0(confirm);
                }
                MessageDialogKt.MessageDialog(title, message, resend, cta, onDismiss, onResend, (Function0) confirm,
                        dialogColor, null, null, impl, 0, 768);
                impl.p(false);
            } else {
                impl.X(560112177);
                String errorMessage = formErrors.errorMessage;
                // A null errorMessage shows no dialog. Each branch opens its own key, and both
                // fall through to the two p(false) calls below.
                if (errorMessage == null) {
                    impl.X(560144664);
                } else {
                    impl.X(560144665);
                    TextValue errorText = TextValues.fromString(errorMessage);
                    TextValue cta = TextValues.fromResource(R.string.sso_local_error_cta);
                    long dialogColor = ((m1.l0_2) impl.j(colorSchemeLocal)).a;
                    Object dismiss = impl.L();
                    if (actionChanged || dismiss == empty) {
                        dismiss = new ActionCallback(onAction, 18);
                        impl.i0(dismiss);
                    }
                    Function0 onDismiss = (Function0) dismiss;
                    Object confirm = impl.L();
                    if (actionChanged || confirm == empty) {
                        confirm = new ActionCallback(onAction, 19);
                        impl.i0(confirm);
                    }
                    MessageDialogKt.MessageDialog(errorText, null, null, cta, onDismiss, null, (Function0) confirm,
                            dialogColor, null, null, impl, 384, 802);
                }
                // The first p(false) closes whichever inner key was opened above, null or not. The
                // second closes the outer 560112177.
                impl.p(false);
                impl.p(false);
            }
        } else {
            com.fennovex.officialmotogp.R();
        }
        r1.n1_2 recomposeScope = impl.r();
        if (recomposeScope != null) {
            // Restarts with the caller's original changed bits, not dirty.
            recomposeScope.d = new LoginFormRecompose(formErrors, isLoading, onAction, changed, 3);
        }
    }

    public static final void RegisterScreen(RegisterViewModel viewModel, r1.l_2 composer, int changed) {
        r1.g0_2 impl = (r1.g0_2) composer;
        impl.Z(-832409128);
        int dirty = changed | 2;
        RegisterViewModel resolvedViewModel;
        if (impl.O(dirty & 1, (dirty & 3) != 2)) {
            impl.T();
            if ((changed & 1) != 0 && !impl.y()) {
                com.fennovex.officialmotogp.R();
                resolvedViewModel = viewModel;
            } else {
                // Resolves the view model from the current store owner.
                impl.Y(1890788296);
                ViewModelStoreOwner owner = u6.a_2.a(impl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ja0.f_2 diScope = fc.a_2.x(owner, impl);
                impl.Y(1729797275);
                t6.b_2 extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : t6.a_2.b;
                ViewModel resolved = jh0.l_2.W(RegisterViewModel.class, owner, diScope, extras, impl);
                impl.p(false);
                impl.p(false);
                resolvedViewModel = (RegisterViewModel) resolved;
            }
            impl.q();
            r1.l2_2 state = r1.f_2.m(resolvedViewModel.getUiState(), impl, 0);
            Navigator navigator = NavigatorsKt.rememberNavigator(impl);
            t9.f0_2 navController = (t9.f0_2) impl.j(LocalNavController.local);
            ModalNavigator modalNavigator = (ModalNavigator) impl.j(LocalModalNavigator.local);
            Tracker tracker = (Tracker) impl.j(LocalTracker.local);
            MessageController messageController = (MessageController) impl.j(LocalMessageController.local);
            Context context = (Context) impl.j(AndroidCompositionLocals_androidKt.b);
            Object rememberedScope = impl.L();
            r1.c_2 empty = r1.k_2.a;
            if (rememberedScope == empty) {
                rememberedScope = r1.f_2.o(impl);
                impl.i0(rememberedScope);
            }
            zf0.d0_2 coroutineScope = (zf0.d0_2) rememberedScope;
            boolean changedActive = impl.h(resolvedViewModel);
            Object onActive = impl.L();
            if (changedActive || onActive == empty) {
                onActive = new RegisterViewModelCallback(resolvedViewModel, 0);
                impl.i0(onActive);
            }
            Function0 onActiveCallback = (Function0) onActive;
            boolean changedInactive = impl.h(resolvedViewModel);
            Object onInactive = impl.L();
            if (changedInactive || onInactive == empty) {
                onInactive = new RegisterViewModelCallback(resolvedViewModel, 2);
                impl.i0(onInactive);
            }
            LifecycleEffectsKt.LifecycleEffect(onActiveCallback, (Function0) onInactive, null, impl, 0, 4);
            boolean changedResult = impl.h(resolvedViewModel);
            Object onResult = impl.L();
            if (changedResult || onResult == empty) {
                onResult = new RegisterResultCallback(resolvedViewModel, 0);
                impl.i0(onResult);
            }
            Function1 onResultCallback = (Function1) onResult;
            boolean changedCancel = impl.h(resolvedViewModel);
            Object onCancel = impl.L();
            if (changedCancel || onCancel == empty) {
                onCancel = new RegisterViewModelCallback(resolvedViewModel, 3);
                impl.i0(onCancel);
            }
            g.g_2 socialLauncher = SocialLoginKt.rememberSocialLoginLauncher(onResultCallback, (Function0) onCancel, impl);
            cg0.h_2 events = resolvedViewModel.events;
            // Any of these nine values changing produces a new RegisterEventCollector. Keep the
            // list in step with its constructor arguments.
            boolean changedCollector = impl.h(navigator) | impl.h(navController) | impl.h(resolvedViewModel)
                    | impl.h(socialLauncher) | impl.h(modalNavigator) | impl.h(tracker) | impl.h(messageController)
                    | impl.h(context) | impl.h(coroutineScope);
            Object collector = impl.L();
            if (changedCollector || collector == empty) {
                RegisterEventCollector eventCollector = new RegisterEventCollector(navigator, navController,
                        resolvedViewModel, socialLauncher, modalNavigator, tracker, messageController, context,
                        coroutineScope);
                impl.i0(eventCollector);
                collector = eventCollector;
            }
            EventCollectorKt.CollectEvents(events, null, (nf0.n) collector, impl, 0);
            boolean changedBack = impl.h(messageController);
            Object onBack = impl.L();
            if (changedBack || onBack == empty) {
                onBack = new MessageBackCallback(messageController, 5);
                impl.i0(onBack);
            }
            BackHandlersKt.AppBackHandler(null, (Function0) onBack, impl, 0, 1);
            User user = ((RegisterScreenState) state.getValue()).user;
            boolean changedUser = impl.f(state) | impl.h(resolvedViewModel);
            Object userEffect = impl.L();
            if (changedUser || userEffect == empty) {
                userEffect = new UserChangedEffect(state, resolvedViewModel, null, 14);
                impl.i0(userEffect);
            }
            nf0.n userEffectBlock = (nf0.n) userEffect;
            UserCompanion userCompanion = User.Companion;
            r1.f_2.h(user, userEffectBlock, impl);
            RegisterScreenState value = (RegisterScreenState) state.getValue();
            boolean changedAction = impl.h(resolvedViewModel);
            Object onAction = impl.L();
            if (changedAction || onAction == empty) {
                ActionFunctionReference setAction = new ActionFunctionReference(1, resolvedViewModel,
                        RegisterViewModel.class, "setAction",
                        "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                        8);
                impl.i0(setAction);
                onAction = setAction;
            }
            RegisterContent(value, (Function1) onAction, impl, 0);
        } else {
            com.fennovex.officialmotogp.R();
            resolvedViewModel = viewModel;
        }
        r1.n1_2 recomposeScope = impl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new ScreenRecompose(resolvedViewModel, changed, 13);
        }
    }

    public static final void ResetPasswordScreen(ResetPasswordViewModel viewModel, r1.l_2 composer, int changed) {
        r1.g0_2 impl = (r1.g0_2) composer;
        impl.Z(-437787603);
        int dirty = changed | 2;
        ResetPasswordViewModel resolvedViewModel;
        if (impl.O(dirty & 1, (dirty & 3) != 2)) {
            impl.T();
            if ((changed & 1) != 0 && !impl.y()) {
                com.fennovex.officialmotogp.R();
                resolvedViewModel = viewModel;
            } else {
                // Resolves the view model from the current store owner.
                impl.Y(1890788296);
                ViewModelStoreOwner owner = u6.a_2.a(impl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ja0.f_2 diScope = fc.a_2.x(owner, impl);
                impl.Y(1729797275);
                t6.b_2 extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : t6.a_2.b;
                ViewModel resolved = jh0.l_2.W(ResetPasswordViewModel.class, owner, diScope, extras, impl);
                impl.p(false);
                impl.p(false);
                resolvedViewModel = (ResetPasswordViewModel) resolved;
            }
            impl.q();
            r1.l2_2 state = r1.f_2.m(resolvedViewModel.getUiState(), impl, 0);
            t9.f0_2 navController = (t9.f0_2) impl.j(LocalNavController.local);
            t9.f0_2 rootNavController = (t9.f0_2) impl.j(LocalRootNavController.local);
            MessageController messageController = (MessageController) impl.j(LocalMessageController.local);
            boolean changedActive = impl.h(resolvedViewModel);
            Object onActive = impl.L();
            r1.c_2 empty = r1.k_2.a;
            if (changedActive || onActive == empty) {
                onActive = new ResetPasswordViewModelCallback(resolvedViewModel, 0);
                impl.i0(onActive);
            }
            Function0 onActiveCallback = (Function0) onActive;
            boolean changedInactive = impl.h(resolvedViewModel);
            Object onInactive = impl.L();
            if (changedInactive || onInactive == empty) {
                onInactive = new ResetPasswordViewModelCallback(resolvedViewModel, 1);
                impl.i0(onInactive);
            }
            LifecycleEffectsKt.LifecycleEffect(onActiveCallback, (Function0) onInactive, null, impl, 0, 4);
            cg0.h_2 events = resolvedViewModel.events;
            // The reset collector depends only on the two nav controllers. This screen has no
            // coroutine scope, context or tracker.
            boolean changedCollector = impl.h(rootNavController) | impl.h(navController);
            Object collector = impl.L();
            if (changedCollector || collector == empty) {
                collector = new ResetPasswordEventCollector(rootNavController, navController);
                impl.i0(collector);
            }
            EventCollectorKt.CollectEvents(events, null, (nf0.n) collector, impl, 0);
            boolean changedBack = impl.h(messageController);
            Object onBack = impl.L();
            if (changedBack || onBack == empty) {
                onBack = new MessageBackCallback(messageController, 6);
                impl.i0(onBack);
            }
            BackHandlersKt.AppBackHandler(null, (Function0) onBack, impl, 0, 1);
            ResetPasswordScreenState value = (ResetPasswordScreenState) state.getValue();
            boolean changedAction = impl.h(resolvedViewModel);
            Object onAction = impl.L();
            if (changedAction || onAction == empty) {
                ActionFunctionReference setAction = new ActionFunctionReference(1, resolvedViewModel,
                        ResetPasswordViewModel.class, "setAction",
                        "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                        9);
                impl.i0(setAction);
                onAction = setAction;
            }
            ResetPasswordContent(value, (Function1) onAction, impl, 0);
        } else {
            com.fennovex.officialmotogp.R();
            resolvedViewModel = viewModel;
        }
        r1.n1_2 recomposeScope = impl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new ScreenRecompose(resolvedViewModel, changed, 14);
        }
    }

    /**
     * Composes hostContent for the given hostState.
     */
    public static final void SsoHost(SsoHostState hostState, r1.l_2 composer, int changed) {
        r1.g0_2 impl = (r1.g0_2) composer;
        impl.Z(316666184);
        int dirty = (impl.f(hostState) ? 4 : 2) | changed;
        if (impl.O(dirty & 1, (dirty & 3) != 2)) {
            // Only hostState's bits (dirty & 0xe) are forwarded, with 0x6000 added.
            com.bumptech.glide.c_2.f(hostState, false, false, false, hostContent, impl, dirty & 0xe | 0x6000, 14);
        } else {
            com.fennovex.officialmotogp.R();
        }
        r1.n1_2 recomposeScope = impl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new ScreenRecompose(hostState, changed, 16);
        }
    }

    public static final void SocialRegistrationScreen(SocialRegistrationViewModel viewModel, r1.l_2 composer,
            int changed) {
        r1.g0_2 impl = (r1.g0_2) composer;
        impl.Z(1736997365);
        int dirty = changed | 2;
        SocialRegistrationViewModel resolvedViewModel;
        if (impl.O(dirty & 1, (dirty & 3) != 2)) {
            impl.T();
            if ((changed & 1) != 0 && !impl.y()) {
                com.fennovex.officialmotogp.R();
                resolvedViewModel = viewModel;
            } else {
                // Resolves the view model from the current store owner.
                impl.Y(1890788296);
                ViewModelStoreOwner owner = u6.a_2.a(impl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ja0.f_2 diScope = fc.a_2.x(owner, impl);
                impl.Y(1729797275);
                t6.b_2 extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : t6.a_2.b;
                ViewModel resolved = jh0.l_2.W(SocialRegistrationViewModel.class, owner, diScope, extras, impl);
                impl.p(false);
                impl.p(false);
                resolvedViewModel = (SocialRegistrationViewModel) resolved;
            }
            impl.q();
            r1.l2_2 state = r1.f_2.m(resolvedViewModel.getUiState(), impl, 0);
            t9.f0_2 rootNavController = (t9.f0_2) impl.j(LocalRootNavController.local);
            t9.f0_2 navController = (t9.f0_2) impl.j(LocalNavController.local);
            ModalNavigator modalNavigator = (ModalNavigator) impl.j(LocalModalNavigator.local);
            Tracker tracker = (Tracker) impl.j(LocalTracker.local);
            MessageController messageController = (MessageController) impl.j(LocalMessageController.local);
            boolean changedActive = impl.h(resolvedViewModel);
            Object onActive = impl.L();
            r1.c_2 empty = r1.k_2.a;
            if (changedActive || onActive == empty) {
                onActive = new SocialRegistrationViewModelCallback(resolvedViewModel, 0);
                impl.i0(onActive);
            }
            Function0 onActiveCallback = (Function0) onActive;
            boolean changedInactive = impl.h(resolvedViewModel);
            Object onInactive = impl.L();
            if (changedInactive || onInactive == empty) {
                onInactive = new SocialRegistrationViewModelCallback(resolvedViewModel, 1);
                impl.i0(onInactive);
            }
            LifecycleEffectsKt.LifecycleEffect(onActiveCallback, (Function0) onInactive, null, impl, 0, 4);
            cg0.h_2 events = resolvedViewModel.events;
            // Any of these five values changing produces a new SocialRegistrationEventCollector.
            boolean changedCollector = impl.h(rootNavController) | impl.h(navController) | impl.h(messageController)
                    | impl.h(modalNavigator) | impl.h(tracker);
            Object collector = impl.L();
            if (changedCollector || collector == empty) {
                SocialRegistrationEventCollector eventCollector = new SocialRegistrationEventCollector(rootNavController,
                        navController, messageController, modalNavigator, tracker, 0);
                impl.i0(eventCollector);
                collector = eventCollector;
            }
            EventCollectorKt.CollectEvents(events, null, (nf0.n) collector, impl, 0);
            SocialRegistrationState value = (SocialRegistrationState) state.getValue();
            boolean changedAction = impl.h(resolvedViewModel);
            Object onAction = impl.L();
            if (changedAction || onAction == empty) {
                ActionFunctionReference setAction = new ActionFunctionReference(1, resolvedViewModel,
                        SocialRegistrationViewModel.class, "setAction",
                        "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                        10);
                impl.i0(setAction);
                onAction = setAction;
            }
            SocialRegistrationContent(value, (Function1) onAction, impl, 0);
        } else {
            com.fennovex.officialmotogp.R();
            resolvedViewModel = viewModel;
        }
        r1.n1_2 recomposeScope = impl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new ScreenRecompose(resolvedViewModel, changed, 15);
        }
    }

    /**
     * Picks the login body from state.user, inside a column padded by 16 on the sides.
     */
    public static final void LoginContent(LoginScreenState state, Function1 onAction, r1.l_2 composer, int changed) {
        r1.g0_2 impl = (r1.g0_2) composer;
        impl.Z(1320067470);
        // state's slot 0xe gets 4 or 2 and onAction's slot 0x70 gets 32 or 16. (dirty & 0x13) !=
        // 18 is false only for 2|16 with bit 0 clear.
        int dirty = (impl.h(state) ? 4 : 2) | changed | (impl.h(onAction) ? 32 : 16);
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            i2.s_2 background = l0.f_2.D(f0.o.e(l0.j2_2.c, ((m1.l0_2) impl.j(m1.m0_2.a)).n, p2.y_2.b), 16, 0.0F, 2);
            User user = state.user;
            LoginFormErrors formErrors = state.formErrors;
            // The conditional modifier applies its SsoContentLambdas variant only while user is
            // non-null.
            i2.s_2 columnModifier = ModifierExtensionsKt.conditional(background, user != null, new SsoContentLambdas(10));
            l0.x_2 measurePolicy = l0.w_2.a(l0.k_2.c, i2.d_2.L, impl, 0);
            int compositeKeyHash = Long.hashCode(impl.T);
            r1.i1 localMap = impl.l();
            i2.s_2 materialized = i2.a_2.c(columnModifier, impl);
            i3.h_2.u.getClass();
            i3.f_2 constructor = i3.g_2.b;
            impl.b0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.l0();
            }
            r1.f_2.E(measurePolicy, i3.g_2.f, impl);
            r1.f_2.E(localMap, i3.g_2.e, impl);
            r1.f_2.v(impl, compositeKeyHash, i3.g_2.g);
            r1.f_2.A(impl, i3.g_2.h);
            r1.f_2.E(materialized, i3.g_2.d, impl);
            TextValues.TopSpacer(6, impl);
            SsoComponentsKt.SsoTitle(TextValues.fromResource(R.string.sso_login), impl, 0);
            User currentUser = state.user;
            // A Logged user gets the form with isLoading forced to true, so its controls are
            // disabled and the submit button is not shown. An AnonymousUser gets state.isLoading.
            // Any other value, null included, shows LoadingScreen instead of the form.
            if (currentUser instanceof User$Logged) {
                impl.X(-1642929577);
                // dirty << 6 & 0x1c00 moves onAction's 32/16 into LoginFormContent's 2048/1024
                // slot. 0x186 presets the column slot (6) and the isLoading slot (0x180) because
                // isLoading is the literal true here. The AnonymousUser branch below passes only
                // 6, so isLoading is checked there.
                LoginFormContent(formErrors, true, onAction, impl, dirty << 6 & 0x1c00 | 0x186);
                impl.p(false);
            } else if (currentUser instanceof AnonymousUser) {
                impl.X(-1642923799);
                LoginFormContent(formErrors, state.isLoading, onAction, impl, dirty << 6 & 0x1c00 | 6);
                impl.p(false);
            } else {
                impl.X(-1642917878);
                LoadingScreenKt.LoadingScreen(null, 0L, 0L, 0L, false, impl, 24624, 13);
                impl.p(false);
            }
            // p(true) pairs with the b0() above. Each content function keeps exactly one such pair
            // per node it opens.
            impl.p(true);
        } else {
            com.fennovex.officialmotogp.R();
        }
        r1.n1_2 recomposeScope = impl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new SsoScreenLambdas(state, onAction, changed, 17);
        }
    }

    public static final void RegisterContent(RegisterScreenState state, Function1 onAction, r1.l_2 composer,
            int changed) {
        r1.g0_2 impl = (r1.g0_2) composer;
        impl.Z(421209344);
        int dirty = (impl.h(state) ? 4 : 2) | changed | (impl.h(onAction) ? 32 : 16);
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            i2.s_2 columnModifier = ModifierExtensionsKt.conditional(
                    l0.f_2.D(f0.o.e(l0.j2_2.c, ((m1.l0_2) impl.j(m1.m0_2.a)).n, p2.y_2.b), 16, 0.0F, 2),
                    state.user != null, new SsoContentLambdas(11));
            l0.x_2 measurePolicy = l0.w_2.a(l0.k_2.c, i2.d_2.L, impl, 0);
            int compositeKeyHash = Long.hashCode(impl.T);
            r1.i1 localMap = impl.l();
            i2.s_2 materialized = i2.a_2.c(columnModifier, impl);
            i3.h_2.u.getClass();
            i3.f_2 constructor = i3.g_2.b;
            impl.b0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.l0();
            }
            r1.f_2.E(measurePolicy, i3.g_2.f, impl);
            r1.f_2.E(localMap, i3.g_2.e, impl);
            r1.f_2.v(impl, compositeKeyHash, i3.g_2.g);
            r1.f_2.A(impl, i3.g_2.h);
            r1.f_2.E(materialized, i3.g_2.d, impl);
            TextValues.TopSpacer(6, impl);
            SsoComponentsKt.SsoTitle(TextValues.fromResource(R.string.sso_register), impl, 0);
            // A null user shows LoadingScreen. The register form is composed only once a user is
            // present.
            if (state.user == null) {
                impl.X(-1773404228);
                LoadingScreenKt.LoadingScreen(null, 0L, 0L, 0L, false, impl, 24624, 13);
                impl.p(false);
            } else {
                impl.X(-1773400318);
                // Shifting by 3 moves state's 4/2 (0xe) to 32/16 (0x70) and onAction's 32/16
                // (0x70) to 256/128 (0x380), the slots RegisterFormContent reads. 6 fills its
                // first slot, which it never checks itself.
                int shifted = dirty << 3;
                RegisterFormContent(state, onAction, impl, shifted & 0x380 | (6 | shifted & 0x70));
                impl.p(false);
            }
            impl.p(true);
        } else {
            com.fennovex.officialmotogp.R();
        }
        r1.n1_2 recomposeScope = impl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new SsoScreenLambdas(state, onAction, changed, 18);
        }
    }

    public static final void ResetPasswordContent(ResetPasswordScreenState state, Function1 onAction,
            r1.l_2 composer, int changed) {
        r1.g0_2 impl = (r1.g0_2) composer;
        impl.Z(292053998);
        int dirty = (impl.h(state) ? 4 : 2) | changed | (impl.h(onAction) ? 32 : 16);
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            i2.s_2 scrollModifier = f0.o.q(
                    l0.f_2.D(f0.o.e(l0.j2_2.c, ((m1.l0_2) impl.j(m1.m0_2.a)).n, p2.y_2.b), 16, 0.0F, 2),
                    f0.o.p(impl), true);
            i2.i_2 centerHorizontally = i2.d_2.M;
            l0.x_2 measurePolicy = l0.w_2.a(l0.k_2.c, centerHorizontally, impl, 48);
            int compositeKeyHash = Long.hashCode(impl.T);
            r1.i1 localMap = impl.l();
            i2.s_2 materialized = i2.a_2.c(scrollModifier, impl);
            i3.h_2.u.getClass();
            i3.f_2 constructor = i3.g_2.b;
            impl.b0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.l0();
            }
            r1.f_2.E(measurePolicy, i3.g_2.f, impl);
            r1.f_2.E(localMap, i3.g_2.e, impl);
            r1.f_2.v(impl, compositeKeyHash, i3.g_2.g);
            r1.f_2.A(impl, i3.g_2.h);
            r1.f_2.E(materialized, i3.g_2.d, impl);
            TextValues.TopSpacer(6, impl);
            int shifted = dirty << 3;
            ResetPasswordFormContent(state, onAction, impl, shifted & 0x380 | (6 | shifted & 0x70));
            impl.p(true);
        } else {
            com.fennovex.officialmotogp.R();
        }
        r1.n1_2 recomposeScope = impl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new SsoScreenLambdas(state, onAction, changed, 19);
        }
    }

    public static final void SocialRegistrationContent(SocialRegistrationState state, Function1 onAction,
            r1.l_2 composer, int changed) {
        r1.g0_2 impl = (r1.g0_2) composer;
        impl.Z(-2119507846);
        int dirty = changed | (impl.h(state) ? 4 : 2) | (impl.h(onAction) ? 32 : 16);
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            l0.g0_2 fillMaxSize = l0.j2_2.c;
            r1.m2_2 colorSchemeLocal = m1.m0_2.a;
            i2.s_2 background = f0.o.e(fillMaxSize, ((m1.l0_2) impl.j(colorSchemeLocal)).n, p2.y_2.b);
            float largeSpacing = 24;
            float spacing = 16;
            i2.s_2 scrollModifier = f0.o.q(l0.f_2.E(background, largeSpacing, spacing, largeSpacing, 32),
                    f0.o.p(impl), true);
            i2.i_2 centerHorizontally = i2.d_2.M;
            l0.x_2 measurePolicy = l0.w_2.a(l0.k_2.c, centerHorizontally, impl, 48);
            int compositeKeyHash = Long.hashCode(impl.T);
            r1.i1 localMap = impl.l();
            i2.s_2 materialized = i2.a_2.c(scrollModifier, impl);
            i3.h_2.u.getClass();
            i3.f_2 constructor = i3.g_2.b;
            impl.b0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.l0();
            }
            i3.e_2 setMeasurePolicy = i3.g_2.f;
            r1.f_2.E(measurePolicy, setMeasurePolicy, impl);
            i3.e_2 setLocalMap = i3.g_2.e;
            r1.f_2.E(localMap, setLocalMap, impl);
            Integer keyHash = compositeKeyHash;
            i3.e_2 setCompositeKeyHash = i3.g_2.g;
            r1.f_2.v(impl, keyHash, setCompositeKeyHash);
            i3.d_2 layoutNodeUpdate = i3.g_2.h;
            r1.f_2.A(impl, layoutNodeUpdate);
            i3.e_2 setModifier = i3.g_2.d;
            r1.f_2.E(materialized, setModifier, impl);
            Object rememberedThirdParties = impl.L();
            r1.c_2 empty = r1.k_2.a;
            // Both consent values start as Boolean.FALSE when first stored, and only the continue
            // handler is given them.
            if (rememberedThirdParties == empty) {
                rememberedThirdParties = r1.f_2.x(Boolean.FALSE);
                impl.i0(rememberedThirdParties);
            }
            r1.v0_2 thirdPartiesAccepted = (r1.v0_2) rememberedThirdParties;
            Object rememberedTerms = impl.L();
            if (rememberedTerms == empty) {
                rememberedTerms = r1.f_2.x(Boolean.FALSE);
                impl.i0(rememberedTerms);
            }
            r1.v0_2 termsAccepted = (r1.v0_2) rememberedTerms;
            boolean isLoading = state.isLoading;
            String errorMessage = state.errorMessage;
            boolean enabled = !isLoading;
            TextValues.TopSpacer(6, impl);
            String termsText = fh0.b_2.U(R.string.sso_register_terms_policy_main_part, impl);
            String policyText = fh0.b_2.U(R.string.sso_register_terms_policy_just_policy_part, impl);
            SsoComponentsKt.SsoTitle(TextValues.fromResource(R.string.sso_register), impl, 0);
            i2.p_2 modifier = i2.p_2.a;
            i2.s_2 titlePadding = l0.f_2.F(modifier, 0.0F, 0.0F, 0.0F, spacing, 7);
            String completeTitle = fh0.b_2.U(R.string.social_info_complete_title, impl);
            long titleColor = ((m1.l0_2) impl.j(colorSchemeLocal)).o;
            t3.m0_2 titleStyle = ((e6_2) impl.j(f6_2.a)).m;
            q5_2.c(completeTitle, titlePadding, titleColor, 0L, x3.u_2.G, null, 0L, null, 0L, 0, false, 0, 0, null,
                    titleStyle, impl, 1572912, 0, 131000);
            // The link arguments come from policyText, so the same string drives both the links
            // and the rebuild check below.
            String[] links = (String[]) fh0.b_2.L(policyText).toArray(new String[0]);
            String[] linkArgs = Arrays.copyOf(links, links.length);
            boolean policyChanged = impl.f(policyText);
            // Here onAction sits in 0x70, so 32 means its check returned true. A change in
            // policyText also rebuilds the link handler, not only a change in onAction.
            int actionBits = dirty & 0x70;
            boolean changedLinks = policyChanged | actionBits == 32;
            Object onLink = impl.L();
            if (changedLinks || onLink == empty) {
                onLink = new PolicyLinkClickHandler(policyText, 1, onAction);
                impl.i0(onLink);
            }
            SsoComponentsKt.TermsCheckbox(enabled, termsAccepted, (Function1) onLink, termsText, linkArgs, impl, 48);
            l0.f_2.g(l0.j2_2.e(modifier, spacing), impl);
            SsoComponentsKt.ConsentCheckbox(TextValues.fromResource(R.string.sso_register_third_parties), enabled,
                    thirdPartiesAccepted, impl, 384);
            l0.f_2.g(l0.j2_2.e(modifier, largeSpacing), impl);
            i2.s_2 boxModifier = l0.y_2.b(modifier, 1.0F);
            g3.r0_2 boxPolicy = l0.q_2.d(i2.d_2.G, false);
            int boxKeyHash = Long.hashCode(impl.T);
            r1.i1 boxLocalMap = impl.l();
            i2.s_2 boxMaterialized = i2.a_2.c(boxModifier, impl);
            // A second node, the button box, is opened inside the column and reuses the column's
            // constructor and setter locals.
            impl.b0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.l0();
            }
            r1.f_2.E(boxPolicy, setMeasurePolicy, impl);
            r1.f_2.E(boxLocalMap, setLocalMap, impl);
            com.lansano.otpublishers.headless.Internal.Helper.g_2.t(boxKeyHash, impl, setCompositeKeyHash, impl,
                    layoutNodeUpdate);
            r1.f_2.E(boxMaterialized, setModifier, impl);
            boolean actionChanged = actionBits == 32;
            // While loading, the continue button is replaced by the r3_2.a call and the checkboxes
            // are disabled.
            if (!isLoading) {
                impl.X(-1092446899);
                TextValue continueLabel = TextValues.fromResource(R.string.social_continue);
                i2.s_2 buttonModifier = l0.j2_2.d(modifier, 1.0F);
                Object onContinue = impl.L();
                if (actionChanged || onContinue == empty) {
                    onContinue = new SubmitAction(onAction, thirdPartiesAccepted, termsAccepted, 1);
                    impl.i0(onContinue);
                }
                ButtonsKt.PrimaryButton(continueLabel, buttonModifier, false, null, null, 0L, 0L, (Function0) onContinue,
                        impl, 48, 252);
                impl.p(false);
            } else {
                impl.X(-1092009551);
                r3_2.a(null, 0L, 0.0F, 0L, 0, 0.0F, impl, 0, 63);
                impl.p(false);
            }
            // The first p(true) pairs with the box's b0(), the second with the column's. The error
            // dialog below is composed after both, outside the scrolling column.
            impl.p(true);
            impl.p(true);
            if (errorMessage == null) {
                impl.X(-1941424075);
                impl.p(false);
            } else {
                impl.X(-1941424074);
                TextValue errorText = TextValues.fromString(errorMessage);
                TextValue cta = TextValues.fromResource(R.string.sso_local_error_cta);
                long dialogColor = ((m1.l0_2) impl.j(colorSchemeLocal)).a;
                Object dismiss = impl.L();
                if (actionChanged || dismiss == empty) {
                    dismiss = new SocialActionCallback(onAction, 0);
                    impl.i0(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                Object confirm = impl.L();
                if (actionChanged || confirm == empty) {
                    confirm = new SocialActionCallback(onAction, 1);
                    impl.i0(confirm);
                }
                MessageDialogKt.MessageDialog(errorText, null, null, cta, onDismiss, null, (Function0) confirm,
                        dialogColor, null, null, impl, 384, 802);
                impl.p(false);
            }
        } else {
            com.fennovex.officialmotogp.R();
        }
        r1.n1_2 recomposeScope = impl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new SsoScreenLambdas(state, onAction, changed, 20);
        }
    }

    public static final void VerifyEmailContent(VerifyEmailState state, Function1 onAction, r1.l_2 composer,
            int changed) {
        r1.g0_2 impl = (r1.g0_2) composer;
        impl.Z(446217742);
        int dirty = (impl.f(state) ? 4 : 2) | changed | (impl.h(onAction) ? 32 : 16);
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            i2.s_2 background = l0.f_2.D(f0.o.e(l0.j2_2.c, ((m1.l0_2) impl.j(m1.m0_2.a)).n, p2.y_2.b), 16, 0.0F, 2);
            String email = state.email;
            // The conditional modifier applies only while email is non-null, the same case in
            // which the body replaces LoadingScreen.
            i2.s_2 columnModifier = ModifierExtensionsKt.conditional(background, email != null, new SsoContentLambdas(12));
            l0.x_2 measurePolicy = l0.w_2.a(l0.k_2.c, i2.d_2.L, impl, 0);
            int compositeKeyHash = Long.hashCode(impl.T);
            r1.i1 localMap = impl.l();
            i2.s_2 materialized = i2.a_2.c(columnModifier, impl);
            i3.h_2.u.getClass();
            i3.f_2 constructor = i3.g_2.b;
            impl.b0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.l0();
            }
            r1.f_2.E(measurePolicy, i3.g_2.f, impl);
            r1.f_2.E(localMap, i3.g_2.e, impl);
            r1.f_2.v(impl, compositeKeyHash, i3.g_2.g);
            r1.f_2.A(impl, i3.g_2.h);
            r1.f_2.E(materialized, i3.g_2.d, impl);
            TextValues.TopSpacer(6, impl);
            SsoComponentsKt.SsoTitle(TextValues.fromResource(R.string.sso_register_verify_email_title), impl, 0);
            // A null email shows LoadingScreen; the body needs the address for its formatted text.
            if (email == null) {
                impl.X(-696459780);
                LoadingScreenKt.LoadingScreen(null, 0L, 0L, 0L, false, impl, 24624, 13);
                impl.p(false);
            } else {
                impl.X(-696457322);
                // dirty << 3 & 0x380 moves onAction's 32/16 to 256/128. email's slot (0x30) is
                // left at 0, so VerifyEmailBody checks email itself.
                VerifyEmailBody(email, onAction, impl, dirty << 3 & 0x380 | 6);
                impl.p(false);
            }
            impl.p(true);
        } else {
            com.fennovex.officialmotogp.R();
        }
        r1.n1_2 recomposeScope = impl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new SsoScreenLambdas(state, onAction, changed, 22);
        }
    }

    /**
     * Register form: social buttons, fields, terms and consent checkboxes, then a centered column
     * with the submit button, login link and data statement.
     */
    public static final void RegisterFormContent(RegisterScreenState state, Function1 onAction, r1.l_2 composer,
            int changed) {
        r1.g0_2 impl = (r1.g0_2) composer;
        impl.Z(-1167333244);
        int dirty;
        if ((changed & 0x30) == 0) {
            dirty = (impl.h(state) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.h(onAction) ? 256 : 128;
        }
        // 0x91 keeps bit 0 and the low flags of state (16) and onAction (128), so the body may be
        // skipped only at 144 with bit 0 clear. No check fills the first slot (mask 6); callers
        // always preset it with 6.
        if (impl.O(dirty & 1, (dirty & 0x91) != 144)) {
            Object rememberedEmail = impl.L();
            r1.c_2 empty = r1.k_2.a;
            if (rememberedEmail == empty) {
                rememberedEmail = r1.f_2.x("");
                impl.i0(rememberedEmail);
            }
            r1.v0_2 email = (r1.v0_2) rememberedEmail;
            Object rememberedPassword = impl.L();
            if (rememberedPassword == empty) {
                rememberedPassword = r1.f_2.x("");
                impl.i0(rememberedPassword);
            }
            r1.v0_2 password = (r1.v0_2) rememberedPassword;
            // Both consent checkboxes start unchecked (Boolean.FALSE) when their values are first
            // stored.
            Object rememberedTerms = impl.L();
            if (rememberedTerms == empty) {
                rememberedTerms = r1.f_2.x(Boolean.FALSE);
                impl.i0(rememberedTerms);
            }
            r1.v0_2 termsAccepted = (r1.v0_2) rememberedTerms;
            Object rememberedThirdParties = impl.L();
            if (rememberedThirdParties == empty) {
                rememberedThirdParties = r1.f_2.x(Boolean.FALSE);
                impl.i0(rememberedThirdParties);
            }
            r1.v0_2 thirdPartiesAccepted = (r1.v0_2) rememberedThirdParties;
            boolean isLoading = state.isLoading;
            RegisterFormErrors formErrors = state.formErrors;
            boolean enabled = !isLoading;
            i2.p_2 modifier = i2.p_2.a;
            i2.s_2 fillWidth = l0.j2_2.d(modifier, 1.0F);
            int actionBits = dirty & 0x380;
            boolean actionChanged = actionBits == 256;
            Object firstSocialClick = impl.L();
            if (actionChanged || firstSocialClick == empty) {
                firstSocialClick = new ActionCallback(onAction, 20);
                impl.i0(firstSocialClick);
            }
            SsoComponentsKt.SocialLoginButton(6, fillWidth, (Function0) firstSocialClick, impl, enabled);
            float smallSpacing = 8;
            i2.s_2 secondSocialModifier = a0.n.k(modifier, smallSpacing, impl, modifier, 1.0F);
            Object secondSocialClick = impl.L();
            if (actionChanged || secondSocialClick == empty) {
                secondSocialClick = new ActionCallback(onAction, 21);
                impl.i0(secondSocialClick);
            }
            SsoComponentsKt.AlternativeLoginButton(6, secondSocialModifier, (Function0) secondSocialClick, impl, enabled);
            l0.f_2.g(l0.j2_2.e(modifier, 24), impl);
            SsoComponentsKt.OrDivider(l0.f_2.D(modifier, 4, 0.0F, 2), impl, 6);
            l0.f_2.g(l0.j2_2.e(modifier, 18), impl);
            SsoComponentsKt.EmailField(enabled, formErrors.emailError, email, impl, 384, 0);
            float mediumSpacing = 20;
            l0.f_2.g(l0.j2_2.e(modifier, mediumSpacing), impl);
            SsoComponentsKt.PasswordField(password, enabled, null, formErrors.passwordError, false, impl, 6, 20);
            l0.f_2.g(l0.j2_2.e(modifier, 32), impl);
            String termsText = fh0.b_2.U(R.string.sso_register_terms_policy_main_part, impl);
            String policyText = fh0.b_2.U(R.string.sso_register_terms_policy_just_policy_part, impl);
            String[] links = (String[]) fh0.b_2.L(policyText).toArray(new String[0]);
            // Arrays.copyOf with the full length hands TermsCheckbox a separate array holding the
            // same link strings.
            String[] linkArgs = Arrays.copyOf(links, links.length);
            boolean changedLinks = impl.f(policyText) | actionBits == 256;
            Object onLink = impl.L();
            if (changedLinks || onLink == empty) {
                onLink = new PolicyLinkClickHandler(policyText, 0, onAction);
                impl.i0(onLink);
            }
            SsoComponentsKt.TermsCheckbox(enabled, termsAccepted, (Function1) onLink, termsText, linkArgs, impl, 48);
            l0.f_2.g(l0.j2_2.e(modifier, 15), impl);
            SsoComponentsKt.ConsentCheckbox(TextValues.fromResource(R.string.sso_register_third_parties), enabled,
                    thirdPartiesAccepted, impl, 384);
            l0.f_2.g(l0.j2_2.e(modifier, 36), impl);
            i2.s_2 columnModifier = l0.f_2.D(l0.j2_2.c, smallSpacing, 0.0F, 2);
            i2.i_2 centerHorizontally = i2.d_2.M;
            l0.x_2 measurePolicy = l0.w_2.a(l0.k_2.c, centerHorizontally, impl, 48);
            int compositeKeyHash = Long.hashCode(impl.T);
            r1.i1 localMap = impl.l();
            i2.s_2 materialized = i2.a_2.c(columnModifier, impl);
            i3.h_2.u.getClass();
            i3.f_2 constructor = i3.g_2.b;
            impl.b0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.l0();
            }
            r1.f_2.E(measurePolicy, i3.g_2.f, impl);
            r1.f_2.E(localMap, i3.g_2.e, impl);
            r1.f_2.v(impl, compositeKeyHash, i3.g_2.g);
            r1.f_2.A(impl, i3.g_2.h);
            r1.f_2.E(materialized, i3.g_2.d, impl);
            String agePrompt = fh0.b_2.U(R.string.sso_sixteen_years_prompt, impl);
            r1.m2_2 typographyLocal = f6_2.a;
            t3.m0_2 promptStyle = t3.m0_2.a(AppTypography.body((e6_2) impl.j(typographyLocal)), 0L, 0L, null, null,
                    0L, z20.b_2.x(18), null, null, 16646143);
            q5_2.c(agePrompt, null, AppColors.secondaryText, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null,
                    promptStyle, impl, 0, 24960, 110586);
            l0.f_2.g(l0.j2_2.e(modifier, smallSpacing), impl);
            if (!isLoading) {
                impl.X(-1305406491);
                TextValue registerLabel = TextValues.fromResource(R.string.sso_register);
                i2.s_2 buttonModifier = l0.j2_2.d(modifier, 1.0F);
                Object onRegister = impl.L();
                if (actionChanged || onRegister == empty) {
                    // The register handler is given all four holders: email, password and both
                    // checkbox states. Like the other click handlers, it is rebuilt only when
                    // onAction's flag is 256.
                    onRegister = new RegisterClickHandler(onAction, email, password, termsAccepted, thirdPartiesAccepted);
                    impl.i0(onRegister);
                }
                ButtonsKt.PrimaryButton(registerLabel, buttonModifier, false, null, null, 0L, 0L, (Function0) onRegister,
                        impl, 48, 252);
                impl.p(false);
            } else {
                impl.X(-1304954015);
                r3_2.a(null, 0L, 0.0F, 0L, 0, 0.0F, impl, 0, 63);
                impl.p(false);
            }
            TextValue loginLabel = TextValues.fromResource(R.string.sso_go_to_login_from_register);
            r1.m2_2 colorSchemeLocal = m1.m0_2.a;
            long linkColor = ((m1.l0_2) impl.j(colorSchemeLocal)).f;
            Object loginClick = impl.L();
            if (actionChanged || loginClick == empty) {
                loginClick = new ActionCallback(onAction, 22);
                impl.i0(loginClick);
            }
            ButtonsKt.LinkButton(loginLabel, null, enabled, null, linkColor, null, (Function0) loginClick, impl, 0, 106);
            i2.s_2 statementModifier = a0.n.k(modifier, smallSpacing, impl, modifier, 1.0F);
            String dataStatement = fh0.b_2.U(R.string.sso_register_data_statement, impl);
            long statementColor = AppColors.tertiaryText;
            t3.m0_2 statementStyle = AppTypography.caption((e6_2) impl.j(typographyLocal));
            q5_2.c(dataStatement, statementModifier, statementColor, 0L, null, null, 0L, new e4.k_2(3), 0L, 0, false, 0,
                    0, null, statementStyle, impl, 48, 0, 130040);
            // p(true) pairs with the inner column's b0() above. The spacer and error dialog that
            // follow sit outside that column.
            impl.p(true);
            l0.f_2.g(l0.j2_2.e(modifier, mediumSpacing), impl);
            String errorMessage = formErrors.errorMessage;
            if (errorMessage == null) {
                impl.X(329278274);
            } else {
                impl.X(329278275);
                TextValue errorText = TextValues.fromString(errorMessage);
                TextValue cta = TextValues.fromResource(R.string.sso_local_error_cta);
                long dialogColor = ((m1.l0_2) impl.j(colorSchemeLocal)).a;
                Object dismiss = impl.L();
                if (actionChanged || dismiss == empty) {
                    dismiss = new ActionCallback(onAction, 23);
                    impl.i0(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                Object confirm = impl.L();
                if (actionChanged || confirm == empty) {
                    confirm = new ActionCallback(onAction, 24);
                    impl.i0(confirm);
                }
                MessageDialogKt.MessageDialog(errorText, null, null, cta, onDismiss, null, (Function0) confirm,
                        dialogColor, null, null, impl, 384, 802);
            }
            impl.p(false);
        } else {
            com.fennovex.officialmotogp.R();
        }
        r1.n1_2 recomposeScope = impl.r();
        if (recomposeScope != null) {
            // Restarts with the caller's original changed bits, not dirty.
            recomposeScope.d = new FormRecompose(state, onAction, changed, 7);
        }
    }

    /**
     * Reset form: email field, reset or progress, a cancel link, then the error and sent dialogs.
     */
    public static final void ResetPasswordFormContent(ResetPasswordScreenState state, Function1 onAction,
            r1.l_2 composer, int changed) {
        r1.g0_2 impl = (r1.g0_2) composer;
        impl.Z(1221431922);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.f(l0.y_2.a) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.h(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.h(onAction) ? 256 : 128;
        }
        // 0x93 keeps bits 0 and 1 plus the low flags of state (16) and onAction (128). 146 =
        // 2|16|128, so the skip needs all three arguments to report unchanged.
        if (impl.O(dirty & 1, (dirty & 0x93) != 146)) {
            Object rememberedEmail = impl.L();
            r1.c_2 empty = r1.k_2.a;
            if (rememberedEmail == empty) {
                rememberedEmail = r1.f_2.x("");
                impl.i0(rememberedEmail);
            }
            r1.v0_2 email = (r1.v0_2) rememberedEmail;
            boolean isLoading = state.isLoading;
            // sentEmail comes from state and feeds only the sent dialog. The text field keeps its
            // own remembered string, separate from it.
            String sentEmail = state.email;
            ResetPasswordFormErrors formErrors = state.formErrors;
            boolean enabled = !isLoading;
            SsoComponentsKt.SsoTitle(TextValues.fromResource(R.string.sso_reset_password_title), impl, 0);
            i2.p_2 modifier = i2.p_2.a;
            l0.f_2.g(l0.j2_2.e(modifier, 11), impl);
            String description = fh0.b_2.U(R.string.sso_reset_password_description, impl);
            t3.m0_2 descriptionStyle = t3.m0_2.a(AppTypography.body((e6_2) impl.j(f6_2.a)), 0L, 0L, null, null, 0L,
                    z20.b_2.x(18), null, null, 16646143);
            r1.m2_2 colorSchemeLocal = m1.m0_2.a;
            q5_2.c(description, null, ((m1.l0_2) impl.j(colorSchemeLocal)).s, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, descriptionStyle, impl, 0, 0, 131066);
            l0.f_2.g(l0.j2_2.e(modifier, 18), impl);
            SsoComponentsKt.EmailField(enabled, formErrors.emailError, email, impl, 384, 0);
            l0.f_2.g(l0.y_2.b(l0.j2_2.e(modifier, 16), 1.0F), impl);
            i2.s_2 columnModifier = l0.f_2.D(l0.j2_2.c, 8, 0.0F, 2);
            i2.i_2 centerHorizontally = i2.d_2.M;
            l0.x_2 measurePolicy = l0.w_2.a(l0.k_2.c, centerHorizontally, impl, 48);
            int compositeKeyHash = Long.hashCode(impl.T);
            r1.i1 localMap = impl.l();
            i2.s_2 materialized = i2.a_2.c(columnModifier, impl);
            i3.h_2.u.getClass();
            i3.f_2 constructor = i3.g_2.b;
            impl.b0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.l0();
            }
            r1.f_2.E(measurePolicy, i3.g_2.f, impl);
            r1.f_2.E(localMap, i3.g_2.e, impl);
            r1.f_2.v(impl, compositeKeyHash, i3.g_2.g);
            r1.f_2.A(impl, i3.g_2.h);
            r1.f_2.E(materialized, i3.g_2.d, impl);
            if (!isLoading) {
                impl.X(291411380);
                TextValue resetLabel = TextValues.fromResource(R.string.sso_reset_password_button);
                i2.s_2 buttonModifier = l0.j2_2.d(modifier, 1.0F);
                // Same test as actionChanged further down. It is computed here because the reset
                // button comes before that local exists.
                boolean submitChanged = (dirty & 0x380) == 256;
                Object onReset = impl.L();
                if (submitChanged || onReset == empty) {
                    onReset = new EmailSubmitAction(1, onAction, email);
                    impl.i0(onReset);
                }
                ButtonsKt.PrimaryButton(resetLabel, buttonModifier, false, null, null, 0L, 0L, (Function0) onReset,
                        impl, 48, 252);
                impl.p(false);
            } else {
                impl.X(291712979);
                r3_2.a(null, 0L, 0.0F, 0L, 0, 0.0F, impl, 0, 63);
                impl.p(false);
            }
            TextValue cancelLabel = TextValues.fromResource(R.string.sso_reset_password_cancel_button);
            long linkColor = ((m1.l0_2) impl.j(colorSchemeLocal)).f;
            int actionBits = dirty & 0x380;
            boolean actionChanged = actionBits == 256;
            Object cancelClick = impl.L();
            if (actionChanged || cancelClick == empty) {
                cancelClick = new ActionCallback(onAction, 27);
                impl.i0(cancelClick);
            }
            ButtonsKt.LinkButton(cancelLabel, null, enabled, null, linkColor, null, (Function0) cancelClick, impl, 0,
                    106);
            // p(true) pairs with the button column's b0() above. Both dialogs after it are outside
            // that column.
            impl.p(true);
            String errorMessage = formErrors.errorMessage;
            // This dialog and the emailSent dialog below are composed independently, so both can
            // be shown at the same time.
            if (errorMessage == null) {
                impl.X(717166954);
                impl.p(false);
            } else {
                impl.X(717166955);
                TextValue errorText = TextValues.fromString(errorMessage);
                TextValue cta = TextValues.fromResource(R.string.sso_local_error_cta);
                long dialogColor = ((m1.l0_2) impl.j(colorSchemeLocal)).a;
                Object dismiss = impl.L();
                if (actionChanged || dismiss == empty) {
                    dismiss = new ActionCallback(onAction, 28);
                    impl.i0(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                Object confirm = impl.L();
                if (actionChanged || confirm == empty) {
                    confirm = new ActionCallback(onAction, 29);
                    impl.i0(confirm);
                }
                Function0 onConfirm = (Function0) confirm;
                MessageDialogKt.MessageDialog(errorText, null, null, cta, onDismiss, null, onConfirm, dialogColor, null,
                        null, impl, 384, 802);
                impl.p(false);
            }
            l0.f_2.g(l0.j2_2.e(modifier, 20), impl);
            // The sent dialog needs emailSent plus a non-null, non-empty sentEmail. An empty
            // address shows nothing even when emailSent is true.
            if (state.emailSent && sentEmail != null && sentEmail.length() != 0) {
                impl.X(717694885);
                TextValue sentText = TextValues.fromString(
                        fh0.b_2.V(R.string.sso_reset_password_email_sent, new Object[]{sentEmail}, impl));
                TextValue cta = TextValues.fromResource(R.string.sso_local_error_cta);
                long dialogColor = ((m1.l0_2) impl.j(colorSchemeLocal)).a;
                Object dismiss = impl.L();
                if (actionChanged || dismiss == empty) {
                    dismiss = new ActionCallback(onAction, 25);
                    impl.i0(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                Object confirm = impl.L();
                if (actionChanged || confirm == empty) {
                    confirm = new ActionCallback(onAction, 26);
                    impl.i0(confirm);
                }
                MessageDialogKt.MessageDialog(sentText, null, null, cta, onDismiss, null, (Function0) confirm,
                        dialogColor, null, null, impl, 384, 802);
            } else {
                impl.X(711739568);
            }
            impl.p(false);
        } else {
            com.fennovex.officialmotogp.R();
        }
        r1.n1_2 recomposeScope = impl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new FormRecompose(state, onAction, changed, 8);
        }
    }

    /**
     * Verification body: the formatted address text and one primary button whose callback is built
     * from onAction.
     */
    public static final void VerifyEmailBody(String email, Function1 onAction, r1.l_2 composer, int changed) {
        r1.g0_2 impl = (r1.g0_2) composer;
        impl.Z(-59070299);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.f(l0.y_2.a) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.f(email) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.h(onAction) ? 256 : 128;
        }
        if (impl.O(dirty & 1, (dirty & 0x93) != 146)) {
            i2.p_2 modifier = i2.p_2.a;
            l0.f_2.g(l0.j2_2.e(modifier, 11), impl);
            // The address is passed as the format argument of the string resource.
            String body = fh0.b_2.V(R.string.sso_register_verify_email_body, new Object[]{email}, impl);
            t3.m0_2 bodyStyle = t3.m0_2.a(AppTypography.body((e6_2) impl.j(f6_2.a)), 0L, 0L, null, null, 0L,
                    z20.b_2.x(18), null, null, 16646143);
            q5_2.c(body, null, ((m1.l0_2) impl.j(m1.m0_2.a)).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    bodyStyle, impl, 0, 0, 131066);
            l0.f_2.g(l0.y_2.b(l0.j2_2.e(modifier, 16), 1.0F), impl);
            TextValue buttonLabel = TextValues.fromResource(R.string.sso_register_verify_email_button);
            i2.s_2 buttonModifier = l0.f_2.D(l0.j2_2.d(modifier, 1.0F), 8, 0.0F, 2);
            // onAction's slot is 0x380 here, so 256 means its check returned true or the caller
            // passed 256.
            boolean actionChanged = (dirty & 0x380) == 256;
            Object onClick = impl.L();
            if (actionChanged || onClick == r1.k_2.a) {
                onClick = new SocialActionCallback(onAction, 2);
                impl.i0(onClick);
            }
            ButtonsKt.PrimaryButton(buttonLabel, buttonModifier, false, null, null, 0L, 0L, (Function0) onClick, impl, 48,
                    252);
            l0.f_2.g(l0.j2_2.e(modifier, 20), impl);
        } else {
            com.fennovex.officialmotogp.R();
        }
        r1.n1_2 recomposeScope = impl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new VerifyEmailBodyRecompose(email, onAction, changed, 0);
        }
    }

    public static final void VerifyEmailScreen(VerifyEmailAuthViewModel viewModel, r1.l_2 composer, int changed) {
        r1.g0_2 impl = (r1.g0_2) composer;
        impl.Z(174655684);
        int dirty = changed | 2;
        VerifyEmailAuthViewModel resolvedViewModel;
        if (impl.O(dirty & 1, (dirty & 3) != 2)) {
            impl.T();
            if ((changed & 1) != 0 && !impl.y()) {
                com.fennovex.officialmotogp.R();
                resolvedViewModel = viewModel;
            } else {
                // Resolves the view model from the current store owner.
                impl.Y(1890788296);
                ViewModelStoreOwner owner = u6.a_2.a(impl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ja0.f_2 diScope = fc.a_2.x(owner, impl);
                impl.Y(1729797275);
                t6.b_2 extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : t6.a_2.b;
                ViewModel resolved = jh0.l_2.W(VerifyEmailAuthViewModel.class, owner, diScope, extras, impl);
                impl.p(false);
                impl.p(false);
                resolvedViewModel = (VerifyEmailAuthViewModel) resolved;
            }
            impl.q();
            r1.l2_2 state = r1.f_2.m(resolvedViewModel.getUiState(), impl, 0);
            t9.f0_2 navController = (t9.f0_2) impl.j(LocalNavController.local);
            ModalNavigator modalNavigator = (ModalNavigator) impl.j(LocalModalNavigator.local);
            boolean changedActive = impl.h(resolvedViewModel);
            Object onActive = impl.L();
            r1.c_2 empty = r1.k_2.a;
            if (changedActive || onActive == empty) {
                onActive = new VerifyEmailViewModelCallback(resolvedViewModel, 0);
                impl.i0(onActive);
            }
            Function0 onActiveCallback = (Function0) onActive;
            boolean changedInactive = impl.h(resolvedViewModel);
            Object onInactive = impl.L();
            if (changedInactive || onInactive == empty) {
                onInactive = new VerifyEmailViewModelCallback(resolvedViewModel, 1);
                impl.i0(onInactive);
            }
            LifecycleEffectsKt.LifecycleEffect(onActiveCallback, (Function0) onInactive, null, impl, 0, 4);
            cg0.h_2 events = resolvedViewModel.events;
            boolean changedCollector = impl.h(modalNavigator) | impl.h(navController);
            Object collector = impl.L();
            if (changedCollector || collector == empty) {
                // SsoScreenLambdas variant 21 serves as the event collector here and is rebuilt
                // when modalNavigator or navController changes.
                collector = new SsoScreenLambdas(21, modalNavigator, navController);
                impl.i0(collector);
            }
            EventCollectorKt.CollectEvents(events, null, (nf0.n) collector, impl, 0);
            boolean changedBack = impl.h(resolvedViewModel);
            Object onBack = impl.L();
            if (changedBack || onBack == empty) {
                onBack = new VerifyEmailViewModelCallback(resolvedViewModel, 2);
                impl.i0(onBack);
            }
            // Back goes through mf0.a_2.a with a callback built from the view model. Register and
            // ResetPassword build theirs from messageController instead.
            mf0.a_2.a(false, (Function0) onBack, impl, 0, 1);
            VerifyEmailState value = (VerifyEmailState) state.getValue();
            boolean changedAction = impl.h(resolvedViewModel);
            Object onAction = impl.L();
            if (changedAction || onAction == empty) {
                ActionFunctionReference setAction = new ActionFunctionReference(1, resolvedViewModel,
                        VerifyEmailAuthViewModel.class, "setAction",
                        "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                        11);
                impl.i0(setAction);
                onAction = setAction;
            }
            VerifyEmailContent(value, (Function1) onAction, impl, 0);
        } else {
            com.fennovex.officialmotogp.R();
            resolvedViewModel = viewModel;
        }
        r1.n1_2 recomposeScope = impl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new ScreenRecompose(resolvedViewModel, changed, 17);
        }
    }
}
