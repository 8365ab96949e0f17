/*
 * Supplies either a playback action or a saved-state value for the video player, chosen by the
 * variant. Variants 0 and 1 send an action to the LoginViewModel. Variants 2 through 7 read a key
 * from that model's saved state and fall back to a default when the key is missing.
 */
package app.player4;

import kotlin.Unit;
import app.compose2.ComposeUtilsKt;

public final class PlayerSettingsReader implements kotlin.jvm.functions.Function0 {

    public final int variant;

    public final LoginViewModel viewModel;

    public PlayerSettingsReader(LoginViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        LoginViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                // Actions are sent through the view model rather than applied here, so their
                // effect depends on how that model handles them.
                viewModel.sendAction(DraneRenEvent.Start);
                return Unit.INSTANCE;
            case 1:
                viewModel.sendAction(DraneRenEvent.Seek);
                return Unit.INSTANCE;
            case 2:
                Boolean bool = (Boolean) ComposeUtilsKt.getSavedStateOrNull(viewModel.savedState, "video_player_show_related");
                // A missing flag counts as true, so related videos show unless the key was saved
                // as false.
                return Boolean.valueOf(bool != null ? bool.booleanValue() : true);
            case 3:
                Boolean bool2 = (Boolean) ComposeUtilsKt.getSavedStateOrNull(viewModel.savedState, "video_player_from_personalised");
                // A missing flag counts as false.
                return Boolean.valueOf(bool2 != null ? bool2.booleanValue() : false);
            case 4:
                String str = (String) ComposeUtilsKt.getSavedStateOrNull(viewModel.savedState, "video_player_personalised_application_source");
                // A missing source becomes the empty string, never null.
                return str == null ? "" : str;
            case 5:
                Long l = (Long) ComposeUtilsKt.getSavedStateOrNull(viewModel.savedState, "video_player_id");
                // A missing id becomes -1L, so a caller can test for -1 instead of null.
                return Long.valueOf(l != null ? l.longValue() : -1L);
            case 6:
                // Unlike the id, no default is applied here, so this branch may return null.
                return (Long) ComposeUtilsKt.getSavedStateOrNull(viewModel.savedState, "video_player_playlist");
            default:
                // Variant 7 and any higher variant read the collection key and may also return
                // null.
                return (Long) ComposeUtilsKt.getSavedStateOrNull(viewModel.savedState, "video_player_collection");
        }
    }
}
