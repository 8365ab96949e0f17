/*
 * Fills the intermediate standings row holder with its position text and nine container views, and
 * nulls all ten fields on unbind. The nine containers are a rider cell and a previous cell for
 * each of four intermediates, plus a time cell for the fourth. The holder's constructor searches
 * inside these containers, so they must be set before it runs.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class StandingIntermediateViewHolder$$ViewBinder<T extends StandingIntermediateViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws, naming the field, if its id is absent from the row layout. A layout that
   * drops any of these ten ids therefore fails at bind time rather than later when the row is
   * filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.intermediatePositionText, "field 'riderPositionText'");
    target.riderPositionText = finder.castView(view, R.id.intermediatePositionText, "field 'riderPositionText'");
    // Cells are stored as plain Views with no cast. The holder finds their inner widgets itself,
    // because each cell repeats the same child ids.
    view = finder.findRequiredView(source, R.id.intermediate1RiderCell, "field 'intermediate1RiderCell'");
    target.intermediate1RiderCell = view;
    view = finder.findRequiredView(source, R.id.intermediate1PreviousCell, "field 'intermediate1PreviousCell'");
    target.intermediate1PreviousCell = view;
    view = finder.findRequiredView(source, R.id.intermediate2RiderCell, "field 'intermediate2RiderCell'");
    target.intermediate2RiderCell = view;
    view = finder.findRequiredView(source, R.id.intermediate2PreviousCell, "field 'intermediate2PreviousCell'");
    target.intermediate2PreviousCell = view;
    view = finder.findRequiredView(source, R.id.intermediate3RiderCell, "field 'intermediate3RiderCell'");
    target.intermediate3RiderCell = view;
    view = finder.findRequiredView(source, R.id.intermediate3PreviousCell, "field 'intermediate3PreviousCell'");
    target.intermediate3PreviousCell = view;
    view = finder.findRequiredView(source, R.id.intermediate4RiderCell, "field 'intermediate4RiderCell'");
    target.intermediate4RiderCell = view;
    view = finder.findRequiredView(source, R.id.intermediate4PreviousCell, "field 'intermediate4PreviousCell'");
    target.intermediate4PreviousCell = view;
    view = finder.findRequiredView(source, R.id.intermediate4Time, "field 'intermediate4Time'");
    target.intermediate4Time = view;
  }

  @Override public void unbind(T target) {
    target.riderPositionText = null;
    target.intermediate1RiderCell = null;
    target.intermediate1PreviousCell = null;
    target.intermediate2RiderCell = null;
    target.intermediate2PreviousCell = null;
    target.intermediate3RiderCell = null;
    target.intermediate3PreviousCell = null;
    target.intermediate4RiderCell = null;
    target.intermediate4PreviousCell = null;
    target.intermediate4Time = null;
  }
}
