/*
 * Holds an overlay launch request, either an Intent or seven optional strings, together with a
 * listener, a boolean and a Bundle, and writes them to a Parcel. The two short constructors fill
 * the unused fields with null, false and an empty Bundle. They wrap the listener with b_2 and pass
 * its binder to the full constructor, which turns the binder back into a listener through b_2.U0
 * and b_2.V0.
 */
package app.ads.overlay;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.util2.i_2;

import d00.b_2;

import i00.y0_2;

import app.parcel2.a_2;

public final class AdOverlayParcel extends a_2 {
    public static final Parcelable.Creator<AdOverlayParcel> CREATOR = new y0_2(24);
    public final Intent intent;
    public final OverlayListener listener;
    public final String value2;
    public final String value3;
    public final String value4;
    public final String value5;
    public final String value6;
    public final String value7;
    public final String value8;
    public final boolean flag;
    public final Bundle bundle;

    public AdOverlayParcel(Intent intent, OverlayListener overlayListener) {
        this((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, intent, new b_2(overlayListener).asBinder(), false, new Bundle());
    }

    public AdOverlayParcel(String str, String str2, String str3, String str4, String str5, String str6, String str7, OverlayListener overlayListener) {
        this(str, str2, str3, str4, str5, str6, str7, (Intent) null, new b_2(overlayListener).asBinder(), false, new Bundle());
    }

    public AdOverlayParcel(String str, String str2, String str3, String str4, String str5, String str6, String str7, Intent intent, IBinder iBinder, boolean z, Bundle bundle) {
        this.intent = intent;
        this.listener = (OverlayListener) b_2.V0(b_2.U0(iBinder));
        this.value2 = str;
        this.value3 = str2;
        this.value4 = str3;
        this.value5 = str4;
        this.value6 = str5;
        this.value7 = str6;
        this.value8 = str7;
        this.flag = z;
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value from i_2.u0 is handed to i_2.v0 at the end, so every field write must sit
        // between those two calls.
        int u0 = i_2.u0(20293, parcel);
        // Slots 2 to 8 carry value2 to value8 in order; changing a slot number changes the written
        // layout.
        i_2.o0(parcel, 2, this.value2, false);
        i_2.o0(parcel, 3, this.value3, false);
        i_2.o0(parcel, 4, this.value4, false);
        i_2.o0(parcel, 5, this.value5, false);
        i_2.o0(parcel, 6, this.value6, false);
        i_2.o0(parcel, 7, this.value7, false);
        i_2.o0(parcel, 8, this.value8, false);
        i_2.n0(parcel, 9, this.intent, i, false);
        i_2.h0(parcel, 10, new b_2(this.listener).asBinder());
        // Slot 11 is declared with a 4-byte size, and the next line supplies that int: 1 for true,
        // 0 for false.
        i_2.t0(parcel, 11, 4);
        parcel.writeInt(this.flag ? 1 : 0);
        i_2.e0(parcel, 12, this.bundle, false);
        i_2.v0(u0, parcel);
    }
}
