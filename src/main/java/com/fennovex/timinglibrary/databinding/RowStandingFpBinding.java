/*
 * Holds typed references to the nine cells of the row_standing_fp layout and its LinearLayout
 * root. inflate creates the view tree and hands it to bind. bind can also wrap a view tree that
 * already exists. bind resolves the cells one by one in a fixed order; the first id that resolves
 * to null stops the walk and is reported in a NullPointerException. The instance is built only
 * once every cell is present, and its fields never change afterwards.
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
import com.fennovex.timinglibrary.ui.view.standing.TyresView;

public final class RowStandingFpBinding implements ViewBinding {
  public final TextView bestLapCell;

  public final TextView gapCell;

  public final LinearLayout intermediatesCell;

  public final TextView lapCell;

  public final TextView positionCell;

  public final TextView qualifiedCell;

  public final RiderView riderCell;

  public final TextView speedCell;

  /**
   * Custom view type. The lookup in bind requires the view with this id to be a TyresView.
   */
  public final TyresView tyresCell;

  private final LinearLayout rootView;

  private RowStandingFpBinding(LinearLayout rootView, TextView bestLapCell,
      TextView gapCell, LinearLayout intermediatesCell, TextView lapCell,
      TextView positionCell, TextView qualifiedCell,
      RiderView riderCell, TextView speedCell, TyresView tyresCell) {
    this.rootView = rootView;
    this.bestLapCell = bestLapCell;
    this.gapCell = gapCell;
    this.intermediatesCell = intermediatesCell;
    this.lapCell = lapCell;
    this.positionCell = positionCell;
    this.qualifiedCell = qualifiedCell;
    this.riderCell = riderCell;
    this.speedCell = speedCell;
    this.tyresCell = tyresCell;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowStandingFpBinding inflate(LayoutInflater inflater) {
    // Shortcut for a detached root: no parent is used for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static RowStandingFpBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent to size the root's layout params.
    // Attaching is done explicitly below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.row_standing_fp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowStandingFpBinding bind(View rootView) {
    // id keeps the view being looked up, so the error names the first missing one.
    int id;
    // Leaving this block through break means the lookup for the current id returned null. The
    // normal path returns from inside the block.
    missingId: {
      id = R.id.bestLapCell;
      TextView bestLapCell = ViewBindings.findChildViewById(rootView, id);
      if (bestLapCell == null) {
        break missingId;
      }

      id = R.id.gapCell;
      TextView gapCell = ViewBindings.findChildViewById(rootView, id);
      if (gapCell == null) {
        break missingId;
      }

      id = R.id.intermediatesCell;
      // intermediatesCell is a LinearLayout container, not a TextView. A layout that gives this id
      // to another view type throws ClassCastException on assignment.
      LinearLayout intermediatesCell = ViewBindings.findChildViewById(rootView, id);
      if (intermediatesCell == null) {
        break missingId;
      }

      id = R.id.lapCell;
      TextView lapCell = ViewBindings.findChildViewById(rootView, id);
      if (lapCell == null) {
        break missingId;
      }

      id = R.id.positionCell;
      TextView positionCell = ViewBindings.findChildViewById(rootView, id);
      if (positionCell == null) {
        break missingId;
      }

      id = R.id.qualifiedCell;
      TextView qualifiedCell = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedCell == null) {
        break missingId;
      }

      id = R.id.riderCell;
      RiderView riderCell = ViewBindings.findChildViewById(rootView, id);
      if (riderCell == null) {
        break missingId;
      }

      id = R.id.speedCell;
      TextView speedCell = ViewBindings.findChildViewById(rootView, id);
      if (speedCell == null) {
        break missingId;
      }

      id = R.id.tyresCell;
      TyresView tyresCell = ViewBindings.findChildViewById(rootView, id);
      if (tyresCell == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded. Its cast assumes the layout's root is a
      // LinearLayout.
      return new RowStandingFpBinding((LinearLayout) rootView, bestLapCell, gapCell,
          intermediatesCell, lapCell, positionCell, qualifiedCell, riderCell, speedCell, tyresCell);
    }
    // If, for example, only qualifiedCell is absent, the five lookups before it succeed, id is
    // left holding qualifiedCell, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
