/*
 * Draws a debug account screen in Compose from a DebugInitialSSOViewModel. AccountScreen resolves
 * the view model through Hilt when the caller relies on the default, collects its uiState and
 * hands the state plus a remembered action callback to AuthContent. AuthContent lays out a themed,
 * scrolling column and picks a branch from the user: LoggedInContent for a logged user,
 * LoginButtons for an unknown one, and a progress box for anything else. LoggedInContent shows an
 * avatar, InfoRow lines and either a logout button or a spinner. Each composable ends by
 * registering a restart lambda that calls it again with the same arguments.
 */
package app.effects;

import com.fennovex.officialmotogp.R;
import com.fennovex.officialmotogp.sso_domain.entity.User;
import com.fennovex.officialmotogp.sso_domain.entity.UserInfo;
import com.fennovex.officialmotogp.sso.screen.DebugInitialSSOAction;
import com.fennovex.officialmotogp.sso.screen.DebugInitialSSOViewModel;
import com.fennovex.officialmotogp.sso.screen.DebugInitialScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import composejava.AnnotatedText;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import app.placeholder.TextValue;
import app.sso.Login;
import app.sso.Register;
import app.ui.error.ErrorScreensKt;
import buttons.ButtonsKt;
import composejava.ThemeSlots;
import kotlin.Unit;
import app.compose2.ComposeUtilsKt;
import kotlin.jvm.functions.Function2;
import composejava.ComposeJava;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.ComposedModifierKt;

