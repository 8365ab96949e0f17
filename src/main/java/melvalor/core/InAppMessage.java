/*
 * Holds the display and gesture settings for one in-app campaign message and shows its view in the
 * current activity. The constructor starts from built-in defaults. It then applies a few gesture
 * and UI overrides from the global settings, then layout, color and interaction overrides from the
 * campaign's content JSON, converting values given in seconds to milliseconds. If raw coordinates
 * stay enabled, it looks up private MotionEvent members by reflection and falls back to relative
 * coordinates on any failure. show must run on the main thread and waits until the activity's
 * decor view is attached to a window. It then calls showInActivity, which replaces a view left in
 * another activity and, if the view cannot be built, removes this message from the display manager
 * when it is the current one.
 */
package melvalor.core;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.consent2.MultiHandler;
import app.util3.CommonUtils;
import app.util7.CampaignException;
import app.util7.SafetyUtil;
import app.util7.StringUtil;

import logging.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public final class InAppMessage {
    public final CampaignContext campaignTracker;
    public final CampaignDisplay viewManager;
    public final InAppCampaign campaign;
    public final Context context;
    /**
     * The view currently built for this message. It is null before the first show, after a
     * replaced view is dismissed, and after a failed build.
     */
    public InAppMessageView view;
    public boolean isShowing;
    /**
     * The reflective members below are looked up only while uiUseRawCoords is true. They stay
     * unset if the lookup fails, and uiUseRawCoords is then cleared.
     */
    public Field nativePtrField;
    public Method rawAxisValueMethod;
    public int historyCurrent;
    /**
     * Milliseconds. The JSON gives this value in seconds.
     */
    public long animDuration;
    public String position;
    public int heightMin;
    public int widthMin;
    public int marginHorizontal;
    public int marginVertical;
    public int paddingHorizontal;
    public int paddingVertical;
    /**
     * An ARGB color int. The default -16777216 is 0xFF000000 (opaque black); borderColor's default
     * of -1 is 0xFFFFFFFF (opaque white).
     */
    public int backgroundColor;
    public float cornerRadius;
    public int borderWidth;
    public int borderColor;
    public int buttonsHeightMin;
    public int buttonsWidthMin;
    public int buttonsSpacing;
    public boolean buttonsWidthStrict;
    public int swipesAxisLockThreshold;
    public int swipesKeepHoldThreshold;
    public long swipesTimeThreshold;
    public int swipesVelocityThreshold;
    public long swipesResetAnimDuration;
    /**
     * Milliseconds. Like swipesTimeThreshold and swipesResetAnimDuration, it is converted from
     * seconds.
     */
    public long tapThreshold;
    public boolean uiAnimAcrossActivities;
    public boolean uiUseRawCoords;
    public boolean uiUseDisplayFrame;
    public boolean uiUseDisplaySize;
    public int velMaxSamples;
    /**
     * Milliseconds. The global setting gives it in seconds.
     */
    public int velLookbackInterval;

    public InAppMessage(InAppCampaign inAppCampaign) {
        this.context = ServiceLocator.getContext();
        MultiHandler multiHandler = ServiceLocator.getSettings();
        this.campaignTracker = ServiceLocator.getGlobalContext();
        this.viewManager = ServiceLocator.getCampaignCache();
        this.campaign = inAppCampaign;
        JSONObject settings = inAppCampaign.content;
        this.animDuration = 300L;
        this.position = "top";
        this.heightMin = 44;
        this.widthMin = 44;
        this.marginHorizontal = 10;
        this.marginVertical = 10;
        this.paddingHorizontal = 10;
        this.paddingVertical = 10;
        this.backgroundColor = -16777216;
        this.cornerRadius = 0.0f;
        this.borderWidth = 0;
        this.borderColor = -1;
        this.buttonsSpacing = 10;
        this.buttonsHeightMin = 36;
        this.buttonsWidthMin = 108;
        this.buttonsWidthStrict = true;
        this.swipesAxisLockThreshold = 10;
        this.swipesKeepHoldThreshold = 20;
        this.swipesTimeThreshold = 100L;
        this.swipesVelocityThreshold = 500;
        this.swipesResetAnimDuration = 300L;
        this.tapThreshold = 300L;
        this.uiAnimAcrossActivities = true;
        this.uiUseRawCoords = true;
        this.uiUseDisplayFrame = true;
        this.uiUseDisplaySize = true;
        this.velMaxSamples = 20;
        this.velLookbackInterval = 100;
        // The global tap threshold is given in seconds as a double, and the cast truncates: 0.25
        // becomes 250 ms, and 0.0004 becomes 0.4, which truncates to 0.
        Object globalOnTapThreshold = multiHandler.getDouble("tapThreshold");
        if (globalOnTapThreshold != null) this.tapThreshold = (long)((Double) globalOnTapThreshold * 1000.0);
        Object uiAnimAcrossActivities = multiHandler.getBoolean("uiAnimAcrossActivities");
        if (uiAnimAcrossActivities != null) this.uiAnimAcrossActivities = (Boolean) uiAnimAcrossActivities;
        Object uiUseRawCoords = multiHandler.getBoolean("uiUseRawCoords");
        if (uiUseRawCoords != null) this.uiUseRawCoords = (Boolean) uiUseRawCoords;
        Object uiUseDisplayFrame = multiHandler.getBoolean("uiUseDisplayFrame");
        if (uiUseDisplayFrame != null) this.uiUseDisplayFrame = (Boolean) uiUseDisplayFrame;
        Object uiUseDisplaySize = multiHandler.getBoolean("uiUseDisplaySize");
        if (uiUseDisplaySize != null) this.uiUseDisplaySize = (Boolean) uiUseDisplaySize;
        Object velMaxSamples = multiHandler.getInteger("velMaxSamples");
        if (velMaxSamples != null) this.velMaxSamples = (Integer) velMaxSamples;
        Object velLookbackInterval = multiHandler.getDouble("velLookbackInterval");
        // Seconds are converted to milliseconds here too: 0.1 becomes 100.
        if (velLookbackInterval != null) this.velLookbackInterval = (int)((Double) velLookbackInterval * 1000.0);
        // From here on, values come from the campaign's own content, which the global settings
        // never override. animDuration is only set here.
        Object animDurationSeconds = CommonUtils.getDoubleOrNull("animDuration", settings);
        if (animDurationSeconds != null) this.animDuration = (long)((Double) animDurationSeconds * 1000.0);
        String position = null;
        // A missing "position" key makes getString throw. The exception is swallowed, position
        // stays null, and the default "top" is kept.
        try {
            position = settings.getString("position");
        }
        catch (Exception ignored) {
        }
        if (position != null) {
            // Lowercasing with a fixed locale keeps the comparison independent of the device
            // locale, so "Bottom" becomes "bottom".
            position = position.toLowerCase(Constants.EN_US_POSIX);
            // Only "bottom", "center" and "top" are accepted. Any other string, such as "left",
            // leaves the default "top". The missing break only falls through to the end of the
            // switch.
            switch (position) {
                case "bottom":
                case "center":
                case "top":
                this.position = position;
            }
        }
        Object heightMin = CommonUtils.getIntOrNull("heightMin", settings);
        if (heightMin != null) this.heightMin = (Integer) heightMin;
        Object widthMin= CommonUtils.getIntOrNull("widthMin", settings);
        if (widthMin != null) this.widthMin = (Integer) widthMin;
        Object marginH = CommonUtils.getIntOrNull("marginHorizontal", settings);
        if (marginH != null) this.marginHorizontal = (Integer) marginH;
        Object marginV = CommonUtils.getIntOrNull("marginVertical", settings);
        if (marginV != null) this.marginVertical = (Integer) marginV;
        Object paddingHorizontal = CommonUtils.getIntOrNull("paddingHorizontal", settings);
        if (paddingHorizontal != null) this.paddingHorizontal = (Integer) paddingHorizontal;
        Object paddingVertical = CommonUtils.getIntOrNull("paddingVertical", settings);
        if (paddingVertical != null) this.paddingVertical = (Integer) paddingVertical;
        String colorString = null;
        try {
            // A missing key leaves colorString null and the default black is kept. If parseColor
            // returns null, the default is kept too.
            colorString = settings.getString("backgroundColor");
        }
        catch (Exception ignored) {
        }
        if (colorString != null) {
            Object parsedColor = StringUtil.parseColor(colorString);
            if (parsedColor != null) this.backgroundColor = (Integer) parsedColor;
        }
        Object cornerRadius = CommonUtils.getDoubleOrNull("cornerRadius", settings);
        // The JSON double is narrowed to a float.
        if (cornerRadius != null) this.cornerRadius = ((Double) cornerRadius).floatValue();
        Object borderWidth = CommonUtils.getIntOrNull("borderWidth", settings);
        if (borderWidth != null) this.borderWidth = (Integer) borderWidth;
        colorString = null;
        try {
            colorString = settings.getString("borderColor");
        }
        catch (Exception ignored) {
        }
        if (colorString != null) {
            Object parsedColor = StringUtil.parseColor(colorString);
            if (parsedColor != null) this.borderColor = (Integer) parsedColor;
        }
        // Button and swipe settings live in a nested "interactionSettings" object. If it is
        // absent, all of their defaults are kept.
        JSONObject interactionSettings = null;
        try {
            interactionSettings = settings.getJSONObject("interactionSettings");
        }
        catch (Exception ignored) {
        }
        if (interactionSettings != null) {
            Object buttonsHeightMin = CommonUtils.getIntOrNull("buttonsHeightMin", interactionSettings);
            if (buttonsHeightMin != null) this.buttonsHeightMin = (Integer) buttonsHeightMin;
            Object buttonsWidthMin = CommonUtils.getIntOrNull("buttonsWidthMin", interactionSettings);
            if (buttonsWidthMin != null) this.buttonsWidthMin = (Integer) buttonsWidthMin;
            Object buttonsSpacing = CommonUtils.getIntOrNull("buttonsSpacing", interactionSettings);
            if (buttonsSpacing != null) this.buttonsSpacing = (Integer) buttonsSpacing;
            Boolean buttonsWidthStrict = null;
            // A missing key makes getBoolean throw, which leaves buttonsWidthStrict at its default
            // of true.
            try {
                buttonsWidthStrict = interactionSettings.getBoolean("buttonsWidthStrict");
            }
            catch (Exception ignored) {
            }
            if (buttonsWidthStrict != null) this.buttonsWidthStrict = buttonsWidthStrict;

            Object axisLockThreshold = CommonUtils.getIntOrNull("swipesAxisLockThreshold", interactionSettings);
            if (axisLockThreshold != null) this.swipesAxisLockThreshold = (Integer) axisLockThreshold;
            Object keepHoldThreshold = CommonUtils.getIntOrNull("swipesKeepHoldThreshold", interactionSettings);
            if (keepHoldThreshold != null) this.swipesKeepHoldThreshold = (Integer) keepHoldThreshold;
            // Given in seconds: 0.15 becomes 150 ms. swipesResetAnimDuration below is converted
            // the same way.
            Object swipesTimeThreshold = CommonUtils.getDoubleOrNull("swipesTimeThreshold", interactionSettings);
            if (swipesTimeThreshold != null) this.swipesTimeThreshold = (long)((Double) swipesTimeThreshold * 1000.0);
            Object swipesVelocityThreshold = CommonUtils.getIntOrNull("swipesVelocityThreshold", interactionSettings);
            if (swipesVelocityThreshold != null) this.swipesVelocityThreshold = (Integer) swipesVelocityThreshold;
            Object swipesResetAnimDuration = CommonUtils.getDoubleOrNull("swipesResetAnimDuration", interactionSettings);
            if (swipesResetAnimDuration != null) this.swipesResetAnimDuration = (long)((Double) swipesResetAnimDuration * 1000.0);
        }
        // Only attempted when both the default and the global setting leave raw coordinates on.
        if (this.uiUseRawCoords) {
            try {
                // These are private members of MotionEvent, so setAccessible is needed before they
                // can be read or invoked.
                this.nativePtrField = MotionEvent.class.getDeclaredField("mNativePtr");
                this.nativePtrField.setAccessible(true);
                Field histCurrent = MotionEvent.class.getDeclaredField("HISTORY_CURRENT");
                histCurrent.setAccessible(true);
                // HISTORY_CURRENT is static, so it is read with a null receiver.
                this.historyCurrent = histCurrent.getInt(null);
                try {
                    // The lookup first tries the overload whose first parameter is a long. If that
                    // one does not exist, it tries the one whose first parameter is an int; if
                    // neither exists, the catch below handles it.
                    this.rawAxisValueMethod = MotionEvent.class.getDeclaredMethod("nativeGetRawAxisValue", new Class[] {Long.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
                }
                catch (NoSuchMethodException e) {
                    this.rawAxisValueMethod = MotionEvent.class.getDeclaredMethod("nativeGetRawAxisValue", new Class[] {Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
                }
                // Throwing here sends a method with an unexpected return type into the same
                // fallback as a missing member.
                if (this.rawAxisValueMethod.getReturnType() != Float.TYPE) throw new RuntimeException("Expected float class but found: " + this.rawAxisValueMethod.getReturnType());
                this.rawAxisValueMethod.setAccessible(true);
            }
            catch (Exception e) {
                this.uiUseRawCoords = false;
                Logger.log(4000, "InAppMessage", e, "Unable to access private raw coords, falling back to public relative coords");
            }
        }
    }

    /**
     * Returns null when the activity has no window yet.
     */
    public static View getDecorView2(Activity activity) {
        return activity.getWindow() == null ? null : activity.getWindow().getDecorView();
    }

    /**
     * Must be called on the main thread. Returns quietly if there is no context or no current
     * activity.
     */
    public final void show() {
        SafetyUtil.assertMainThread();
        if (this.context == null) return;
        Activity activity = ActivityScreen.currentActivity();
        if (activity == null) {
            Logger.log(4000, "InAppMessage", null, "Unable to show/update view, no running activity yet");
            return;
        }

        View decorView = getDecorView2(activity);
        if (decorView == null) {
            SafetyUtil.logError(2000, "Unable to show/update view, no view for Activity: " + activity.toString(), null, false);
        }
        else if (decorView.getApplicationWindowToken() == null) {
            Logger.log(4000, "InAppMessage", null, "Waiting for activity to attach to window");
            decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View attached) {
                    // Removing the listener first keeps later re-attachments of the same view from
                    // calling show again.
                    attached.removeOnAttachStateChangeListener(this);
                    show();
                }

                @Override
                public void onViewDetachedFromWindow(View detached) {
                }
            });
        }
        else {
            this.showInActivity(activity);
        }
    }

    /**
     * Called by show once the decor view is attached. It builds and adds a new view unless one is
     * already attached in this same activity.
     */
    public final void showInActivity(Activity activity) {
        if (this.context == null) return;
        WindowManager windowManager = activity.getWindowManager();
        if (windowManager == null) {
            SafetyUtil.logError(2000, "Unable to update view, windowManager null, activity: " + activity.toString(), null, false);
            return;
        }
        // A view that belongs to this activity and still has a parent is already on screen, so a
        // repeat call does nothing.
        boolean wasShowingHere = this.view != null && this.view.activityRef.get() == activity && this.view.getParent() != null;
        if (wasShowingHere) return;
        // A new view starts fully faded out (0.0) unless it continues the alpha of the view it
        // replaces.
        float fadeCompletion = 0.0f;
        if (this.view != null) {
            // Continue fading from same position if we're animating across activities
            if (this.uiAnimAcrossActivities) fadeCompletion = this.view.contentLayout.getAlpha();
            SafetyUtil.assertMainThread();
            InAppMessageView existingView = this.view;
            if (existingView != null) {
                // The old view is dismissed and the reference cleared before a new one is built,
                // so at most one view exists per message.
                InAppMessageView.dismiss(existingView, true);
                this.view = null;
            }
        }
        try {
            // this.view is assigned only if the constructor returns. If the constructor throws,
            // view stays null, because it was either null already or cleared above.
            InAppMessageView.addToWindow(this.view = new InAppMessageView(this, this.context, windowManager, fadeCompletion, activity));
        }
        catch (CampaignException e) {
            // Drop this message if it is the current one and its view could not be built
            CampaignDisplay viewManager = this.viewManager;
            SafetyUtil.assertMainThread();
            // When this message is not the current one, the failure is dropped without a log.
            if (viewManager.current == this) {
                Logger.log(1000, "InAppMessage", e, "Unable to parse view");
                SafetyUtil.assertMainThread();
                // At this point current is this message, so this dismisses its view and clears
                // both the view reference and the manager's current message.
                InAppMessage currentMessage = viewManager.current;
                if (currentMessage == null) return;
                SafetyUtil.assertMainThread();
                InAppMessageView currentView = currentMessage.view;
                if (currentView != null) {
                    InAppMessageView.dismiss(currentView, true);
                    currentMessage.view = null;
                }
                viewManager.current = null;
            }
        }
    }
}
