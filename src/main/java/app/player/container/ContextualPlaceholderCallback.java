/*
 * One-argument callback that passes a UiState, together with the captured container and Android
 * context, to one of two static container helpers selected by kind.
 */
package app.player.container;

import android.content.Context;

import app.ui.UiState;

import com.ixsafen.fenrinex.players.inline.BlazeBaseInlinePlayerContainer;

import kotlin.jvm.functions.Function1;

public final class ContextualPlaceholderCallback implements Function1 {
    public final int kind;
    public final BlazeBaseInlinePlayerContainer container;
    public final Context context;

    public ContextualPlaceholderCallback(BlazeBaseInlinePlayerContainer container, Context context, int kind) {
        this.kind = kind;
        this.container = container;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kind 0 applies the state and every other kind updates it; the argument is cast to
        // UiState, so any other type throws ClassCastException.
        switch (kind) {
            case 0: {
                return BlazeBaseInlinePlayerContainer.applyStateWithContext(container, context, (UiState) p1);
            }
            default: {
                return BlazeBaseInlinePlayerContainer.updateStateWithContext(container, context, (UiState) p1);
            }
        }
    }
}
