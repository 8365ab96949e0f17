/*
 * Binds the photo galleries screen's own views and listeners onto a PhotoGalleriesFragment after
 * the parent binder has bound the shared live-data views. bind looks up each view by resource id
 * in the source and stores it in a package-visible field of the target. It also wires the
 * subfilter spinner's selection and the menu button's clicks to the fragment's handlers. unbind
 * clears the same fields after the parent clears its own.
 */
package com.talnora.motogp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class PhotoGalleriesFragment$$ViewBinder<T extends PhotoGalleriesFragment> extends LiveDataFragment$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Calling the parent first fills the fields inherited from LiveDataFragment before this
        // class fills its own.
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws, naming the field in its message, if the layout lacks this id,
        // so every id used here must exist in the fragment layout.
        view = finder.findRequiredView(source, R.id.ly_photos_content, "field 'lyContent'");
        target.lyContent = view;
        // One lookup serves both the field and the selection listener, which is why the
        // description names both.
        view = finder.findRequiredView(source, R.id.sp_photos_subfilter, "field 'spSubfilter' and method 'onSubfilterClick'");
        target.spSubfilter = finder.castView(view, R.id.sp_photos_subfilter, "field 'spSubfilter'");
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                // castParam casts the AdapterView to Spinner to match the handler's signature; the
                // item view and row id are dropped and only the position is passed.
                target.onSubfilterClick(
                        finder.<Spinner>castParam(parent, "onItemSelected", 0, "onSubfilterClick", 0),
                        position);
            }

            // An empty selection does not reach the fragment at all.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        view = finder.findRequiredView(source, R.id.vi_photos_subfilter_separator, "field 'viSubfilterSeparator'");
        target.viSubfilterSeparator = view;
        // The photo list is found under the id named videos, the same id the other screens in this
        // package use for their lists.
        view = finder.findRequiredView(source, R.id.videos, "field 'rvPhotos'");
        target.rvPhotos = finder.castView(view, R.id.videos, "field 'rvPhotos'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.progressBar = view;
        // The menu button is bound only for its click, so no field is set and unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.fb_menu, "method 'onMenuButtonClicked'");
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
        target.lyContent = null;
        target.spSubfilter = null;
        target.viSubfilterSeparator = null;
        target.rvPhotos = null;
        target.progressBar = null;
    }
}
