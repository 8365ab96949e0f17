package app.profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;



/**
 * Calls SettingsSection again with the captured title, modifier, content lambda and icon.
 */
public final class ProfileHeaderContent implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final Function2 content;
    public final ComposableLambda icon;
    public final int changedFlags;
    public final int defaultFlags;

    public ProfileHeaderContent(String str, Modifier modifier2, Function2 function2, ComposableLambda imageVector, int i, int i2) {
        this.title = str;
        this.modifier = modifier2;
        this.content = function2;
        this.icon = imageVector;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of changedFlags is forced on, and defaultFlags passes through unchanged.
        ProfileSectionsKt.SettingsSection(this.title, this.modifier, this.content, this.icon, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
