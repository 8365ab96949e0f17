/*
 * Returns a boxed Float, either value or zero, chosen by reading a Boolean State each time invoke
 * runs.
 */
package ui.brush;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class ConditionalFloatProvider implements Function0 {
    public final int kind;
    public final float value;
    public final State state;

    public ConditionalFloatProvider(float value, State state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 gives value when the state is true and other kinds flip this, so value 8
                // with state true gives 8 for kind 0 and 0 for kind 1; a null state value fails on
                // unboxing.
                return ((Boolean) this.state.getValue()).booleanValue() ? Float.valueOf(this.value) : Float.valueOf(0.0f);
            default:
                return ((Boolean) this.state.getValue()).booleanValue() ? Float.valueOf(0.0f) : Float.valueOf(this.value);
        }
    }
}
