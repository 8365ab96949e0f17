/*
 * Compose screens for signing in, registering by email or by social account, resetting a password
 * and verifying an email address. Each Screen function resolves its view model through Hilt from
 * LocalViewModelStoreOwner, turns the view model's uiState flow into State, hands its effect flow
 * to a collector built from the navigation controllers, and passes the current state with a
 * remembered onAction callback to a Content function. The Content functions emit a padded column,
 * and most delegate to a form or body function. Those form functions keep text and checkbox values
 * in remembered MutableStates and report every click through onAction. Every composable here
 * records parameter changes in bit slots of its changed argument and registers itself for restart
 * when it ends.
 */
package app.effects;

import android.content.Context;

import androidx.activity.compose.BackHandlerKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;

import buttons.ButtonsKt;

import app.auth4.GoogleResult;
import app.placeholder.TextValue;
import app.theme2.ThemeColors;
import app.ui.error.ErrorScreensKt;
import app.webview2.WebViewLauncher;

import com.fennovex.officialmotogp.R;
import com.fennovex.officialmotogp.sso.screen.LoginAction;
import com.fennovex.officialmotogp.sso.screen.LoginScreenState;
import com.fennovex.officialmotogp.sso.screen.LoginViewModel;
import com.fennovex.officialmotogp.sso.screen.ResetPasswordAction;
import com.fennovex.officialmotogp.sso.screen.ResetPasswordState;
import com.fennovex.officialmotogp.sso.screen.ResetPasswordViewModel;
import com.fennovex.officialmotogp.sso.screen.ScreenState;
import com.fennovex.officialmotogp.sso.screen.SocialRegistrationAction;
import com.fennovex.officialmotogp.sso.screen.SocialRegistrationState;
import com.fennovex.officialmotogp.sso.screen.VerificationEmailAction;
import com.fennovex.officialmotogp.sso.screen.VerificationEmailViewModel;
import com.fennovex.officialmotogp.sso_domain.entity.User;

import composejava.SchemeColors;
import composejava.ThemeSlots;
import dialogs.MessageDialogKt;
import events.EventCollectorKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import locals.LocalsKt;
import ssoui.SocialLoginKt;
import ssoui.SsoComponentsKt;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import composejava.ComposeJava;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.collections.CollectionsKt;
import androidx.navigation.NavHostController;

/**
 * Every member is static, so callers use the class's functions and constants directly and never
 * need an instance.
 */
public abstract class SsoScreensKt {
    /**
     * All fourteen RESERVED constants hold 0. RESERVED_SEVENTH alone is blank at its declaration
     * and receives its 0 in the static block, so it is not a compile-time constant: reads of it
     * are not inlined into callers and go through the class at run time.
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
    /**
     * Static, so TextButton gets the very same lambda instance on every composition and never sees
     * it change by identity between passes.
     */
    public static final Function3 loginTextButtonContent;

