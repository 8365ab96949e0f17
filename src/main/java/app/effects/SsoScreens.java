package app.effects;

import com.fennovex.officialmotogp.R;
import com.fennovex.officialmotogp.sso_domain.entity.AnonymousUser;
import com.fennovex.officialmotogp.sso_domain.entity.User$Logged;
import com.fennovex.officialmotogp.sso_domain.entity.UserInfo;
import com.fennovex.officialmotogp.sso_domain.entity.UserLoggedSerializerHolder;
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.coroutine3.q5_2;
import app.coroutine3.r3_2;

import app.auth4.UserInfoSerializers;
import buttons.Buttons;
import callbacks.ActionCallback;
import callbacks.ActionReference;
import callbacks.ViewModelRestartLambda;
import common.NavigatorsKt;
import handlers.CallbackLambda;
import lambdas.ViewModelLambda;
import lifecycle.LifecycleEffects;
import loading.LoadingViews;
import navigation.NavigationHost;
import navigation.Navigator;
import observers.EventEffects;
import profile.LoggedInRestartLambda;
import profile.UserHeaderKt;
import resources.UiResources;
import rows.InfoRowRestartLambda;
import strings.UiText;
import ui.CompositionLocals;
import app.compose2.ComposeUtilsKt;

/**
 * Composable screens for the SSO account view. Each function reports to the composer and, at its
 * end, registers a restart lambda so the same call can be rerun with its original arguments.
 */
