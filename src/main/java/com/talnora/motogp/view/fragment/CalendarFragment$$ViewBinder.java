/*
 * Binds CalendarFragment's views from the inflated layout once the parent binder has bound the
 * inherited ones, and routes taps on the floating menu button to onMenuButtonClicked through a
 * debouncing listener. unbind runs the parent unbind and then nulls the same three fields, which
 * is why the fragment null-checks them later.
 */
package com.talnora.motogp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class CalendarFragment$$ViewBinder<T extends CalendarFragment> extends LiveDataFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so the fields and listeners declared by LiveDataFragment
        // are bound before this fragment's own.
        super.bind(finder, target, source);
        target.content = finder.findRequiredView(source, R.id.calendar_content, "field 'content'");
        // findRequiredView throws when the id is absent; castView then casts the found view to the
        // RecyclerView field type.
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.videos, "field 'recyclerView'"), R.id.videos, "field 'recyclerView'");
        target.progress = finder.findRequiredView(source, R.id.progress_bar, "field 'progress'");
        ((View) finder.findRequiredView(source, R.id.fb_menu, "method 'onMenuButtonClicked'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // The listener holds the final target, so the click keeps pointing at this
                        // fragment even after unbind has cleared its fields.
                        target.onMenuButtonClicked();
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.content = null;
        target.recyclerView = null;
        target.progress = null;
    }
}
