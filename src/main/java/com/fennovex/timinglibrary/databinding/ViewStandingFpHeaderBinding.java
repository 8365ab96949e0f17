/*
 * Binds the FP standing header layout, whose root must be a LinearLayout, to nineteen typed
 * fields. These are TextView cells, three RadioButtons with a RadioGroup, two LinearLayouts and a
 * SectorsMenuButton. Unlike the parent-merging bindings in this package, inflate creates a
 * separate root view. It attaches that view to a parent only on request, then binds the new root.
 * bind looks up each child ID in a fixed order and reports the first one missing through a
 * NullPointerException carrying its resource name. Only after every lookup succeeds is the root
 * cast to LinearLayout and the binding built.
 */
package com.fennovex.timinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fennovex.timinglibrary.R;
import com.fennovex.timinglibrary.ui.view.SectorsMenuButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStandingFpHeaderBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so getRoot returns the header's layout without a cast by the caller;
     * bind enforces this type with its final cast.
     */
    private final LinearLayout rootView;

    public final TextView bestLapCell;

    public final RadioButton bestLapRadioButton;

    public final RadioButton currentLapRadioButton;

    public final TextView fpNameCell;

    public final TextView gapCell;

    public final TextView i1Cell;

    public final TextView i2Cell;

    public final TextView i3Cell;

    public final TextView i4Cell;

    public final LinearLayout intermediatesGridSector1Container;

    public final TextView lapCell;

    public final RadioGroup lapRadioGroup;

    public final LinearLayout lapSelector;

    public final RadioButton lastLapRadioButton;

    public final TextView positionCell;

    public final TextView qualifiedCell;

    public final SectorsMenuButton sectorsButton;

    public final TextView speedCell;

    public final TextView tyresCell;

    private ViewStandingFpHeaderBinding(LinearLayout rootView, TextView bestLapCell,
            RadioButton bestLapRadioButton, RadioButton currentLapRadioButton, TextView fpNameCell,
            TextView gapCell, TextView i1Cell, TextView i2Cell, TextView i3Cell, TextView i4Cell,
            LinearLayout intermediatesGridSector1Container, TextView lapCell,
            RadioGroup lapRadioGroup, LinearLayout lapSelector, RadioButton lastLapRadioButton,
            TextView positionCell, TextView qualifiedCell, SectorsMenuButton sectorsButton,
            TextView speedCell, TextView tyresCell) {
        this.rootView = rootView;
        this.bestLapCell = bestLapCell;
        this.bestLapRadioButton = bestLapRadioButton;
        this.currentLapRadioButton = currentLapRadioButton;
        this.fpNameCell = fpNameCell;
        this.gapCell = gapCell;
        this.i1Cell = i1Cell;
        this.i2Cell = i2Cell;
        this.i3Cell = i3Cell;
        this.i4Cell = i4Cell;
        this.intermediatesGridSector1Container = intermediatesGridSector1Container;
        this.lapCell = lapCell;
        this.lapRadioGroup = lapRadioGroup;
        this.lapSelector = lapSelector;
        this.lastLapRadioButton = lastLapRadioButton;
        this.positionCell = positionCell;
        this.qualifiedCell = qualifiedCell;
        this.sectorsButton = sectorsButton;
        this.speedCell = speedCell;
        this.tyresCell = tyresCell;
    }

    /**
     * Narrows the interface's View return type to LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attachment. The root is inflated without
     * parent-derived layout params, and the caller must add it to a hierarchy.
     */
    public static ViewStandingFpHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it. With
     * a null parent and false, the call simply returns an unattached root.
     */
    public static ViewStandingFpHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the layout's own root, not
        // parent; parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.view_standing_fp_header, parent, false);
        // Attaching here, rather than through the inflater, keeps root pointing at the header view
        // so bind searches the header itself.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the new root; when attached, the header is already inside parent before lookups
        // run.
        return bind(root);
    }

    /**
     * Accepts any view, but it must contain all nineteen IDs and itself be a LinearLayout. A
     * missing ID gives NullPointerException, and a wrong view class gives ClassCastException.
     */
    public static ViewStandingFpHeaderBinding bind(View rootView) {
        // Updated before each lookup, so after a break it still names the failed one; for example,
        // if speedCell is absent, the message reports speedCell, not tyresCell.
        int id;
        // A failed lookup breaks out to the shared error code below, skipping every later lookup
        // and the construction.
        missingId: {
            id = R.id.bestLapCell;
            TextView bestLapCell = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bestLapCell == null) {
                break missingId;
            }

            id = R.id.bestLapRadioButton;
            RadioButton bestLapRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (bestLapRadioButton == null) {
                break missingId;
            }

            id = R.id.currentLapRadioButton;
            RadioButton currentLapRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (currentLapRadioButton == null) {
                break missingId;
            }

            id = R.id.fpNameCell;
            TextView fpNameCell = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fpNameCell == null) {
                break missingId;
            }

            id = R.id.gapCell;
            TextView gapCell = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (gapCell == null) {
                break missingId;
            }

            id = R.id.i1Cell;
            TextView i1Cell = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (i1Cell == null) {
                break missingId;
            }

            id = R.id.i2Cell;
            TextView i2Cell = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (i2Cell == null) {
                break missingId;
            }

            id = R.id.i3Cell;
            TextView i3Cell = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (i3Cell == null) {
                break missingId;
            }

            id = R.id.i4Cell;
            TextView i4Cell = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (i4Cell == null) {
                break missingId;
            }

            id = R.id.intermediatesGridSector1Container;
            LinearLayout intermediatesGridSector1Container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (intermediatesGridSector1Container == null) {
                break missingId;
            }

            id = R.id.lapCell;
            TextView lapCell = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lapCell == null) {
                break missingId;
            }

            id = R.id.lapRadioGroup;
            // The group and the three radio buttons are looked up independently; bind does not
            // check that the buttons sit inside this group.
            RadioGroup lapRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (lapRadioGroup == null) {
                break missingId;
            }

            id = R.id.lapSelector;
            LinearLayout lapSelector = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lapSelector == null) {
                break missingId;
            }

            id = R.id.lastLapRadioButton;
            RadioButton lastLapRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (lastLapRadioButton == null) {
                break missingId;
            }

            id = R.id.positionCell;
            TextView positionCell = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (positionCell == null) {
                break missingId;
            }

            id = R.id.qualifiedCell;
            TextView qualifiedCell = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (qualifiedCell == null) {
                break missingId;
            }

            id = R.id.sectorsButton;
            // The view under this ID must be a SectorsMenuButton; a plain view would fail this
            // cast.
            SectorsMenuButton sectorsButton = (SectorsMenuButton) ViewBindings.findChildViewById(rootView, id);
            if (sectorsButton == null) {
                break missingId;
            }

            id = R.id.speedCell;
            TextView speedCell = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (speedCell == null) {
                break missingId;
            }

            id = R.id.tyresCell;
            TextView tyresCell = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tyresCell == null) {
                break missingId;
            }

            // The root cast happens only here, after all child lookups. A non-LinearLayout root
            // that has every ID therefore gets past the lookups and fails only at this cast.
            return new ViewStandingFpHeaderBinding((LinearLayout) rootView, bestLapCell, bestLapRadioButton, currentLapRadioButton, fpNameCell, gapCell, i1Cell, i2Cell, i3Cell, i4Cell, intermediatesGridSector1Container, lapCell, lapRadioGroup, lapSelector, lastLapRadioButton, positionCell, qualifiedCell, sectorsButton, speedCell, tyresCell);
        }
        // Converts the last attempted ID to its resource name for the exception message; this
        // needs the ID to be defined in the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
