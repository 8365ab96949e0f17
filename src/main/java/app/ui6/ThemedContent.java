/*
 * Restart callback for CardComponents.IconLabel. It keeps theme, tabIndex, title and content, and
 * calls IconLabel again with a supplied Composer.
 */
package app.ui6;

import kotlin.Unit;

import l0.t_2;

import r1.Composer;

import app.codec2.m0_2;

public final class ThemedContent implements nf0.n {
    public final m0_2 content;
    public final int flags;
    public final t_2 theme;

    public ThemedContent(t_2 theme, int tabIndex, String title, m0_2 content, int changedFlags, int flags) {
        this.theme = theme;
        this.tabIndex = tabIndex;
        this.title = title;
        this.content = content;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    /**
     * These final fields are declared after the constructor but are still assigned inside it.
     */
    public final int changedFlags;
    public final int tabIndex;

    public final String title;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is added to the stored flags before they pass through r1.f_2.G.
        int changed = r1.f_2.G(this.changedFlags | 1);
        CardComponents.IconLabel(this.theme, this.tabIndex, this.title, this.content, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
