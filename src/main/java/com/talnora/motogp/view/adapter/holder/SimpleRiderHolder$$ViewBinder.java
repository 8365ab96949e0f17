/*
 * Connects a SimpleRiderHolder to its row. bind looks up thirteen views by id, stores each in the
 * matching holder field, and gives every one of them its own debouncing listener that calls
 * clickOnRider. As a result, a tap on any of these views, whether lap lines, texts, images or the
 * enclosing layouts, produces the same single callback. unbind nulls all thirteen fields.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

/**
 * The type bound gives access to SimpleRiderHolder's package-private fields, so this binder must
 * live in the same package.
 */
public class SimpleRiderHolder$$ViewBinder<T extends com.talnora.motogp.view.adapter.holder.SimpleRiderHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // bestLapLine and betterLapLine are stored as plain View, so no cast is done, yet they
        // still forward taps like the rest of the row.
        view = finder.findRequiredView(source, R.id.bestLapLine, "field 'bestLapLine' and method 'clickOnRider'");
        target.bestLapLine = view;
        // Each view gets a separate listener instance, but all of them call clickOnRider, so the
        // holder cannot tell which view was tapped.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.clickOnRider();
            }
        });
        view = finder.findRequiredView(source, R.id.betterLapLine, "field 'betterLapLine' and method 'clickOnRider'");
        target.betterLapLine = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.clickOnRider();
            }
        });
        view = finder.findRequiredView(source, R.id.riderName, "field 'riderName' and method 'clickOnRider'");
        // castView requires riderName to be a TextView in the layout and fails binding with the
        // description string otherwise.
        target.riderName = finder.castView(view, R.id.riderName, "field 'riderName'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.clickOnRider();
            }
        });
        view = finder.findRequiredView(source, R.id.riderPosition, "field 'riderPosition' and method 'clickOnRider'");
        target.riderPosition = finder.castView(view, R.id.riderPosition, "field 'riderPosition'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.clickOnRider();
            }
        });
        view = finder.findRequiredView(source, R.id.pitLane, "field 'pitLane' and method 'clickOnRider'");
        target.pitLane = finder.castView(view, R.id.pitLane, "field 'pitLane'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.clickOnRider();
            }
        });
        view = finder.findRequiredView(source, R.id.riderInfoImageView, "field 'riderInfoImageView' and method 'clickOnRider'");
        // riderInfoImageView must be an ImageView; any other widget type at this id fails the
        // cast.
        target.riderInfoImageView = finder.castView(view, R.id.riderInfoImageView, "field 'riderInfoImageView'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.clickOnRider();
            }
        });
        view = finder.findRequiredView(source, R.id.riderLapTime, "field 'riderLapTime' and method 'clickOnRider'");
        target.riderLapTime = finder.castView(view, R.id.riderLapTime, "field 'riderLapTime'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.clickOnRider();
            }
        });
        // riderRowLayout and selectionBorder are kept as plain View, so any view type at these ids
        // is accepted.
        view = finder.findRequiredView(source, R.id.riderRowLayout, "field 'riderRowLayout' and method 'clickOnRider'");
        target.riderRowLayout = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.clickOnRider();
            }
        });
        view = finder.findRequiredView(source, R.id.selectionBorder, "field 'selectionBorder' and method 'clickOnRider'");
        target.selectionBorder = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.clickOnRider();
            }
        });
        view = finder.findRequiredView(source, R.id.riderNameLayout, "field 'riderNameLayout' and method 'clickOnRider'");
        // riderNameLayout must be a LinearLayout, the narrowest field type here; changing the
        // layout's container type for this id breaks the cast.
        target.riderNameLayout = finder.castView(view, R.id.riderNameLayout, "field 'riderNameLayout'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.clickOnRider();
            }
        });
        view = finder.findRequiredView(source, R.id.riderInfo, "field 'riderInfo' and method 'clickOnRider'");
        target.riderInfo = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.clickOnRider();
            }
        });
        // riderNumber is cast to ImageView, not TextView, to match its field type.
        view = finder.findRequiredView(source, R.id.riderNumber, "field 'riderNumber' and method 'clickOnRider'");
        target.riderNumber = finder.castView(view, R.id.riderNumber, "field 'riderNumber'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.clickOnRider();
            }
        });
        // Last of the thirteen; adding an id to clickOnRider's list means adding a lookup, a
        // listener and an unbind line for it here.
        view = finder.findRequiredView(source, R.id.riderTeamColor, "field 'riderTeamColor' and method 'clickOnRider'");
        target.riderTeamColor = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.clickOnRider();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the thirteen fields that bind assigns.
        target.bestLapLine = null;
        target.betterLapLine = null;
        target.riderName = null;
        target.riderPosition = null;
        target.pitLane = null;
        target.riderInfoImageView = null;
        target.riderLapTime = null;
        target.riderRowLayout = null;
        target.selectionBorder = null;
        target.riderNameLayout = null;
        target.riderInfo = null;
        target.riderNumber = null;
        target.riderTeamColor = null;
    }
}
