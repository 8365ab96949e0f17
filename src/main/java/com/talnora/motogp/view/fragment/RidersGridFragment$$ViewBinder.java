/*
 * Binds the riders grid's list, content container and progress view into a RidersGridFragment,
 * after the parent binder binds the shared live-data views, and routes clicks on the menu button
 * to onMenuButtonClicked. unbind nulls the three fields again.
 */
package com.talnora.motogp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class RidersGridFragment$$ViewBinder<T extends RidersGridFragment> extends LiveDataFragment$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Every lookup here is required, so a layout without one of these ids fails at bind time
        // with the field named in the message.
        view = finder.findRequiredView(source, R.id.videos, "field 'ridersRecyclerView'");
        target.ridersRecyclerView = finder.castView(view, R.id.videos, "field 'ridersRecyclerView'");
        view = finder.findRequiredView(source, R.id.riders_content, "field 'ridersContent'");
        target.ridersContent = view;
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress'");
        target.progress = view;
        view = finder.findRequiredView(source, R.id.fb_menu, "method 'onMenuButtonClicked'");
        // The listener is debounced, so repeat taps that arrive before it re-enables itself are
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMenuButtonClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.ridersRecyclerView = null;
        target.ridersContent = null;
        target.progress = null;
    }
}
