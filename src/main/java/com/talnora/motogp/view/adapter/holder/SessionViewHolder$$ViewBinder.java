/*
 * Connects a SessionViewHolder to the views of its row. bind looks up each required view by
 * resource id in source and stores it in the holder's package-level field, casting it where the
 * field is narrower than View. It also wires click handlers that forward taps to the holder's
 * click methods. unbind clears the same fourteen fields so the holder stops referencing the views.
 * bind must run before any holder code reads those fields, and the holder's click methods are
 * reached only through the listeners attached here.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

/**
 * The type bound lets the assignments below reach SessionViewHolder's package-private fields, so
 * this binder has to stay in the holder's package.
 */
public class SessionViewHolder$$ViewBinder<T extends com.talnora.motogp.view.adapter.holder.SessionViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; each result is held here only long enough to cast it and, where
        // needed, attach a click listener.
        View view;
        // findRequiredView fails with the quoted description if main_session_row is absent from
        // source, so a layout without it fails binding outright instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.main_session_row, "field 'mainRow' and method 'onClickSessionRow'");
        // No castView here because the field's declared type is plain View.
        target.mainRow = view;
        // A debouncing listener drops a click that arrives too soon after a previous one, so a
        // quick double tap calls onClickSessionRow once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onClickSessionRow();
            }
        });
        // Both tab rows are stored with no click handler; only the tabs and buttons inside them
        // respond to taps.
        view = finder.findRequiredView(source, R.id.finished_tabs_row, "field 'finishedTabsRow'");
        target.finishedTabsRow = view;
        view = finder.findRequiredView(source, R.id.live_tabs_row, "field 'liveTabsRow'");
        target.liveTabsRow = view;
        view = finder.findRequiredView(source, R.id.start_end_time, "field 'startEndTime'");
        // castView checks the found view against the field type, TextView here, and fails with the
        // description if the layout uses a different widget.
        target.startEndTime = finder.castView(view, R.id.start_end_time, "field 'startEndTime'");
        view = finder.findRequiredView(source, R.id.champ_name, "field 'champName'");
        target.champName = finder.castView(view, R.id.champ_name, "field 'champName'");
        view = finder.findRequiredView(source, R.id.short_name, "field 'shortName'");
        target.shortName = finder.castView(view, R.id.short_name, "field 'shortName'");
        // Each of the three live buttons gets its own listener, and each calls a different holder
        // method, so the button tapped decides which callback the holder sends.
        view = finder.findRequiredView(source, R.id.bt_event_live_video, "field 'btLiveVideo' and method 'onClickLiveVideo'");
        target.btLiveVideo = finder.castView(view, R.id.bt_event_live_video, "field 'btLiveVideo'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onClickLiveVideo();
            }
        });
        // The field and method names differ from the id bt_event_live_timing. Renaming either in
        // the holder means changing the description strings and the assignments here as well.
        view = finder.findRequiredView(source, R.id.bt_event_live_timing, "field 'btWelroLix' and method 'onClickWelroLix'");
        target.btWelroLix = finder.castView(view, R.id.bt_event_live_timing, "field 'btWelroLix'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onClickWelroLix();
            }
        });
        view = finder.findRequiredView(source, R.id.bt_event_live_comentary, "field 'btLiveComentary' and method 'onClickLiveCommentary'");
        target.btLiveComentary = finder.castView(view, R.id.bt_event_live_comentary, "field 'btLiveComentary'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onClickLiveCommentary();
            }
        });
        // The four finished tabs mirror the live buttons: results, on-demand video, on-demand
        // timing and commentary, each calling a distinct holder method.
        view = finder.findRequiredView(source, R.id.finished_tab_results, "field 'finishedResults' and method 'onClickResults'");
        target.finishedResults = finder.castView(view, R.id.finished_tab_results, "field 'finishedResults'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onClickResults();
            }
        });
        view = finder.findRequiredView(source, R.id.finished_tab_video, "field 'finishedVideo' and method 'onClickDemandVideo'");
        target.finishedVideo = finder.castView(view, R.id.finished_tab_video, "field 'finishedVideo'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onClickDemandVideo();
            }
        });
        view = finder.findRequiredView(source, R.id.finished_tab_timing, "field 'finishedTiming' and method 'onClickDemandTiming'");
        target.finishedTiming = finder.castView(view, R.id.finished_tab_timing, "field 'finishedTiming'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onClickDemandTiming();
            }
        });
        view = finder.findRequiredView(source, R.id.finished_tab_comentary, "field 'finishedComentary' and method 'onClickDemandCommentary'");
        target.finishedComentary = finder.castView(view, R.id.finished_tab_comentary, "field 'finishedComentary'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onClickDemandCommentary();
            }
        });
        // The icon gets no click handler, so taps on it are not routed to the holder.
        view = finder.findRequiredView(source, R.id.expand_or_alarm_icon, "field 'expandOrAlarmIcon'");
        target.expandOrAlarmIcon = finder.castView(view, R.id.expand_or_alarm_icon, "field 'expandOrAlarmIcon'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same fourteen fields that bind assigns; a field added to bind must also be
        // nulled here, or the holder keeps a reference to the old view.
        target.mainRow = null;
        target.finishedTabsRow = null;
        target.liveTabsRow = null;
        target.startEndTime = null;
        target.champName = null;
        target.shortName = null;
        target.btLiveVideo = null;
        target.btWelroLix = null;
        target.btLiveComentary = null;
        target.finishedResults = null;
        target.finishedVideo = null;
        target.finishedTiming = null;
        target.finishedComentary = null;
        target.expandOrAlarmIcon = null;
    }
}
