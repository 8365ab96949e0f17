/*
 * Binds and releases the seven views of a generic standings row holder. bind looks each id up in
 * the source, requires it to exist, casts it to the field's type and stores it on the target.
 * unbind clears the same fields so the holder stops referencing those views.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class WorldChampGenericRowViewHolder$$ViewBinder<T extends WorldChampGenericRowViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the row, so
    // every layout used with this holder must contain all seven ids.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.worlchampo_position_container, "field 'positionFrame'");
    target.positionFrame = finder.castView(view, R.id.worlchampo_position_container, "field 'positionFrame'");
    view = finder.findRequiredView(source, R.id.worldchamp_points_ly, "field 'pointsLayout'");
    target.pointsLayout = finder.castView(view, R.id.worldchamp_points_ly, "field 'pointsLayout'");
    view = finder.findRequiredView(source, R.id.worldchamp_generic_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.worldchamp_generic_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.worldchamp_generic_points, "field 'tvPoints'");
    target.tvPoints = finder.castView(view, R.id.worldchamp_generic_points, "field 'tvPoints'");
    view = finder.findRequiredView(source, R.id.worldchamp_points_label, "field 'tvPointsLabel'");
    target.tvPointsLabel = finder.castView(view, R.id.worldchamp_points_label, "field 'tvPointsLabel'");
    view = finder.findRequiredView(source, R.id.worldchamp_generic_title, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.worldchamp_generic_title, "field 'tvText'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the fields set in bind, so a field added there must be nulled here too.
    target.content = null;
    target.positionFrame = null;
    target.pointsLayout = null;
    target.tvPosition = null;
    target.tvPoints = null;
    target.tvPointsLabel = null;
    target.tvText = null;
  }
}
