/*
 * Reads an observed state and derives a value from it, with the variant choosing how. Depending on
 * the variant it copies a packed position, passes the value through, converts a number to Float,
 * tests a number for being positive, checks an item for dark mode, or counts a list. The state is
 * read again on every call, so the result tracks its current value.
 */
package app.ui.gesture;

import app.anim.UnsetOffset;
import app.compose2.ComposeUtilsKt;
import app.geometry.DurationValue;
import app.navigation.ItemValue;
import app.runtime.ObservedState;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class DerivedValueCalculator implements Function0 {
    public final int variant;
    public final ObservedState $currentPosition;

    public DerivedValueCalculator(ObservedState observedState, int i) {
        this.variant = i;
        this.$currentPosition = observedState;
    }

    @Override
    public final Object invoke() {
        long packed;
        switch (this.variant) {
            case 0:
                // The packed long is rewrapped in a new DurationValue rather than returning the
                // state's own instance.
                packed = ((DurationValue) this.$currentPosition.getValue()).packed;
                return new DurationValue(packed);
            case 1:
                UnsetOffset unspecified = DefaultMagnifierDefaults.UNSPECIFIED_SIZE;
                packed = ((DurationValue) this.$currentPosition.getValue()).packed;
                return new DurationValue(packed);
            case 2:
                ObservedState observedState = this.$currentPosition;
                // Only variants 2 and 3 accept a null state, and they return null for it. Every
                // other variant dereferences the state directly.
                if (observedState != null) {
                    return observedState.getValue();
                }
                return null;
            case 3:
                ObservedState observedState2 = this.$currentPosition;
                if (observedState2 != null) {
                    return (Boolean) observedState2.getValue();
                }
                return null;
            case 4:
                // Variants 4 and 5 accept any Number and narrow it to float; for example, an
                // Integer 3 becomes 3.0f.
                return Float.valueOf(((Number) this.$currentPosition.getValue()).floatValue());
            case 5:
                return Float.valueOf(((Number) this.$currentPosition.getValue()).floatValue());
            case 6:
                // The test is strictly greater than zero, so 0, negative values and NaN all give
                // false.
                return Boolean.valueOf(((Number) this.$currentPosition.getValue()).floatValue() > 0.0f);
            case 7:
                return Boolean.valueOf(((Number) this.$currentPosition.getValue()).floatValue() > 0.0f);
            case 8:
                ItemValue itemValue = (ItemValue) this.$currentPosition.getValue();
                // A null item gives false without calling the dark-mode check.
                return Boolean.valueOf(itemValue != null ? ComposeUtilsKt.isDarkModeDestination(itemValue) : false);
            default:
                // Every variant above 8 treats the value as a List and returns its size boxed as
                // an Integer.
                return Integer.valueOf(((List) this.$currentPosition.getValue()).size());
        }
    }
}
