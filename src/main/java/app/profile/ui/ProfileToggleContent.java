package app.profile.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls DeleteAccountSection again with the captured values. The second invoke argument is
 * ignored.
 */
public final class ProfileToggleContent implements Function2 {
    public final boolean isEnabled;
    public final boolean isSelected;
    public final Function1 onAction;
    public final int changedFlags;

    public ProfileToggleContent(boolean z, boolean z2, Function1 function1, int i) {
        this.isEnabled = z;
        this.isSelected = z2;
        this.onAction = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of changedFlags is forced on, as in the other profile content classes.
        ProfileSectionsKt.DeleteAccountSection(this.isEnabled, this.isSelected, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
