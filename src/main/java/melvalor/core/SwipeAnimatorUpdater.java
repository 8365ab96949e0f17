/*
 * Moves an in-app message window along a swipe and fades it as a ValueAnimator runs. For animated
 * value v, each frame sets x to startX + deltaX·v, y to startY + deltaY·v and content alpha to (1
 * − v)·alphaScale. Example: startX 0, deltaX 400 and alphaScale 1 at v 0.25 give x 100 and alpha
 * 0.75.
 */
package melvalor.core;

import android.animation.ValueAnimator;
import android.view.WindowManager;

import logging.Logger;

public final class SwipeAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeTouchListener owner;
    public final int startX;
    public final float deltaX;
    public final int startY;
    public final float deltaY;
    public final float alphaScale;

    public SwipeAnimatorUpdater(SwipeTouchListener swipeTouchListener, int i, float f, int i2, float f2, float f3) {
        this.owner = swipeTouchListener;
        this.startX = i;
        this.deltaX = f;
        this.startY = i2;
        this.deltaY = f2;
        this.alphaScale = f3;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SwipeTouchListener swipeTouchListener = this.owner;
        try {
            float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) swipeTouchListener.container.getLayoutParams();
            layoutParams.x = (int) ((this.deltaX * floatValue) + this.startX);
            int i = (int) ((floatValue * this.deltaY) + this.startY);
            // Gravity.BOTTOM is 80; with bottom gravity, y is measured from the bottom edge, so
            // the computed value is negated.
            if ((layoutParams.gravity & 80) == 80) {
                i = -i;
            }
            layoutParams.y = i;
            InAppMessageView inAppMessageView = swipeTouchListener.container;
            inAppMessageView.windowManager.updateViewLayout(inAppMessageView, layoutParams);
            inAppMessageView.contentLayout.setAlpha((1.0F - floatValue) * this.alphaScale);
        } catch (Exception unused) {
            Logger.log(2000, "InAppMessage", null, "Unable to animate swipe, couldn't update window position");
            valueAnimator.cancel();
        }
    }
}
