/*
 * Lets the user drag an in-app message window and swipe it away. onTouch moves the window by
 * rewriting its layout x and y, fades the content through updateAlpha and appends drag offsets to
 * the velocity sampler. On release, a short touch at rest runs the tap action. Otherwise trySwipe
 * turns the sampled velocity into a dismiss animation toward the edge of bounds, and if it
 * declines, the window animates back to centre. Gesture state sits in the public fields, which are
 * reset on down and at the end of up or cancel.
 */
package melvalor.core;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import logging.Logger;
import app.util7.SafetyUtil;

public final class SwipeTouchListener implements View.OnTouchListener {
    /**
     * Source of the window manager, layout params, settings, sizes and animator that this listener
     * reads and updates.
     */
    public final InAppMessageView container;
    public final InAppAction tapAction;
    /**
     * Maps a direction name to its InAppAction, and holds only directions present in the JSON. A
     * missing key means that swipe is disabled, and the window will not follow a drag toward it.
     */
    public final Map swipeActions;
    /**
     * Its timestamp and position arrays are sized together in the constructor. onTouch appends to
     * them and trySwipe reads the same indices from all three, so they must keep equal lengths.
     */
    public final VelocitySampler velocityTracker;

    /**
     * Pointer whose movement drives the drag. While it is INVALID_POINTER_ID, moves are ignored
     * and an up is handled as a cancel.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Reference point, so that touch minus down gives the drag offset. It is rebased when the
     * tracked pointer lifts, so the offset carries over to the remaining finger.
     */
    public float downX = 0f;
    public float downY = 0f;
    /**
     * Finger offset since the down point, in pixels. It is also the value stored in each velocity
     * sample.
     */
    public float offsetX = 0f;
    public float offsetY = 0f;
    /**
     * Zero until the drag locks to one axis, then the signed lock threshold on that axis, for
     * example -30 for a leftward lock with widthLimit 30. Only one of the pair is set within a
     * gesture.
     */
    public float lockX;
    public float lockY;
    /**
     * Window offsets from the resting position at which the content has fully left the usable
     * area. It is empty when sizes are unknown.
     */
    public final Rect bounds = new Rect();
    public float touchX = 0f;
    public float touchY = 0f;
    /**
     * Event time of the last coordinate read, so the release time minus this value is how long the
     * finger rested before lifting.
     */
    public long lastEventTime = 0;

    /**
     * container.settings must already be set, since the sampler sizes come from it.
     * hasDefaultTapAction decides whether taps are handled at all.
     */
    public SwipeTouchListener(InAppMessageView container, JSONObject swipe, boolean hasDefaultTapAction) {
        this.container = container;

        JSONObject tap = null;

        if (swipe != null) {
            try {
                // getJSONObject throws when the key is absent or not an object, and any such case
                // leaves tap null.
                tap = swipe.getJSONObject("tap");
            }
            catch (Exception ignored) {
            }
        }

        // Without a default tap action, taps are disabled even when the JSON defines one.
        if (!hasDefaultTapAction) {
            if (tap != null) {
                Logger.log(4000, "InAppMessage", null, "Ignoring defined tap action: ", tap.toString());
            }

            tapAction = null;
        }
        else {
            if (tap == null) {
                // An empty object is used so that tapAction is non-null whenever taps are enabled.
                tap = new JSONObject();

                Logger.log(4000, "InAppMessage", null, "No tap action defined, will use default tap action");
            }

            tapAction = new InAppAction(container, tap, "message-tap");
        }

        Map swipeActions = new HashMap();

        if (swipe != null) {
            String[] swipeDirs = new String[] {
                "swipeLeft",
                "swipeRight",
                "swipeUp",
                "swipeDown",
            };

            // Each direction with an object under its key gets an action named after that key.
            // Absent or non-object keys are skipped.
            for (String swipeDir : swipeDirs) {
                JSONObject action = null;

                try {
                    action = swipe.getJSONObject(swipeDir);
                }
                catch (Exception ignored) {
                }

                if (action != null) {
                    swipeActions.put(swipeDir, new InAppAction(container, action, swipeDir));
                }
            }
        }

        // Read-only once built. The code below only ever calls get on it.
        this.swipeActions = Collections.unmodifiableMap(swipeActions);

        Logger.log(4000, "InAppMessage", null, "Swipe directions: ", swipeActions.keySet().toString());

        int maxSamples = container.settings.velMaxSamples;
        int lookbackInterval = container.settings.velLookbackInterval;
        VelocitySampler sampler = new VelocitySampler();

        // Non-positive settings fall back to 20 samples and a 100 ms lookback.
        if (maxSamples <= 0) {
            maxSamples = 20;
        }

        sampler.lookbackInterval = lookbackInterval <= 0 ? 100 : lookbackInterval;
        sampler.timestamps = new long[maxSamples];
        sampler.xPositions = new float[maxSamples];
        sampler.yPositions = new float[maxSamples];
        sampler.velocityX = 0f;
        sampler.velocityY = 0f;
        sampler.start(0L);

        velocityTracker = sampler;
    }

