/*
 * Measure policy for a box laid out from a constraint set: each measure call asks the Measurer for
 * a packed size, then calls box.layout with that width and height and a placement block built from
 * the same Measurer, measurables and map. kind only selects which ListMapApplyLambda variant
 * places the children; every other step is identical in all ten branches. The MutableState is read
 * on every pass, but its value is not used.
 */
package app.home.widgets;

import app.layout.BoxMeasurePolicy;
import app.layout.LayoutMeasurer;
import app.layout.MeasureResult;

import collections.EmptyMapHolder;

import constraintlayout.ConstraintSet;
import constraintlayout.Measurer;

import geometry.LayoutDirection;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import runtime.MutableState;

public final class LayoutMeasurePolicy implements BoxMeasurePolicy {
    /**
     * Values 0 to 8 have their own branch; any other value, including negatives, takes the default
     * branch.
     */
    public final int kind;
    /**
     * Shared by measuring and placing, since the same instance is handed to the placement lambda.
     */
    public final Measurer measurePolicy;
    /**
     * Passed to performMeasure on every pass and never replaced.
     */
    public final ConstraintSet layoutConstraints;
    /**
     * Read at the start of every measure call, with the returned value discarded.
     */
    public final MutableState state;

    public LayoutMeasurePolicy(MutableState state, Measurer measurePolicy, ConstraintSet layoutConstraints, int kind) {
        this.kind = kind;
        this.state = state;
        this.measurePolicy = measurePolicy;
        this.layoutConstraints = layoutConstraints;
    }

