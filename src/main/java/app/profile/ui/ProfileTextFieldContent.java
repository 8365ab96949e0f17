/*
 * Stores the arguments of one ProfileSectionsKt.NotificationToggleRow call: a modifier, text,
 * three booleans, a value-change callback and two flag words. It repeats that call with the
 * composer passed to invoke.
 */
package app.profile.ui;

import i2.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.functions.n;

import r1.l_2;

public final class ProfileTextFieldContent implements n {
    public final s_2 modifier;
    public final String text;
    public final boolean isEnabled;
    public final boolean isReadOnly;
    public final boolean isSingleLine;
    public final Function1 onValueChange;
    public final int changedFlags;
    public final int otherChangedFlags;

    /**
     * The three booleans keep their argument order and reach NotificationToggleRow in that same
     * order.
     */
    public ProfileTextFieldContent(s_2 modifier2, String str, boolean z, boolean z2, boolean z3, Function1 function1, int i, int i2) {
        this.modifier = modifier2;
        this.text = str;
        this.isEnabled = z;
        this.isReadOnly = z2;
        this.isSingleLine = z3;
        this.onValueChange = function1;
        this.changedFlags = i;
        this.otherChangedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        // Only changedFlags get bit 0 set and pass through f_2.G; otherChangedFlags go as given.
        ProfileSectionsKt.NotificationToggleRow(this.modifier, this.text, this.isEnabled, this.isReadOnly, this.isSingleLine, this.onValueChange, composer, r1.f_2.G(this.changedFlags | 1), this.otherChangedFlags);
        return Unit.INSTANCE;
    }
}
