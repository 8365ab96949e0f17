/*
 * Binds the row_intermediates layout to typed fields for its five cells under a LinearLayout root.
 * Both inflate overloads funnel into bind, which finds each cell by id in declaration order and
 * throws a NullPointerException naming the first one absent. The fields are final, so a holder
 * keeps the same view references for its whole life.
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
import com.fennovex.timinglibrary.ui.view.intermediates.IntermediatesSectorCellView;
import com.fennovex.timinglibrary.ui.view.standing.RiderView;

public final class RowIntermediatesBinding implements ViewBinding {
  public final TextView gapFirstCell;

  public final IntermediatesSectorCellView gapPrevCell;

  public final TextView lapTimeCell;

  public final TextView positionCell;

  public final RiderView riderCell;

  private final LinearLayout rootView;

  private RowIntermediatesBinding(LinearLayout rootView,
      TextView gapFirstCell, IntermediatesSectorCellView gapPrevCell,
      TextView lapTimeCell, TextView positionCell, RiderView riderCell) {
    this.rootView = rootView;
    this.gapFirstCell = gapFirstCell;
    this.gapPrevCell = gapPrevCell;
    this.lapTimeCell = lapTimeCell;
    this.positionCell = positionCell;
    this.riderCell = riderCell;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowIntermediatesBinding inflate(LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  public static RowIntermediatesBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, but attaching waits for the check below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_intermediates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowIntermediatesBinding bind(View rootView) {
    // id keeps the view being looked up, so the error names the first missing one.
    int id;
    // A break from any null check lands after this block, where id still names the failed lookup.
    missingId: {
      id = R.id.gapFirstCell;
      TextView gapFirstCell = ViewBindings.findChildViewById(rootView, id);
      if (gapFirstCell == null) {
        break missingId;
      }

      id = R.id.gapPrevCell;
      // findChildViewById infers its return type from the variable. If the id exists but belongs
      // to a view that is not an IntermediatesSectorCellView, a ClassCastException is thrown here
      // rather than the missing-view error.
      IntermediatesSectorCellView gapPrevCell = ViewBindings.findChildViewById(rootView, id);
      if (gapPrevCell == null) {
        break missingId;
      }

      id = R.id.lapTimeCell;
      TextView lapTimeCell = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all five lookups return non-null. A root that is not a LinearLayout
      // fails this cast.
      return new RowIntermediatesBinding((LinearLayout) rootView, gapFirstCell, gapPrevCell,
          lapTimeCell, positionCell, riderCell);
    }
    // getResourceName gives the id's package, type and name as text. The exception carries that
    // name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
