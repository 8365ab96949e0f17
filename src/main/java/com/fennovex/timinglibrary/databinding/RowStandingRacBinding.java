/*
 * Binds the row_standing_rac layout: ten required child views and a LinearLayout root, exposed as
 * final public fields. Construction is private, so instances come only through bind, either
 * directly or through the inflate overloads. bind checks each id in the order written. A missing
 * view aborts with a NullPointerException that names it, instead of leaving a field null for later
 * callers to trip over.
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

public final class RowStandingRacBinding implements ViewBinding {
  public final TextView gapPrevCell;

  /**
   * Exposed as a LinearLayout container, so callers add or change child views in it rather than
   * setting text.
   */
  public final LinearLayout intermediatesGridSector1Container;

  public final TextView lapCell;

  /**
   * Unlike most cells here this is a LinearLayout, not a TextView. The layout must declare
   * lapTimeCell with a matching type, or the lookup in bind throws ClassCastException.
   */
  public final LinearLayout lapTimeCell;

  public final TextView positionCell;

  public final RiderView riderCell;

  public final TextView speedCell;

  public final TextView speedCurrentCell;

  public final TextView timeCell;

  public final TyresView tyresCell;

  private final LinearLayout rootView;

  private RowStandingRacBinding(LinearLayout rootView, TextView gapPrevCell,
      LinearLayout intermediatesGridSector1Container, TextView lapCell,
      LinearLayout lapTimeCell, TextView positionCell,
      RiderView riderCell, TextView speedCell,
      TextView speedCurrentCell, TextView timeCell,
      TyresView tyresCell) {
    this.rootView = rootView;
    this.gapPrevCell = gapPrevCell;
    this.intermediatesGridSector1Container = intermediatesGridSector1Container;
    this.lapCell = lapCell;
    this.lapTimeCell = lapTimeCell;
    this.positionCell = positionCell;
    this.riderCell = riderCell;
    this.speedCell = speedCell;
    this.speedCurrentCell = speedCurrentCell;
    this.timeCell = timeCell;
    this.tyresCell = tyresCell;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowStandingRacBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static RowStandingRacBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. The explicit addView that follows
    // dereferences parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_standing_rac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowStandingRacBinding bind(View rootView) {
    // id keeps the view being looked up, so the error names the first missing one.
    int id;
    // A null result at any of the ten lookups breaks here and skips the constructor call. Because
    // the lookups run in order, the first missing id wins when several are absent.
    missingId: {
      id = R.id.gapPrevCell;
      TextView gapPrevCell = ViewBindings.findChildViewById(rootView, id);
      if (gapPrevCell == null) {
        break missingId;
      }

      id = R.id.intermediatesGridSector1Container;
      // The generic lookup casts to the declared variable type, so a view of the wrong class under
      // this id throws ClassCastException, not the missing-view error.
      LinearLayout intermediatesGridSector1Container = ViewBindings.findChildViewById(rootView, id);
      if (intermediatesGridSector1Container == null) {
        break missingId;
      }

      id = R.id.lapCell;
      TextView lapCell = ViewBindings.findChildViewById(rootView, id);
      if (lapCell == null) {
        break missingId;
      }

      id = R.id.lapTimeCell;
      LinearLayout lapTimeCell = ViewBindings.findChildViewById(rootView, id);
      if (lapTimeCell == null) {
        break missingId;
      }

      id = R.id.positionCell;
      TextView positionCell = ViewBindings.findChildViewById(rootView, id);
      if (positionCell == null) {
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

      id = R.id.speedCurrentCell;
      TextView speedCurrentCell = ViewBindings.findChildViewById(rootView, id);
      if (speedCurrentCell == null) {
        break missingId;
      }

      id = R.id.timeCell;
      TextView timeCell = ViewBindings.findChildViewById(rootView, id);
      if (timeCell == null) {
        break missingId;
      }

      id = R.id.tyresCell;
      TyresView tyresCell = ViewBindings.findChildViewById(rootView, id);
      if (tyresCell == null) {
        break missingId;
      }

      // Every argument is non-null at this point. The root cast needs the layout's top view to be
      // a LinearLayout.
      return new RowStandingRacBinding((LinearLayout) rootView, gapPrevCell,
          intermediatesGridSector1Container, lapCell, lapTimeCell, positionCell, riderCell,
          speedCell, speedCurrentCell, timeCell, tyresCell);
    }
    // The resource name of the failed id forms the message. For example, if only speedCurrentCell
    // is absent, id was left at that value and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