public abstract class SsoScreens {
    public static final void AccountScreen(SsoSetupViewModel viewModel, r1.l_2 composer, int changed) {
        Object obj;
        r1.g0_2 composerImpl = (r1.g0_2) composer;
        composerImpl.Z(-228174335);
        // The view model slot is always marked 2 (unchanged), so the body is skipped unless bit 1
        // of changed is set or the composer refuses the skip.
        int dirty = 2 | changed;
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            composerImpl.T();
            // When bit 1 of changed is clear or the composer asks for defaults, the passed
            // viewModel is ignored and one is resolved from the store owner. Otherwise the given
            // one is kept.
            if ((changed & 1) == 0 || composerImpl.y()) {
                composerImpl.Y(1890788296);
                androidx.lifecycle.n1_2 owner = u6.a_2.a(composerImpl);
                // Without an owner no view model can be created, so this fails at once instead of
                // going on with null.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ja0.f_2 factory = fc.a_2.x(owner, composerImpl);
                composerImpl.Y(1729797275);
                // Owners that provide default creation extras pass them on; any other owner falls
                // back to the shared default extras.
                t6.b_2 defaultViewModelCreationExtras = owner instanceof androidx.lifecycle.m_2 ? ((androidx.lifecycle.m_2) owner).getDefaultViewModelCreationExtras() : t6.a_2.b;
                androidx.lifecycle.f1_2 createdViewModel = jh0.l_2.W(SsoSetupViewModel.class, owner, factory, defaultViewModelCreationExtras, composerImpl);
                // These two closes match the two groups opened above. Dropping one leaves the
                // composer's groups unbalanced.
                composerImpl.p(false);
                composerImpl.p(false);
                viewModel = (SsoSetupViewModel) createdViewModel;
            } else {
                com.fennovex.officialmotogp.R();
            }
            composerImpl.q();
            r1.l2_2 state = r1.f_2.m(viewModel.getStateFlow(), composerImpl, 0);
            Navigator navigator = NavigatorsKt.rememberNavigator(composerImpl);
            NavigationHost host = (NavigationHost) composerImpl.j(CompositionLocals.LocalNavigationHost);
            // The lifecycle callback is rebuilt only when the view model instance changes or
            // nothing is stored yet.
            boolean invalid = composerImpl.h(viewModel);
            Object remembered = composerImpl.L();
            r1.c_2 empty = r1.k_2.a;
            if (invalid || remembered == empty) {
                remembered = new ViewModelLambda(viewModel, 21);
                composerImpl.i0(remembered);
            }
            LifecycleEffects.LifecycleEffect((Function0) remembered, null, null, composerImpl, 0, 6);
            cg0.h_2 events = viewModel.events;
            // The event handler captures both navigator and host, so a change in either replaces
            // it.
            boolean invalid2 = composerImpl.h(navigator) | composerImpl.h(host);
            Object remembered2 = composerImpl.L();
            if (invalid2 || remembered2 == empty) {
                remembered2 = new CallbackLambda(15, navigator, host);
                composerImpl.i0(remembered2);
            }
            EventEffects.ObserveEvents(events, null, (nf0.n) remembered2, composerImpl, 0);
            // Reading the collected state here ties this scope to the view model's state flow.
            DebugInitialSsoScreenState action = (DebugInitialSsoScreenState) state.getValue();
            boolean invalid3 = composerImpl.h(viewModel);
            Object remembered3 = composerImpl.L();
            if (invalid3 || remembered3 == empty) {
                // The setAction reference is cached per view model instance, so AuthContent gets
                // the same function object across recompositions.
                ActionReference functionReference = new ActionReference(1, viewModel, SsoSetupViewModel.class, "setAction", "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8, 6);
                composerImpl.i0(functionReference);
                obj = functionReference;
            } else {
                obj = remembered3;
            }
            UserInfoSerializers companion = UserStatus.Companion;
            AuthContent(action, (Function1) obj, composerImpl, 0);
        } else {
            com.fennovex.officialmotogp.R();
        }
        // The restart lambda reruns AccountScreen with the same view model and the caller's
        // changed flags.
        r1.n1_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ViewModelRestartLambda(viewModel, changed, 11);
        }
    }

    /**
     * Login and register buttons, full width, with 16 of space between them. Both forward to
     * onAction.
     */
    public static final void LoginButtons(Function1 onAction, r1.l_2 composer, int changed) {
        r1.g0_2 composerImpl = (r1.g0_2) composer;
        composerImpl.Z(-754687037);
        // The onAction slot is checked only when the caller left bits 6 unset: 4 means changed, 2
        // means the same.
        int dirty = (changed & 6) == 0 ? changed | (composerImpl.h(onAction) ? 4 : 2) : changed;
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            UiText loginText = UiResources.text(R.string.sso_login);
            i2.p_2 modifier = i2.p_2.a;
            i2.s_2 fillWidth = l0.j2_2.d(modifier, 1.0f);
            // (dirty & 14) == 4 means onAction changed, so the cached callback is rebuilt around
            // the new function.
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composerImpl.L();
            r1.c_2 empty = r1.k_2.a;
            if (invalid || remembered == empty) {
                remembered = new ActionCallback(onAction, 9);
                composerImpl.i0(remembered);
            }
            Buttons.PrimaryButton(loginText, fillWidth, false, null, null, (Function0) remembered, composerImpl, 48, 60);
            l0.f_2.g(l0.j2_2.e(modifier, 16), composerImpl);
            UiText registerText = UiResources.text(R.string.sso_register);
            i2.s_2 fillWidth2 = l0.j2_2.d(modifier, 1.0f);
            boolean invalid2 = (dirty & 14) == 4;
            Object remembered2 = composerImpl.L();
            if (invalid2 || remembered2 == empty) {
                remembered2 = new ActionCallback(onAction, 10);
                composerImpl.i0(remembered2);
            }
            Buttons.PrimaryButton(registerText, fillWidth2, false, null, null, (Function0) remembered2, composerImpl, 48, 60);
        } else {
            com.fennovex.officialmotogp.R();
        }
        r1.n1_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new FunctionRestartLambda(onAction, changed, 0);
        }
    }

    /**
     * Avatar, account rows, then a logout button, or a progress indicator while isLoading is true.
     */
    public static final void LoggedInContent(final boolean isLoading, final User$Logged loggedUser, final Function1 onAction, r1.l_2 composer, int changed) {
        r1.g0_2 composerImpl = (r1.g0_2) composer;
        composerImpl.Z(-611415868);
        int dirty = (changed & 6) == 0 ? changed | (composerImpl.g(isLoading) ? 4 : 2) : changed;
        // Bit 64 of changed switches which composer check is used for loggedUser. AuthContent
        // always sets it.
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composerImpl.f(loggedUser) : composerImpl.h(loggedUser)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.h(onAction) ? 256 : 128;
        }
        // 147 keeps bit 1 and the low bits of the three slots. 146 = 2 + 16 + 128 means every slot
        // is unchanged, so the body may be skipped.
        if (composerImpl.O(dirty & 1, (dirty & 147) != 146)) {
            i2.p_2 modifier = i2.p_2.a;
            float size = 72;
            i2.s_2 imageModifier = l0.j2_2.l(modifier, size);
            String str = loggedUser.user.profilePictureUrl;
            // A missing picture URL becomes an empty string, so RemoteImage never receives null.
            if (str == null) {
                str = "";
            }
            ComposeUtilsKt.RemoteImage(str, imageModifier, null, null, null, null, false, false, false, null, null, 0.0f, null, null, null, null, composerImpl, 48, 0, 1048572);
            i2.s_2 columnModifier = a0.n.k(modifier, 12, composerImpl, modifier, 1.0f);
            l0.x_2 measurePolicy = l0.w_2.a(l0.k_2.g(8), i2.d_2.L, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.T);
            r1.i1 localMap = composerImpl.l();
            i2.s_2 materialized = i2.a_2.c(columnModifier, composerImpl);
            i3.h_2.u.getClass();
            i3.f_2 constructor = i3.g_2.b;
            // Column node setup: the node is started, then policy, locals, hash and modifier are
            // written in this order. The matching close is the p(true) after the rows.
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.l0();
            }
            r1.f_2.E(measurePolicy, i3.g_2.f, composerImpl);
            r1.f_2.E(localMap, i3.g_2.e, composerImpl);
            r1.f_2.v(composerImpl, hashCode, i3.g_2.g);
            r1.f_2.A(composerImpl, i3.g_2.h);
            r1.f_2.E(materialized, i3.g_2.d, composerImpl);
            UserInfo userInfo = loggedUser.user;
            InfoRow(R.string.sso_id_label, loggedUser.id, composerImpl, 0);
            InfoRow(R.string.sso_email_label, userInfo.email, composerImpl, 0);
            // String.valueOf turns a null name into the text "null" instead of failing.
            InfoRow(R.string.sso_name_label, String.valueOf(userInfo.name), composerImpl, 0);
            InfoRow(R.string.sso_expire_refresh_token_label, ComposeUtilsKt.formatDate(loggedUser.status.expiresAt, null), composerImpl, 0);
            composerImpl.p(true);
            l0.f_2.g(l0.j2_2.e(modifier, 24), composerImpl);
            // Each branch sits in its own group with a distinct key, so switching between button
            // and indicator does not reuse the other branch's slots.
            if (!isLoading) {
                composerImpl.X(267078277);
                UiText logoutText = UiResources.text(R.string.sso_logout);
                i2.s_2 fillWidth = l0.j2_2.d(modifier, 1.0f);
                // (dirty & 896) == 256 means onAction changed since the last run.
                boolean invalid = (dirty & 896) == 256;
                Object remembered = composerImpl.L();
                if (invalid || remembered == r1.k_2.a) {
                    remembered = new ActionCallback(onAction, 11);
                    composerImpl.i0(remembered);
                }
                Buttons.PrimaryButton(logoutText, fillWidth, false, null, null, (Function0) remembered, composerImpl, 48, 60);
                composerImpl.p(false);
            } else {
                composerImpl.X(267263347);
                r3_2.a(null, 0L, 0.0f, 0L, 0, 0.0f, composerImpl, 0, 63);
                composerImpl.p(false);
            }
        } else {
            com.fennovex.officialmotogp.R();
        }
        r1.n1_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new LoggedInRestartLambda(isLoading, loggedUser, onAction, changed, 2);
        }
    }

    /**
     * Scrollable column with header and user header, then content chosen by the user status type:
     * logged, anonymous, or anything else, which shows a loader.
     */
    public static final void AuthContent(final DebugInitialSsoScreenState screenState, final Function1 onAction, r1.l_2 composer, int changed) {
        r1.g0_2 composerImpl = (r1.g0_2) composer;
        composerImpl.Z(833293166);
        // Both parameter checks always run here, whatever changed already holds, and their bits
        // are ORed into it.
        int stateBits = composerImpl.f(screenState) ? 4 : 2;
        int dirty = (composerImpl.h(onAction) ? 32 : 16) | stateBits | changed;
        // 19 = 16 + 2 + 1. A value of 18 means both slots are unchanged and no forced run is
        // requested.
        if (composerImpl.O(dirty & 1, (dirty & 19) != 18)) {
            i2.s_2 background = f0.o.e(l0.j2_2.c, ((m1.l0_2) composerImpl.j(m1.m0_2.a)).n, p2.y_2.b);
            float f2 = 24;
            float f3 = 16;
            float f4 = 32;
            i2.s_2 scrollModifier = f0.o.q(l0.f_2.E(background, f2, f3, f2, f4), f0.o.p(composerImpl), true);
            i2.i_2 alignment = i2.d_2.M;
            l0.x_2 measurePolicy = l0.w_2.a(l0.k_2.c, alignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            r1.i1 localMap = composerImpl.l();
            i2.s_2 materialized = i2.a_2.c(scrollModifier, composerImpl);
            i3.h_2.u.getClass();
            i3.f_2 constructor = i3.g_2.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.l0();
            }
            r1.f_2.E(measurePolicy, i3.g_2.f, composerImpl);
            r1.f_2.E(localMap, i3.g_2.e, composerImpl);
            r1.f_2.v(composerImpl, hashCode, i3.g_2.g);
            r1.f_2.A(composerImpl, i3.g_2.h);
            r1.f_2.E(materialized, i3.g_2.d, composerImpl);
            UiResources.ScreenHeader(6, composerImpl);
            float f5 = 12;
            i2.p_2 modifier = i2.p_2.a;
            i2.s_2 headerModifier = l0.f_2.D(modifier, 0.0f, f5, 1);
            UserStatus userStatus = screenState.user;
            UserInfoSerializers companion = UserStatus.Companion;
            UserHeaderKt.UserHeader(headerModifier, userStatus, composerImpl, 6, 0);
            l0.f_2.g(l0.j2_2.e(modifier, f5), composerImpl);
            if (userStatus instanceof User$Logged) {
                composerImpl.X(1258735577);
                User$Logged loggedUser = (User$Logged) userStatus;
                UserLoggedSerializerHolder loggedCompanion = User$Logged.Companion;
                // Shifting left by 3 moves onAction's bits into LoggedInContent's third slot. For
                // example, 32 becomes 256, and the 896 mask drops everything else. The 64 selects
                // the loggedUser check.
                LoggedInContent(screenState.isLoadingRequest, loggedUser, onAction, composerImpl, ((dirty << 3) & 896) | 64);
                composerImpl.p(false);
            } else if (userStatus instanceof AnonymousUser) {
                composerImpl.X(1258741258);
                // Shifting right by 3 moves onAction's bits into LoginButtons' first slot: 32
                // becomes 4, and 16 becomes 2.
                LoginButtons(onAction, composerImpl, (dirty >> 3) & 14);
                composerImpl.p(false);
            } else {
                composerImpl.X(1258743140);
                LoadingViews.FullScreenLoading(null, 0L, 0L, 0L, false, composerImpl, 48, 29);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            com.fennovex.officialmotogp.R();
        }
        r1.n1_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new CallbackLambda(screenState, onAction, changed, 16);
        }
    }

    /**
     * One text row: the label in its own style, then a space and the value in the default style.
     */
    public static final void InfoRow(final int labelRes, final String value, r1.l_2 composer, int changed) {
        r1.g0_2 composerImpl = (r1.g0_2) composer;
        composerImpl.Z(486204871);
        int labelBits = composerImpl.d(labelRes) ? 4 : 2;
        int dirty = (composerImpl.f(value) ? 32 : 16) | labelBits | changed;
        if (composerImpl.O(dirty & 1, (dirty & 19) != 18)) {
            composerImpl.X(-908550994);
            t3.d_2 builder = new t3.d_2();
            composerImpl.X(-908550081);
            int styleIndex = builder.f(new t3.e0_2(0L, 0L, x3.u_2.I, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531));
            // The finally pops the style even if the label lookup throws. This keeps the builder's
            // style stack balanced and leaves the space and value unstyled.
            try {
                builder.b(fh0.b_2.U(labelRes, composerImpl));
            } finally {
                builder.e(styleIndex);
            }
            composerImpl.p(false);
            builder.b(" ");
            builder.b(value);
            t3.g_2 annotated = builder.g();
            composerImpl.p(false);
            q5_2.d(annotated, l0.j2_2.d(i2.p_2.a, 1.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, null, composerImpl, 48, 0, 524284);
        } else {
            com.fennovex.officialmotogp.R();
        }
        r1.n1_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new InfoRowRestartLambda(labelRes, value, changed);
        }
    }
}
