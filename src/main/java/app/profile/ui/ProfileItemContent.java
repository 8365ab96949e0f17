/*
 * Stores the arguments of one ProfileSectionsKt.AccountSettingsSection call and repeats that call
 * with the composer passed to invoke, setting bit 0 of the stored changed flags first.
 */
package app.profile.ui;

import i2.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.functions.n;

import r1.l_2;

public final class ProfileItemContent implements n {
    public final Function1 onAction;
    public final boolean isChecked;
    public final s_2 modifier;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final int changedFlags;

    /**
     * The booleans are stored in argument order as isEnabled, isSelected, isChecked. invoke passes
     * them on in that same order, whatever order the fields are declared in.
     */
    public ProfileItemContent(Function1 function1, s_2 modifier, boolean z, boolean z2, boolean z3, int i) {
        this.onAction = function1;
        this.modifier = modifier;
        this.isEnabled = z;
        this.isSelected = z2;
        this.isChecked = z3;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        // For example, stored flags of 4 reach f_2.G as 5. A null or non-Integer second argument
        // throws on unboxing.
        ProfileSectionsKt.AccountSettingsSection(this.onAction, this.modifier, this.isEnabled, this.isSelected, this.isChecked, composer, r1.f_2.G(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
