package app.profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;


/**
 * Calls AccountSettingsSection again with the arguments captured at construction. The incoming int
 * is read but otherwise ignored.
 */
public final class ProfileItemContent implements Function2 {
    public final Function1 onAction;
    public final boolean isChecked;
    public final Modifier modifier;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final int changedFlags;

    public ProfileItemContent(Function1 function1, Modifier modifier, boolean z, boolean z2, boolean z3, int i) {
        this.onAction = function1;
        this.modifier = modifier;
        this.isEnabled = z;
        this.isSelected = z2;
        this.isChecked = z3;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of changedFlags is forced on before it is handed over. The other bits
        // pass through.
        ProfileSectionsKt.AccountSettingsSection(this.onAction, this.modifier, this.isEnabled, this.isSelected, this.isChecked, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
