/*
 * Animator listener whose work on animation end depends on kind; start, repeat and cancel do
 * nothing for every kind. Kind 0 completes the fade-in of an InAppMessageView, and kind 1
 * completes its dismissal and opens any link still held in its label. Any other kind takes a
 * SwipeTouchListener and enables its container again after a swipe animation, unless the container
 * is dismissing.
 */
package melvalor.core;

import android.animation.Animator;

import app.util7.NetworkUtil;
import app.util7.SafetyUtil;

import logging.Logger;

public final class OverlayAnimatorListener implements Animator.AnimatorListener {
    /**
     * Also fixes the type target must have: InAppMessageView for 0 and 1, SwipeTouchListener for
     * any other value.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                InAppMessageView inAppMessageView = (InAppMessageView) this.target;
                // Only a fully opaque content layout counts as shown, so an animation ending below
                // alpha 1 enables nothing and records nothing.
                if (inAppMessageView.contentLayout.getAlpha() == 1.0F) {
                    Logger.log(3000, "InAppMessage", null, "View enabled");
                    inAppMessageView.setEnabled(true);
                    InAppMessage settings = inAppMessageView.settings;
                    // isShowing makes campaign event 0 fire once per message, even if a later fade
                    // ends at full alpha again.
                    if (!settings.isShowing) {
                        settings.isShowing = true;
                        CampaignContext campaignContext = settings.campaignTracker;
                        InAppCampaign inAppCampaign = settings.campaign;
                        SafetyUtil.runOnMainThread(new CampaignEventTask(campaignContext, inAppCampaign, 0));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                InAppMessageView inAppMessageView3 = (InAppMessageView) this.target;
                // Dismissal comes first; label is then cleared so no other path opens the same
                // link again.
                InAppMessageView.dismiss(inAppMessageView3, false);
                String str = inAppMessageView3.label;
                if (str != null) {
                    NetworkUtil.openUrl(inAppMessageView3.getContext(), str);
                    inAppMessageView3.label = null;
                    return;
                }
                return;
            default:
                InAppMessageView inAppMessageView4 = ((SwipeTouchListener) this.target).container;
                // A container that is being dismissed stays disabled.
                if (!inAppMessageView4.dismissing) {
                    inAppMessageView4.setEnabled(true);
                }
                return;
        }
    }

    public OverlayAnimatorListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void pauseAnimation(Animator animator) {
    }

    private final void resumeAnimation(Animator animator) {
    }

    private final void cancelAnimation(Animator animator) {
    }

    private final void startFade(Animator animator) {
    }

    private final void finishFade(Animator animator) {
    }

    private final void reverseAnimation(Animator animator) {
    }

    private final void restoreState(Animator animator) {
    }

    private final void applyFinalState(Animator animator) {
    }

    private final void releaseAnimator(Animator animator) {
    }
}
