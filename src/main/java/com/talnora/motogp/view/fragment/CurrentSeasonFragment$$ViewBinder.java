/*
 * Binds CurrentSeasonFragment's list, content container and progress bar after the parent
 * LiveDataFragment binder has run, and sends floating menu button taps to onFloatingButtonClicked
 * through a debouncing listener. unbind calls the parent unbind and then nulls the three fields.
 * Binding and clearing them together is what lets the fragment treat a non-null progress as a sign
 * that currentSeasonLayout is bound too.
 */
package com.talnora.motogp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class CurrentSeasonFragment$$ViewBinder<T extends CurrentSeasonFragment> extends LiveDataFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // The list lives under the same R.id.videos id the calendar layout uses, and castView
        // turns it into a RecyclerView.
        target.rvCurrentSeason = finder.castView(finder.findRequiredView(source, R.id.videos, "field 'rvCurrentSeason'"), R.id.videos, "field 'rvCurrentSeason'");
        target.currentSeasonLayout = finder.castView(finder.findRequiredView(source, R.id.currentSeasonLayout, "field 'currentSeasonLayout'"), R.id.currentSeasonLayout, "field 'currentSeasonLayout'");
        // The cast returns a ContentLoadingProgressBar to match the field type; a view of another
        // type would fail the cast.
        target.progress = finder.castView(finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
        ((View) finder.findRequiredView(source, R.id.fb_menu, "method 'onFloatingButtonClicked'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // The handler is package-private, and this binder can call it only because
                        // it is in the same package.
                        target.onFloatingButtonClicked();
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.rvCurrentSeason = null;
        target.currentSeasonLayout = null;
        target.progress = null;
    }
}
