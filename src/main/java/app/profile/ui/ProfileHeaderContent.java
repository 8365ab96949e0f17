/*
 * Stores the arguments of one ProfileSectionsKt.SettingsSection call and repeats that call when
 * invoked. The first argument to invoke is cast to the composer, and the title, modifier, content,
 * icon and both flag words come from construction.
 */
package app.profile.ui;

import i2.s_2;

import kotlin.Unit;

import app.functions.n;

import b2.g_2;

import r1.l_2;

public final class ProfileHeaderContent implements n {
    public final String title;
    public final s_2 modifier;
    public final n content;
    public final g_2 icon;
    public final int changedFlags;
    public final int defaultFlags;

    public ProfileHeaderContent(String str, s_2 modifier2, n function2, g_2 imageVector, int i, int i2) {
        this.title = str;
        this.modifier = modifier2;
        this.content = function2;
        this.icon = imageVector;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into changedFlags before they go through f_2.G, and defaultFlags pass as
        // given. Unboxing the second argument throws on null or on a non-Integer.
        ProfileSectionsKt.SettingsSection(this.title, this.modifier, this.content, this.icon, composer, r1.f_2.G(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
