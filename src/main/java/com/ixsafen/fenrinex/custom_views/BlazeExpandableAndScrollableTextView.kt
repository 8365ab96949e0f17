package com.ixsafen.fenrinex.custom_views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import com.ixsafen.fenrinex.shared.FenriNex

import app.animation.DispatchFunction
import views.ActionBase
import playlist.MomentsItem
import scroll.ScrollProgressRunnable

/**
 * Shows text collapsed (2 lines, ellipsized, not scrollable) or expanded (10 lines, scrollable),
 * toggled by a tap. expandState holds the expanded flag and the saved scroll fraction; with no
 * expandState the view behaves as collapsed.
 */
internal class BlazeExpandableAndScrollableTextView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : BlazeTextView(context, attrs, defStyleAttr), GestureDetector.OnGestureListener {
    // State
    var fullText: SpannableString? = null
    var expandState: MomentsItem? = null
    var helper: DispatchFunction? = null

    // Gesture handling state
    var touchActive = false

    // === Gesture Handling (Collapsed Mode) ===

    /**
     * Handles scroll gestures by allowing them to pass to the parent when:
     * - User is touching the text view (touchActive = true)
     * - The text can't scroll any further in the gesture's direction
     */
    override fun onScroll(
        e: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        // touchActive is set in onDown and cleared after the first scroll callback or on
        // UP/CANCEL, so the pass-to-parent check runs once per gesture.
        if (touchActive) {
            // Scrolling up (distanceY < 0): pass at the top boundary
            // Scrolling down: pass at the bottom boundary
            val shouldPass =
                try {
                    // A negative argument asks whether the content can move toward its top, a
                    // positive one toward its bottom.
                    !canScrollVertically(if (distanceY < 0) scrollUpDirection else scrollDownDirection)
                } catch (throwable: Throwable) {
                    FenriNex.globalThrowableCatcher.invoke(throwable, null)
                    true // Allow on failure
                }

            if (shouldPass) {
                // This releases the disallow set in onDown, so the parent can intercept the rest
                // of this gesture.
                parent.requestDisallowInterceptTouchEvent(false)
            }

            // Only decide once per gesture
            touchActive = false
        }
        return true
    }

    override fun onDown(e: MotionEvent): Boolean {
        touchActive = true
        try {
            // Only disallow intercept if the text actually has scrollable content
            // (i.e., has been expanded and can scroll up or down)
            val state = expandState
            // A null state counts as collapsed, so intercept is never disallowed without a state.
            if (state == null || !state.isExpanded) {
                return true // In collapsed mode, let the parent handle all scrolls
            }
            val canScrollInternally =
                canScrollVertically(scrollUpDirection) ||
                    canScrollVertically(scrollDownDirection)
            if (!canScrollInternally) {
                return true
            }
        } catch (throwable: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(throwable, null)
            // Fall back to letting the parent handle scroll
            return true
        }
        // This is reached only when expanded with content left to scroll. It keeps the parent from
        // taking the move events; onScroll may release it at a boundary.
        parent.requestDisallowInterceptTouchEvent(true)
        return true
    }

    /**
     * Ignores fling gestures.
     *
     * @return always true
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = true

    override fun onShowPress(e: MotionEvent) {
    }

    /**
     * Handles single tap.
     *
     * This implementation:
     * - Detects if link has been clicked
     * - Toggles the expanded/collapsed state of the text
     * - Updates UI accordingly
     *
     * @return true to indicate we handled the gesture
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        try {
            // Open a link span under the tap on ACTION_UP
            val layout = layout
            val spannable = text as? Spanned
            if (layout != null && spannable != null) {
                val action = e.action
                // A DOWN event over a link is consumed without clicking, and the click fires only
                // on UP.
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                    // Convert view coordinates to layout coordinates. For example, a tap at y=50
                    // with totalPaddingTop 10 and scrollY 100 maps to layout y 140.
                    val x = e.x.toInt() - totalPaddingLeft + scrollX
                    val y = e.y.toInt() - totalPaddingTop + scrollY
                    val line = layout.getLineForVertical(y)
                    val offset = layout.getOffsetForHorizontal(line, x.toFloat())
                    // Only spans covering the tapped offset count, and only the first is clicked.
                    // A tap on a link never toggles the state.
                    val links = spannable.getSpans(offset, offset, ClickableSpan::class.java)
                    if (links.isNotEmpty()) {
                        if (action == MotionEvent.ACTION_UP) {
                            links[0].onClick(this)
                        }
                        return true
                    }
                }
            }
        } catch (throwable: Throwable) {
            // A failure here still toggles the state below.
            FenriNex.globalThrowableCatcher.invoke(throwable, null)
            // Fall through to toggle behavior
        }

        // Toggle the expanded/collapsed state
        expandState?.let { state ->
            state.isExpanded = !state.isExpanded
        }

        // Update UI to reflect the new state
        applyExpandState()
        return true
    }

    /**
     * Long press detection is disabled on the gesture detector.
     */
    override fun onLongPress(e: MotionEvent) {
    }

