/*
 * Composes three profile menu rows: my passes, change password and sign out. Each row gets a
 * localized title and a click handler built as a PermissionDispatch over the same onAction with
 * its own code. The composer is cast to g0_2, and invoke either emits the rows or, when O returns
 * false, calls R. Each handler goes through the same check, read, compare and store steps on the
 * composer, row by row, in a fixed order.
 */
package app.profile.ui;

import com.fennovex.officialmotogp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.functions.n;

import app.util4.UtilityBase;

import r1.g0_2;
import r1.k_2;
import r1.l_2;

import app.welrolix.state.PermissionDispatch;

public final class ProfileMenuContent implements n {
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
        l_2 composer = (l_2) obj;
        // Auto-unboxing throws if the second argument is null.
        int changed = (Integer) obj2;
        // O receives bit 0 of changed and whether its low two bits differ from 2. For example,
        // changed 2 gives (0, false), changed 3 gives (1, true) and changed 0 gives (0, true).
        g0_2 composerImpl = (g0_2) composer;
        // Composes the menu unless the group can be skipped
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            // z is the first argument of every row. My passes gets it only when the user is not a
            // guest, and the other two rows get it as is.
            boolean z = this.isSignedIn;
            String myPassesTitle = UtilityBase.stringResource(R.string.profile_my_passes, composer);
            // Click handlers are remembered and only recreated when onAction changes
            boolean myPassesChanged = composerImpl.f(this.onAction);
            // The handler is rebuilt when f reports that onAction changed or when L returns k_2.a,
            // and the new handler is passed to i0.
            Object onMyPassesClick = composerImpl.L();
            if (myPassesChanged || onMyPassesClick == k_2.a) {
                // All three handlers wrap the same onAction and differ only by their integer: 6
                // here, 7 and 8 below.
                onMyPassesClick = new PermissionDispatch(this.onAction, 6);
                composerImpl.i0(onMyPassesClick);
            }
            // isGuest goes in both as a negation in the first argument and directly in the fifth.
            // For a signed-in guest that gives false and true.
            ProfileSectionsKt.ProfileMenuItem(z && !this.isGuest, myPassesTitle, 0, null, this.isGuest, false, false, (Function0) onMyPassesClick, composer, 0, 108);
            String changePasswordTitle = UtilityBase.stringResource(R.string.profile_change_password, composer);
            boolean changePasswordChanged = composerImpl.f(this.onAction);
            Object onChangePasswordClick = composerImpl.L();
            if (changePasswordChanged || onChangePasswordClick == k_2.a) {
                onChangePasswordClick = new PermissionDispatch(this.onAction, 7);
                composerImpl.i0(onChangePasswordClick);
            }
            // Plain z first and false fifth, with trailing ints 0 and 124.
            ProfileSectionsKt.ProfileMenuItem(z, changePasswordTitle, 0, null, false, false, false, (Function0) onChangePasswordClick, composer, 0, 124);
            String signOutTitle = UtilityBase.stringResource(R.string.profile_sign_out, composer);
            boolean signOutChanged = composerImpl.f(this.onAction);
            Object onSignOutClick = composerImpl.L();
            if (signOutChanged || onSignOutClick == k_2.a) {
                onSignOutClick = new PermissionDispatch(this.onAction, 8);
                composerImpl.i0(onSignOutClick);
            }
            // showSignOut fills the fifth argument here. This call alone passes a non-zero value,
            // 196608, in the second-to-last slot.
            ProfileSectionsKt.ProfileMenuItem(z, signOutTitle, 0, null, this.showSignOut, false, false, (Function0) onSignOutClick, composer, 196608, 76);
        } else {
            // On this path no titles are read and no handlers are created or stored.
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }
}
