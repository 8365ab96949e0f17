/*
 * Builds and shows a floating in-app message card from a Campaign's content JSON, sized and styled
 * by an InAppMessage settings object. The constructor converts dp settings to pixels and builds a
 * rounded, bordered vertical card inside a full-width frame, holding an optional bold title, a
 * body and a row of buttons. It ties button clicks to InAppAction and card touches to
 * SwipeTouchListener, and throws CampaignException when nothing would show. addToWindow attaches
 * the view through the WindowManager and tags the activity's decor view with it, and
 * onAttachedToWindow fades the card in. animateOut fades it out once, while dismiss without
 * animation cancels animations, removes the view at once and clears the tag; the view starts
 * disabled, animateOut disables it again, and while disabled it swallows every touch.
 */
package melvalor.core;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fennovex.officialmotogp.R;

import app.util3.CommonUtils;
import logging.Logger;
import app.util7.CampaignException;
import app.util7.SafetyUtil;
import app.util7.StringUtil;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class InAppMessageView extends FrameLayout {
    /**
     * Supplies every size, color, position, flag and the animation duration that this view reads.
     */
    public final InAppMessage settings;
    /**
     * Weak so that a shown message does not keep the activity alive; callers check for null before
     * touching the decor view.
     */
    public final WeakReference<Activity> activityRef;
    public final WindowManager windowManager;
    public final DisplayMetrics metrics;
    /**
     * Filled in onAttachedToWindow only when uiUseDisplayFrame is set, otherwise left as the
     * initial zero rect.
     */
    public final Rect visibleFrame;
    /**
     * Filled in the constructor, and again on attach, only when uiUseDisplaySize is set.
     */
    public final Point displaySize;
    public final LinearLayout contentLayout;
    /**
     * Set by animateOut so that a second call returns early instead of restarting the fade-out.
     */
    public boolean dismissing;
    /**
     * dismiss cancels this animator when it is set.
     */
    public ValueAnimator animator;

    // These limits are in px
    public final int widthLimit;
    public final int heightLimit;
    public final int minSwipeVelocity;

    public String label;

    public InAppMessageView(@NonNull InAppMessage settings, @NonNull final Context context, @NonNull final WindowManager windowManager,
                     final float maxAlpha, @NonNull final Activity parent) throws CampaignException {
        super(context);

        this.settings = settings;
        this.windowManager = windowManager;
        this.activityRef = new WeakReference<>(parent);// Full activity, not just context

        metrics = new DisplayMetrics();
        // The display metrics give the density used for every dp to px conversion below.
        windowManager.getDefaultDisplay().getMetrics(metrics);

        InAppMessage settings2 = settings;
        visibleFrame = new Rect(0, 0, 0, 0);
        displaySize = new Point(0, 0);

        final boolean uiUseDisplaySize = settings2.uiUseDisplaySize;
        final boolean buttonsWidthStrict = settings2.buttonsWidthStrict;
        final Campaign campaign = settings2.campaign;

        // --- Get display frame if set to use it

        if (uiUseDisplaySize) {
            // Read here only when uiUseDisplaySize is set; onAttachedToWindow reads it again once
            // the view is in a window.
            windowManager.getDefaultDisplay().getSize(displaySize);
        }

        // --- Get sizes

        // Dimensions in px, density independent
        final int heightMin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, settings2.heightMin, metrics);
        final int widthMin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, settings2.widthMin, metrics);

        final int marginH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, settings2.marginHorizontal, metrics);
        final int marginV = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, settings2.marginVertical, metrics);

        final int paddingH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, settings2.paddingHorizontal, metrics);
        final int paddingV = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, settings2.paddingVertical, metrics);

        final int buttonsHeightMin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, settings2.buttonsHeightMin, metrics);
        final int buttonsWidthMin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, settings2.buttonsWidthMin, metrics);
        final int buttonsSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, settings2.buttonsSpacing, metrics);

        // Swipe limits in px
        widthLimit = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, settings2.swipesAxisLockThreshold, metrics);
        heightLimit = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, settings2.swipesKeepHoldThreshold, metrics);
        minSwipeVelocity = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, settings2.swipesVelocityThreshold, metrics);

        // --- Build view hierarchy

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER);

        final GradientDrawable background = new GradientDrawable();
        background.setColor(settings2.backgroundColor);
        // The corner radius is truncated to whole pixels before being passed on, like the border
        // width.
        background.setCornerRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, settings2.cornerRadius, metrics));
        background.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, settings2.borderWidth, metrics), settings2.borderColor);
        contentLayout.setBackground(background);

        contentLayout.setMinimumWidth(widthMin);
        contentLayout.setMinimumHeight(heightMin);
        contentLayout.setPadding(paddingH, paddingV, paddingH, paddingV);

        // Content layout fills this view, inset by the margins
        final FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentParams.setMargins(marginH, marginV, marginH, marginV);
        addView(contentLayout, contentParams);

        // --- Add text

        JSONObject textJson;
        LinearLayout.LayoutParams textParams;

        // Title
        textJson = null;
        try {
            // A title object is optional. It becomes a view only when styleTextView gives it
            // non-empty text, so a title with no text key shows nothing.
            textJson = campaign.content.getJSONObject("title");
        } catch (Exception e) { /* Ignore */ }
        if (textJson != null) {
            final TextView textView = new TextView(context);
            styleTextView(textView, textJson, 1);
            // Bold is applied after styleTextView because styleTextView resets the typeface to the
            // default.
            textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            if (StringUtil.isNotEmpty(textView.getText())) {
                textParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                contentLayout.addView(textView, textParams);
            }
        }

        // Body
        textJson = null;
        try {
            textJson = campaign.content.getJSONObject("body");
        } catch (Exception e) { /* Ignore */ }
        if (textJson != null) {
            final TextView textView = new TextView(context);
            // The body may span two lines, and longer text is ellipsized at the end.
            styleTextView(textView, textJson, 2);
            if (StringUtil.isNotEmpty(textView.getText())) {
                textParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                contentLayout.addView(textView, textParams);
            }
        }


        // --- Add buttons

        // Prepare button maps
        JSONObject buttonMap = null;
        LinearLayout buttonTable = null;
        try {
            // buttonMap is keyed by index strings 0, 1, 2 and so on, read in order.
            buttonMap = campaign.content.getJSONObject("buttonMap");
        } catch (Exception e) { /* Ignore */ }
        if (buttonMap != null) {
            buttonTable = new LinearLayout(context);
            // In strict mode each button later gets width 0 and weight 1, so the row splits
            // evenly, and measuring with the largest child makes every button as wide as the
            // widest.
            buttonTable.setMeasureWithLargestChildEnabled(buttonsWidthStrict);
            buttonTable.setOrientation(LinearLayout.HORIZONTAL);
            buttonTable.setGravity(Gravity.CENTER);

            Button buttonView, previousButton = null;
            // The first missing or non-object index ends the loop, so {"0": {...}, "2": {...}}
            // shows only button 0 even though length() is 2.
            for (int k=0; k < buttonMap.length(); k++) {
                final String key = Integer.toString(k);
                JSONObject buttonJson = null;
                try {
                    buttonJson = buttonMap.getJSONObject(key);
                } catch (Exception e) { break; /* Ignore, map is done */ }
                if (buttonJson == null) { break; /* Ignore, map is done */ }

                final DisplayMetrics dm = metrics;
                final String logPrefix = "Button [" + key + "]: ";
                buttonView = new Button(this.getContext());
                styleTextView(buttonView, buttonJson, 1);
                // A button without text is skipped, but the loop continues, so later buttons can
                // still appear.
                if (!StringUtil.isNotEmpty(buttonView.getText())) {
                    // Only bother processing rest if text exists
                    Logger.log(2000, "InAppMessage", null, logPrefix, "Missing text");
                    buttonView = null;
                } else {
                    // Defaults
                    final GradientDrawable buttonBackground = new GradientDrawable();
                    int buttonBackgroundColor = Color.TRANSPARENT;
                    // Defaults before JSON overrides: transparent fill, 10 dp corners, no border,
                    // black border color, 10 dp horizontal padding and no vertical padding.
                    float buttonBorderRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
                    int buttonBorderWidth = 0;
                    int buttonBorderColor = Color.BLACK;
                    int buttonPaddingH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
                    int buttonPaddingV = 0;
                    // Check for JSON overrides
                    Number nobj;
                    String sobj;
                    sobj = null; try { sobj = buttonJson.getString("backgroundColor"); } catch (Exception e) { /* Ignore */ }
                    if (sobj != null) {
                        // An unparseable color string leaves the default in place.
                        nobj = StringUtil.parseColor(sobj);
                        if (nobj != null) buttonBackgroundColor = nobj.intValue();
                    }
                    nobj = CommonUtils.getDoubleOrNull("cornerRadius", buttonJson);
                    if (nobj != null) buttonBorderRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            nobj.floatValue(), dm);
                    sobj = null; try { sobj = buttonJson.getString("borderColor"); } catch (Exception e) { /* Ignore */ }
                    if (sobj != null) {
                        nobj = StringUtil.parseColor(sobj);
                        if (nobj != null) buttonBorderColor = nobj.intValue();
                    }
                    nobj = CommonUtils.getDoubleOrNull("borderWidth", buttonJson);
                    // The width is truncated to whole dp before conversion, e.g. 1.9 becomes 1 dp,
                    // which is 3 px at density 3.
                    if (nobj != null) buttonBorderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            (float) nobj.intValue(), dm);// Must be int
                    nobj = CommonUtils.getDoubleOrNull("paddingHorizontal", buttonJson);
                    if (nobj != null) buttonPaddingH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            nobj.floatValue(), dm);
                    nobj = CommonUtils.getDoubleOrNull("paddingVertical", buttonJson);
                    if (nobj != null) buttonPaddingV = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            nobj.floatValue(), dm);
                    // Set values
                    buttonBackground.setColor(buttonBackgroundColor);
                    buttonBackground.setCornerRadius(buttonBorderRadius);
                    buttonBackground.setStroke(buttonBorderWidth, buttonBorderColor);
                    buttonView.setBackground(buttonBackground);
                    buttonView.setPadding(buttonPaddingH, buttonPaddingV, buttonPaddingH, buttonPaddingV);

                    // --- Set action
                    JSONObject actionObj = null;
                    try { actionObj = buttonJson.getJSONObject("tap"); } catch (Exception e) { /* Ignore */ }
                    // With no tap object, an empty JSON object is passed to InAppAction in place
                    // of a tap definition.
                    if (actionObj == null) {
                        actionObj = new JSONObject();
                        Logger.log(4000, "InAppMessage", null, "No button action defined, will use default tap action");
                    }
                    // The action is built once per button and named from its index, e.g.
                    // button0-tap; each click runs InAppAction.perform on it.
                    final InAppAction action = new InAppAction(this, actionObj, "button" + key + "-tap");
                    buttonView.setOnClickListener(clicked -> InAppAction.perform(action));
                }

                if (buttonView != null) {
                    // Set height/width
                    buttonView.setMinHeight(buttonsHeightMin);
                    // TextView and View keep separate minimum sizes, so both the height floors and
                    // the width floors are set on each button.
                    buttonView.setMinimumHeight(buttonsHeightMin);
                    buttonView.setMinWidth(buttonsWidthMin);
                    buttonView.setMinimumWidth(buttonsWidthMin);

                    // --- Add button
                    LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    buttonParams.weight = 1;
                    if (buttonsWidthStrict) buttonParams.width = 0; else buttonParams.width = LayoutParams.WRAP_CONTENT;
                    // Spacing goes only to the left of buttons after the first one actually added,
                    // so skipped buttons leave no gap.
                    if (previousButton != null) buttonParams.leftMargin = buttonsSpacing;
                    buttonTable.addView(buttonView, buttonParams);
                    previousButton = buttonView;
                }
            }

            // If every entry was skipped, buttonTable is cleared so that buttonsShowing below is
            // false.
            if (previousButton == null) {
                // No buttons added
                buttonTable = null;
            } else {
                // Add button container to content layout
                if (buttonsWidthStrict) textParams = new LinearLayout.LayoutParams(-1, LayoutParams.WRAP_CONTENT);
                else textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // If text exists add margin above
                if (contentLayout.getChildCount() > 0) textParams.topMargin = paddingV;
                contentLayout.addView(buttonTable, textParams);
            }
        }
        // --- Done adding buttons
        // A message with no title, body or button has nothing to show, and is dropped.
        if (contentLayout.getChildCount() == 0) {
            throw new CampaignException(1000, "In-App Message has no title, body or buttons");
        }


        // --- View interaction and visibility

        // Parse action map and create touch listener
        JSONObject actionMap = null;
        try {
            // interactionMap is optional, and a null map is passed to SwipeTouchListener as is.
            actionMap = campaign.content.getJSONObject("interactionMap");
        } catch (Exception e) { /* Ignore */ }
        // Check whether buttons were successfully added
        final boolean buttonsShowing = buttonTable != null;
        // Apply objects to listener
        final SwipeTouchListener listener = new SwipeTouchListener(this, actionMap, !buttonsShowing);
        contentLayout.setOnTouchListener(listener);

        // Watch for layout changes and apply candidate size
        if (uiUseDisplaySize) {
            // The layout listener is registered only when uiUseDisplaySize is set.
            contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener(this, windowManager));
        }

        setEnabled(false);// Block animation period interactions
        // onAttachedToWindow scales the fade-in by the alpha still to cover, e.g. maxAlpha 0.25
        // takes three quarters of animDuration.
        contentLayout.setAlpha(maxAlpha);// Start with the given alpha
    }

    /**
     * With animate true this defers to animateOut. Otherwise it stops both animations and removes
     * the view at once.
     */
    public static void dismiss(final InAppMessageView view, final boolean animate) {
        if (animate) {
            view.animateOut();
        } else {
            if (view.animator != null) view.animator.cancel();
            view.contentLayout.animate().cancel();
            // A view with no parent was never added or is already removed, so nothing is removed
            // and the tag is left alone.
            if (view.getParent() != null) {
                Logger.log(3000, "InAppMessage", null, "Removing view");
                final Activity parent = view.activityRef.get();
                try {
                    view.windowManager.removeViewImmediate(view);
                    if (parent != null) {
                        final View original = InAppMessage.getDecorView2(parent);
                        // This clears the tag set by addToWindow, and only after removal
                        // succeeded.
                        if (original != null) original.setTag(R.id.melvalor_in_app_message, null);
                    }
                } catch (Exception e) {
                    SafetyUtil.logError(1000, "Unable to remove view from windowManager, parentActivity: " + (parent == null ? null : parent.toString()), e, false);
                    // If removal throws, the view is hidden so that it no longer shows.
                    view.setVisibility(GONE);
                }
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.log(4000, "InAppMessage", null, "View attached");

        final InAppMessage settings2 = settings;
        if (settings2.uiUseDisplaySize) {
            // Sizes are read again here because the view now has a window and display.
            windowManager.getDefaultDisplay().getSize(displaySize);
        }
        if (settings2.uiUseDisplayFrame) {
            getWindowVisibleDisplayFrame(visibleFrame);
        }

        // No matter what presets, view animates in to full alpha
        final View view = contentLayout;
        final float duration = settings2.animDuration;// Duration for full animation, scale to alpha delta
        // The fade-in time is the full duration times the alpha still missing, e.g. 400 ms from
        // alpha 0.25 gives 300 ms.
        final long animDuration = (long) (duration * (1 - (view.getAlpha() / 1)));
        // OverlayAnimatorListener is passed 0 here and 1 by animateOut.
        view.animate().setListener(new OverlayAnimatorListener(this, 0))
                .setDuration(animDuration).alpha(1);
    }

    public final void animateOut() {
        // dismissing is set before the parent check, so even a detached view is marked and later
        // calls return at once.
        if (dismissing) return;
        dismissing = true;
        final View view = contentLayout;
        // Cancelling first freezes a running fade-in at its current alpha, which the fade-out then
        // starts from.
        view.animate().cancel();
        if (getParent() == null) return;

        Logger.log(4000, "InAppMessage", null, "View animating out");

        // Animate to 0, duration scaled by the current alpha
        // Alpha 1 == anim duration, 0.5 == 1 * 0.5
        final float duration = settings.animDuration;
        // The fade-out time scales with the current alpha, e.g. 500 ms at alpha 0.6 gives 300 ms.
        final long animDuration = (long) (duration * (view.getAlpha() / 1));
        setEnabled(false);// Block animation period interactions
        view.animate().setListener(new OverlayAnimatorListener(this, 1))
                .setDuration(animDuration).alpha(0);
    }

    public static void addToWindow(final InAppMessageView view) {
        // Build layout parameters
        final int width = LayoutParams.MATCH_PARENT;
        final int height = LayoutParams.WRAP_CONTENT;
        // The window is full width, with its height wrapping the card. FLAG_NOT_FOCUSABLE keeps
        // key input with the activity, and FLAG_NOT_TOUCH_MODAL lets touches outside the window
        // reach the windows behind it. The transparent format lets the rounded corners and the
        // fades show what lies beneath.
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(width, height,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSPARENT);
        layoutParams.setTitle("MelvalorInAppMessage");

        // Position
        final String position = view.settings.position;
        // Any value other than center or bottom falls to the default branch and is placed at the
        // top.
        switch (position) {
            default: case "top": layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL; break;
            case "center": /* Gravity left unset */ break;
            case "bottom": layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; break;
        }

        Logger.log(3000, "InAppMessage", null, "Adding view");

        final Activity parent = view.activityRef.get();
        try {
            view.windowManager.addView(view, layoutParams);
            if (parent != null) {
                final View original = InAppMessage.getDecorView2(parent);
                // The decor view tag is set only after addView succeeds, so a failed add leaves
                // the activity untagged.
                if (original != null) original.setTag(R.id.melvalor_in_app_message, view);
            }
        } catch (Exception e) {
            // A failed add is logged, not rethrown, so the caller gets no signal.
            SafetyUtil.logError(2000, "Unable to add view to windowManager, parentActivity: " + (parent == null ? null : parent.toString()), e, false);
        }
    }

    /**
     * Each call first resets the line count, ellipsis, typeface and caps, so the result does not
     * depend on the view's earlier styling.
     */
    public static void styleTextView(final TextView textView, @NonNull final JSONObject cs, final int maxLines) {
        // Set defaults

        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTypeface(Typeface.DEFAULT);
        textView.setAllCaps(false);

        // --- Check for JSON overrides

        // Text style

        String textStyle = null;
        try {
            textStyle = cs.getString("textStyle");
        } catch (Exception e) { /* Ignore */ }
        // A missing textStyle means small. The name is lowercased, so Large and LARGE both match.
        if (textStyle == null) textStyle = "small";
        final Context context = textView.getContext();
        final String style = textStyle.toLowerCase(Constants.EN_US_POSIX);
        int textAppearance = 0;

        // Any other style name leaves textAppearance 0, which tryStyle logs and answers with null,
        // leaving the view's text size unchanged.
        switch (style) {
            case "small": textAppearance = android.R.style.TextAppearance_Small; break;
            case "medium": textAppearance = android.R.style.TextAppearance_Medium; break;
            case "large": textAppearance = android.R.style.TextAppearance_Large; break;
        }
        final Float textSizeSp = tryStyle(context, textAppearance, style);

        if (textSizeSp != null) {
            textView.setTextSize(textSizeSp);// Value is in sp
        }

        // Text color

        String str = null;
        try {
            str = cs.getString("textColor");
        } catch (Exception e) { /* Ignore */ }
        Number num = null;
        if (str != null) num = StringUtil.parseColor(str);
        if (num != null) {
            textView.setTextColor(num.intValue());
        } else {
            // A missing or unparseable textColor falls back to white.
            textView.setTextColor(Color.WHITE);
        }

        // Text alignment

        str = null;
        try {
            str = cs.getString("textAlignment");
        } catch (Exception e) { /* Ignore */ }
        if (str != null) {
            final String alignment = str.toLowerCase(Constants.EN_US_POSIX);
            // Unknown alignments are logged and fall back to centered. Named ones center
            // vertically and set only the horizontal side.
            int gravity = Gravity.CENTER;
            switch (alignment) {
                case "start": gravity = Gravity.START | Gravity.CENTER_VERTICAL; break;
                case "left": gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL; break;
                case "center": /* Already set to this */ break;
                case "right": gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL; break;
                case "end": gravity = Gravity.END | Gravity.CENTER_VERTICAL; break;
                default:
                    Logger.log(2000, "InAppMessage", null, "Gravity/Alignment not supported: ", alignment);
                    break;
            }
            textView.setGravity(gravity);
        } else {// Default
            textView.setGravity(Gravity.CENTER);
        }

        // --- Apply text

        str = null;
        try {
            str = cs.getString("text");
        } catch (Exception e) { /* Ignore */ }
        // Text is set only when present, so callers can drop a view whose text stays empty.
        if (str != null) {
            textView.setText(str);
        }
    }

    // Reads the sp text size of a text appearance style, null if it can't be obtained
    private static Float tryStyle(final Context context, final int textAppearance, final String styleName) {
        Float result = null;
        if (textAppearance != 0) {
            final int[] textSizeAttr = new int[] {android.R.attr.textSize};
            TypedArray array = null;
            try {
                array = context.obtainStyledAttributes(textAppearance, textSizeAttr);
                if (array.length() != 0) {
                    String textSize = array.getString(0);
                    // Only a value such as 14.0sp is accepted: the last two characters are cut and
                    // the rest parsed, giving 14.0. Other units fall through to the log and null.
                    if (textSize != null && textSize.length() >= 3 && textSize.endsWith("sp")) {
                        // Returning here still runs the finally block, so the TypedArray is
                        // recycled on success too.
                        return Float.parseFloat(textSize.substring(0, textSize.length() - 2));
                    }
                }
            } catch (Exception e) {
                /* Ignore */
            } finally {
                if (array != null) array.recycle();
            }
        }
        // Reached only on failure paths, so result is still null here.
        Logger.log(2000, "InAppMessage", null, "Style not obtainable: ", styleName);
        return result;
    }

    /**
     * Returning true while disabled stops events from reaching the card, its buttons and the swipe
     * listener.
     */
    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent ev) {
        /* Intercept all touch events while disabled. */
        return !isEnabled();
    }

    /**
     * While disabled, every event is consumed here; once enabled, the frame's default handling
     * applies.
     */
    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        /* Consume all touch events while disabled. */
        return !isEnabled() || super.onTouchEvent(event);
    }
}
