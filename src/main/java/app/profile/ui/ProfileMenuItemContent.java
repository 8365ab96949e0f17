/*
 * Holds every argument of one ProfileSectionsKt.ProfileMenuItem call and repeats that call with
 * the composer given to invoke. The stored changed flags get bit 0 set before being passed.
 */
package app.profile.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.functions.n;

import r1.l_2;

import app.codec2.ClickCallback;

public final class ProfileMenuItemContent implements n {
    public final boolean isEnabled;
    public final String title;
    public final long color;
    public final ClickCallback textStyle;
    public final boolean isVisible;
    public final boolean isBusy;
    public final boolean isSignOut;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The long is stored as color and the ClickCallback as textStyle. They go to ProfileMenuItem
     * third and fourth, the slots ProfileMenuContent fills with 0 and null.
     */
    public ProfileMenuItemContent(boolean z, String str, long j, ClickCallback textStyle, boolean z2, boolean z3, boolean z4, Function0 function0, int i, int i2) {
        this.isEnabled = z;
        this.title = str;
        this.color = j;
        this.textStyle = textStyle;
        this.isVisible = z2;
        this.isBusy = z3;
        this.isSignOut = z4;
        this.onClick = function0;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        // changedFlags gain bit 0 and pass through f_2.G, so 0 becomes G(1); defaultFlags pass
        // unchanged. Unboxing the second argument throws on null or a non-Integer.
        ProfileSectionsKt.ProfileMenuItem(this.isEnabled, this.title, this.color, this.textStyle, this.isVisible, this.isBusy, this.isSignOut, this.onClick, composer, r1.f_2.G(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
