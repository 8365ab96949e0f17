/*
 * Pairs a CoordinatorLayout root with a nested InAppCampaign content binding, both final; getRoot,
 * required by a_2, returns the coordinator rather than the nested content.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ra.a_2;

public final class CoordinatorBinding implements a_2 {
    public final CoordinatorLayout rootLayout;
    public final InAppCampaign contentBinding;

    public CoordinatorBinding(CoordinatorLayout rootLayout, InAppCampaign contentBinding) {
        this.rootLayout = rootLayout;
        this.contentBinding = contentBinding;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
