/*
 * Restart block for SettingsHost and SettingsScreen. It holds every argument those functions take,
 * plus the caller's original flags. On invoke it calls SettingsHost for kind 0, or SettingsScreen
 * for any other kind, with the same values. The composer comes from the first argument, and the
 * integer second argument is discarded.
 */
package app.webview3;

import app.functions.Function2;
import app.runtime.Composer;
import app.runtime.ModalScope;
import app.runtime.RuntimeKt;
import app.screen.ScreenCallbacks;
import app.sessions.init.Flow;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenRecomposer implements Function2 {
    public final int kind;
    public final WebViewDetailScreenState uiState;
    public final ScreenCallbacks callbacks;
    public final ModalScope theme;
    public final Function1 onAction;
    public final Flow header;
    public final List items;
    /**
     * These are the flags the composable was first called with, before it computed its own change
     * bits, so a re-run recomputes them.
     */
    public final int changed;

    public ScreenRecomposer(WebViewDetailScreenState uiState, ScreenCallbacks callbacks, ModalScope theme,
            Function1 onAction, Flow header, List items, int changed, int kind) {
        this.kind = kind;
        this.uiState = uiState;
        this.callbacks = callbacks;
        this.theme = theme;
        this.onAction = onAction;
        this.header = header;
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    // Bit 0 is added to the saved flags. SettingsHost passes that bit to
                    // shouldExecute as its first argument, beside its all-unchanged check.
                    int flags = RuntimeKt.updateChangedFlags(this.changed | 1);
                    SettingsScreenKt.SettingsHost(this.uiState, this.callbacks, this.theme, this.onAction, this.header,
                            this.items, composer, flags);
                    break;
                }
            default:
                {
                    Composer composer2 = (Composer) p1;
                    ((Number) p2).intValue();
                    // This branch follows the same pattern for SettingsScreen, with its own bit
                    // layout.
                    int flags = RuntimeKt.updateChangedFlags(this.changed | 1);
                    SettingsScreenKt.SettingsScreen(this.uiState, this.callbacks, this.theme, this.onAction, this.header,
                            this.items, composer2, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
