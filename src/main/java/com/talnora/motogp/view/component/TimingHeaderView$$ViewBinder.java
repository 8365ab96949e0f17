/*
 * Connects TimingHeaderView's view fields to the views of its inflated layout, and disconnects
 * them again. bind looks up each id through the Finder on source and writes the result into the
 * matching package-visible field of target. unbind nulls those same fields. The first fifteen
 * lookups are required, so a layout without any of those ids stops binding with an error that
 * names the field. The later lookups are optional and leave the field null when the id is absent.
 * TimingHeaderView relies on bind having run before it touches any of these fields.
 */
package com.talnora.motogp.view.component;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

/**
 * The type parameter lets the same binder serve TimingHeaderView or any subclass, because it only
 * writes fields declared on TimingHeaderView.
 */
public class TimingHeaderView$$ViewBinder<T extends TimingHeaderView> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object whose view tree is searched; for a view bound to itself, it is the view
     * itself. The trailing string in each call only describes the field in the error raised when a
     * lookup or cast fails.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The status panels are stored as plain View, so no cast is needed. Each one is later
        // shown or hidden as a whole by its id.
        view = finder.findRequiredView(source, R.id.statusGrid, "field 'statusGrid'");
        target.statusGrid = view;
        view = finder.findRequiredView(source, R.id.statusLapsToGo, "field 'statusLapsToGo'");
        target.statusLapsToGo = view;
        view = finder.findRequiredView(source, R.id.statusLapsToGoRedFlag, "field 'statusLapsToGoRedFlag'");
        target.statusLapsToGoRedFlag = view;
        view = finder.findRequiredView(source, R.id.statusLastLap, "field 'statusLastLap'");
        target.statusLastLap = view;
        // The id is statusCheckeredFlag but the field is statusWithCheckeredFlag. The description
        // carries the field name, so a missing-view error names the field, not the id.
        view = finder.findRequiredView(source, R.id.statusCheckeredFlag, "field 'statusWithCheckeredFlag'");
        target.statusWithCheckeredFlag = view;
        view = finder.findRequiredView(source, R.id.statusFpEntry, "field 'statusFpEntry'");
        target.statusFpEntry = view;
        view = finder.findRequiredView(source, R.id.statusFpTiming, "field 'statusFpTiming'");
        target.statusFpTiming = view;
        view = finder.findRequiredView(source, R.id.statusFpCheckeredFlag, "field 'statusFpCheckeredFlag'");
        target.statusFpCheckeredFlag = view;
        view = finder.findRequiredView(source, R.id.statusFpRedFlag, "field 'statusFpRedFlag'");
        target.statusFpRedFlag = view;
        view = finder.findRequiredView(source, R.id.statusCombined, "field 'statusCombined'");
        target.statusCombined = view;
        view = finder.findRequiredView(source, R.id.statusCombinedFinished, "field 'statusCombinedFinished'");
        target.statusCombinedFinished = view;
        view = finder.findRequiredView(source, R.id.tvHeaderTitle, "field 'headerTitle'");
        // castView checks the found view against the field's declared type: TextView here, Button
        // for backButton. A layout that puts an incompatible widget under this id therefore fails
        // when binding runs, not at first use.
        target.headerTitle = finder.castView(view, R.id.tvHeaderTitle, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.backButton, "field 'backButton'");
        target.backButton = finder.castView(view, R.id.backButton, "field 'backButton'");
        view = finder.findRequiredView(source, R.id.tvHeaderCategoryLabel, "field 'categoryHeaderLabel'");
        target.categoryHeaderLabel = finder.castView(view, R.id.tvHeaderCategoryLabel, "field 'categoryHeaderLabel'");
        view = finder.findRequiredView(source, R.id.tvHeaderLiveLabel, "field 'tvHeaderLiveLabel'");
        target.tvHeaderLiveLabel = view;
        // From here on the lookups are optional: findOptionalView returns null when the id is
        // absent instead of raising an error, which is why no description is passed.
        view = finder.findOptionalView(source, R.id.timingsHeaderNumLaps, null);
        // Casting a null view yields null, so the field is simply null when the id is missing. Any
        // TimingHeaderView method that writes text into it needs the id to be present in the
        // layout.
        target.timingsHeaderNumLaps = finder.castView(view, R.id.timingsHeaderNumLaps, "field 'timingsHeaderNumLaps'");
        view = finder.findOptionalView(source, R.id.timingsHeaderNumLapsRedFlag, null);
        target.timingsHeaderNumLapsRedFlag = finder.castView(view, R.id.timingsHeaderNumLapsRedFlag, "field 'timingsHeaderNumLapsRedFlag'");
        view = finder.findOptionalView(source, R.id.timingsHeaderGrid, null);
        // The id timingsHeaderGrid feeds the field timingHeaderSingleStatusRed, so searching for
        // either name finds only one side of this pair.
        target.timingHeaderSingleStatusRed = finder.castView(view, R.id.timingsHeaderGrid, "field 'timingHeaderSingleStatusRed'");
        view = finder.findOptionalView(source, R.id.timingsHeaderLastLap, null);
        target.timingsHeaderLastLap = finder.castView(view, R.id.timingsHeaderLastLap, "field 'timingsHeaderLastLap'");
        view = finder.findOptionalView(source, R.id.timingsHeaderFPTitle, null);
        target.timingsHeaderFPTitle = finder.castView(view, R.id.timingsHeaderFPTitle, "field 'timingsHeaderFPTitle'");
        view = finder.findOptionalView(source, R.id.timingsHeaderFPEntry, null);
        // The id timingsHeaderFPEntry feeds the field timingsHeaderStatusRedColumnTwo; the two
        // names differ here as well.
        target.timingsHeaderStatusRedColumnTwo = finder.castView(view, R.id.timingsHeaderFPEntry, "field 'timingsHeaderStatusRedColumnTwo'");
        view = finder.findOptionalView(source, R.id.timingsHeaderStatusWithCheckeredFlag, null);
        target.timingsHeaderStatusWithCheckeredFlag = finder.castView(view, R.id.timingsHeaderStatusWithCheckeredFlag, "field 'timingsHeaderStatusWithCheckeredFlag'");
        view = finder.findOptionalView(source, R.id.timingsHeaderFPTime, null);
        target.timingsHeaderFPTime = finder.castView(view, R.id.timingsHeaderFPTime, "field 'timingsHeaderFPTime'");
        view = finder.findOptionalView(source, R.id.timingsHeaderFPTimeTitle, null);
        target.timingsHeaderFPTimeTitle = finder.castView(view, R.id.timingsHeaderFPTimeTitle, "field 'timingsHeaderFPTimeTitle'");
        view = finder.findOptionalView(source, R.id.timingsHeaderFPCheckeredFlagTitle, null);
        target.timingsHeaderFPCheckeredFlagTitle = finder.castView(view, R.id.timingsHeaderFPCheckeredFlagTitle, "field 'timingsHeaderFPCheckeredFlagTitle'");
        view = finder.findOptionalView(source, R.id.timingsHeaderFPCheckeredFlagTime, null);
        target.timingsHeaderFPCheckeredFlagTime = finder.castView(view, R.id.timingsHeaderFPCheckeredFlagTime, "field 'timingsHeaderFPCheckeredFlagTime'");
        view = finder.findOptionalView(source, R.id.timingsHeaderFPRedFlagTitle, null);
        target.timingsHeaderFPRedFlagTitle = finder.castView(view, R.id.timingsHeaderFPRedFlagTitle, "field 'timingsHeaderFPRedFlagTitle'");
        view = finder.findOptionalView(source, R.id.timingsHeaderFPRedFlagTime, null);
        target.timingsHeaderFPRedFlagTime = finder.castView(view, R.id.timingsHeaderFPRedFlagTime, "field 'timingsHeaderFPRedFlagTime'");
        view = finder.findOptionalView(source, R.id.timingsHeaderFPCombinedTitle, null);
        target.timingsHeaderFPCombinedTitle = finder.castView(view, R.id.timingsHeaderFPCombinedTitle, "field 'timingsHeaderFPCombinedTitle'");
        view = finder.findOptionalView(source, R.id.timingsHeaderFPCombinedTime, null);
        target.timingsHeaderFPCombinedTime = finder.castView(view, R.id.timingsHeaderFPCombinedTime, "field 'timingsHeaderFPCombinedTime'");
        view = finder.findOptionalView(source, R.id.timingsHeaderFPCombinedFinishedTitle, null);
        target.timingsHeaderFPCombinedFinishedTitle = finder.castView(view, R.id.timingsHeaderFPCombinedFinishedTitle, "field 'timingsHeaderFPCombinedFinishedTitle'");
    }

    /**
     * Clears every field that bind assigned, so the target no longer holds the layout's views. Any
     * of them read afterwards is null, so this belongs after the header's last use.
     */
    @Override public void unbind(T target) {
        target.statusGrid = null;
        target.statusLapsToGo = null;
        target.statusLapsToGoRedFlag = null;
        target.statusLastLap = null;
        target.statusWithCheckeredFlag = null;
        target.statusFpEntry = null;
        target.statusFpTiming = null;
        target.statusFpCheckeredFlag = null;
        target.statusFpRedFlag = null;
        target.statusCombined = null;
        target.statusCombinedFinished = null;
        target.headerTitle = null;
        target.backButton = null;
        target.categoryHeaderLabel = null;
        target.tvHeaderLiveLabel = null;
        target.timingsHeaderNumLaps = null;
        target.timingsHeaderNumLapsRedFlag = null;
        target.timingHeaderSingleStatusRed = null;
        target.timingsHeaderLastLap = null;
        target.timingsHeaderFPTitle = null;
        target.timingsHeaderStatusRedColumnTwo = null;
        target.timingsHeaderStatusWithCheckeredFlag = null;
        target.timingsHeaderFPTime = null;
        target.timingsHeaderFPTimeTitle = null;
        target.timingsHeaderFPCheckeredFlagTitle = null;
        target.timingsHeaderFPCheckeredFlagTime = null;
        target.timingsHeaderFPRedFlagTitle = null;
        target.timingsHeaderFPRedFlagTime = null;
        target.timingsHeaderFPCombinedTitle = null;
        target.timingsHeaderFPCombinedTime = null;
        target.timingsHeaderFPCombinedFinishedTitle = null;
    }
}