    /**
     * Reads the given pointer's position into touchX and touchY and stamps lastEventTime. When raw
     * coordinates are enabled, it calls the native axis getter through reflection, passing the
     * event's native pointer as a long or an int according to the field's type. Any failure turns
     * raw coordinates off in the shared settings for all later events and falls through to getX
     * and getY, which are relative to the view.
     */
    public final void readRawCoords(MotionEvent event, int pointerIndex) {
        lastEventTime = event.getEventTime();

        if (container.settings.uiUseRawCoords) {
            try {
                if (container.settings.nativePtrField.getType() == long.class) {
                    long nativePtr = container.settings.nativePtrField.getLong(event);

                    touchX = (Float) container.settings.rawAxisValueMethod.invoke(null, nativePtr, MotionEvent.AXIS_X, pointerIndex, container.settings.historyCurrent);
                    touchY = (Float) container.settings.rawAxisValueMethod.invoke(null, nativePtr, MotionEvent.AXIS_Y, pointerIndex, container.settings.historyCurrent);
                }
                else {
                    int nativePtr = (int) container.settings.nativePtrField.getInt(event);

                    touchX = (Float) container.settings.rawAxisValueMethod.invoke(null, nativePtr, MotionEvent.AXIS_X, pointerIndex, container.settings.historyCurrent);
                    touchY = (Float) container.settings.rawAxisValueMethod.invoke(null, nativePtr, MotionEvent.AXIS_Y, pointerIndex, container.settings.historyCurrent);
                }

                // Skips the view-relative fallback once raw values have been read.
                return;
            }
            catch (Exception e) {
                container.settings.uiUseRawCoords = false;

                Logger.log(4000, "InAppMessage", e, "Unable to get private raw coords, falling back to public relative coords");
            }
        }

        touchX = event.getX(pointerIndex);
        touchY = event.getY(pointerIndex);
    }

    /**
     * The usable width is the smaller of the visible frame width and the display width, each
     * ignored when not positive. For example, frame 1080, display 1200 and content 900 give right
     * (1080+900)/2 = 990 and left -990. If either dimension is unknown, bounds becomes empty,
     * which makes updateAlpha and trySwipe do nothing.
     */
    public final void updateBounds() {
        int viewWidth = container.visibleFrame.width() > 0 ? container.visibleFrame.width() : Integer.MAX_VALUE;
        int displayWidth = container.displaySize.x > 0 ? container.displaySize.x : Integer.MAX_VALUE;
        int width = displayWidth < viewWidth ? displayWidth : viewWidth;

        int viewHeight = container.visibleFrame.height() > 0 ? container.visibleFrame.height() : Integer.MAX_VALUE;
        int displayHeight = container.displaySize.y > 0 ? container.displaySize.y : Integer.MAX_VALUE;
        int height = displayHeight < viewHeight ? displayHeight : viewHeight;

        if (width != Integer.MAX_VALUE && height != Integer.MAX_VALUE) {
            bounds.right = (width + container.contentLayout.getWidth()) / 2;
            bounds.left = -bounds.right;

            // Positive y means downward here. A top message leaves by moving up its own height or
            // down the full height, a bottom message does the reverse, and any other position is
            // centred and symmetric.
            if ("top".equals(container.settings.position)) {
                bounds.top = -container.contentLayout.getHeight();
                bounds.bottom = height;
            }
            else if ("bottom".equals(container.settings.position)) {
                bounds.top = -height;
                bounds.bottom = container.contentLayout.getHeight();
            }
            else {
                bounds.bottom = (height + container.contentLayout.getHeight()) / 2;
                bounds.top = -bounds.bottom;
            }
        }
        else {
            bounds.set(0, 0, 0, 0);
        }
    }

