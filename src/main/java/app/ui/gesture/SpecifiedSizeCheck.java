/*
 * Reports whether a center provider's current center, after masking, differs from the unspecified
 * marker; both variants run the same test. The center is read on every call, so the answer follows
 * later changes.
 */
package app.ui.gesture;

import kotlin.jvm.functions.Function0;

public final class SpecifiedSizeCheck implements Function0 {
    public final int variant;
    public final CenterProvider $this_create;

    public SpecifiedSizeCheck(CenterProvider centerProvider, int i) {
        this.variant = i;
        this.$this_create = centerProvider;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Boolean.valueOf((this.$this_create.getCenter() & 9223372034707292159L) != 9205357640488583168L);
            default:
                return Boolean.valueOf((this.$this_create.getCenter() & 9223372034707292159L) != 9205357640488583168L);
        }
    }
}
