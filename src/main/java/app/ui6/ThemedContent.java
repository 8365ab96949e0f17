package app.ui6;

import kotlin.Unit;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;


import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

/**
 * Stored-argument callback that re-invokes CardComponents.IconLabel with the values it captured.
 */
public final class ThemedContent implements Function2 {
    public final TextStyle content;
    public final int flags;
    public final BoxScope theme;

    public ThemedContent(BoxScope theme, int tabIndex, String title, TextStyle content, int changedFlags, int flags) {
        this.theme = theme;
        this.tabIndex = tabIndex;
        this.title = title;
        this.content = content;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    public final int changedFlags;
    public final int tabIndex;

    public final String title;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before the flags go through updateChangedFlags; the Integer argument is read
        // and discarded.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CardComponents.IconLabel(this.theme, this.tabIndex, this.title, this.content, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
