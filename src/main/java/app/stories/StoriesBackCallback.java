/*
 * Sends a back press in StoriesPlayerActivity to the activity's stories fragment as an exit with
 * the BACK_BUTTON trigger; with no fragment present, nothing happens here.
 */
package app.stories;

import com.ixsafen.fenrinex.features.stories.players.ui.StoriesPlayerActivity;

import app.backpress.ConsentState;

import playlist.ExitTrigger;

public final class StoriesBackCallback extends ConsentState {
    public final StoriesPlayerActivity activity;

    public StoriesBackCallback(StoriesPlayerActivity storiesPlayerActivity) {
        super(true);
        this.activity = storiesPlayerActivity;
    }

    @Override
    public final void handleBackPress() {
        BlazeStoriesFragment blazeStoriesFragment = this.activity.storiesFragment;
        // The fragment is read at each press, so a fragment set on the activity later is still
        // reached.
        if (blazeStoriesFragment != null) {
            blazeStoriesFragment.onExit(ExitTrigger.BACK_BUTTON);
        }
    }
}
