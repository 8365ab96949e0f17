/*
 * Holds a CoordinatorLayout root, a nested AccountServiceMessageCompanion header binding and a
 * LinearLayout list container, all final and set once by the constructor; getRoot returns the
 * coordinator.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ra.a_2;

public final class CoordinatorListBinding implements a_2 {
    public final CoordinatorLayout rootLayout;
    public final AccountServiceMessageCompanion headerBinding;
    /**
     * A direct view, unlike headerBinding, which wraps its own views.
     */
    public final LinearLayout listLayout;

    public CoordinatorListBinding(CoordinatorLayout rootLayout, AccountServiceMessageCompanion headerBinding,
                                  LinearLayout listLayout) {
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.listLayout = listLayout;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
