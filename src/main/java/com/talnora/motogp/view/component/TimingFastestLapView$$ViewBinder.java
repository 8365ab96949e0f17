/*
 * Copies the views of a TimingFastestLapView's inflated layout into its package-visible fields,
 * and releases them again. ButterKnife.bind on the view reaches this binder. bind then resolves
 * each id under the source, casts the view to the field's declared type and assigns it. unbind
 * sets every one of those fields back to null.
 */
package com.talnora.motogp.view.component;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class TimingFastestLapView$$ViewBinder<T extends TimingFastestLapView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent under source,
    // so a layout missing any of these nine ids breaks binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.footerRiderName, "field 'footerRiderName'");
    target.footerRiderName = finder.castView(view, R.id.footerRiderName, "field 'footerRiderName'");
    view = finder.findRequiredView(source, R.id.footerSectorOneValue, "field 'footerSectorOneValue'");
    target.footerSectorOneValue = finder.castView(view, R.id.footerSectorOneValue, "field 'footerSectorOneValue'");
    view = finder.findRequiredView(source, R.id.footerSectorTwoLabel, "field 'footerSectorTwoLabel'");
    target.footerSectorTwoLabel = finder.castView(view, R.id.footerSectorTwoLabel, "field 'footerSectorTwoLabel'");
    view = finder.findRequiredView(source, R.id.footerSectorThreeLabel, "field 'footerSectorThreeLabel'");
    target.footerSectorThreeLabel = finder.castView(view, R.id.footerSectorThreeLabel, "field 'footerSectorThreeLabel'");
    view = finder.findRequiredView(source, R.id.footerSectorFourLabel, "field 'footerSectorFourLabel'");
    target.footerSectorFourLabel = finder.castView(view, R.id.footerSectorFourLabel, "field 'footerSectorFourLabel'");
    view = finder.findRequiredView(source, R.id.footerLapValue, "field 'footerLapValue'");
    target.footerLapValue = finder.castView(view, R.id.footerLapValue, "field 'footerLapValue'");
    view = finder.findRequiredView(source, R.id.footerTotalTime, "field 'footerTotalTime'");
    target.footerTotalTime = finder.castView(view, R.id.footerTotalTime, "field 'footerTotalTime'");
    view = finder.findRequiredView(source, R.id.footerRiderNumber, "field 'footerRiderNumber'");
    target.footerRiderNumber = finder.castView(view, R.id.footerRiderNumber, "field 'footerRiderNumber'");
    // footerRiderColor is declared as a plain View, so the found view is assigned without
    // castView.
    view = finder.findRequiredView(source, R.id.footerRiderColor, "field 'footerRiderColor'");
    target.footerRiderColor = view;
  }

  /**
   * Dropping each reference lets the target stop holding its child views; after this, any use of
   * the fields before a new bind would hit null.
   */
  @Override public void unbind(T target) {
    target.footerRiderName = null;
    target.footerSectorOneValue = null;
    target.footerSectorTwoLabel = null;
    target.footerSectorThreeLabel = null;
    target.footerSectorFourLabel = null;
    target.footerLapValue = null;
    target.footerTotalTime = null;
    target.footerRiderNumber = null;
    target.footerRiderColor = null;
  }
}
