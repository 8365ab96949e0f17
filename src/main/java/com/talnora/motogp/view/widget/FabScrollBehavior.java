/*
 * CoordinatorLayout behavior that hides a floating action button while content scrolls toward its
 * end and shows it again when scrolling back. It accepts vertical nested scrolls, plus any the
 * base class accepts, and then reacts to the sign of the consumed vertical distance.
 */
package com.talnora.motogp.view.widget;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class FabScrollBehavior extends FloatingActionButton.Behavior {
    public FabScrollBehavior (){
        super();
    }
    /**
     * CoordinatorLayout needs this (Context, AttributeSet) constructor to create the behavior from
     * a layout attribute; both arguments are ignored.
     */
    public FabScrollBehavior (Context context,AttributeSet attributeSet){
        super();
    }
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Positive dyConsumed means scrolling toward the end of the content. INVISIBLE keeps the
        // button's space in the layout, and the visibility checks skip updates when the state
        // already matches. A button that is GONE is never shown by this code.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {

            child.setVisibility(View.INVISIBLE);

        } else if (dyConsumed < 0 && child.getVisibility() == View.INVISIBLE) {
            child.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }
}