public abstract class SsoScreens {
    public static final void AccountScreen(DebugInitialSSOViewModel viewModel, Composer composer, int changed) {
        Object obj;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-228174335);
        // ORing in 2 means the body is skipped only when the composer is skipping and the caller
        // set no other low bit. Example: changed = 0 gives dirty = 2, so a skipping composer
        // skips; changed = 1 gives 3, and the body runs.
        int dirty = 2 | changed;
        if (((dirty & 3) != 2 || !composerImpl.getSkipping())) {
            composerImpl.startDefaults();
            // The view model is looked up only when the caller left the default (bit 1 clear) or
            // the stored defaults are invalid. Otherwise the viewModel that was passed in is kept.
            if ((changed & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
                // Without an owner in the composition there is nowhere to store the view model, so
                // this fails fast with an IllegalStateException.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 0);
                composerImpl.startReplaceableGroup(1729797275);
                // An owner that supplies default creation extras passes them on; any other owner
                // gets CreationExtras.Empty.
                CreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel createdViewModel = ViewModelKt.viewModel(DebugInitialSSOViewModel.class, owner, null, factory, defaultViewModelCreationExtras, composerImpl, 0, 0);
                // These two ends close the two replaceable groups opened above, in reverse order.
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
                viewModel = (DebugInitialSSOViewModel) createdViewModel;
            } else {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            // Collecting uiState makes this composable recompose whenever the view model publishes
            // a new screen state.
            androidx.compose.runtime.State state = androidx.compose.runtime.SnapshotStateKt.collectAsState(viewModel.getUiState(), null, composerImpl, 0, 1);
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            DebugInitialScreenState action = (DebugInitialScreenState) state.getValue();
            // The action callback is rebuilt only for a different view model instance or when
            // nothing is remembered yet. Otherwise AuthContent receives the same function object
            // on each recomposition.
            boolean invalid = composerImpl.changedInstance(viewModel);
            Object remembered = composerImpl.rememberedValue();
            if (invalid || remembered == empty) {
                Function1 functionReference = SsoEventsKt.actions(viewModel);
                composerImpl.updateRememberedValue(functionReference);
                obj = functionReference;
            } else {
                obj = remembered;
            }
            AuthContent(action, (Function1) obj, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the resolved view model. Because bit 1 is then set in
            // changed, the next run skips the lookup unless the defaults are invalid.
            final DebugInitialSSOViewModel restartViewModel = viewModel;
            scope.updateScope((c, i) -> { AccountScreen(restartViewModel, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    public static final void LoginButtons(Function1 onAction, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-754687037);
        // Adds 4 when onAction changed and 2 when it didn't. This is skipped when the caller
        // already encoded onAction's state in those bits ((changed & 6) != 0).
        int dirty = (changed & 6) == 0 ? changed | (composerImpl.changedInstance(onAction) ? 4 : 2) : changed;
        if (((dirty & 3) != 2 || !composerImpl.getSkipping())) {
            // Both buttons navigate through the NavHostController taken from the composition
            // locals, not through onAction.
            androidx.navigation.NavHostController navController = composerImpl.consume(locals.LocalsKt.getLocalNavController());
            TextValue loginText = new TextValue(null, R.string.sso_login);
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
            // A click lambda is rebuilt when onAction is reported changed ((dirty & 14) == 4) or
            // when nothing is remembered yet; otherwise the stored lambda is reused.
            boolean invalid = (dirty & 14) == 4;
            Object remembered = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (invalid || remembered == empty) {
                // The route is a Login destination built with the back-arrow and close icons, and
                // navigation goes to its URL.
                remembered = (Function0) () -> { navController.navigate(new Login(R.drawable.ic_arrow_left_ios, R.drawable.ic_close).getNavigationUrl()); return Unit.INSTANCE; };
                composerImpl.updateRememberedValue(remembered);
            }
            ButtonsKt.PrimaryButton(loginText, fillWidth, false, null, null, 0L, 0L, (Function0) remembered, composerImpl, 48, 252);
            SpacerKt.Spacer(ComposeJava.height(modifier, 16), composerImpl, 0);
            TextValue registerText = new TextValue(null, R.string.sso_register);
            Modifier fillWidth2 = SizeKt.fillMaxWidth(modifier, 1.0f);
            boolean invalid2 = (dirty & 14) == 4;
            Object remembered2 = composerImpl.rememberedValue();
            if (invalid2 || remembered2 == empty) {
                // Same as the login button, but with a Register destination.
                remembered2 = (Function0) () -> { navController.navigate(new Register(R.drawable.ic_arrow_left_ios, R.drawable.ic_close).getNavigationUrl()); return Unit.INSTANCE; };
                composerImpl.updateRememberedValue(remembered2);
            }
            ButtonsKt.PrimaryButton(registerText, fillWidth2, false, null, null, 0L, 0L, (Function0) remembered2, composerImpl, 48, 252);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> { LoginButtons(onAction, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    public static final void LoggedInContent(final boolean isLoading, final User.Logged loggedUser, final Function1 onAction, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-611415868);
        // Changed bits per parameter are 4/2 for isLoading, 32/16 for loggedUser and 256/128 for
        // onAction. When the caller sets bit 64, loggedUser is compared by instance instead of by
        // equals.
        int dirty = (changed & 6) == 0 ? changed | (composerImpl.changed(isLoading) ? 4 : 2) : changed;
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composerImpl.changed(loggedUser) : composerImpl.changedInstance(loggedUser)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changedInstance(onAction) ? 256 : 128;
        }
        // 147 masks the force bit and the three unchanged flags. The body is skipped only when
        // these equal 2 + 16 + 128 = 146 and the composer is skipping.
        if (((dirty & 147) != 146 || !composerImpl.getSkipping())) {
            Modifier.Companion modifier = Modifier.Companion;
            float size = 72;
            Modifier imageModifier = ComposeJava.size(modifier, size);
            String str = loggedUser.getInfo().getProfilePictureUrl();
            // A missing picture URL becomes an empty string, so loadSizedImage never receives null.
            if (str == null) {
                str = "";
            }
            ComposeUtilsKt.loadSizedImage(str, imageModifier, null, null, null, null, false, false, false, null, null, 0.0f, null, null, null, null, composerImpl, 48, 0, 1048572);
            SpacerKt.Spacer(ComposeJava.height(modifier, 12), composerImpl, 0);
            Modifier columnModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ComposeJava.spacedBy(8), androidx.compose.ui.Alignment.Companion.getStart(), composerImpl, 6);
            // The column node is created on first insertion and reused after that. Its measure
            // policy, locals, key hash and modifier are set on each pass before its children are
            // emitted.
            int hashCode = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeJava.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJava.set(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.set(composerImpl, materialized, ComposeUiNode.Companion.getSetModifier());
            UserInfo userInfo = loggedUser.getInfo();
            // Rows appear in the order id, email, name and refresh-token expiry. Name and expiry
            // are turned into text with String.valueOf.
            InfoRow(R.string.sso_id_label, loggedUser.getId(), composerImpl, 0);
            InfoRow(R.string.sso_email_label, userInfo.getEmail(), composerImpl, 0);
            InfoRow(R.string.sso_name_label, String.valueOf(userInfo.getName()), composerImpl, 0);
            InfoRow(R.string.sso_expire_refresh_token_label, String.valueOf(loggedUser.getTokenExpirationTime()), composerImpl, 0);
            composerImpl.endNode();
            SpacerKt.Spacer(ComposeJava.height(modifier, 24), composerImpl, 0);
            // While loading, a progress indicator takes the place of the logout button. Separate
            // replace groups keep the slots of the two branches apart.
            if (!isLoading) {
                composerImpl.startReplaceGroup(267078277);
                TextValue logoutText = new TextValue(null, R.string.sso_logout);
                Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
                boolean invalid = (dirty & 896) == 256;
                Object remembered = composerImpl.rememberedValue();
                if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // The click sends DebugInitialSSOAction.LoadUser through onAction. The lambda
                    // is rebuilt only when onAction's bits show a change ((dirty & 896) == 256) or
                    // nothing is remembered yet.
                    remembered = (Function0) () -> { onAction.invoke(DebugInitialSSOAction.LoadUser.INSTANCE); return Unit.INSTANCE; };
                    composerImpl.updateRememberedValue(remembered);
                }
                ButtonsKt.PrimaryButton(logoutText, fillWidth, false, null, null, 0L, 0L, (Function0) remembered, composerImpl, 48, 252);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(267263347);
                ComposeJava.CircularProgressIndicator(null, 0L, 0.0f, 0L, 0, 0.0f, 63, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> { LoggedInContent(isLoading, loggedUser, onAction, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    public static final void AuthContent(final DebugInitialScreenState screenState, final Function1 onAction, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(833293166);
        int stateBits = composerImpl.changed(screenState) ? 4 : 2;
        // onAction contributes 32/16 and screenState contributes 4/2; the caller's bits are ORed
        // in unchanged.
        int dirty = (composerImpl.changedInstance(onAction) ? 32 : 16) | stateBits | changed;
        // 19 covers the force bit and both unchanged flags. A value of 2 + 16 = 18 means neither
        // argument changed.
        if (((dirty & 19) != 18 || !composerImpl.getSkipping())) {
            // The modifier chain is a full-size background in the theme's background color with a
            // rectangle shape, then padding, then vertical scrolling from a remembered scroll
            // position that starts at 0.
            Modifier background = ComposeJava.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ThemeSlots.background(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), RectangleShapeKt.getRectangleShape());
            float f2 = 24;
            float f3 = 16;
            float f4 = 32;
            Modifier scrollModifier = ScrollKt.verticalScroll(ComposeJava.padding(background, f2, f3, f2, f4), ScrollKt.rememberScrollState(0, composerImpl, 0, 1), true, null, false);
            androidx.compose.ui.Alignment.Horizontal alignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composerImpl, 48);
            int hashCode = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, scrollModifier);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeJava.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJava.set(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.set(composerImpl, materialized, ComposeUiNode.Companion.getSetModifier());
            SpacerKt.Spacer(ComposeJava.height(Modifier.Companion, 24), composerImpl, 0);
            float f5 = 12;
            Modifier.Companion modifier = Modifier.Companion;
            Modifier headerModifier = ComposeJava.paddingDefault(modifier, 0.0f, f5, 1);
            User userStatus = screenState.getUser();
            SpacerKt.Spacer(ComposeJava.height(modifier, f5), composerImpl, 0);
            if (userStatus instanceof User.Logged) {
                composerImpl.startReplaceGroup(1258735577);
                User.Logged loggedUser = (User.Logged) userStatus;
                // Shifting left by 3 moves onAction's 16/32 to the 128/256 slot that
                // LoggedInContent reads, and & 896 drops the shifted screenState bits. Example: a
                // changed onAction gives 32 << 3 = 256, and OR 64 makes loggedUser compare by
                // instance. isLoading gets no bits, so LoggedInContent checks it itself.
                LoggedInContent(screenState.getLoading(), loggedUser, onAction, composerImpl, ((dirty << 3) & 896) | 64);
                composerImpl.endReplaceGroup();
            } else if (userStatus instanceof User.Unknown) {
                composerImpl.startReplaceGroup(1258741258);
                // Shifting right by 3 moves onAction's 32/16 down to 4/2, the slot LoginButtons
                // reads for its only parameter.
                LoginButtons(onAction, composerImpl, (dirty >> 3) & 14);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1258743140);
                ErrorScreensKt.ObservedProgressBox(null, 0L, 0L, 0L, false, composerImpl, 48, 29);
                composerImpl.endReplaceGroup();
            }
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> { AuthContent(screenState, onAction, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    public static final void InfoRow(final int labelRes, final String value, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(486204871);
        int labelBits = composerImpl.changed(labelRes) ? 4 : 2;
        // labelRes contributes 4/2 and value contributes 32/16. As in AuthContent, 18 in the
        // masked bits means both are unchanged.
        int dirty = (composerImpl.changed(value) ? 32 : 16) | labelBits | changed;
        if (((dirty & 19) != 18 || !composerImpl.getSkipping())) {
            composerImpl.startReplaceGroup(-908550994);
            AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
            composerImpl.startReplaceGroup(-908550081);
            // Only the label is bold. The style is pushed before the label is appended and popped
            // in finally, so the style is closed even if stringResource throws.
            int styleIndex = builder.pushStyle(ThemeSlots.bold());
            try {
                builder.append(StringResources_androidKt.stringResource(labelRes, composerImpl, 0));
            } finally {
                builder.pop(styleIndex);
            }
            composerImpl.endReplaceGroup();
            // A single space separates the bold label from the plain value.
            builder.append(" ");
            builder.append(value);
            AnnotatedString annotated = builder.toAnnotatedString();
            composerImpl.endReplaceGroup();
            AnnotatedText.Text(annotated, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, null, 524284, composerImpl, 0, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> { InfoRow(labelRes, value, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }
}