    static {
        RESERVED_SEVENTH = 0;
        // Built once, when the class loads, and shared by every composition: the content of the text button in
        // LoginFormContent.
        loginTextButtonContent = (Function3<RowScope, Composer, Integer, Unit>) (row, c, ch) -> {
            // The RowScope and the incoming change flags are ignored; only the Composer is used.
            // The label is looked up from sso_forgot_password each time the lambda runs, so it
            // follows the current configuration's strings.
            ComposeJava.Text(StringResources_androidKt.stringResource(R.string.sso_forgot_password, c, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, 32766, c, 0, 0);
            return Unit.INSTANCE;
        };
    }

    /**
     * Entry for the login route. On a first call the viewModel argument is replaced by a
     * LoginViewModel resolved from the store owner. The restart lambda at the end passes that
     * resolved instance back with bit 0 set. Everything built from the view model is remembered
     * against its identity: the Google callbacks, the effect collector, the back callback and
     * onAction. A different instance rebuilds them all.
     */
    public static final void LoginScreen(LoginViewModel viewModel, Composer composer, int changed) {
        Composer impl = composer;
        impl.startRestartGroup(829133676);
        int dirty = changed | 2;
        LoginViewModel resolvedViewModel;
        // Bits 0-1 form the view-model slot, and OR-ing 2 into changed marks it unchanged, so bit
        // 0 alone decides. For a normal call with changed 0, dirty is 2, and 2 & 3 == 2, so the
        // body is skipped when the composer allows skipping. A restart passes changed | 1 through
        // updateChangedFlags, which gives 3. That never equals 2, so the body always runs on a
        // restart.
        if (((dirty & 3) != 2 || !impl.getSkipping())) {
            // startDefaults and endDefaults bracket the work of computing the default argument, so
            // the composer can report through getDefaultsInvalid whether a view model resolved
            // here on an earlier pass may be reused.
            impl.startDefaults();
            // The passed viewModel is kept only when bit 0 of changed is set and impl.getDefaultsInvalid() is
            // false. Every other pass resolves one from the store owner, and the argument is
            // ignored.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                resolvedViewModel = viewModel;
            } else {
                // Resolves the view model from the current store owner.
                impl.startReplaceableGroup(1890788296);
                // getCurrent returns null when no ViewModelStoreOwner is in scope. The next check
                // turns that into an IllegalStateException rather than letting a null owner reach
                // the factory.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(impl, 0);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Hilt's factory for this owner. viewModel() uses it only when the owner's store
                // does not yet hold a LoginViewModel, so that a new instance is built with its
                // injected dependencies.
                ViewModelProvider.Factory diScope = HiltViewModelKt.createHiltViewModelFactory(owner, impl, 0);
                impl.startReplaceableGroup(1729797275);
                // Owners that don't implement HasDefaultViewModelProviderFactory get CreationExtras.Empty.INSTANCE as
                // extras instead of their default creation extras.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                // Returns the instance already kept in the owner's ViewModelStore for this class
                // under the default key (null is passed). The factory creates one only on the
                // first request, so recompositions and restarts get the same object for as long as
                // the owner lives.
                ViewModel resolved = ViewModelKt.viewModel(LoginViewModel.class, owner, null, diScope, extras, impl, 0, 0);
                // Closes the two groups opened on this branch, inner first. Both must close here,
                // or the composer's group stack stays unbalanced for everything emitted after.
                impl.endReplaceGroup();
                impl.endReplaceGroup();
                resolvedViewModel = (LoginViewModel) resolved;
            }
            impl.endDefaults();
            // Its value is read further down through state.getValue(), so each uiState emission
            // invalidates this function and passes the new LoginScreenState on to LoginContent.
            State state = SnapshotStateKt.collectAsState(resolvedViewModel.getUiState(), EmptyCoroutineContext.INSTANCE, impl, 0, 0);
            // The screen reads two controllers, LocalNavController and LocalModalNavController,
            // plus the Android Context. All three are handed to SsoEventsKt.loginEvents along with
            // the view model and the social launcher.
            NavHostController navController = impl.consume(LocalsKt.getLocalNavController());
            NavHostController rootNavController = impl.consume(LocalsKt.getLocalModalNavController());
            Context context = impl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object empty = Composer.Companion.getEmpty();
            // Every callback below follows the same remember rule: reuse the slot unless the view
            // model instance changed or the slot is still empty. Slots are matched by position, so
            // adding, removing or reordering any rememberedValue call here shifts every later slot
            // onto the wrong value.
            boolean changedResult = impl.changedInstance(resolvedViewModel);
            Object onResult = impl.rememberedValue();
            if (changedResult || onResult == empty) {
                // LoginAction.GoogleLogin::new is the constructor handed to the helper for
                // building the login action from a Google result. Its output becomes the
                // launcher's first callback.
                onResult = SsoEventsKt.sendsGoogleResult(resolvedViewModel, LoginAction.GoogleLogin::new);
                impl.updateRememberedValue(onResult);
            }
            Function1 onResultCallback = (Function1) onResult;
            boolean changedCancel = impl.changedInstance(resolvedViewModel);
            Object onCancel = impl.rememberedValue();
            if (changedCancel || onCancel == empty) {
                // Built with LoginAction.GoogleCredentialError and passed to the launcher as its
                // second callback.
                onCancel = SsoEventsKt.sends(resolvedViewModel, LoginAction.GoogleCredentialError.INSTANCE);
                impl.updateRememberedValue(onCancel);
            }
            // The launcher has to exist before the collector is built, because the collector holds
            // it and is rebuilt whenever rememberSocialLoginLauncher returns a different instance.
            ManagedActivityResultLauncher socialLauncher = SocialLoginKt.rememberSocialLoginLauncher(onResultCallback, (Function0) onCancel, impl, 0);
            Flow events = resolvedViewModel.getEffect();
            // Any of these five values changing produces a new collector.
            boolean changedCollector = impl.changedInstance(rootNavController) | impl.changedInstance(resolvedViewModel)
                    | impl.changedInstance(socialLauncher) | impl.changedInstance(navController) | impl.changedInstance(context);
            Object collector = impl.rememberedValue();
            if (changedCollector || collector == empty) {
                collector = SsoEventsKt.loginEvents(navController, rootNavController, resolvedViewModel, socialLauncher, context);
                impl.updateRememberedValue(collector);
            }
            // The effect flow and the remembered collector go to EventCollectorKt.CollectEvents.
            // Handing it a new collector instance is the only way a change in any of the five
            // inputs above reaches effect handling.
            EventCollectorKt.CollectEvents(events, null, (Function2) collector, impl, 0);
            boolean changedBack = impl.changedInstance(resolvedViewModel);
            Object onBack = impl.rememberedValue();
            if (changedBack || onBack == empty) {
                onBack = SsoEventsKt.sends(resolvedViewModel, LoginAction.BackClicked.INSTANCE);
                impl.updateRememberedValue(onBack);
            }
            // The trailing 1 marks BackHandler's first parameter as defaulted. The handler
            // therefore uses BackHandler's own default for enabled, not the false written here,
            // and back presses go to the view model's callback.
            BackHandlerKt.BackHandler(false, (Function0) onBack, impl, 0, 1);
            // A plain Java cast, so a uiState value of any other type throws ClassCastException at
            // this point instead of reaching LoginContent.
            LoginScreenState value = (LoginScreenState) state.getValue();
            boolean changedAction = impl.changedInstance(resolvedViewModel);
            Object onAction = impl.rememberedValue();
            if (changedAction || onAction == empty) {
                Function1 setAction = SsoEventsKt.actions(resolvedViewModel);
                impl.updateRememberedValue(setAction);
                onAction = setAction;
            }
            // Passing changed 0 leaves both of LoginContent's slots unset, so it compares state
            // and onAction against their previous values itself.
            LoginContent(value, (Function1) onAction, impl, 0);
        } else {
            impl.skipToGroupEnd();
            resolvedViewModel = viewModel;
        }
        // Captured in a final local for the restart lambda, so a restart hands back the instance
        // resolved on this pass rather than the original argument.
        final Object restartViewModel = resolvedViewModel;
        ScopeUpdateScope recomposeScope = impl.endRestartGroup();
        // endRestartGroup returns null when nothing read during this pass can invalidate the
        // group. Otherwise the lambda re-enters with the same arguments when something it read
        // changes.
        if (recomposeScope != null) {
            recomposeScope.updateScope((c, i) -> { LoginScreen((LoginViewModel) restartViewModel, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Body of the login column: two alternative sign-in buttons, email and password fields, a text
     * button, the submit button or a spinner, a register link, and at most one dialog. It must run
     * inside a column, because it calls ColumnScopeInstance weight and align. Typed text lives in
     * two remembered states local to this call site, and each click becomes a LoginAction passed
     * to onAction.
     */
    public static final void LoginFormContent(LoginScreenState.LoginForm formErrors, boolean isLoading, Function1 onAction,
            Composer composer, int changed) {
        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
        Composer impl = composer;
        impl.startRestartGroup(-694592176);
        ColumnScopeInstance column = ColumnScopeInstance.INSTANCE;
        int dirty;
        // A slot is filled only when the caller left it at 0, with 4 for changed or 2 for
        // unchanged, shifted to the slot's position: column at bits 1-2, formErrors at 4-5,
        // isLoading at 7-8 and onAction at 10-11. When a caller such as LoginContent presets a
        // slot, that comparison is skipped and the caller's bits are trusted.
        if ((changed & 6) == 0) {
            dirty = (impl.changed(column) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(formErrors) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(isLoading) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInstance(onAction) ? 2048 : 1024;
        }
        // The mask 0x493 takes bit 0 and the low bit of each slot. Skipping needs exactly 1170,
        // that is 2|16|128|1024, with every slot unchanged. If formErrors changed, dirty holds 32
        // in place of 16. Then dirty & 0x493 gives 2|128|1024 = 1154, which is not 1170, so the
        // body runs.
        if (((dirty & 0x493) != 1170 || !impl.getSkipping())) {
            // The first two remembered slots hold the typed email and password, both starting
            // empty. They are created once per call site and keep their text across
            // recompositions, including while isLoading toggles, because nothing in this function
            // writes to them.
            Object rememberedEmail = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedEmail == empty) {
                rememberedEmail = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(rememberedEmail);
            }
            MutableState email = (MutableState) rememberedEmail;
            Object rememberedPassword = impl.rememberedValue();
            if (rememberedPassword == empty) {
                rememberedPassword = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(rememberedPassword);
            }
            MutableState password = (MutableState) rememberedPassword;
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            // A single flag drives the inputs: the buttons, the fields, the text button and the
            // register link all receive enabled, so they lock together while loading. The dialogs
            // do not take it.
            boolean enabled = !isLoading;
            // onAction's slot is 0x1c00. It equals 2048 when impl.changedInstance(onAction) returned true, or
            // when the caller passed 2048 itself, as LoginContent does by shifting its own 32 left
            // by 6.
            int actionBits = dirty & 0x1c00;
            boolean actionChanged = actionBits == 2048;
            // Click lambdas capture onAction and the MutableState objects, not the text inside
            // them. A lambda built once still reads the current email and password when clicked,
            // and it only needs rebuilding when onAction changes.
            Object firstSocialClick = impl.rememberedValue();
            if (actionChanged || firstSocialClick == empty) {
                // The SocialLoginButton sends LoginAction.LoginClicked.
                firstSocialClick = (Function0) () -> { onAction.invoke(LoginAction.LoginClicked.INSTANCE); return Unit.INSTANCE; };
                impl.updateRememberedValue(firstSocialClick);
            }
            SsoComponentsKt.SocialLoginButton(fillWidth, (Function0) firstSocialClick, enabled, impl, 0);
            float smallSpacing = 8;
            SpacerKt.Spacer(ComposeJava.height(modifier, smallSpacing), impl, 0);
            Modifier secondSocialModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            Object secondSocialClick = impl.rememberedValue();
            if (actionChanged || secondSocialClick == empty) {
                // The AlternativeLoginButton sends LoginAction.VerificationClicked.
                secondSocialClick = (Function0) () -> { onAction.invoke(LoginAction.VerificationClicked.INSTANCE); return Unit.INSTANCE; };
                impl.updateRememberedValue(secondSocialClick);
            }
            SsoComponentsKt.AlternativeLoginButton(secondSocialModifier, (Function0) secondSocialClick, enabled, impl, 0);
            SpacerKt.Spacer(ComposeJava.height(modifier, 24), impl, 0);
            SsoComponentsKt.OrDivider(ComposeJava.paddingDefault(modifier, 4, 0.0F, 2), impl, 6);
            SpacerKt.Spacer(ComposeJava.height(modifier, 18), impl, 0);
            // The field shows formErrors.getEmail() as its error and edits the remembered email
            // state. The password field below does the same with getPassword() and the password
            // state.
            SsoComponentsKt.EmailField(enabled, formErrors.getEmail(), email, impl, 384, 0);
            float mediumSpacing = 20;
            SpacerKt.Spacer(ComposeJava.height(modifier, mediumSpacing), impl, 0);
            SsoComponentsKt.PasswordField(password, enabled, null, formErrors.getPassword(), false, impl, 6, 20);
            SpacerKt.Spacer(ComposeJava.height(modifier, 10), impl, 0);
            PaddingValues textButtonPadding = ComposeJava.PaddingValuesDefault(0.0F, 3);
            Object textButtonClick = impl.rememberedValue();
            if (actionChanged || textButtonClick == empty) {
                // The text button sends LoginAction.ResendClicked, and its label comes from the
                // shared loginTextButtonContent.
                textButtonClick = (Function0) () -> { onAction.invoke(LoginAction.ResendClicked.INSTANCE); return Unit.INSTANCE; };
                impl.updateRememberedValue(textButtonClick);
            }
            ComposeJava.TextButton((Function0) textButtonClick, null, enabled, null, null, textButtonPadding, loginTextButtonContent, 378, impl, 0);
            // Weighted with fill inside the column, this spacer absorbs the spare height and
            // pushes the submit area and the register link toward the bottom.
            SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(ComposeJava.height(modifier, 16), 1.0F, true), impl, 0);
            // While loading, the submit button is replaced by the app.coroutine3.r3_2.a call, and every other
            // control gets enabled = false.
            if (!isLoading) {
                // The two branches use distinct group keys, so switching isLoading discards the
                // other branch's slots. The submit lambda is therefore remembered afresh each time
                // loading ends.
                impl.startReplaceGroup(558740489);
                TextValue loginLabel = new TextValue(null, R.string.sso_login);
                Modifier buttonModifier = ComposeJava.paddingDefault(SizeKt.fillMaxWidth(modifier, 1.0F), smallSpacing, 0.0F, 2);
                Object submit = impl.rememberedValue();
                if (actionChanged || submit == empty) {
                    // Reads both MutableStates at click time and sends them as
                    // LoginAction.SectionsSubmitted. No validation happens here; empty strings are
                    // sent as they are.
                    submit = (Function0) () -> { onAction.invoke(new LoginAction.SectionsSubmitted((String) email.getValue(), (String) password.getValue())); return Unit.INSTANCE; };
                    impl.updateRememberedValue(submit);
                }
                ButtonsKt.PrimaryButton(loginLabel, buttonModifier, false, null, null, 0L, 0L, (Function0) submit, impl,
                        48, 252);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(559003834);
                // The spinner is centered with column.align and sits where the submit button is
                // otherwise drawn.
                ComposeJava.CircularProgressIndicator(column.align(modifier, centerHorizontally), 0L, 0.0F, 0L, 0, 0.0F, 62, impl, 0);
                impl.endReplaceGroup();
            }
            Modifier centered = column.align(modifier, centerHorizontally);
            TextValue registerLabel = new TextValue(null, R.string.sso_go_to_register_from_login);
            ProvidableCompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
            long linkColor = ThemeSlots.secondary((ColorScheme) impl.consume(colorSchemeLocal));
            Object registerClick = impl.rememberedValue();
            if (actionChanged || registerClick == empty) {
                // The register link sends LoginAction.EmailClicked.
                registerClick = (Function0) () -> { onAction.invoke(LoginAction.EmailClicked.INSTANCE); return Unit.INSTANCE; };
                impl.updateRememberedValue(registerClick);
            }
            ButtonsKt.LinkButton(registerLabel, centered, enabled, null, linkColor, null, (Function0) registerClick, impl,
                    0, 104);
            SpacerKt.Spacer(ComposeJava.height(modifier, mediumSpacing), impl, 0);
            // The unverified-email dialog takes priority. While getUnverifiedEmail() is true,
            // getError() is never read, so any error message waits until the flag clears.
            if (formErrors.getUnverifiedEmail()) {
                impl.startReplaceGroup(559489728);
                TextValue title = new TextValue(null, R.string.login_email_verify_title);
                TextValue message = new TextValue(null, R.string.login_email_verify_message);
                TextValue cta = new TextValue(null, R.string.sso_local_error_cta);
                TextValue resend = new TextValue(null, R.string.login_email_verify_resend);
                long dialogColor = SchemeColors.primary((ColorScheme) impl.consume(colorSchemeLocal));
                Object dismiss = impl.rememberedValue();
                if (actionChanged || dismiss == empty) {
                    dismiss = (Function0) () -> { onAction.invoke(LoginAction.ClearError.INSTANCE); return Unit.INSTANCE; };
                    impl.updateRememberedValue(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                Object resendClick = impl.rememberedValue();
                if (actionChanged || resendClick == empty) {
                    // The dialog's extra button resends to whatever is typed in the email field at
                    // click time, as LoginAction.ResendEmail.
                    resendClick = (Function0) () -> { onAction.invoke(new LoginAction.ResendEmail((String) email.getValue())); return Unit.INSTANCE; };
                    impl.updateRememberedValue(resendClick);
                }
                Function0 onResend = (Function0) resendClick;
                // Dismissing and confirming both send LoginAction.ClearError. Each has its own
                // remembered slot, so they are two separate lambda instances.
                Object confirm = impl.rememberedValue();
                if (actionChanged || confirm == empty) {
                    confirm = (Function0) () -> { onAction.invoke(LoginAction.ClearError.INSTANCE); return Unit.INSTANCE; };
                    impl.updateRememberedValue(confirm);
                }
                MessageDialogKt.MessageDialog(title, message, resend, cta, onDismiss, onResend, (Function0) confirm,
                        dialogColor, null, null, impl, 0, 768);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(560112177);
                String errorMessage = formErrors.getError();
                // The inner group's key differs by one between the null and non-null cases, so the
                // dialog's remembered lambdas are dropped when the error clears. Whichever inner
                // group was opened is closed by the first shared endReplaceGroup after this if,
                // and the second one closes the outer group.
                if (errorMessage == null) {
                    impl.startReplaceGroup(560144664);
                } else {
                    impl.startReplaceGroup(560144665);
                    // The view model's message is passed as literal text, with no resource id.
                    TextValue errorText = new TextValue(errorMessage, null);
                    TextValue cta = new TextValue(null, R.string.sso_local_error_cta);
                    long dialogColor = SchemeColors.primary((ColorScheme) impl.consume(colorSchemeLocal));
                    Object dismiss = impl.rememberedValue();
                    if (actionChanged || dismiss == empty) {
                        dismiss = (Function0) () -> { onAction.invoke(LoginAction.ClearError.INSTANCE); return Unit.INSTANCE; };
                        impl.updateRememberedValue(dismiss);
                    }
                    Function0 onDismiss = (Function0) dismiss;
                    Object confirm = impl.rememberedValue();
                    if (actionChanged || confirm == empty) {
                        confirm = (Function0) () -> { onAction.invoke(LoginAction.ClearError.INSTANCE); return Unit.INSTANCE; };
                        impl.updateRememberedValue(confirm);
                    }
                    MessageDialogKt.MessageDialog(errorText, null, null, cta, onDismiss, null, (Function0) confirm,
                            dialogColor, null, null, impl, 384, 802);
                }
                impl.endReplaceGroup();
                impl.endReplaceGroup();
            }
        } else {
            // Skipping leaves the nodes and remembered states from the previous pass exactly as
            // they were.
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((c, i) -> { LoginFormContent(formErrors, isLoading, onAction, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Email registration route, built the same way as LoginScreen but with the
     * SocialRegistrationViewModel of this package, RegisterScreenState and RegisterContent. Its
     * collector also takes the LocalWebViewLauncher, so six inputs decide when it is rebuilt. The
     * fully qualified sso.screen class used by SocialRegistrationScreen is a different type.
     */
    public static final void RegisterScreen(SocialRegistrationViewModel viewModel, Composer composer, int changed) {
        Composer impl = composer;
        impl.startRestartGroup(-832409128);
        int dirty = changed | 2;
        SocialRegistrationViewModel resolvedViewModel;
        if (((dirty & 3) != 2 || !impl.getSkipping())) {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                resolvedViewModel = viewModel;
            } else {
                // Resolves the view model from the current store owner.
                impl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(impl, 0);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory diScope = HiltViewModelKt.createHiltViewModelFactory(owner, impl, 0);
                impl.startReplaceableGroup(1729797275);
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel resolved = ViewModelKt.viewModel(SocialRegistrationViewModel.class, owner, null, diScope, extras, impl, 0, 0);
                impl.endReplaceGroup();
                impl.endReplaceGroup();
                resolvedViewModel = (SocialRegistrationViewModel) resolved;
            }
            impl.endDefaults();
            State state = SnapshotStateKt.collectAsState(resolvedViewModel.getUiState(), EmptyCoroutineContext.INSTANCE, impl, 0, 0);
            NavHostController navController = impl.consume(LocalsKt.getLocalNavController());
            NavHostController rootNavController = impl.consume(LocalsKt.getLocalModalNavController());
            Context context = impl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object empty = Composer.Companion.getEmpty();
            boolean changedResult = impl.changedInstance(resolvedViewModel);
            Object onResult = impl.rememberedValue();
            if (changedResult || onResult == empty) {
                // GoogleResultEvent::new is the constructor given to the helper here, and
                // ControlEvent.Mute becomes the launcher's second callback.
                onResult = SsoEventsKt.sendsGoogleResult(resolvedViewModel, GoogleResultEvent::new);
                impl.updateRememberedValue(onResult);
            }
            Function1 onResultCallback = (Function1) onResult;
            boolean changedCancel = impl.changedInstance(resolvedViewModel);
            Object onCancel = impl.rememberedValue();
            if (changedCancel || onCancel == empty) {
                onCancel = SsoEventsKt.sends(resolvedViewModel, ControlEvent.Mute);
                impl.updateRememberedValue(onCancel);
            }
            ManagedActivityResultLauncher socialLauncher = SocialLoginKt.rememberSocialLoginLauncher(onResultCallback, (Function0) onCancel, impl, 0);
            Flow events = resolvedViewModel.getEffect();
            WebViewLauncher webViewLauncher = impl.consume(LocalsKt.getLocalWebViewLauncher());
            // Any of these six values changing produces a new collector.
            boolean changedCollector = impl.changedInstance(navController) | impl.changedInstance(resolvedViewModel)
                    | impl.changedInstance(socialLauncher) | impl.changedInstance(rootNavController) | impl.changedInstance(webViewLauncher)
                    | impl.changedInstance(context);
            Object collector = impl.rememberedValue();
            if (changedCollector || collector == empty) {
                collector = SsoEventsKt.registerEvents(navController, rootNavController, resolvedViewModel, socialLauncher, webViewLauncher, context);
                impl.updateRememberedValue(collector);
            }
            EventCollectorKt.CollectEvents(events, null, (Function2) collector, impl, 0);
            boolean changedBack = impl.changedInstance(resolvedViewModel);
            Object onBack = impl.rememberedValue();
            if (changedBack || onBack == empty) {
                // The back callback is built with PlaybackEvent.Back and the resolved view model.
                onBack = SsoEventsKt.sends(resolvedViewModel, PlaybackEvent.Back);
                impl.updateRememberedValue(onBack);
            }
            BackHandlerKt.BackHandler(false, (Function0) onBack, impl, 0, 1);
            // A plain cast, so a uiState value of another type throws ClassCastException here.
            RegisterScreenState value = (RegisterScreenState) state.getValue();
            boolean changedAction = impl.changedInstance(resolvedViewModel);
            Object onAction = impl.rememberedValue();
            if (changedAction || onAction == empty) {
                Function1 setAction = SsoEventsKt.actions(resolvedViewModel);
                impl.updateRememberedValue(setAction);
                onAction = setAction;
            }
            // Passing 0 makes RegisterContent compare state and onAction by instance itself.
            RegisterContent(value, (Function1) onAction, impl, 0);
        } else {
            impl.skipToGroupEnd();
            resolvedViewModel = viewModel;
        }
        final Object restartViewModel = resolvedViewModel;
        ScopeUpdateScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((c, i) -> { RegisterScreen((SocialRegistrationViewModel) restartViewModel, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Password-reset route. Unlike login and register, it builds no social launcher and reads no
     * Context. Its collector depends only on the two navigation controllers, not on the view
     * model, so a new view-model instance alone leaves the collector in place.
     */
    public static final void ResetPasswordScreen(ResetPasswordViewModel viewModel, Composer composer, int changed) {
        Composer impl = composer;
        impl.startRestartGroup(-437787603);
        int dirty = changed | 2;
        ResetPasswordViewModel resolvedViewModel;
        if (((dirty & 3) != 2 || !impl.getSkipping())) {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                resolvedViewModel = viewModel;
            } else {
                // Resolves the view model from the current store owner.
                impl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(impl, 0);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory diScope = HiltViewModelKt.createHiltViewModelFactory(owner, impl, 0);
                impl.startReplaceableGroup(1729797275);
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel resolved = ViewModelKt.viewModel(ResetPasswordViewModel.class, owner, null, diScope, extras, impl, 0, 0);
                impl.endReplaceGroup();
                impl.endReplaceGroup();
                resolvedViewModel = (ResetPasswordViewModel) resolved;
            }
            impl.endDefaults();
            State state = SnapshotStateKt.collectAsState(resolvedViewModel.getUiState(), EmptyCoroutineContext.INSTANCE, impl, 0, 0);
            NavHostController navController = impl.consume(LocalsKt.getLocalNavController());
            NavHostController rootNavController = impl.consume(LocalsKt.getLocalModalNavController());
            Object empty = Composer.Companion.getEmpty();
            Flow events = resolvedViewModel.getEffect();
            boolean changedCollector = impl.changedInstance(rootNavController) | impl.changedInstance(navController);
            Object collector = impl.rememberedValue();
            if (changedCollector || collector == empty) {
                // resetPasswordEvents receives only the two controllers, with no view model or
                // context.
                collector = SsoEventsKt.resetPasswordEvents(navController, rootNavController);
                impl.updateRememberedValue(collector);
            }
            EventCollectorKt.CollectEvents(events, null, (Function2) collector, impl, 0);
            boolean changedBack = impl.changedInstance(resolvedViewModel);
            Object onBack = impl.rememberedValue();
            if (changedBack || onBack == empty) {
                // Back sends ResetPasswordAction.Back, the same action used by the form's cancel
                // link and by the completion dialog.
                onBack = SsoEventsKt.sends(resolvedViewModel, ResetPasswordAction.Back.INSTANCE);
                impl.updateRememberedValue(onBack);
            }
            BackHandlerKt.BackHandler(false, (Function0) onBack, impl, 0, 1);
            ResetPasswordState value = (ResetPasswordState) state.getValue();
            boolean changedAction = impl.changedInstance(resolvedViewModel);
            Object onAction = impl.rememberedValue();
            if (changedAction || onAction == empty) {
                Function1 setAction = SsoEventsKt.actions(resolvedViewModel);
                impl.updateRememberedValue(setAction);
                onAction = setAction;
            }
            ResetPasswordContent(value, (Function1) onAction, impl, 0);
        } else {
            impl.skipToGroupEnd();
            resolvedViewModel = viewModel;
        }
        final Object restartViewModel = resolvedViewModel;
        ScopeUpdateScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((c, i) -> { ResetPasswordScreen((ResetPasswordViewModel) restartViewModel, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Route that finishes a registration started from a social account. Its parameter type is the
     * fully qualified sso.screen SocialRegistrationViewModel. It registers no BackHandler, and its
     * collector is rebuilt only when a navigation controller or the web view launcher changes,
     * never because of the view model.
     */
    public static final void SocialRegistrationScreen(com.fennovex.officialmotogp.sso.screen.SocialRegistrationViewModel viewModel, Composer composer,
            int changed) {
        Composer impl = composer;
        impl.startRestartGroup(1736997365);
        int dirty = changed | 2;
        com.fennovex.officialmotogp.sso.screen.SocialRegistrationViewModel resolvedViewModel;
        if (((dirty & 3) != 2 || !impl.getSkipping())) {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                resolvedViewModel = viewModel;
            } else {
                // Resolves the view model from the current store owner.
                impl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(impl, 0);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory diScope = HiltViewModelKt.createHiltViewModelFactory(owner, impl, 0);
                impl.startReplaceableGroup(1729797275);
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel resolved = ViewModelKt.viewModel(com.fennovex.officialmotogp.sso.screen.SocialRegistrationViewModel.class, owner, null, diScope, extras, impl, 0, 0);
                impl.endReplaceGroup();
                impl.endReplaceGroup();
                resolvedViewModel = (com.fennovex.officialmotogp.sso.screen.SocialRegistrationViewModel) resolved;
            }
            impl.endDefaults();
            State state = SnapshotStateKt.collectAsState(resolvedViewModel.getUiState(), EmptyCoroutineContext.INSTANCE, impl, 0, 0);
            NavHostController rootNavController = impl.consume(LocalsKt.getLocalModalNavController());
            NavHostController navController = impl.consume(LocalsKt.getLocalNavController());
            WebViewLauncher webViewLauncher = impl.consume(LocalsKt.getLocalWebViewLauncher());
            Object empty = Composer.Companion.getEmpty();
            Flow events = resolvedViewModel.getEffect();
            // Any of these three values changing produces a new collector.
            boolean changedCollector = impl.changedInstance(rootNavController) | impl.changedInstance(navController) | impl.changedInstance(webViewLauncher);
            Object collector = impl.rememberedValue();
            if (changedCollector || collector == empty) {
                collector = SsoEventsKt.socialRegistrationEvents(navController, rootNavController, webViewLauncher);
                impl.updateRememberedValue(collector);
            }
            EventCollectorKt.CollectEvents(events, null, (Function2) collector, impl, 0);
            // The state goes straight to SocialRegistrationContent. Unlike the other screens, no
            // back handler is registered between the collector and the content.
            SocialRegistrationState value = (SocialRegistrationState) state.getValue();
            boolean changedAction = impl.changedInstance(resolvedViewModel);
            Object onAction = impl.rememberedValue();
            if (changedAction || onAction == empty) {
                Function1 setAction = SsoEventsKt.actions(resolvedViewModel);
                impl.updateRememberedValue(setAction);
                onAction = setAction;
            }
            SocialRegistrationContent(value, (Function1) onAction, impl, 0);
        } else {
            impl.skipToGroupEnd();
            resolvedViewModel = viewModel;
        }
        final Object restartViewModel = resolvedViewModel;
        ScopeUpdateScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((c, i) -> { SocialRegistrationScreen((com.fennovex.officialmotogp.sso.screen.SocialRegistrationViewModel) restartViewModel, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Login column: a top spacer, the title, then one of three bodies chosen by state.getUser().
     * Unlike the form functions, it never trusts preset slots. State and onAction are both checked
     * by instance on every call, so a new but equal state object still recomposes.
     */
    public static final void LoginContent(LoginScreenState state, Function1 onAction, Composer composer, int changed) {
        Composer impl = composer;
        impl.startRestartGroup(1320067470);
        int dirty = (impl.changedInstance(state) ? 4 : 2) | changed | (impl.changedInstance(onAction) ? 32 : 16);
        if (((dirty & 0x13) != 18 || !impl.getSkipping())) {
            // The modifier fills the whole size, paints the color scheme's background on a
            // rectangle, then applies padding. RegisterContent and VerifyEmailContent open with
            // the same chain.
            Modifier background = ComposeJava.paddingDefault(ComposeJava.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ThemeSlots.background(impl.consume(ColorSchemeKt.getLocalColorScheme())), RectangleShapeKt.getRectangleShape()), 16, 0.0F, 2);
            LoginScreenState.LoginForm formErrors = state.getForm();
            Modifier columnModifier = background;
            // The column layout is written out by hand with top arrangement and start alignment.
            // The node is created on first insertion and reused afterwards. The four setters then
            // refresh the measure policy, the composition locals, the key hash and the modifier,
            // and endNode closes the column, so everything emitted between them becomes its child.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), impl, 0);
            int compositeKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, columnModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeJava.set(impl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(impl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJava.set(impl, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.set(impl, materialized, ComposeUiNode.Companion.getSetModifier());
            SpacerKt.Spacer(ComposeJava.height(Modifier.Companion, 24), impl, 0);
            SsoComponentsKt.SsoTitle(new TextValue(null, R.string.sso_login), impl, 0);
            User currentUser = state.getUser();
            // A Logged user gets the form with isLoading forced to true, so its controls are
            // disabled and the submit button is not shown. A User.Unknown gets state.isLoading.
            // Any other value, null included, shows LoadingScreen instead of the form.
            if (currentUser instanceof User.Logged) {
                impl.startReplaceGroup(-1642929577);
                // dirty << 6 & 0x1c00 moves onAction's 32/16 into LoginFormContent's 2048/1024
                // slot. 0x186 presets the column slot (6) and the isLoading slot (0x180) because
                // isLoading is the literal true here. The User.Unknown branch below passes only
                // 6, so isLoading is checked there.
                LoginFormContent(formErrors, true, onAction, impl, dirty << 6 & 0x1c00 | 0x186);
                impl.endReplaceGroup();
            } else if (currentUser instanceof User.Unknown) {
                impl.startReplaceGroup(-1642923799);
                // Worked mapping: if onAction changed, dirty holds 2|32 = 34. Then 34 << 6 = 2176,
                // and 2176 & 0x1c00 = 2048, plus 6 gives 2054. If onAction was unchanged, 16 << 6
                // = 1024. The state bits shift to 128 or 256, and the mask drops them.
                LoginFormContent(formErrors, state.isLoading(), onAction, impl, dirty << 6 & 0x1c00 | 6);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-1642917878);
                // The placeholder stands in for the form until getUser() returns a Logged or
                // Unknown value.
                ErrorScreensKt.ObservedProgressBox(null, 0L, 0L, 0L, false, impl, 24624, 13);
                impl.endReplaceGroup();
            }
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((c, i) -> { LoginContent(state, onAction, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Registration column: a top spacer and the title, then a progress box while getUser() is
     * null, or else RegisterFormContent with the whole state. Both state and onAction are compared
     * by instance on every call.
     */
    public static final void RegisterContent(RegisterScreenState state, Function1 onAction, Composer composer,
            int changed) {
        Composer impl = composer;
        impl.startRestartGroup(421209344);
        int dirty = (impl.changedInstance(state) ? 4 : 2) | changed | (impl.changedInstance(onAction) ? 32 : 16);
        if (((dirty & 0x13) != 18 || !impl.getSkipping())) {
            Modifier columnModifier = ComposeJava.paddingDefault(ComposeJava.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ThemeSlots.background(impl.consume(ColorSchemeKt.getLocalColorScheme())), RectangleShapeKt.getRectangleShape()), 16, 0.0F, 2);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), impl, 0);
            int compositeKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, columnModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeJava.set(impl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(impl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJava.set(impl, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.set(impl, materialized, ComposeUiNode.Companion.getSetModifier());
            SpacerKt.Spacer(ComposeJava.height(Modifier.Companion, 24), impl, 0);
            SsoComponentsKt.SsoTitle(new TextValue(null, R.string.sso_register), impl, 0);
            if (state.getUser() == null) {
                impl.startReplaceGroup(-1773404228);
                ErrorScreensKt.ObservedProgressBox(null, 0L, 0L, 0L, false, impl, 24624, 13);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-1773400318);
                int shifted = dirty << 3;
                // Shifting by 3 moves state's 4/2 to 32/16 (kept by & 0x70) and onAction's 32/16
                // to 256/128 (kept by & 0x380), and 6 fills the lowest slot. For example, a
                // changed state with an unchanged onAction gives dirty 4|16 = 20, then 160, then
                // 32|128|6 = 166.
                RegisterFormContent(state, onAction, impl, shifted & 0x380 | (6 | shifted & 0x70));
                impl.endReplaceGroup();
            }
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((c, i) -> { RegisterContent(state, onAction, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Reset-password column. It scrolls vertically with a scroll state remembered from position 0
     * and centers its children horizontally. It always shows ResetPasswordFormContent, with no
     * loading placeholder at this level.
     */
    public static final void ResetPasswordContent(ResetPasswordState state, Function1 onAction,
            Composer composer, int changed) {
        Composer impl = composer;
        impl.startRestartGroup(292053998);
        int dirty = (impl.changedInstance(state) ? 4 : 2) | changed | (impl.changedInstance(onAction) ? 32 : 16);
        if (((dirty & 0x13) != 18 || !impl.getSkipping())) {
            Modifier scrollModifier = ScrollKt.verticalScroll(ComposeJava.paddingDefault(ComposeJava.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ThemeSlots.background(impl.consume(ColorSchemeKt.getLocalColorScheme())), RectangleShapeKt.getRectangleShape()), 16, 0.0F, 2), ScrollKt.rememberScrollState(0, impl, 0, 1), true, null, false);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, impl, 48);
            int compositeKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, scrollModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeJava.set(impl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(impl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJava.set(impl, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.set(impl, materialized, ComposeUiNode.Companion.getSetModifier());
            SpacerKt.Spacer(ComposeJava.height(Modifier.Companion, 24), impl, 0);
            int shifted = dirty << 3;
            // The mapping is the same as in RegisterContent: state moves to 32/16, onAction moves
            // to 256/128, and 6 fills the column slot. With every slot preset,
            // ResetPasswordFormContent runs no comparisons of its own.
            ResetPasswordFormContent(state, onAction, impl, shifted & 0x380 | (6 | shifted & 0x70));
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((c, i) -> { ResetPasswordContent(state, onAction, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Form for finishing a social registration: a completion title, a terms checkbox, a
     * third-party consent checkbox, a continue button or spinner at the bottom, and an error
     * dialog. Unlike the other Content functions, it lays the form out inline and delegates to no
     * form function.
     */
    public static final void SocialRegistrationContent(SocialRegistrationState state, Function1 onAction,
            Composer composer, int changed) {
        Composer impl = composer;
        impl.startRestartGroup(-2119507846);
        int dirty = changed | (impl.changedInstance(state) ? 4 : 2) | (impl.changedInstance(onAction) ? 32 : 16);
        if (((dirty & 0x13) != 18 || !impl.getSkipping())) {
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            ProvidableCompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
            Modifier background = ComposeJava.background(fillMaxSize, ThemeSlots.background((ColorScheme) impl.consume(colorSchemeLocal)), RectangleShapeKt.getRectangleShape());
            float largeSpacing = 24;
            float spacing = 16;
            // The column scrolls vertically. The weighted box further down still takes the spare
            // height when the content is shorter than the screen.
            Modifier scrollModifier = ScrollKt.verticalScroll(ComposeJava.padding(background, largeSpacing, spacing, largeSpacing, 32), ScrollKt.rememberScrollState(0, impl, 0, 1), true, null, false);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, impl, 48);
            int compositeKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, scrollModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            // The setters and the node constructor are held in locals because the inner Box reuses
            // them.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeJava.set(impl, measurePolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeJava.set(impl, localMap, setLocalMap);
            Integer keyHash = compositeKeyHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeJava.set(impl, keyHash, setCompositeKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeJava.set(impl, materialized, setModifier);
            // Two boolean states, third-party consent first and terms second, both starting false.
            // Their slot order must stay fixed across passes.
            Object rememberedThirdParties = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedThirdParties == empty) {
                rememberedThirdParties = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(rememberedThirdParties);
            }
            MutableState thirdPartiesAccepted = (MutableState) rememberedThirdParties;
            Object rememberedTerms = impl.rememberedValue();
            if (rememberedTerms == empty) {
                rememberedTerms = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(rememberedTerms);
            }
            MutableState termsAccepted = (MutableState) rememberedTerms;
            boolean isLoading = state.isLoading();
            String errorMessage = state.getErrorMessage();
            boolean enabled = !isLoading;
            // The social account's address, which its registration sends: the route's argument.
            String accountEmail = SsoEventsKt.routeEmail(LocalViewModelStoreOwner.INSTANCE.getCurrent(impl, 0));
            SpacerKt.Spacer(ComposeJava.height(Modifier.Companion, 24), impl, 0);
            String termsText = StringResources_androidKt.stringResource(R.string.sso_register_terms_policy_main_part, impl, 0);
            String policyText = StringResources_androidKt.stringResource(R.string.sso_register_terms_policy_just_policy_part, impl, 0);
            SsoComponentsKt.SsoTitle(new TextValue(null, R.string.sso_register), impl, 0);
            Modifier.Companion modifier = Modifier.Companion;
            Modifier titlePadding = ComposeJava.paddingDefault(modifier, 0.0F, 0.0F, 0.0F, spacing, 7);
            String completeTitle = StringResources_androidKt.stringResource(R.string.social_info_complete_title, impl, 0);
            long titleColor = ThemeSlots.onBackground((ColorScheme) impl.consume(colorSchemeLocal));
            TextStyle titleStyle = impl.consume(TypographyKt.getLocalTypography()).getLabelLarge();
            ComposeJava.Text(completeTitle, titlePadding, titleColor, 0L, FontWeight.Companion.getMedium(), null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, 131000, impl, 0, 0);
            // A single link argument, the policy part of the terms text, is passed to
            // TermsCheckbox as a String array.
            String[] links = CollectionsKt.listOf(policyText).toArray(new String[0]);
            String[] linkArgs = Arrays.copyOf(links, links.length);
            // The link callback is rebuilt when the policy string differs from the last pass, or
            // when onAction changed, which shows as bits 4-6 equal to 32. The callback ignores
            // which link was tapped and always sends SocialRegistrationAction.OpenTerms.
            boolean policyChanged = impl.changed(policyText);
            int actionBits = dirty & 0x70;
            boolean changedLinks = policyChanged | actionBits == 32;
            Object onLink = impl.rememberedValue();
            if (changedLinks || onLink == empty) {
                onLink = (Function1) link -> { onAction.invoke(SocialRegistrationAction.OpenTerms.INSTANCE); return Unit.INSTANCE; };
                impl.updateRememberedValue(onLink);
            }
            SsoComponentsKt.TermsCheckbox(enabled, termsAccepted, (Function1) onLink, termsText, linkArgs, impl, 48);
            SpacerKt.Spacer(ComposeJava.height(modifier, spacing), impl, 0);
            SsoComponentsKt.ConsentCheckbox(new TextValue(null, R.string.sso_register_third_parties), enabled,
                    thirdPartiesAccepted, impl, 384);
            SpacerKt.Spacer(ComposeJava.height(modifier, largeSpacing), impl, 0);
            // A bottom-centered Box weighted with fill takes the remaining column height, so the
            // continue button or spinner sits at the bottom of the screen.
            Modifier boxModifier = ColumnScopeInstance.INSTANCE.weight(modifier, 1.0F, true);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getBottomCenter(), false);
            int boxKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap boxLocalMap = impl.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(impl, boxModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeJava.set(impl, boxPolicy, setMeasurePolicy);
            ComposeJava.set(impl, boxLocalMap, setLocalMap);
            ComposeJava.set(impl, boxKeyHash, setCompositeKeyHash);
            ComposeJava.set(impl, boxMaterialized, setModifier);
            boolean actionChanged = actionBits == 32;
            // While loading, the continue button is replaced by the app.coroutine3.r3_2.a call and the checkboxes
            // are disabled.
            if (!isLoading) {
                impl.startReplaceGroup(-1092446899);
                TextValue continueLabel = new TextValue(null, R.string.social_continue);
                Modifier buttonModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                Object onContinue = impl.rememberedValue();
                if (actionChanged || onContinue == empty) {
                    // While the terms box is unchecked, a click does nothing and shows nothing.
                    // Otherwise it sends Submit with the current third-party choice and with
                    // accountEmail as it was when this lambda was built; the lambda is rebuilt
                    // only on an onAction change or an empty slot.
                    onContinue = (Function0) () -> { if (Boolean.TRUE.equals(termsAccepted.getValue())) { onAction.invoke(new SocialRegistrationAction.Submit(accountEmail, (Boolean) thirdPartiesAccepted.getValue())); } return Unit.INSTANCE; };
                    impl.updateRememberedValue(onContinue);
                }
                ButtonsKt.PrimaryButton(continueLabel, buttonModifier, false, null, null, 0L, 0L, (Function0) onContinue,
                        impl, 48, 252);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-1092009551);
                ComposeJava.CircularProgressIndicator(null, 0L, 0.0F, 0L, 0, 0.0F, 63, impl, 0);
                impl.endReplaceGroup();
            }
            // The two endNode calls close the Box first and then the Column, so the error dialog
            // below is emitted outside both.
            impl.endNode();
            impl.endNode();
            // An empty group in the null case keeps the group structure stable. The key is one
            // apart from the other branch, so the dialog's slots are discarded when the error
            // clears.
            if (errorMessage == null) {
                impl.startReplaceGroup(-1941424075);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-1941424074);
                TextValue errorText = new TextValue(errorMessage, null);
                TextValue cta = new TextValue(null, R.string.sso_local_error_cta);
                long dialogColor = SchemeColors.primary((ColorScheme) impl.consume(colorSchemeLocal));
                Object dismiss = impl.rememberedValue();
                if (actionChanged || dismiss == empty) {
                    // Dismissing and confirming both send SocialRegistrationAction.ResetError.
                    dismiss = (Function0) () -> { onAction.invoke(SocialRegistrationAction.ResetError.INSTANCE); return Unit.INSTANCE; };
                    impl.updateRememberedValue(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                Object confirm = impl.rememberedValue();
                if (actionChanged || confirm == empty) {
                    confirm = (Function0) () -> { onAction.invoke(SocialRegistrationAction.ResetError.INSTANCE); return Unit.INSTANCE; };
                    impl.updateRememberedValue(confirm);
                }
                MessageDialogKt.MessageDialog(errorText, null, null, cta, onDismiss, null, (Function0) confirm,
                        dialogColor, null, null, impl, 384, 802);
                impl.endReplaceGroup();
            }
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((c, i) -> { SocialRegistrationContent(state, onAction, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Verification column: the title, then a progress box until state.getEmail() is non-null, then
     * VerifyEmailBody with that address. State is compared with changed(), by equality, whereas
     * the other Content functions compare by instance.
     */
    public static final void VerifyEmailContent(ScreenState state, Function1 onAction, Composer composer,
            int changed) {
        Composer impl = composer;
        impl.startRestartGroup(446217742);
        int dirty = (impl.changed(state) ? 4 : 2) | changed | (impl.changedInstance(onAction) ? 32 : 16);
        if (((dirty & 0x13) != 18 || !impl.getSkipping())) {
            Modifier background = ComposeJava.paddingDefault(ComposeJava.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ThemeSlots.background(impl.consume(ColorSchemeKt.getLocalColorScheme())), RectangleShapeKt.getRectangleShape()), 16, 0.0F, 2);
            String email = state.getEmail();
            Modifier columnModifier = background;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), impl, 0);
            int compositeKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, columnModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeJava.set(impl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(impl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJava.set(impl, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.set(impl, materialized, ComposeUiNode.Companion.getSetModifier());
            SpacerKt.Spacer(ComposeJava.height(Modifier.Companion, 24), impl, 0);
            SsoComponentsKt.SsoTitle(new TextValue(null, R.string.sso_register_verify_email_title), impl, 0);
            if (email == null) {
                impl.startReplaceGroup(-696459780);
                ErrorScreensKt.ObservedProgressBox(null, 0L, 0L, 0L, false, impl, 24624, 13);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-696457322);
                // Only the onAction slot and the lowest slot are preset. For example, dirty 2|32 =
                // 34 becomes 34 << 3 = 272, then 272 & 0x380 = 256, and with 6 added, 262. The
                // email slot stays 0, so VerifyEmailBody compares the address itself.
                VerifyEmailBody(email, onAction, impl, dirty << 3 & 0x380 | 6);
                impl.endReplaceGroup();
            }
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((c, i) -> { VerifyEmailContent(state, onAction, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Email registration form. It shows two alternative buttons, email and password fields, and
     * terms and third-party checkboxes. Below them, a centered inner column holds an age prompt,
     * the register button or a spinner, a login link and a data statement, followed by an optional
     * error dialog. Four remembered states hold the inputs, and the register click sends all four
     * without checking the terms box.
     */
    public static final void RegisterFormContent(RegisterScreenState state, Function1 onAction, Composer composer,
            int changed) {
        Composer impl = composer;
        impl.startRestartGroup(-1167333244);
        int dirty;
        // There is no column slot here. State sits at bits 4-5 and onAction at bits 7-8, each
        // filled only when the caller left it 0. The skip test masks 0x91, so the 6 that callers
        // put in bits 1-2 plays no part.
        if ((changed & 0x30) == 0) {
            dirty = (impl.changedInstance(state) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(onAction) ? 256 : 128;
        }
        // Skipping needs 16|128 = 144 after the mask. The 166 from RegisterContent for a changed
        // state gives 166 & 0x91 = 128, so the body runs. A restart adds bit 0 and gives 145,
        // which also runs.
        if (((dirty & 0x91) != 144 || !impl.getSkipping())) {
            Object rememberedEmail = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedEmail == empty) {
                rememberedEmail = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(rememberedEmail);
            }
            MutableState email = (MutableState) rememberedEmail;
            Object rememberedPassword = impl.rememberedValue();
            if (rememberedPassword == empty) {
                rememberedPassword = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(rememberedPassword);
            }
            MutableState password = (MutableState) rememberedPassword;
            // The slot order is email, password, terms, third parties. The register lambda reads
            // all four, so the order must not change between passes.
            Object rememberedTerms = impl.rememberedValue();
            if (rememberedTerms == empty) {
                rememberedTerms = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(rememberedTerms);
            }
            MutableState termsAccepted = (MutableState) rememberedTerms;
            Object rememberedThirdParties = impl.rememberedValue();
            if (rememberedThirdParties == empty) {
                rememberedThirdParties = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(rememberedThirdParties);
            }
            MutableState thirdPartiesAccepted = (MutableState) rememberedThirdParties;
            // Loading comes from isLoadingRequest(), and the field errors and the prompt error
            // come from getFormErrors().
            boolean isLoading = state.isLoadingRequest();
            RegisterFormErrors formErrors = state.getFormErrors();
            boolean enabled = !isLoading;
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            int actionBits = dirty & 0x380;
            boolean actionChanged = actionBits == 256;
            Object firstSocialClick = impl.rememberedValue();
            if (actionChanged || firstSocialClick == empty) {
                // The first button sends ControlEvent.Play.
                firstSocialClick = (Function0) () -> { onAction.invoke(ControlEvent.Play); return Unit.INSTANCE; };
                impl.updateRememberedValue(firstSocialClick);
            }
            SsoComponentsKt.SocialLoginButton(fillWidth, (Function0) firstSocialClick, enabled, impl, 0);
            float smallSpacing = 8;
            SpacerKt.Spacer(ComposeJava.height(modifier, smallSpacing), impl, 0);
            Modifier secondSocialModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            Object secondSocialClick = impl.rememberedValue();
            if (actionChanged || secondSocialClick == empty) {
                // The second button sends PlaybackEvent.Done.
                secondSocialClick = (Function0) () -> { onAction.invoke(PlaybackEvent.Done); return Unit.INSTANCE; };
                impl.updateRememberedValue(secondSocialClick);
            }
            SsoComponentsKt.AlternativeLoginButton(secondSocialModifier, (Function0) secondSocialClick, enabled, impl, 0);
            SpacerKt.Spacer(ComposeJava.height(modifier, 24), impl, 0);
            SsoComponentsKt.OrDivider(ComposeJava.paddingDefault(modifier, 4, 0.0F, 2), impl, 6);
            SpacerKt.Spacer(ComposeJava.height(modifier, 18), impl, 0);
            SsoComponentsKt.EmailField(enabled, formErrors.getEmailInputError(), email, impl, 384, 0);
            float mediumSpacing = 20;
            SpacerKt.Spacer(ComposeJava.height(modifier, mediumSpacing), impl, 0);
            SsoComponentsKt.PasswordField(password, enabled, null, formErrors.getPasswordInputError(), false, impl, 6, 20);
            SpacerKt.Spacer(ComposeJava.height(modifier, 32), impl, 0);
            String termsText = StringResources_androidKt.stringResource(R.string.sso_register_terms_policy_main_part, impl, 0);
            String policyText = StringResources_androidKt.stringResource(R.string.sso_register_terms_policy_just_policy_part, impl, 0);
            String[] links = CollectionsKt.listOf(policyText).toArray(new String[0]);
            String[] linkArgs = Arrays.copyOf(links, links.length);
            boolean changedLinks = impl.changed(policyText) | actionBits == 256;
            Object onLink = impl.rememberedValue();
            if (changedLinks || onLink == empty) {
                // Ignores which link was tapped and sends ControlEvent.Pause. Like the one in
                // SocialRegistrationContent, it is rebuilt when the policy string or onAction
                // changes.
                onLink = (Function1) link -> { onAction.invoke(ControlEvent.Pause); return Unit.INSTANCE; };
                impl.updateRememberedValue(onLink);
            }
            SsoComponentsKt.TermsCheckbox(enabled, termsAccepted, (Function1) onLink, termsText, linkArgs, impl, 48);
            SpacerKt.Spacer(ComposeJava.height(modifier, 15), impl, 0);
            SsoComponentsKt.ConsentCheckbox(new TextValue(null, R.string.sso_register_third_parties), enabled,
                    thirdPartiesAccepted, impl, 384);
            SpacerKt.Spacer(ComposeJava.height(modifier, 36), impl, 0);
            // Inner column, full size with padding and centered. It nests inside RegisterContent's
            // column and is closed by the endNode after the data statement, so the spacer and the
            // dialog that follow belong to the outer column.
            Modifier columnModifier = ComposeJava.paddingDefault(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), smallSpacing, 0.0F, 2);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, impl, 48);
            int compositeKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, columnModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeJava.set(impl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(impl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJava.set(impl, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.set(impl, materialized, ComposeUiNode.Companion.getSetModifier());
            String agePrompt = StringResources_androidKt.stringResource(R.string.sso_sixteen_years_prompt, impl, 0);
            ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
            TextStyle promptStyle = ThemeSlots.lineHeight(((Typography) impl.consume(typographyLocal)).getBodyLarge(), 18);
            ComposeJava.Text(agePrompt, null, ThemeColors.ColorMuted, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, promptStyle, 114682, impl, 0, 0);
            SpacerKt.Spacer(ComposeJava.height(modifier, smallSpacing), impl, 0);
            if (!isLoading) {
                impl.startReplaceGroup(-1305406491);
                TextValue registerLabel = new TextValue(null, R.string.sso_register);
                Modifier buttonModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                Object onRegister = impl.rememberedValue();
                if (actionChanged || onRegister == empty) {
                    // Sends a RegisterEvent with the email, password, terms and third-party values
                    // read at click time. An unchecked terms box is sent as false rather than
                    // blocking the click.
                    onRegister = (Function0) () -> { onAction.invoke(new RegisterEvent((String) email.getValue(), (String) password.getValue(), (Boolean) termsAccepted.getValue(), (Boolean) thirdPartiesAccepted.getValue())); return Unit.INSTANCE; };
                    impl.updateRememberedValue(onRegister);
                }
                ButtonsKt.PrimaryButton(registerLabel, buttonModifier, false, null, null, 0L, 0L, (Function0) onRegister,
                        impl, 48, 252);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-1304954015);
                ComposeJava.CircularProgressIndicator(null, 0L, 0.0F, 0L, 0, 0.0F, 63, impl, 0);
                impl.endReplaceGroup();
            }
            TextValue loginLabel = new TextValue(null, R.string.sso_go_to_login_from_register);
            ProvidableCompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
            long linkColor = ThemeSlots.secondary((ColorScheme) impl.consume(colorSchemeLocal));
            Object loginClick = impl.rememberedValue();
            if (actionChanged || loginClick == empty) {
                // The login link sends PlaybackEvent.Skip.
                loginClick = (Function0) () -> { onAction.invoke(PlaybackEvent.Skip); return Unit.INSTANCE; };
                impl.updateRememberedValue(loginClick);
            }
            ButtonsKt.LinkButton(loginLabel, null, enabled, null, linkColor, null, (Function0) loginClick, impl, 0, 106);
            SpacerKt.Spacer(ComposeJava.height(modifier, smallSpacing), impl, 0);
            Modifier statementModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            String dataStatement = StringResources_androidKt.stringResource(R.string.sso_register_data_statement, impl, 0);
            long statementColor = ThemeColors.ColorOnSurface;
            TextStyle statementStyle = ((Typography) impl.consume(typographyLocal)).getBodySmall();
            ComposeJava.Text(dataStatement, statementModifier, statementColor, 0L, null, null, 0L, ComposeJava.textAlign(3), 0L, 0, false, 0, 0, null, statementStyle, 130040, impl, 0, 0);
            impl.endNode();
            SpacerKt.Spacer(ComposeJava.height(modifier, mediumSpacing), impl, 0);
            String errorMessage = formErrors.getPromptInputError();
            // The group is opened in both branches with keys one apart and closed once by the
            // shared endReplaceGroup below the if.
            if (errorMessage == null) {
                impl.startReplaceGroup(329278274);
            } else {
                impl.startReplaceGroup(329278275);
                TextValue errorText = new TextValue(errorMessage, null);
                TextValue cta = new TextValue(null, R.string.sso_local_error_cta);
                long dialogColor = SchemeColors.primary((ColorScheme) impl.consume(colorSchemeLocal));
                Object dismiss = impl.rememberedValue();
                if (actionChanged || dismiss == empty) {
                    // Dismissing and confirming both send PlaybackEvent.Next.
                    dismiss = (Function0) () -> { onAction.invoke(PlaybackEvent.Next); return Unit.INSTANCE; };
                    impl.updateRememberedValue(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                Object confirm = impl.rememberedValue();
                if (actionChanged || confirm == empty) {
                    confirm = (Function0) () -> { onAction.invoke(PlaybackEvent.Next); return Unit.INSTANCE; };
                    impl.updateRememberedValue(confirm);
                }
                MessageDialogKt.MessageDialog(errorText, null, null, cta, onDismiss, null, (Function0) confirm,
                        dialogColor, null, null, impl, 384, 802);
            }
            impl.endReplaceGroup();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((c, i) -> { RegisterFormContent(state, onAction, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Reset form: title, description, email field, then a centered inner column with the reset
     * button or a spinner and a cancel link, followed by an error dialog and a completion dialog.
     * One remembered state holds the typed address. state.getEmail() is a separate value, used
     * only in the completion message.
     */
    public static final void ResetPasswordFormContent(ResetPasswordState state, Function1 onAction,
            Composer composer, int changed) {
        Composer impl = composer;
        impl.startRestartGroup(1221431922);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(ColumnScopeInstance.INSTANCE) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(onAction) ? 256 : 128;
        }
        // Skipping needs 2|16|128 = 146 under the mask 0x93. With the preset from
        // ResetPasswordContent for a changed state, 6|32|128 gives 2|128 = 130 after the mask, so
        // the body runs.
        if (((dirty & 0x93) != 146 || !impl.getSkipping())) {
            Object rememberedEmail = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedEmail == empty) {
                rememberedEmail = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(rememberedEmail);
            }
            MutableState email = (MutableState) rememberedEmail;
            boolean isLoading = state.isLoading();
            String sentEmail = state.getEmail();
            ResetPasswordState.Errors formErrors = state.getErrors();
            boolean enabled = !isLoading;
            SsoComponentsKt.SsoTitle(new TextValue(null, R.string.sso_reset_password_title), impl, 0);
            Modifier.Companion modifier = Modifier.Companion;
            SpacerKt.Spacer(ComposeJava.height(modifier, 11), impl, 0);
            String description = StringResources_androidKt.stringResource(R.string.sso_reset_password_description, impl, 0);
            TextStyle descriptionStyle = ThemeSlots.lineHeight(impl.consume(TypographyKt.getLocalTypography()).getBodyLarge(), 18);
            ProvidableCompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
            ComposeJava.Text(description, null, ThemeSlots.onSurfaceVariant((ColorScheme) impl.consume(colorSchemeLocal)), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, 131066, impl, 0, 0);
            SpacerKt.Spacer(ComposeJava.height(modifier, 18), impl, 0);
            SsoComponentsKt.EmailField(enabled, formErrors.getEmail(), email, impl, 384, 0);
            // Weighted with fill, this spacer pushes the inner column with its buttons toward the
            // bottom of the parent column.
            SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(ComposeJava.height(modifier, 16), 1.0F, true), impl, 0);
            Modifier columnModifier = ComposeJava.paddingDefault(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 8, 0.0F, 2);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, impl, 48);
            int compositeKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, columnModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeJava.set(impl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(impl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJava.set(impl, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.set(impl, materialized, ComposeUiNode.Companion.getSetModifier());
            if (!isLoading) {
                impl.startReplaceGroup(291411380);
                TextValue resetLabel = new TextValue(null, R.string.sso_reset_password_button);
                Modifier buttonModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                // Tests the same onAction bits as actionChanged below; it is computed separately
                // because this branch is reached first.
                boolean submitChanged = (dirty & 0x380) == 256;
                Object onReset = impl.rememberedValue();
                if (submitChanged || onReset == empty) {
                    // Sends the typed address as ResetPasswordAction.Submit, read at click time.
                    onReset = (Function0) () -> { onAction.invoke(new ResetPasswordAction.Submit((String) email.getValue())); return Unit.INSTANCE; };
                    impl.updateRememberedValue(onReset);
                }
                ButtonsKt.PrimaryButton(resetLabel, buttonModifier, false, null, null, 0L, 0L, (Function0) onReset,
                        impl, 48, 252);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(291712979);
                ComposeJava.CircularProgressIndicator(null, 0L, 0.0F, 0L, 0, 0.0F, 63, impl, 0);
                impl.endReplaceGroup();
            }
            TextValue cancelLabel = new TextValue(null, R.string.sso_reset_password_cancel_button);
            long linkColor = ThemeSlots.secondary((ColorScheme) impl.consume(colorSchemeLocal));
            int actionBits = dirty & 0x380;
            boolean actionChanged = actionBits == 256;
            Object cancelClick = impl.rememberedValue();
            if (actionChanged || cancelClick == empty) {
                // Cancel sends ResetPasswordAction.Back, the same action as system back and the
                // completion dialog.
                cancelClick = (Function0) () -> { onAction.invoke(ResetPasswordAction.Back.INSTANCE); return Unit.INSTANCE; };
                impl.updateRememberedValue(cancelClick);
            }
            ButtonsKt.LinkButton(cancelLabel, null, enabled, null, linkColor, null, (Function0) cancelClick, impl, 0,
                    106);
            impl.endNode();
            // The error dialog does not depend on the completion check below. Both dialogs are
            // composed in the same pass when state has an error message and a completed reset.
            String errorMessage = formErrors.getMessage();
            if (errorMessage == null) {
                impl.startReplaceGroup(717166954);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(717166955);
                TextValue errorText = new TextValue(errorMessage, null);
                TextValue cta = new TextValue(null, R.string.sso_local_error_cta);
                long dialogColor = SchemeColors.primary((ColorScheme) impl.consume(colorSchemeLocal));
                Object dismiss = impl.rememberedValue();
                if (actionChanged || dismiss == empty) {
                    dismiss = (Function0) () -> { onAction.invoke(ResetPasswordAction.ClearError.INSTANCE); return Unit.INSTANCE; };
                    impl.updateRememberedValue(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                Object confirm = impl.rememberedValue();
                if (actionChanged || confirm == empty) {
                    confirm = (Function0) () -> { onAction.invoke(ResetPasswordAction.ClearError.INSTANCE); return Unit.INSTANCE; };
                    impl.updateRememberedValue(confirm);
                }
                Function0 onConfirm = (Function0) confirm;
                MessageDialogKt.MessageDialog(errorText, null, null, cta, onDismiss, null, onConfirm, dialogColor, null,
                        null, impl, 384, 802);
                impl.endReplaceGroup();
            }
            SpacerKt.Spacer(ComposeJava.height(modifier, 20), impl, 0);
            // Shown only after a completed reset with a non-empty address. The address fills the
            // sso_reset_password_email_sent format, and both buttons send Back. The else branch
            // opens an empty group, and the shared endReplaceGroup closes whichever group was
            // opened.
            if (state.getResetComplete() && sentEmail != null && sentEmail.length() != 0) {
                impl.startReplaceGroup(717694885);
                TextValue sentText = new TextValue(
                        StringResources_androidKt.stringResource(R.string.sso_reset_password_email_sent, new Object[]{sentEmail}, impl, 0), null);
                TextValue cta = new TextValue(null, R.string.sso_local_error_cta);
                long dialogColor = SchemeColors.primary((ColorScheme) impl.consume(colorSchemeLocal));
                Object dismiss = impl.rememberedValue();
                if (actionChanged || dismiss == empty) {
                    dismiss = (Function0) () -> { onAction.invoke(ResetPasswordAction.Back.INSTANCE); return Unit.INSTANCE; };
                    impl.updateRememberedValue(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                Object confirm = impl.rememberedValue();
                if (actionChanged || confirm == empty) {
                    confirm = (Function0) () -> { onAction.invoke(ResetPasswordAction.Back.INSTANCE); return Unit.INSTANCE; };
                    impl.updateRememberedValue(confirm);
                }
                MessageDialogKt.MessageDialog(sentText, null, null, cta, onDismiss, null, (Function0) confirm,
                        dialogColor, null, null, impl, 384, 802);
            } else {
                impl.startReplaceGroup(711739568);
            }
            impl.endReplaceGroup();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((c, i) -> { ResetPasswordFormContent(state, onAction, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Body of the verification column: the message formatted with the address, a weighted spacer
     * that pushes the button down, and one button that sends VerificationEmailAction.First through
     * onAction.
     */
    public static final void VerifyEmailBody(String email, Function1 onAction, Composer composer, int changed) {
        Composer impl = composer;
        impl.startRestartGroup(-59070299);
        int dirty;
        // Slots sit at bits 1-2 for the column, 4-5 for email and 7-8 for onAction. Email is
        // compared with changed(), by equality, so a new string with the same text counts as
        // unchanged.
        if ((changed & 6) == 0) {
            dirty = (impl.changed(ColumnScopeInstance.INSTANCE) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(email) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(onAction) ? 256 : 128;
        }
        if (((dirty & 0x93) != 146 || !impl.getSkipping())) {
            Modifier.Companion modifier = Modifier.Companion;
            SpacerKt.Spacer(ComposeJava.height(modifier, 11), impl, 0);
            String body = StringResources_androidKt.stringResource(R.string.sso_register_verify_email_body, new Object[]{email}, impl, 0);
            TextStyle bodyStyle = ThemeSlots.lineHeight(impl.consume(TypographyKt.getLocalTypography()).getBodyLarge(), 18);
            ComposeJava.Text(body, null, ThemeSlots.onBackground(impl.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, 131066, impl, 0, 0);
            SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(ComposeJava.height(modifier, 16), 1.0F, true), impl, 0);
            TextValue buttonLabel = new TextValue(null, R.string.sso_register_verify_email_button);
            Modifier buttonModifier = ComposeJava.paddingDefault(SizeKt.fillMaxWidth(modifier, 1.0F), 8, 0.0F, 2);
            boolean actionChanged = (dirty & 0x380) == 256;
            Object onClick = impl.rememberedValue();
            if (actionChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> { onAction.invoke(VerificationEmailAction.First); return Unit.INSTANCE; };
                impl.updateRememberedValue(onClick);
            }
            ButtonsKt.PrimaryButton(buttonLabel, buttonModifier, false, null, null, 0L, 0L, (Function0) onClick, impl, 48,
                    252);
            SpacerKt.Spacer(ComposeJava.height(modifier, 20), impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((c, i) -> { VerifyEmailBody(email, onAction, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Verification route, built like ResetPasswordScreen. Its collector comes from the two
     * navigation controllers only, its back callback is built with VerificationEmailAction.Second,
     * and VerifyEmailContent receives the current ScreenState.
     */
    public static final void VerifyEmailScreen(VerificationEmailViewModel viewModel, Composer composer, int changed) {
        Composer impl = composer;
        impl.startRestartGroup(174655684);
        int dirty = changed | 2;
        VerificationEmailViewModel resolvedViewModel;
        if (((dirty & 3) != 2 || !impl.getSkipping())) {
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                resolvedViewModel = viewModel;
            } else {
                // Resolves the view model from the current store owner.
                impl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(impl, 0);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory diScope = HiltViewModelKt.createHiltViewModelFactory(owner, impl, 0);
                impl.startReplaceableGroup(1729797275);
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel resolved = ViewModelKt.viewModel(VerificationEmailViewModel.class, owner, null, diScope, extras, impl, 0, 0);
                impl.endReplaceGroup();
                impl.endReplaceGroup();
                resolvedViewModel = (VerificationEmailViewModel) resolved;
            }
            impl.endDefaults();
            State state = SnapshotStateKt.collectAsState(resolvedViewModel.getUiState(), EmptyCoroutineContext.INSTANCE, impl, 0, 0);
            NavHostController navController = impl.consume(LocalsKt.getLocalNavController());
            NavHostController rootNavController = impl.consume(LocalsKt.getLocalModalNavController());
            Object empty = Composer.Companion.getEmpty();
            Flow events = resolvedViewModel.getEffect();
            boolean changedCollector = impl.changedInstance(rootNavController) | impl.changedInstance(navController);
            Object collector = impl.rememberedValue();
            if (changedCollector || collector == empty) {
                collector = SsoEventsKt.verifyEmailEvents(navController, rootNavController);
                impl.updateRememberedValue(collector);
            }
            EventCollectorKt.CollectEvents(events, null, (Function2) collector, impl, 0);
            boolean changedBack = impl.changedInstance(resolvedViewModel);
            Object onBack = impl.rememberedValue();
            if (changedBack || onBack == empty) {
                onBack = SsoEventsKt.sends(resolvedViewModel, VerificationEmailAction.Second);
                impl.updateRememberedValue(onBack);
            }
            // Back goes through BackHandler with a callback built from the view model. Register and
            // ResetPassword build theirs from messageController instead.
            BackHandlerKt.BackHandler(false, (Function0) onBack, impl, 0, 1);
            // A plain cast, so a uiState value of another type throws ClassCastException here.
            ScreenState value = (ScreenState) state.getValue();
            boolean changedAction = impl.changedInstance(resolvedViewModel);
            Object onAction = impl.rememberedValue();
            if (changedAction || onAction == empty) {
                Function1 setAction = SsoEventsKt.actions(resolvedViewModel);
                impl.updateRememberedValue(setAction);
                onAction = setAction;
            }
            // Passing 0 makes VerifyEmailContent check state by equality and onAction by instance
            // itself.
            VerifyEmailContent(value, (Function1) onAction, impl, 0);
        } else {
            impl.skipToGroupEnd();
            resolvedViewModel = viewModel;
        }
        final Object restartViewModel = resolvedViewModel;
        ScopeUpdateScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((c, i) -> { VerifyEmailScreen((VerificationEmailViewModel) restartViewModel, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }
}
