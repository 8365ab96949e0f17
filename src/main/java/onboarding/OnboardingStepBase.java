/*
 * Supplies fixed analytics answers for onboarding steps: no toolbar info (null), light mode, and
 * an empty parameter map. All three methods are final, so subclasses cannot change these answers.
 */
package onboarding;

import app.modal.feature.ToolbarAnalytics;
import app.modal.feature.ToolbarInfo;

import java.util.Map;

import kotlin.collections.MapsKt;

public abstract class OnboardingStepBase implements ToolbarAnalytics {
    @Override
    public final ToolbarInfo getInfo() {
        return null;
    }

    @Override
    public final boolean isDarkMode() {
        return false;
    }

    @Override
    public final Map<String, Object> getParams() {
        // Returns an empty read-only map rather than null, so callers can iterate over it without
        // a null check.
        return MapsKt.emptyMap();
    }
}