    /**
     * Fades the content linearly with the window's distance from centre, relative to the bounds
     * edge on that side, and uses the smaller alpha of the two axes. For example, lp.x 495 with
     * bounds.right 990 gives 0.5, and any offset at or past the edge gives 0.
     */
    public final void updateAlpha(WindowManager.LayoutParams lp) {
        updateBounds();

        if (bounds.isEmpty()) {
            return;
        }

        // With bottom gravity a positive lp.y moves the window up, so the sign is flipped to match
        // the downward-positive bounds.
        boolean isGravityBottom = (lp.gravity & Gravity.BOTTOM) == Gravity.BOTTOM;
        int offsetX = lp.x;
        int offsetY = isGravityBottom ? -lp.y : lp.y; // invert y for ease of calculation

        float alphaX = 1f;

        if (offsetX > 0) {
            alphaX = Math.max(0f, 1f - ((float) offsetX / (float) bounds.right));
        }
        else if (offsetX < 0) {
            // Both offsetX and bounds.left are negative here, so the ratio stays positive.
            alphaX = Math.max(0f, 1f - ((float) offsetX / (float) bounds.left));
        }

        float alphaY = 1f;

        if (offsetY > 0) {
            alphaY = Math.max(0, 1f - ((float) offsetY / (float) bounds.bottom));
        }
        else if (offsetY < 0) {
            alphaY = Math.max(0, 1f - ((float) offsetY / (float) bounds.top));
        }

        container.contentLayout.setAlpha(Math.min(alphaX, alphaY));
    }

