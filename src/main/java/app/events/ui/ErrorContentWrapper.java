/*
 * Restart lambda that re-renders an error or status composable for a captured error and action
 * callback, picked by kind. Kind 0 shows season error content, 1 broadcast alarm error content, 2
 * a video status message, 3 a video empty state and 4 video error content. Any other kind shows
 * the home-screen error content.
 */
package app.events.ui;

import home.screen.ScreenBindingsKt;
import app.eventdetails.BroadcastAlarmScreens;
import app.functions.Function2;
import app.orientation.mode.ErrorInfo;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.player4.VideoScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorContentWrapper implements Function2 {
    /**
     * Values outside 0 to 4, negatives included, fall through to the home-screen branch.
     */
    public final int kind;
    public final ErrorInfo event;
    public final Function1 onAction;
    public final int changedFlags;

    public ErrorContentWrapper(ErrorInfo event, Function1 onAction, int changedFlags, int kind) {
        this.kind = kind;
        this.event = event;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The int argument is ignored; only the stored kind decides which composable runs.
        switch (this.kind) {
            case 0:
                // Each branch converts the saved mask with its lowest bit forced on, so a saved 2
                // is converted as 3.
                SeasonScreens.ErrorContent(this.event, this.onAction, composer, ComposerKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                BroadcastAlarmScreens.ErrorContent(this.event, this.onAction, composer, ComposerKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 2:
                VideoScreensKt.StatusMessage(this.event, this.onAction, composer, ComposerKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 3:
                VideoScreensKt.EmptyState(this.event, this.onAction, composer, ComposerKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 4:
                VideoScreensKt.ErrorContent(this.event, this.onAction, composer, ComposerKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                ScreenBindingsKt.ErrorContent(this.event, this.onAction, composer, ComposerKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
