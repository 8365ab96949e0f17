/*
 * Keeps two booleans, onAction and changed flags. On invoke it calls
 * ProfileSectionsKt.DeleteAccountSection with them and the composer.
 */
package app.profile.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.functions.n;

import r1.l_2;

public final class ProfileToggleContent implements n {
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
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        // changedFlags gain bit 0 before f_2.G, so 0 becomes G(1). A null or non-Integer second
        // argument throws on unboxing.
        ProfileSectionsKt.DeleteAccountSection(this.isEnabled, this.isSelected, this.onAction, composer, r1.f_2.G(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
