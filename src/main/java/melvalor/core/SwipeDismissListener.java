/*
 * Completes a swipe-to-dismiss when its animation ends. It dismisses the swiped InAppMessageView,
 * clears the display's current message if that message belongs to this view, and then performs the
 * InAppAction that the owning SwipeTouchListener maps to the swipe direction.
 */
package melvalor.core;

import android.animation.Animator;

import app.util7.SafetyUtil;

import logging.Logger;

public final class SwipeDismissListener implements Animator.AnimatorListener {
    public final SwipeTouchListener owner;
    /**
     * Key into the owner's swipeActions map, also written to the log.
     */
    public final String direction;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    public SwipeDismissListener(SwipeTouchListener swipeTouchListener, String str) {
        this.owner = swipeTouchListener;
        this.direction = str;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        String str = this.direction;
        Logger.log(4000, "InAppMessage", null, "Swiped ", str);
        SwipeTouchListener swipeTouchListener = this.owner;
        InAppMessageView inAppMessageView = swipeTouchListener.container;
        InAppMessageView.dismiss(inAppMessageView, false);
        CampaignDisplay campaignDisplay = inAppMessageView.settings.viewManager;
        SafetyUtil.assertMainThread();
        InAppMessage current = campaignDisplay.current;
        InAppMessage settings = inAppMessageView.settings;
        // Current is cleared only when it is this view's message, so a newer message stays shown.
        if (current == settings) {
            CampaignDisplay campaignDisplay2 = settings.viewManager;
            SafetyUtil.assertMainThread();
            InAppMessage current2 = campaignDisplay2.current;
            if (current2 != null) {
                SafetyUtil.assertMainThread();
                InAppMessageView shownView = current2.view;
                if (shownView != null) {
                    InAppMessageView.dismiss(shownView, true);
                    current2.view = null;
                }
                campaignDisplay2.current = null;
            }
        }
        // The action runs last, after dismissal; a direction with no entry only dismisses.
        InAppAction inAppAction = (InAppAction) swipeTouchListener.swipeActions.get(str);
        if (inAppAction != null) {
            InAppAction.perform(inAppAction);
        }
    }
}
