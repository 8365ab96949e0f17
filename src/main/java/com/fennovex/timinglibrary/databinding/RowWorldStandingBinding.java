/*
 * Wraps the row_world_standing layout, exposing its eight required child views and its
 * LinearLayout root as final fields. Both inflate overloads inflate the layout and pass the result
 * to bind. bind looks up each child by id in order and throws a NullPointerException naming the
 * first id it cannot find. A returned instance therefore always has every field set.
 */
package com.fennovex.timinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovex.timinglibrary.R;
import com.fennovex.timinglibrary.ui.view.standing.RiderView;

public final class RowWorldStandingBinding implements ViewBinding {
  public final TextView bikeCell;

  public final TextView gapFirstCell;

  public final TextView gapPreviousCell;

  public final TextView pointsCell;

  public final TextView positionCell;

  public final RiderView riderCell;

  public final TextView teamCell;

  /**
   * Declared only as a plain View, so any view type under this id passes the lookup in bind.
   */
  public final View teamColor;

  private final LinearLayout rootView;

  private RowWorldStandingBinding(LinearLayout rootView, TextView bikeCell,
      TextView gapFirstCell, TextView gapPreviousCell,
      TextView pointsCell, TextView positionCell, RiderView riderCell,
      TextView teamCell, View teamColor) {
    this.rootView = rootView;
    this.bikeCell = bikeCell;
    this.gapFirstCell = gapFirstCell;
    this.gapPreviousCell = gapPreviousCell;
    this.pointsCell = pointsCell;
    this.positionCell = positionCell;
    this.riderCell = riderCell;
    this.teamCell = teamCell;
    this.teamColor = teamColor;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowWorldStandingBinding inflate(LayoutInflater inflater) {
    // Returns a root with no parent and no layout params derived from one.
    return inflate(inflater, null, false);
  }

  public static RowWorldStandingBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this step. It is attached in the next step when asked,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_world_standing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowWorldStandingBinding bind(View rootView) {
    // id keeps the view being looked up, so the error names the first missing one.
    int id;
    // Each null check below exits this block and skips the return, so reaching the code after it
    // always means one lookup failed.
    missingId: {
      id = R.id.bikeCell;
      TextView bikeCell = ViewBindings.findChildViewById(rootView, id);
      if (bikeCell == null) {
        break missingId;
      }

      id = R.id.gapFirstCell;
      TextView gapFirstCell = ViewBindings.findChildViewById(rootView, id);
      if (gapFirstCell == null) {
        break missingId;
      }

      id = R.id.gapPreviousCell;
      TextView gapPreviousCell = ViewBindings.findChildViewById(rootView, id);
      if (gapPreviousCell == null) {
        break missingId;
      }

      id = R.id.pointsCell;
      TextView pointsCell = ViewBindings.findChildViewById(rootView, id);
      if (pointsCell == null) {
        break missingId;
      }

      id = R.id.positionCell;
      TextView positionCell = ViewBindings.findChildViewById(rootView, id);
      if (positionCell == null) {
        break missingId;
      }

      id = R.id.riderCell;
      // riderCell must be a RiderView. Another view class under this id throws ClassCastException
      // on assignment instead of the missing-view error.
      RiderView riderCell = ViewBindings.findChildViewById(rootView, id);
      if (riderCell == null) {
        break missingId;
      }

      id = R.id.teamCell;
      TextView teamCell = ViewBindings.findChildViewById(rootView, id);
      if (teamCell == null) {
        break missingId;
      }

      id = R.id.teamColor;
      View teamColor = ViewBindings.findChildViewById(rootView, id);
      if (teamColor == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a LinearLayout fails this
      // cast.
      return new RowWorldStandingBinding((LinearLayout) rootView, bikeCell, gapFirstCell,
          gapPreviousCell, pointsCell, positionCell, riderCell, teamCell, teamColor);
    }
    // For example, if bikeCell and teamColor are both absent, the walk stops at bikeCell, the
    // first lookup, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
