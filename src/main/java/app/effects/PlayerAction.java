/*
 * Zero-argument handler that reads a MutableState at call time and reports to onEvent. Kinds 0 and
 * 1 read a String and send it wrapped in ResendEmail or InnerPadding. Kind 2 resumes the stored
 * video player, if there is one, and then sends Collapse; any other kind sends Expand first and
 * then pauses the player. The two-argument constructor always builds kind 2.
 */
package app.effects;

import com.fennovex.videoplayerlibrary.view.VideoPlayerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.player4.PlayerUiEvent;
import runtime.MutableState;

public final class PlayerAction implements Function0 {
    public final int kind;
    public final Function1 onEvent;
    /**
     * Holds a String for kinds 0 and 1 and a VideoPlayerView, possibly null, for the rest. It is
     * read on each call, so the latest value is used.
     */
    public final MutableState playerRef;

    public PlayerAction(int kind, Function1 onEvent, MutableState playerRef) {
        this.kind = kind;
        this.onEvent = onEvent;
        this.playerRef = playerRef;
    }

    public PlayerAction(MutableState playerRef, Function1 onEvent) {
        this.kind = 2;
        this.playerRef = playerRef;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // A non-String value in the state throws ClassCastException at this cast.
                    ResendEmail resendEmail = new ResendEmail((String) playerRef.getValue());
                    onEvent.invoke(resendEmail);
                    break;
                }
            case 1:
                {
                    InnerPadding innerPadding = new InnerPadding((String) playerRef.getValue());
                    onEvent.invoke(innerPadding);
                    break;
                }
            case 2:
                {
                    VideoPlayerView videoPlayerView = (VideoPlayerView) playerRef.getValue();
                    // A null player is skipped, but Collapse is still sent.
                    if (videoPlayerView != null) {
                        videoPlayerView.resume();
                    }
                    PlayerUiEvent collapse = PlayerUiEvent.Collapse;
                    onEvent.invoke(collapse);
                    break;
                }
            default:
                {
                    // The order is the reverse of kind 2: the event goes out before the player is
                    // paused.
                    PlayerUiEvent expand = PlayerUiEvent.Expand;
                    onEvent.invoke(expand);
                    VideoPlayerView videoPlayerView = (VideoPlayerView) playerRef.getValue();
                    if (videoPlayerView != null) {
                        videoPlayerView.pause();
                    }
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }
}
