/*
 * Turns b() calls into an exit request on the activity's moments fragment, using the BACK_BUTTON
 * trigger.
 */
package app.moments.ui;

import com.ixsafen.fenrinex.features.moments.players.ui.IxneRenActivity;

import playlist.ExitTrigger;

public final class BackPressCallback extends f.w_2 {
    public final IxneRenActivity activity;

    public BackPressCallback(IxneRenActivity ixneRenActivity) {
        super(true);
        this.activity = ixneRenActivity;
    }

    @Override
    public final void b() {
        // The fragment is read from the activity at each call, not at construction, and when it is
        // null the call does nothing.
        MomentsFragment momentsFragment = this.activity.fragment;
        if (momentsFragment != null) {
            momentsFragment.handleExit(ExitTrigger.BACK_BUTTON);
        }
    }
}
