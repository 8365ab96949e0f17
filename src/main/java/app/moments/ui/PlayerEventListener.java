/*
 * Forwards three player-control callbacks to the moments view model of the fragment held as the
 * view holder's listener. a seeks with true as the second argument, b scrubs through the player
 * controller, and c passes the position to onScrub. Failures in each call go to the global
 * throwable catcher with a null second argument.
 */
package app.moments.ui;

import com.ixsafen.fenrinex.shared.FenriNex;

import analytics.MomentsViewModel;
import app.player.ui.PlayerController;
import player.BasePlayableViewModel;
import playerui.BasePlayerFragment;

public final class PlayerEventListener implements q9.e0_2 {
    public final IxneRenViewHolder owner;

    public PlayerEventListener(IxneRenViewHolder ixneRenViewHolder) {
        this.owner = ixneRenViewHolder;
    }

    @Override
    public final void a(q9.f0_2 source, long position, boolean flag) {
        // The cast runs before the try, so only the view-model calls below are guarded.
        BasePlayerFragment fragment = (MomentsFragment) this.owner.listener;
        try {
            ((MomentsViewModel) fragment.getViewModel()).seekTo(position, true);
        } catch (Throwable th) {
            FenriNex.INSTANCE.getGlobalThrowableCatcher$fenrinex_release().invoke(th, null);
        }
    }

    @Override
    public final void b(q9.f0_2 source, long position) {
        BasePlayerFragment fragment = (MomentsFragment) this.owner.listener;
        try {
            BasePlayableViewModel viewModel = (MomentsViewModel) fragment.getViewModel();
            // The inner catch covers the controller call and the outer one covers getting the view
            // model. A null controller makes the call do nothing.
            try {
                PlayerController playerController = viewModel.playerController;
                if (playerController != null) {
                    playerController.scrubTo(position);
                    return;
                }
            } catch (Throwable th) {
                FenriNex.INSTANCE.getGlobalThrowableCatcher$fenrinex_release().invoke(th, null);
            }
        } catch (Throwable th) {
            FenriNex.INSTANCE.getGlobalThrowableCatcher$fenrinex_release().invoke(th, null);
        }
    }

    @Override
    public final void c(q9.f0_2 source, long position) {
        BasePlayerFragment fragment = (MomentsFragment) this.owner.listener;
        try {
            ((MomentsViewModel) fragment.getViewModel()).onScrub(position);
        } catch (Throwable th) {
            FenriNex.INSTANCE.getGlobalThrowableCatcher$fenrinex_release().invoke(th, null);
        }
    }
}
