/*
 * Binds the session results screen's views into a ResultsFragment and wires its back button, after
 * the parent binder has bound the shared live-data views. Most views are required, so binding
 * fails if one is absent. The day and month labels are optional, so a layout may omit them and
 * those fields are then left null. unbind nulls every field that bind set.
 */
package com.talnora.motogp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class ResultsFragment$$ViewBinder<T extends ResultsFragment> extends LiveDataFragment$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binds the inherited live-data fields first.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.calendar_results_content, "field 'content'");
        target.content = view;
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress'");
        target.progress = view;
        // findOptionalView returns null when the layout has no such id, and the null description
        // marks the view as not required, so the cast field can end up null.
        view = finder.findOptionalView(source, R.id.tv_eventdet_day, null);
        target.tvEventDay = finder.castView(view, R.id.tv_eventdet_day, "field 'tvEventDay'");
        view = finder.findOptionalView(source, R.id.tv_eventdet_month, null);
        target.tvEventMonth = finder.castView(view, R.id.tv_eventdet_month, "field 'tvEventMonth'");
        // From the flag onward every view is required again, and a missing id throws with the
        // field named in the message.
        view = finder.findRequiredView(source, R.id.im_eventdet_circuit_flag, "field 'imCircuitFlag'");
        target.imCircuitFlag = finder.castView(view, R.id.im_eventdet_circuit_flag, "field 'imCircuitFlag'");
        view = finder.findRequiredView(source, R.id.tv_eventdet_name, "field 'tvEventName'");
        target.tvEventName = finder.castView(view, R.id.tv_eventdet_name, "field 'tvEventName'");
        view = finder.findRequiredView(source, R.id.tv_event_type, "field 'tvEventType'");
        target.tvEventType = finder.castView(view, R.id.tv_event_type, "field 'tvEventType'");
        view = finder.findRequiredView(source, R.id.tv_calendar_results_session_type, "field 'tvResultsTitle'");
        target.tvResultsTitle = finder.castView(view, R.id.tv_calendar_results_session_type, "field 'tvResultsTitle'");
        view = finder.findRequiredView(source, R.id.calendar_results_list, "field 'riderResultsRecycleView'");
        target.riderResultsRecycleView = finder.castView(view, R.id.calendar_results_list, "field 'riderResultsRecycleView'");
        // The back button gets no field, only a click binding; DebouncingOnClickListener drops
        // repeat clicks that arrive before it re-enables itself.
        view = finder.findRequiredView(source, R.id.fb_back, "method 'onClickFabBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFabBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears each field set in bind, after the parent has cleared its own.
        super.unbind(target);
        target.content = null;
        target.progress = null;
        target.tvEventDay = null;
        target.tvEventMonth = null;
        target.imCircuitFlag = null;
        target.tvEventName = null;
        target.tvEventType = null;
        target.tvResultsTitle = null;
        target.riderResultsRecycleView = null;
    }
}
