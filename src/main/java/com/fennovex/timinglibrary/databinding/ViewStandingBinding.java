/*
 * Binds the standing layout's two custom header views, a LinearLayout info container and a
 * RecyclerView to typed fields. inflate places the layout into a required parent and binds that
 * parent as the root. bind checks the four IDs in order: fpHeaderView, racHeaderView,
 * standingInfoContainer, standingRecyclerView. The first one not found ends binding with a
 * NullPointerException naming its resource. Because both header views must be present, an instance
 * always carries non-null references to each header.
 */
package com.fennovex.timinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovex.timinglibrary.R;
import com.fennovex.timinglibrary.ui.view.standing.header.StandingFPHeaderView;
import com.fennovex.timinglibrary.ui.view.standing.header.StandingRACHeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStandingBinding implements ViewBinding {
    /**
     * Either the view passed to bind or, after inflate, the parent container.
     */
    private final View rootView;

    public final StandingFPHeaderView fpHeaderView;

    public final StandingRACHeaderView racHeaderView;

    public final LinearLayout standingInfoContainer;

    public final RecyclerView standingRecyclerView;

    private ViewStandingBinding(View rootView, StandingFPHeaderView fpHeaderView,
            StandingRACHeaderView racHeaderView, LinearLayout standingInfoContainer,
            RecyclerView standingRecyclerView) {
        this.rootView = rootView;
        this.fpHeaderView = fpHeaderView;
        this.racHeaderView = racHeaderView;
        this.standingInfoContainer = standingInfoContainer;
        this.standingRecyclerView = standingRecyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A null parent throws a NullPointerException with message "parent" before any inflation.
     * Otherwise the layout's views are added into parent, and parent is bound.
     */
    public static ViewStandingBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_standing, parent);
        return bind(parent);
    }

    public static ViewStandingBinding bind(View rootView) {
        int id;
        // Each lookup assigns id first, so a break leaves id pointing at the view that could not
        // be found.
        missingId: {
            id = R.id.fpHeaderView;
            // The result must be a StandingFPHeaderView; any other view class under this ID fails
            // the cast with ClassCastException.
            StandingFPHeaderView fpHeaderView = (StandingFPHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (fpHeaderView == null) {
                break missingId;
            }

            id = R.id.racHeaderView;
            StandingRACHeaderView racHeaderView = (StandingRACHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (racHeaderView == null) {
                break missingId;
            }

            id = R.id.standingInfoContainer;
            LinearLayout standingInfoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (standingInfoContainer == null) {
                break missingId;
            }

            id = R.id.standingRecyclerView;
            RecyclerView standingRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (standingRecyclerView == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded.
            return new ViewStandingBinding(rootView, fpHeaderView, racHeaderView, standingInfoContainer, standingRecyclerView);
        }
        // The resource name gives a readable ID in the failure message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
