/*
 * Animates an in-app message window toward the origin by scaling a fixed offset with the
 * animator's value on each frame. The owning SwipeTouchListener supplies the message view, and its
 * updateAlpha is applied while the view is not being dismissed.
 */
package melvalor.core;

import android.animation.ValueAnimator;
import android.view.WindowManager;

import logging.Logger;

public final class RecenterListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeTouchListener owner;
    public final int offsetX;
    public final int offsetY;

    public RecenterListener(SwipeTouchListener owner, int offsetX, int offsetY) {
        this.owner = owner;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SwipeTouchListener listener = this.owner;
        InAppMessageView view = listener.container;
        int dx = this.offsetX;
        int dy = this.offsetY;
        try {
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) view.getLayoutParams();
            // getAnimatedValue must be a Float or the cast throws into the catch below. Example:
            // offset 200 at value 0.5 gives x = 100, and value 0 gives x = 0.
            layoutParams.x = (int) (((float) dx) * ((Float) valueAnimator.getAnimatedValue()).floatValue());
            layoutParams.y = (int) (((float) dy) * ((Float) valueAnimator.getAnimatedValue()).floatValue());
            view.windowManager.updateViewLayout(view, layoutParams);
            // Alpha is left unchanged while the view is dismissing, so the dismissal's own fade is
            // not overridden.
            if (!view.dismissing) {
                listener.updateAlpha(layoutParams);
            }
        } catch (Exception e) {
            Logger.log(2000, "InAppMessage", null, "Unable to recenter, couldn't update window position");
            // Cancelling stops further frames after the first failed window update instead of
            // failing again on each frame.
            valueAnimator.cancel();
        }
    }
}
