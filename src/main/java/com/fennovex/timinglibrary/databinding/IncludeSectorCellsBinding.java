/*
 * Collects the four SectorCellView cells, i1 to i4, from the include_sector_cells layout into one
 * binding. inflate adds the layout's views directly to a parent, which is required, and then binds
 * against that parent; bind can also be called on an existing root. Any missing cell stops binding
 * with a NullPointerException that names that cell's resource.
 */
package com.fennovex.timinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovex.timinglibrary.R;
import com.fennovex.timinglibrary.ui.view.standing.intermediate.SectorCellView;

public final class IncludeSectorCellsBinding implements ViewBinding {
  private final View rootView;

  public final SectorCellView i1Cell;

  public final SectorCellView i2Cell;

  public final SectorCellView i3Cell;

  public final SectorCellView i4Cell;

  private IncludeSectorCellsBinding(View rootView, SectorCellView i1Cell,
      SectorCellView i2Cell, SectorCellView i3Cell,
      SectorCellView i4Cell) {
    this.rootView = rootView;
    this.i1Cell = i1Cell;
    this.i2Cell = i2Cell;
    this.i3Cell = i3Cell;
    this.i4Cell = i4Cell;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static IncludeSectorCellsBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected up front because the inflated views would have nowhere to attach.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_sector_cells, parent);
    return bind(parent);
  }

  public static IncludeSectorCellsBinding bind(View rootView) {
    int id;
    // Cells are looked up in order from i1 to i4. If both i2 and i4 are absent, the error names
    // i2, because the block breaks at the first miss.
    missingId: {
      id = R.id.i1Cell;
      SectorCellView i1Cell = ViewBindings.findChildViewById(rootView, id);
      if (i1Cell == null) {
        break missingId;
      }

      id = R.id.i2Cell;
      SectorCellView i2Cell = ViewBindings.findChildViewById(rootView, id);
      if (i2Cell == null) {
        break missingId;
      }

      id = R.id.i3Cell;
      SectorCellView i3Cell = ViewBindings.findChildViewById(rootView, id);
      if (i3Cell == null) {
        break missingId;
      }

      id = R.id.i4Cell;
      SectorCellView i4Cell = ViewBindings.findChildViewById(rootView, id);
      if (i4Cell == null) {
        break missingId;
      }

      return new IncludeSectorCellsBinding(rootView, i1Cell, i2Cell, i3Cell, i4Cell);
    }
    // id still holds the failed lookup, so the message reports exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
