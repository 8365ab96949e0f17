/*
 * Holds the include_intermediates_header layout, whose root LinearLayout also serves as the header
 * view, together with the first-sector header text. Every inflate path ends in bind, which checks
 * that the text view exists.
 */
package com.fennovex.timinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import com.fennovex.timinglibrary.R;

public final class IncludeIntermediatesHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout headerView;

  public final TextView tvGridSector1Header;

  private IncludeIntermediatesHeaderBinding(LinearLayout rootView,
      LinearLayout headerView, TextView tvGridSector1Header) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.tvGridSector1Header = tvGridSector1Header;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeIntermediatesHeaderBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any view tree.
    return inflate(inflater, null, false);
  }

  public static IncludeIntermediatesHeaderBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params, and leaves the actual add to the
    // flag below.
    View root = inflater.inflate(R.layout.include_intermediates_header, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout before any lookup, so a root of the wrong type throws
   * ClassCastException ahead of the missing-view check.
   */
  public static IncludeIntermediatesHeaderBinding bind(View rootView) {
    // The root view itself serves as the header view
    LinearLayout headerView = (LinearLayout) rootView;

    int id = R.id.tvGridSector1Header;
    TextView tvGridSector1Header = ViewBindings.findChildViewById(rootView, id);
    if (tvGridSector1Header == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new IncludeIntermediatesHeaderBinding((LinearLayout) rootView, headerView,
        tvGridSector1Header);
  }
}
