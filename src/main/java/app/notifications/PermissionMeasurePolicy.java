/*
 * A measure policy that sizes children through a captured measurer and returns a layout of that
 * size. Each pass makes a fresh map, hands it with the constraints, layout direction, constraint
 * set and children to the measurer, and then passes the same measurer, children and map to the
 * placement lambda, so anything the measurer records there is available when placing. The two
 * state holders are read before and after measuring, but their values are not used, so only any
 * side effect of reading them matters.
 */
package app.notifications;

import app.home.widgets.ListMapApplyLambda;
import java.util.LinkedHashMap;
import java.util.List;

public final class PermissionMeasurePolicy implements g3.r0_2 {
    /**
     * Picks the placement lambda tag: 0 to 6 map to 3, 4, 5, 6, 11, 12 and 13, and any other value
     * to 14.
     */
    public final int variant;
    /**
     * Read at the start of each measure pass; the value is not used.
     */
    public final r1.v0_2 stateHolder;
    /**
     * Does the sizing; the same instance also goes into the placement lambda.
     */
    public final l4.w_2 measurer;
    public final l4.p_2 density;
    /**
     * Read after measuring; its value is not used either.
     */
    public final r1.v0_2 layoutState;

    public PermissionMeasurePolicy(r1.v0_2 mutableState, l4.w_2 measurer, l4.p_2 density, r1.v0_2 mutableState2, int i) {
        this.variant = i;
        this.stateHolder = mutableState;
        this.measurer = measurer;
        this.density = density;
        this.layoutState = mutableState2;
    }

    // Every variant measures the same way and differs only in the placement lambda's variant.
    @Override
    public final g3.s0_2 d(g3.t0_2 measureScope, List list, long constraints) {
        switch (this.variant) {
            case 0:
                // A new map per pass keeps one pass's results apart from the next pass's
                // placement.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                this.stateHolder.getValue();
                // The result packs width in the high 32 bits and height in the low 32 bits of one
                // long.
                long measuredSize = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.density, list, linkedHashMap);
                this.layoutState.getValue();
                // Unpacking example: width 300 and height 120 arrive as (300L << 32) | 120;
                // shifting right by 32 gives 300, and masking with 4294967295L gives 120.
                return measureScope.Y((int) (measuredSize >> 32), (int) (measuredSize & 4294967295L), ye0.s_2.a, new ListMapApplyLambda(this.measurer, list, linkedHashMap, 3));
            case 1:
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                this.stateHolder.getValue();
                long measuredSize2 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.density, list, linkedHashMap2);
                this.layoutState.getValue();
                return measureScope.Y((int) (measuredSize2 >> 32), (int) (measuredSize2 & 4294967295L), ye0.s_2.a, new ListMapApplyLambda(this.measurer, list, linkedHashMap2, 4));
            case 2:
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                this.stateHolder.getValue();
                long measuredSize3 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.density, list, linkedHashMap3);
                this.layoutState.getValue();
                return measureScope.Y((int) (measuredSize3 >> 32), (int) (measuredSize3 & 4294967295L), ye0.s_2.a, new ListMapApplyLambda(this.measurer, list, linkedHashMap3, 5));
            case 3:
                LinkedHashMap linkedHashMap4 = new LinkedHashMap();
                this.stateHolder.getValue();
                long measuredSize4 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.density, list, linkedHashMap4);
                this.layoutState.getValue();
                return measureScope.Y((int) (measuredSize4 >> 32), (int) (measuredSize4 & 4294967295L), ye0.s_2.a, new ListMapApplyLambda(this.measurer, list, linkedHashMap4, 6));
            case 4:
                LinkedHashMap linkedHashMap5 = new LinkedHashMap();
                this.stateHolder.getValue();
                long measuredSize5 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.density, list, linkedHashMap5);
                this.layoutState.getValue();
                return measureScope.Y((int) (measuredSize5 >> 32), (int) (measuredSize5 & 4294967295L), ye0.s_2.a, new ListMapApplyLambda(this.measurer, list, linkedHashMap5, 11));
            case 5:
                LinkedHashMap linkedHashMap6 = new LinkedHashMap();
                this.stateHolder.getValue();
                long measuredSize6 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.density, list, linkedHashMap6);
                this.layoutState.getValue();
                return measureScope.Y((int) (measuredSize6 >> 32), (int) (measuredSize6 & 4294967295L), ye0.s_2.a, new ListMapApplyLambda(this.measurer, list, linkedHashMap6, 12));
            case 6:
                LinkedHashMap linkedHashMap7 = new LinkedHashMap();
                this.stateHolder.getValue();
                long measuredSize7 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.density, list, linkedHashMap7);
                this.layoutState.getValue();
                return measureScope.Y((int) (measuredSize7 >> 32), (int) (measuredSize7 & 4294967295L), ye0.s_2.a, new ListMapApplyLambda(this.measurer, list, linkedHashMap7, 13));
            // Every variant outside 0 to 6, negatives included, lands here.
            default:
                LinkedHashMap linkedHashMap8 = new LinkedHashMap();
                this.stateHolder.getValue();
                long measuredSize8 = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.density, list, linkedHashMap8);
                this.layoutState.getValue();
                return measureScope.Y((int) (measuredSize8 >> 32), (int) (measuredSize8 & 4294967295L), ye0.s_2.a, new ListMapApplyLambda(this.measurer, list, linkedHashMap8, 14));
        }
    }
}