    /**
     * Decides on release whether to fling the window off screen. It returns false, leaving the
     * caller to recenter, when bounds are empty, when no axis moving toward a configured direction
     * reaches minSwipeVelocity, or when the finger rested longer than swipesTimeThreshold.
     * Otherwise it starts the dismiss animation and returns true.
     */
    public final boolean trySwipe(long timeSincePositionUpdate, WindowManager.LayoutParams lp) {
        boolean isGravityBottom = (lp.gravity & Gravity.BOTTOM) == Gravity.BOTTOM;
        int windowX = lp.x;
        int windowY = isGravityBottom ? -lp.y : lp.y; // invert y for ease of calculation

        // Velocity over the samples that fall within the lookback interval
        long[] timestamps = velocityTracker.timestamps;
        int sampleCount = velocityTracker.sampleCount;
        long lastTime = timestamps[sampleCount - 1];

        // Needs two samples with different times. The loop walks back from the second newest while
        // samples lie within lookbackInterval of the newest, then uses the oldest one inside that
        // window, or the nearest older one if none is inside or it shares the newest time. For
        // example, lookback 100 and times 0, 50, 120, 200 stop at 50 and use 120, so velocity is
        // the offset change over 0.08 s, in pixels per second.
        if (sampleCount >= 2 && timestamps[0] != lastTime) {
            int first = sampleCount - 2;

            while (first >= 0 && lastTime - timestamps[first] <= velocityTracker.lookbackInterval) {
                first--;
            }

            if (timestamps[first + 1] != lastTime) {
                first = first + 1;
            }

            float seconds = (lastTime - timestamps[first]) / 1000.0f;
            int lastIndex = velocityTracker.sampleCount - 1;

            velocityTracker.velocityX = (velocityTracker.xPositions[lastIndex] - velocityTracker.xPositions[first]) / seconds;
            velocityTracker.velocityY = (velocityTracker.yPositions[lastIndex] - velocityTracker.yPositions[first]) / seconds;
        }
        else {
            velocityTracker.velocityX = 0f;
            velocityTracker.velocityY = 0f;
        }

        float velX = velocityTracker.velocityX;
        float velY = velocityTracker.velocityY;

        Logger.log(4000, "InAppMessage", null, "View drag release, evaluating for swipe, ",
            "timeSincePositionUpdate: ", Long.toString(timeSincePositionUpdate), " X: ", Float.toString(windowX), " Y: ", Float.toString(windowY), " velX: ", Float.toString(velX), " velY: ", Float.toString(velY));

        updateBounds();

        if (bounds.isEmpty()) {
            return false;
        }

        // An axis lock discards velocity across the locked axis, so the fling follows the drag
        // direction.
        if (lockX != 0) {
            velY = 0f;
        }
        else if (lockY != 0) {
            velX = 0f;
        }

        // An axis counts only if its velocity points toward a direction that has an action.
        boolean hasHorizontal = (velX < 0 && swipeActions.get("swipeLeft") != null) || (velX > 0 && swipeActions.get("swipeRight") != null);
        boolean hasVertical = (velY < 0 && swipeActions.get("swipeUp") != null) || (velY > 0 && swipeActions.get("swipeDown") != null);

        // vertVel holds the horizontal speed and horizVel the vertical speed.
        float vertVel = Math.abs(velX);
        float horizVel = Math.abs(velY);

        if ((!hasHorizontal || vertVel < container.minSwipeVelocity) && (!hasVertical || horizVel < container.minSwipeVelocity)) {
            return false;
        }

        // A long pause between the last move and the release means the finger had stopped, so the
        // window is recentered instead of flung.
        if (timeSincePositionUpdate > container.settings.swipesTimeThreshold) {
            // Only the log level depends on this: 2000 when the fingerprint contains either
            // marker, 3000 otherwise.
            boolean isEmulator = Build.FINGERPRINT.contains("generic") ||
                Build.FINGERPRINT.contains("vbox");

            Logger.log(isEmulator ? 2000 : 3000, "InAppMessage", null, "Will recenter instead of swipe animation, ms between last movement and 'release' : ", Long.toString(timeSincePositionUpdate), " ms. If using an emulator, try physically clicking & releasing the mouse/trackpad.");

            return false;
        }

        Logger.log(3000, "InAppMessage", null, "View swipe");

        // Distance to the edge in the direction of travel. For example, windowX 200, bounds.right
        // 990 and velX 2000 give 790 px and, below, 0.395 s. A window already past the edge is
        // clamped to zero time.
        float distToX = (velX >= 0 ? bounds.right - windowX : windowX - bounds.left);
        float distToY = (velY >= 0 ? bounds.bottom - windowY : windowY - bounds.top);
        float dist;
        String name;

        // Time needed to reach the bounds edge on each axis
        float distX = vertVel != 0 && hasHorizontal ? Math.max(0, distToX) / vertVel : Float.MAX_VALUE;
        float distY = horizVel != 0 && hasVertical ? Math.max(0, distToY) / horizVel : Float.MAX_VALUE;

        // The axis that reaches its edge first names the swipe, and ties go to horizontal. At
        // least one time is finite here, because a qualifying axis has non-zero speed.
        if (distX <= distY) {
            dist = distX;
            name = velX < 0 ? "swipeLeft" : "swipeRight";
        }
        else {
            dist = distY;
            name = velY < 0 ? "swipeUp" : "swipeDown";
        }

        // Each enabled axis travels for the chosen time at its own velocity, so the path follows
        // the fling. In the example dX is 2000 × 0.395 = 790, which reaches the edge.
        float dX = hasHorizontal ? velX * dist : 0;
        float dY = hasVertical ? velY * dist : 0;

        float initAlpha = container.contentLayout.getAlpha();
        float maxDur = container.settings.animDuration / 1000.0f;
        // dist is in seconds, animDuration in milliseconds. Capping it only speeds the animation;
        // dX and dY still carry the window to the edge.
        float dur = dist <= maxDur ? dist : maxDur;

        // A running animator is cancelled first, so two animations never drive the window at once,
        // and the container stays disabled while this one runs.
        container.dismissing = true;

        if (container.animator != null) {
            container.animator.cancel();
        }

        container.setEnabled(false);

        container.animator = ValueAnimator.ofFloat(0, 1f);
        container.animator.setDuration((long) (dur * 1000.0f));

        // The updater gets the start position, travel on each axis and starting alpha. The dismiss
        // listener gets the chosen direction name.
        container.animator.addUpdateListener(new SwipeAnimatorUpdater(this, windowX, dX, windowY, dY, initAlpha));
        container.animator.addListener(new SwipeDismissListener(this, name));

        container.animator.start();

        return true;
    }

