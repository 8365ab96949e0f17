/*
 * Supplies one dimension of a PlayerViewModel as a Float. Variant 0 reads the width's size and any
 * other variant reads the height's. The int is widened to float on every call, so the result
 * follows the model's current state.
 */
package app.dispatch5;

import kotlin.jvm.functions.Function0;

public final class MeasuredSizeProvider implements Function0 {
    public final int variant;
    public final PlayerViewModel state;

    public MeasuredSizeProvider(PlayerViewModel playerViewModel, int variant) {
        this.variant = variant;
        this.state = playerViewModel;
    }

    @Override
    public final Object invoke() {
        int size;
        switch (variant) {
            case 0:
                size = this.state.dimensions.width.size();
                break;
            default:
                size = this.state.dimensions.height.size();
                break;
        }
        return Float.valueOf((float) size);
    }
}