    /**
     * parentConstraints goes to performMeasure untouched; the box supplies the layout direction
     * and performs the final layout call.
     */
    @Override
    public final MeasureResult measure(LayoutMeasurer box, List measurables, long parentConstraints) {
        switch (this.kind) {
            case 0:
                // A fresh map per call keeps entries from one pass out of the next; the same map
                // object goes to performMeasure and then to the lambda, so the lambda sees
                // whatever performMeasure left in it.
                Map linkedHashMap = new LinkedHashMap();
                this.state.getValue();
                // Direction is read from the box on each pass rather than stored, so a direction
                // change reaches the next measurement.
                LayoutDirection layoutDirection = box.getLayoutDirection();
                ConstraintSet layoutConstraints = this.layoutConstraints;
                Measurer measurePolicy = this.measurePolicy;
                // The returned long packs the width into its high 32 bits and the height into its
                // low 32 bits, as the two lines after it unpack.
                long constraints = measurePolicy.performMeasure(parentConstraints, layoutDirection, layoutConstraints, measurables, linkedHashMap);
                // Built before layout so the placement step reuses this pass's measurables and
                // map; policy kind 0 pairs with lambda kind 0.
                ListMapApplyLambda block = new ListMapApplyLambda(measurePolicy, measurables, linkedHashMap, 0);
                // Example: 0x00000190000000C8 shifted right by 32 gives width 400, and masking
                // with 0xffffffffL gives height 200.
                int width = (int) (constraints >> 32);
                // EmptyMapHolder.EMPTY is the third argument, and the result of box.layout is
                // returned unchanged.
                MeasureResult result = box.layout(width, (int) (constraints & 0xffffffffL), EmptyMapHolder.EMPTY, block);
                return result;
            case 1:
                Map linkedHashMap2 = new LinkedHashMap();
                this.state.getValue();
                LayoutDirection layoutDirection2 = box.getLayoutDirection();
                ConstraintSet layoutConstraints2 = this.layoutConstraints;
                Measurer measurePolicy2 = this.measurePolicy;
                long constraints2 = measurePolicy2.performMeasure(parentConstraints, layoutDirection2, layoutConstraints2, measurables, linkedHashMap2);
                // Kind 1 differs from kind 0 only in handing lambda kind 1.
                ListMapApplyLambda block2 = new ListMapApplyLambda(measurePolicy2, measurables, linkedHashMap2, 1);
                int width2 = (int) (constraints2 >> 32);
                MeasureResult result2 = box.layout(width2, (int) (constraints2 & 0xffffffffL), EmptyMapHolder.EMPTY, block2);
                return result2;
            case 2:
                Map linkedHashMap3 = new LinkedHashMap();
                this.state.getValue();
                LayoutDirection layoutDirection3 = box.getLayoutDirection();
                ConstraintSet layoutConstraints3 = this.layoutConstraints;
                Measurer measurePolicy3 = this.measurePolicy;
                long constraints3 = measurePolicy3.performMeasure(parentConstraints, layoutDirection3, layoutConstraints3, measurables, linkedHashMap3);
                // Kind 2 hands lambda kind 2, the last branch where both kinds are equal.
                ListMapApplyLambda block3 = new ListMapApplyLambda(measurePolicy3, measurables, linkedHashMap3, 2);
                int width3 = (int) (constraints3 >> 32);
                MeasureResult result3 = box.layout(width3, (int) (constraints3 & 0xffffffffL), EmptyMapHolder.EMPTY, block3);
                return result3;
            case 3:
                Map linkedHashMap4 = new LinkedHashMap();
                this.state.getValue();
                LayoutDirection layoutDirection4 = box.getLayoutDirection();
                ConstraintSet layoutConstraints4 = this.layoutConstraints;
                Measurer measurePolicy4 = this.measurePolicy;
                long constraints4 = measurePolicy4.performMeasure(parentConstraints, layoutDirection4, layoutConstraints4, measurables, linkedHashMap4);
                // From here on the lambda kind no longer matches the policy kind: kind 3 uses
                // lambda kind 7.
                ListMapApplyLambda block4 = new ListMapApplyLambda(measurePolicy4, measurables, linkedHashMap4, 7);
                int width4 = (int) (constraints4 >> 32);
                MeasureResult result4 = box.layout(width4, (int) (constraints4 & 0xffffffffL), EmptyMapHolder.EMPTY, block4);
                return result4;
            case 4:
                Map linkedHashMap5 = new LinkedHashMap();
                this.state.getValue();
                LayoutDirection layoutDirection5 = box.getLayoutDirection();
                ConstraintSet layoutConstraints5 = this.layoutConstraints;
                Measurer measurePolicy5 = this.measurePolicy;
                long constraints5 = measurePolicy5.performMeasure(parentConstraints, layoutDirection5, layoutConstraints5, measurables, linkedHashMap5);
                // Kind 4 uses lambda kind 8.
                ListMapApplyLambda block5 = new ListMapApplyLambda(measurePolicy5, measurables, linkedHashMap5, 8);
                int width5 = (int) (constraints5 >> 32);
                MeasureResult result5 = box.layout(width5, (int) (constraints5 & 0xffffffffL), EmptyMapHolder.EMPTY, block5);
                return result5;
            case 5:
                Map linkedHashMap6 = new LinkedHashMap();
                this.state.getValue();
                LayoutDirection layoutDirection6 = box.getLayoutDirection();
                ConstraintSet layoutConstraints6 = this.layoutConstraints;
                Measurer measurePolicy6 = this.measurePolicy;
                long constraints6 = measurePolicy6.performMeasure(parentConstraints, layoutDirection6, layoutConstraints6, measurables, linkedHashMap6);
                // Kind 5 uses lambda kind 9.
                ListMapApplyLambda block6 = new ListMapApplyLambda(measurePolicy6, measurables, linkedHashMap6, 9);
                int width6 = (int) (constraints6 >> 32);
                MeasureResult result6 = box.layout(width6, (int) (constraints6 & 0xffffffffL), EmptyMapHolder.EMPTY, block6);
                return result6;
            case 6:
                Map linkedHashMap7 = new LinkedHashMap();
                this.state.getValue();
                LayoutDirection layoutDirection7 = box.getLayoutDirection();
                ConstraintSet layoutConstraints7 = this.layoutConstraints;
                Measurer measurePolicy7 = this.measurePolicy;
                long constraints7 = measurePolicy7.performMeasure(parentConstraints, layoutDirection7, layoutConstraints7, measurables, linkedHashMap7);
                // Kind 6 uses lambda kind 10.
                ListMapApplyLambda block7 = new ListMapApplyLambda(measurePolicy7, measurables, linkedHashMap7, 10);
                int width7 = (int) (constraints7 >> 32);
                MeasureResult result7 = box.layout(width7, (int) (constraints7 & 0xffffffffL), EmptyMapHolder.EMPTY, block7);
                return result7;
            case 7:
                Map linkedHashMap8 = new LinkedHashMap();
                this.state.getValue();
                LayoutDirection layoutDirection8 = box.getLayoutDirection();
                ConstraintSet layoutConstraints8 = this.layoutConstraints;
                Measurer measurePolicy8 = this.measurePolicy;
                long constraints8 = measurePolicy8.performMeasure(parentConstraints, layoutDirection8, layoutConstraints8, measurables, linkedHashMap8);
                // Kind 7 jumps to lambda kind 15.
                ListMapApplyLambda block8 = new ListMapApplyLambda(measurePolicy8, measurables, linkedHashMap8, 15);
                int width8 = (int) (constraints8 >> 32);
                MeasureResult result8 = box.layout(width8, (int) (constraints8 & 0xffffffffL), EmptyMapHolder.EMPTY, block8);
                return result8;
            case 8:
                Map linkedHashMap9 = new LinkedHashMap();
                this.state.getValue();
                LayoutDirection layoutDirection9 = box.getLayoutDirection();
                ConstraintSet layoutConstraints9 = this.layoutConstraints;
                Measurer measurePolicy9 = this.measurePolicy;
                long constraints9 = measurePolicy9.performMeasure(parentConstraints, layoutDirection9, layoutConstraints9, measurables, linkedHashMap9);
                // Kind 8 uses lambda kind 16.
                ListMapApplyLambda block9 = new ListMapApplyLambda(measurePolicy9, measurables, linkedHashMap9, 16);
                int width9 = (int) (constraints9 >> 32);
                MeasureResult result9 = box.layout(width9, (int) (constraints9 & 0xffffffffL), EmptyMapHolder.EMPTY, block9);
                return result9;
            default:
                Map linkedHashMap10 = new LinkedHashMap();
                this.state.getValue();
                LayoutDirection layoutDirection10 = box.getLayoutDirection();
                ConstraintSet layoutConstraints10 = this.layoutConstraints;
                Measurer measurePolicy10 = this.measurePolicy;
                long constraints10 = measurePolicy10.performMeasure(parentConstraints, layoutDirection10, layoutConstraints10, measurables, linkedHashMap10);
                // Reached for kind 9 and any value outside 0 to 8, all sharing lambda kind 17.
                ListMapApplyLambda block10 = new ListMapApplyLambda(measurePolicy10, measurables, linkedHashMap10, 17);
                int width10 = (int) (constraints10 >> 32);
                MeasureResult result10 = box.layout(width10, (int) (constraints10 & 0xffffffffL), EmptyMapHolder.EMPTY, block10);
                return result10;
        }
    }
}