    /**
     * Animates the window back to its resting position over swipesResetAnimDuration, or, if it is
     * already there, only re-enables the container. It uses lp.y as stored, without the
     * bottom-gravity sign flip.
     */
    public final void animateRecenter(WindowManager.LayoutParams lp) {
        int windowX = lp.x;
        int windowY = lp.y;

        if (windowX == 0 && windowY == 0) {
            container.setEnabled(true);

            return;
        }

        Logger.log(3000, "InAppMessage", null, "View recenter");

        if (container.animator != null) {
            container.animator.cancel();
        }

        container.setEnabled(false);

        container.animator = ValueAnimator.ofFloat(1f, 0f);
        container.animator.setDuration(container.settings.swipesResetAnimDuration);

        container.animator.addUpdateListener(new RecenterListener(this, windowX, windowY));
        container.animator.addListener(new OverlayAnimatorListener(this, 2));

        container.animator.start();
    }

    /**
     * Returns true for every event, consuming it, so the whole gesture, including moves and the
     * final up, reaches this listener.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        final ViewManager windowManager = container.windowManager;
        final View contentView = container.contentLayout;
        final InAppMessage settings = container.settings;
        final int heightLimit = container.heightLimit;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Logger.log(3000, "InAppMessage", null, "onTouch down");

                // Defaults
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                downX = 0f;
                downY = 0f;
                offsetX = 0f;
                offsetY = 0f;
                lockX = 0f;
                lockY = 0f;
                touchX = 0f;
                touchY = 0f;
                lastEventTime = 0;

                // Unable to determine frame/screen size, bail out!
                if (container.visibleFrame.isEmpty() && (container.displaySize.x == 0 || container.displaySize.y == 0)) {
                    Logger.log(2000, "InAppMessage", null, "Unable to move/drag window, couldn't determine display frame/size");

                    return true;
                }

                try {
                    WindowManager.LayoutParams lp = (WindowManager.LayoutParams) container.getLayoutParams();

                    // FLAG_LAYOUT_NO_LIMITS lets the window be placed partly or wholly off screen,
                    // which dragging and the swipe animation rely on.
                    lp.flags = lp.flags | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

                    windowManager.updateViewLayout(container, lp);
                }
                catch (Exception e) {
                    Logger.log(2000, "InAppMessage", e, "Unable to move/drag window, couldn't update window flags");

                    return true;
                }

                // Any failure above returns before a pointer is recorded, so later moves are
                // ignored and the release runs as a cancel.
                int pointerIndex = event.getActionIndex();

                activePointerId = event.getPointerId(pointerIndex);

                readRawCoords(event, pointerIndex);

                downX = touchX;
                downY = touchY;

                velocityTracker.start(event.getEventTime());

                return true;

            case MotionEvent.ACTION_POINTER_UP:
                // Ignore non-primary pointer up events (e.g. multi-touch with 1 finger remaining)
                pointerIndex = event.getActionIndex();

                // When the tracked finger lifts, tracking switches to another pointer and downX
                // and downY are rebased to keep the offset. For example, down at 100, lifted
                // finger at 160 (offset 60) and remaining finger at 300 give downX 240, so the
                // window does not jump.
                if (event.getPointerId(pointerIndex) == activePointerId) {
                    readRawCoords(event, pointerIndex);

                    final float relPositionX = touchX - downX;
                    final float relPositionY = touchY - downY;

                    // Only indices 0 and 1 are considered for the replacement pointer.
                    pointerIndex = pointerIndex == 0 ? 1 : 0;

                    activePointerId = event.getPointerId(pointerIndex);

                    readRawCoords(event, pointerIndex);

                    downX = touchX - relPositionX;
                    downY = touchY - relPositionY;
                }

                break;

            case MotionEvent.ACTION_MOVE: {
                pointerIndex = activePointerId != MotionEvent.INVALID_POINTER_ID ? event.findPointerIndex(activePointerId) : -1;

                if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                    Logger.log(4000, "InAppMessage", null, "Ignoring unexpected move while active pointer invalid");

                    return true;
                }

                // Calculate new drag position
                if (pointerIndex >= 0) {
                    readRawCoords(event, pointerIndex);

                    // With raw coordinates the offset is touch minus down. With view-relative
                    // ones, each reading is added to the running offset, since the view itself
                    // moves as the window is dragged.
                    if (container.settings.uiUseRawCoords) {
                        offsetX = touchX - downX;
                        offsetY = touchY - downY;
                    }
                    else {
                        offsetX += touchX - downX;
                        offsetY += touchY - downY;
                    }
                }
                else {
                    Logger.log(2000, "InAppMessage", null, "Unable to move/drag window, couldn't find pointer index");

                    return true;
                }

                float windowX = offsetX;
                float windowY = offsetY;

                // After a lock, the offset is measured from the lock point and the other axis is
                // pinned to zero.
                float dragDeltaX = lockX != 0 ? windowX - lockX : windowX;
                float dragDeltaY = lockY != 0 ? windowY - lockY : windowY;

                if (lockX != 0) {
                    windowX = dragDeltaX;
                    windowY = 0;

                    dragDeltaY = 0;
                }
                else if (lockY != 0) {
                    windowX = 0;
                    windowY = dragDeltaY;

                    dragDeltaX = 0;
                }

                boolean hasHorizontal = false;
                boolean hasVertical = false;

                hasHorizontal |= (dragDeltaX < 0 && swipeActions.get("swipeLeft") != null) || (dragDeltaX > 0 && swipeActions.get("swipeRight") != null);
                hasVertical |= (dragDeltaY < 0 && swipeActions.get("swipeUp") != null) || (dragDeltaY > 0 && swipeActions.get("swipeDown") != null);

                // Before a lock, the window stays put, because the else branch clears both flags.
                // It locks horizontally once |windowX| reaches widthLimit with a matching action
                // and not less than any vertical drag, or else vertically once |windowY| reaches
                // it. For example, widthLimit 30 and windowX 40 set lockX 30 and place the window
                // at 10. If widthLimit is not positive, no lock happens and every enabled axis
                // follows the finger.
                if (container.widthLimit > 0 && lockX == 0 && lockY == 0) {
                    // Lock the drag to one axis once it passes the threshold
                    if (hasHorizontal && Math.abs(windowX) >= container.widthLimit && (!hasVertical || Math.abs(windowX) >= Math.abs(windowY))) {
                        windowX = dragDeltaX - (lockX = Math.copySign(container.widthLimit, windowX));
                        hasVertical = false;
                    }
                    else if (hasVertical && Math.abs(windowY) >= container.widthLimit) {
                        windowY = dragDeltaY - (lockY = Math.copySign(container.widthLimit, windowY));
                        hasHorizontal = false;
                    }
                    else {
                        hasVertical = false;
                        hasHorizontal = false;
                    }
                }

                // Dismiss message if user is currently holding outside of visible content
                boolean isHolding = true;

                // heightLimit is a margin around the content. Leaving it along an axis the window
                // cannot move on disables the container and skips both the move and the sample.
                if (heightLimit > 0) {
                    float heldPositionX = event.getX(pointerIndex);
                    float heldPositionY = event.getY(pointerIndex);

                    if ((!hasHorizontal && (heldPositionX < (0 - heightLimit) || heldPositionX > contentView.getWidth() + heightLimit)) || (!hasVertical && (heldPositionY < (0 - heightLimit) || heldPositionY > contentView.getHeight() + heightLimit))) {
                        isHolding = false;
                    }
                }

                if (!isHolding) {
                    Logger.log(4000, "InAppMessage", null, "Swipe lost hold");

                    container.setEnabled(false);

                    return true;
                }

                // Update window position
                try {
                    WindowManager.LayoutParams lp = (WindowManager.LayoutParams) container.getLayoutParams();

                    // Axes that are not enabled snap back to zero. y is negated for bottom
                    // gravity, so a downward drag still moves the window down.
                    lp.x = hasHorizontal ? (int) windowX : 0;
                    lp.y = hasVertical ? ((lp.gravity & Gravity.BOTTOM) == Gravity.BOTTOM ? -(int) windowY : (int) windowY) : 0;

                    windowManager.updateViewLayout(container, lp);

                    updateAlpha(lp);
                }
                catch (Exception e) {
                    // A failed layout update is only logged, and sampling below still runs.
                    Logger.log(2000, "InAppMessage", null, "Unable to move/drag window, couldn't update window position");
                }

                long eventTime = event.getEventTime();
                // Samples store the finger offset, not the window position, so locked or disabled
                // axes still feed velocity until trySwipe filters them.
                float positionX = offsetX;
                float positionY = offsetY;

                float yPosArr[] = velocityTracker.yPositions;
                float xPosArr[] = velocityTracker.xPositions;

                // When the buffers are full, the oldest sample is dropped by shifting every array
                // left by one. This keeps samples in time order with the newest last, as trySwipe
                // expects.
                if (velocityTracker.sampleCount == velocityTracker.timestamps.length) {
                    System.arraycopy(velocityTracker.timestamps, 1, velocityTracker.timestamps, 0, velocityTracker.sampleCount - 1);
                    System.arraycopy(xPosArr, 1, xPosArr, 0, velocityTracker.sampleCount - 1);
                    System.arraycopy(yPosArr, 1, yPosArr, 0, velocityTracker.sampleCount - 1);

                    --velocityTracker.sampleCount;
                }

                int i = velocityTracker.sampleCount;

                velocityTracker.timestamps[i] = eventTime;
                xPosArr[i] = positionX;
                yPosArr[i] = positionY;

                velocityTracker.sampleCount = i + 1;

                return true;
            }

            case MotionEvent.ACTION_UP:
                // Fall-through
            case MotionEvent.ACTION_CANCEL:
                // action stays true only for a real up with a tracked pointer. A cancel, or an up
                // after a failed down, can neither tap nor swipe and only recenters.
                boolean action = event.getActionMasked() == MotionEvent.ACTION_UP;

                if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                    Logger.log(4000, "InAppMessage", null, "Unexpected ", action ? "up" : "cancel", " while active pointer invalid, processing as cancel");

                    action = false;
                }

                Logger.log(3000, "InAppMessage", null, "onTouch ", action ? "up" : "cancel");

                try {
                    // Determine duration of touch
                    long duration = event.getEventTime() - event.getDownTime();

                    WindowManager.LayoutParams lp = (WindowManager.LayoutParams) container.getLayoutParams();

                    // Tap action hit-tested
                    boolean isTap = false;

                    // A tap needs an up within tapThreshold ms of the down, with the window still
                    // at rest. After a tap, animateRecenter finds the window at 0,0 and only
                    // re-enables the container.
                    if (action && tapAction != null && duration <= settings.tapThreshold && lp.x == 0 && lp.y == 0) {
                        InAppAction.perform(tapAction);

                        isTap = true;
                    }

                    // Swipe action
                    if (action && !isTap && trySwipe(event.getEventTime() - lastEventTime, lp)) {
                        break;
                    }

                    animateRecenter(lp);
                }
                catch (Exception e) {
                    Logger.log(2000, "InAppMessage", e, "Unable to recenter/swipe");

                    // Any failure, including a layout that is not WindowManager params, removes
                    // the message. It animates out and, if this message is still the display's
                    // current one, its view is dismissed and the current slot cleared.
                    container.animateOut();

                    CampaignDisplay viewManager = settings.viewManager;

                    SafetyUtil.assertMainThread();

                    if (viewManager.current == settings) {
                        CampaignDisplay currentManager = settings.viewManager;

                        SafetyUtil.assertMainThread();

                        InAppMessage current = currentManager.current;

                        if (current != null) {
                            SafetyUtil.assertMainThread();

                            InAppMessageView currentView = current.view;

                            if (currentView != null) {
                                InAppMessageView.dismiss(currentView, true);
                                current.view = null;
                            }

                            currentManager.current = null;
                        }
                    }
                }
                finally {
                    // Defaults
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    // The finally block runs after a swipe, a recenter or a failure alike, so no
                    // gesture state carries into the next gesture.
                    downX = 0f;
                    downY = 0f;
                    offsetX = 0f;
                    offsetY = 0f;
                    lockX = 0f;
                    lockY = 0f;
                    touchX = 0f;
                    touchY = 0f;
                    lastEventTime = 0;
                    velocityTracker.start(0L);
                }

                break;

            default:
                break;
        }

        return true;
    }
}