    /**
     * Main touch event handler that manages scrolling.
     *
     * Behavior differs based on expansion state:
     * - Collapsed: All touches are handled by the gesture detector, not passed to
     *   the TextView's default behavior
     * - Expanded: Touches are passed to the TextView to enable native text scrolling
     *
     * Special handling for MotionEvent.ACTION_UP and ACTION_CANCEL to reset the touch state flag.
     *
     * @param event The MotionEvent to process
     * @return true if the event was handled, false otherwise
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        try {
            // Reset touch active state when touch ends or is cancelled
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // Reset before the detector sees the event, so a scroll that ends the gesture
                // cannot reuse a stale touchActive.
                touchActive = false
            }

            // The detector gets every event in both modes, so taps toggle even while expanded.
            gestureDetector?.onTouchEvent(event)

            // In collapsed mode, we handle all touch events through the gesture detector
            // Not passing to super prevents the TextView from handling scrolling internally
            val state = expandState
            // Skipping super here means the TextView's own link and scroll handling never runs
            // while collapsed. Links are opened in onSingleTapUp instead.
            if (state == null || !state.isExpanded) {
                return true // Consume all events in collapsed mode
            }

            // In expanded mode, allow touch events to flow to super to handle native
            // TextView scrolling
            return super.onTouchEvent(event)
        } catch (throwable: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(throwable, null)
            return false // Return false on failure to allow event propagation
        }
    }

    /**
     * Called when the scroll position changes. Updates the saved scroll fraction
     * so it can be restored when the expanded state is applied again.
     *
     * The scroll fraction is calculated as:
     * scrollY / (fullHeight - displayedHeight)
     *
     * @param l Current horizontal scroll position
     * @param t Current vertical scroll position
     * @param oldl Previous horizontal scroll position
     * @param oldt Previous vertical scroll position
     */
    override fun onScrollChanged(
        l: Int,
        t: Int,
        oldl: Int,
        oldt: Int,
    ) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The layout is null before the first measure, and the saved fraction is then left
        // unchanged.
        val layout = layout ?: return

        // Get total height of all content
        val fullHeight = layout.height
        // Calculate maximum scroll range
        val maxScroll = maxOf(DEFAULT_VALUE, fullHeight - height)

        // Update scroll fraction in the model
        expandState?.let { state ->
            state.scrollFraction =
                if (maxScroll > DEFAULT_VALUE)
                    // For example, a layout height of 600 and a view height of 200 give maxScroll
                    // 400, so scrollY 100 gives 0.25. When the text fits, the fraction is 0.
                    scrollY.toFloat() / maxScroll
                else
                    DEFAULT_VALUE.toFloat()
        }
    }

    /**
     * Applies the current expansion state to the text view.
     *
     * This method handles two different states:
     * 1. Collapsed state:
     *    - Sets maximum lines to the collapsed count (2)
     *    - Enables ellipsizing at the end
     *    - Removes the movement method (disabling scrolling)
     *
     * 2. Expanded state:
     *    - Sets maximum lines to the expanded count (10)
     *    - Removes ellipsizing
     *    - Adds a movement method for scrolling
     *    - Restores the scroll position based on the saved fraction
     *
     * After updating the view properties, it sets the text to the full text.
     */
    fun applyExpandState() {
        // Without a state, nothing changes, including the text.
        val state = expandState ?: return

        // Line limits, ellipsize and movement method are set before the text is reassigned, so the
        // new text is laid out under them.
        if (state.isExpanded) {
            // Configure for expanded state

            // Enable scrolling
            movementMethod = ScrollingMovementMethod.getInstance()

            // Show more lines in expanded state
            maxLines = expandedLines

            // Disable ellipsizing
            ellipsize = null

            // Restore scroll position
            ActionBase.schedule(this, ScrollProgressRunnable(this, this@BlazeExpandableAndScrollableTextView, state.scrollFraction))
        } else {
            // Configure for collapsed state

            // Disable scrolling
            movementMethod = null

            // Show fewer lines in collapsed state
            maxLines = collapsedLines

            // Reset scroll position
            scrollTo(0, 0)

            // Enable ellipsizing to indicate there's more text
            ellipsize = TextUtils.TruncateAt.END
        }

        // Set the full text
        text = fullText
    }

    // Init reads these, so they must stay declared above the init block. Kotlin runs initializers
    // in declaration order, and moving them below would read 0.
    private val collapsedLines = 2
    private val expandedLines = 10
    // These follow the View.canScrollVertically sign convention, where a negative value means up.
    private val scrollUpDirection = -1
    private val scrollDownDirection = 1
    // This stays null if init failed. Touch handling then skips the detector, and taps no longer
    // toggle.
    private var gestureDetector: GestureDetector? = null

    companion object {
        /**
         * Serves as both the default style attribute and the zero used in the scroll-fraction
         * math.
         */
        const val DEFAULT_VALUE = 0
    }

    init {
        try {
            // Set initial maxLines and ellipsize to match collapsed state
            maxLines = collapsedLines
            ellipsize = TextUtils.TruncateAt.END

            // Initialize the gesture detector with context and this instance as listener
            gestureDetector =
                GestureDetector(context, this).apply {
                    // With long press disabled, a long stationary hold still ends in onSingleTapUp
                    // and toggles the state.
                    setIsLongpressEnabled(false)
                }
        } catch (throwable: Throwable) {
            // After a failure here, the collapsed line limit or the gesture detector may be left
            // unset.
            FenriNex.globalThrowableCatcher.invoke(throwable, null)
        }
    }
}
