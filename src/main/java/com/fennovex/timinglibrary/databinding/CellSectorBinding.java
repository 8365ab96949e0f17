/*
 * Binds the progress bar and the sector text view of the cell_sector layout into one holder. It
 * can inflate the layout straight into a parent or look the views up under an existing root, and a
 * missing view fails fast with its resource name.
 */
package com.fennovex.timinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovex.timinglibrary.R;

public final class CellSectorBinding implements ViewBinding {
  private final View rootView;

  public final ProgressBar progressBar;

  public final TextView sectorText;

  private CellSectorBinding(View rootView, ProgressBar progressBar,
      TextView sectorText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.sectorText = sectorText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CellSectorBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind searches parent instead
    // of a separate inflated root.
    inflater.inflate(R.layout.cell_sector, parent);
    return bind(parent);
  }

  public static CellSectorBinding bind(View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sectorText;
      TextView sectorText = ViewBindings.findChildViewById(rootView, id);
      if (sectorText == null) {
        break missingId;
      }

      return new CellSectorBinding(rootView, progressBar, sectorText);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
