/*
 * Binds the shows list and its ContentLoadingProgressBar into a ShowsFragment, after the parent
 * binder binds the shared live-data views. It routes debounced clicks on the menu button to
 * onFloatingButtonClicked, and unbind clears both fields.
 */
package com.talnora.motogp.view.fragment;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class ShowsFragment$$ViewBinder<T extends ShowsFragment> extends LiveDataFragment$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.videos, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.videos, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
        // castView fails binding if the view with id progress is not a ContentLoadingProgressBar,
        // so the layout must use that type.
        target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
        // onFloatingButtonClicked is package-private, and this binder can call it only because it
        // shares the fragment's package.
        view = finder.findRequiredView(source, R.id.fb_menu, "method 'onFloatingButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFloatingButtonClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.recyclerView = null;
        target.progressBar = null;
    }
}
