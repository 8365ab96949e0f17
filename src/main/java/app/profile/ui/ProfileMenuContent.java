package app.profile.ui;

import com.fennovex.officialmotogp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import app.util4.UtilityBase;

import androidx.compose.runtime.Composer;

import app.welrolix.state.PermissionDispatch;

/**
 * Draws the three profile menu entries in order: my passes, change password, then sign out.
 */
public final class ProfileMenuContent implements Function2 {
    public final boolean isSignedIn;
    public final boolean isGuest;
    public final Function1 onAction;
    public final boolean showSignOut;

    public ProfileMenuContent(boolean z, boolean z2, Function1 function1, boolean z3) {
        this.isSignedIn = z;
        this.isGuest = z2;
        this.onAction = function1;
        this.showSignOut = z3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        Composer composerImpl = (Composer) composer;
        // Composes the menu unless the group can be skipped
        if (((changed & 3) != 2 || !composerImpl.getSkipping())) {
            boolean z = this.isSignedIn;
            String myPassesTitle = UtilityBase.stringResource(R.string.profile_my_passes, composer);
            // Click handlers are remembered and only recreated when onAction changes
            boolean myPassesChanged = composerImpl.changed(this.onAction);
            Object onMyPassesClick = composerImpl.rememberedValue();
            if (myPassesChanged || onMyPassesClick == Composer.Companion.getEmpty()) {
                // All three handlers wrap the same onAction, and only the integer 6, 7 or 8
                // differs between them. A new handler is stored only when onAction changed or
                // nothing was remembered yet.
                onMyPassesClick = new PermissionDispatch(this.onAction, 6);
                composerImpl.updateRememberedValue(onMyPassesClick);
            }
            // My passes is enabled only for a signed-in user who is not a guest. isGuest also goes
            // into the fifth flag position.
            ProfileSectionsKt.ProfileMenuItem(z && !this.isGuest, myPassesTitle, 0, null, this.isGuest, false, false, (Function0) onMyPassesClick, composer, 0, 108);
            String changePasswordTitle = UtilityBase.stringResource(R.string.profile_change_password, composer);
            boolean changePasswordChanged = composerImpl.changed(this.onAction);
            Object onChangePasswordClick = composerImpl.rememberedValue();
            if (changePasswordChanged || onChangePasswordClick == Composer.Companion.getEmpty()) {
                onChangePasswordClick = new PermissionDispatch(this.onAction, 7);
                composerImpl.updateRememberedValue(onChangePasswordClick);
            }
            // Change password is enabled whenever signed in, and its other flags stay false.
            ProfileSectionsKt.ProfileMenuItem(z, changePasswordTitle, 0, null, false, false, false, (Function0) onChangePasswordClick, composer, 0, 124);
            String signOutTitle = UtilityBase.stringResource(R.string.profile_sign_out, composer);
            boolean signOutChanged = composerImpl.changed(this.onAction);
            Object onSignOutClick = composerImpl.rememberedValue();
            if (signOutChanged || onSignOutClick == Composer.Companion.getEmpty()) {
                onSignOutClick = new PermissionDispatch(this.onAction, 8);
                composerImpl.updateRememberedValue(onSignOutClick);
            }
            // Sign out takes showSignOut in the fifth flag position, where the entries above pass
            // isGuest or false.
            ProfileSectionsKt.ProfileMenuItem(z, signOutTitle, 0, null, this.showSignOut, false, false, (Function0) onSignOutClick, composer, 196608, 76);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
