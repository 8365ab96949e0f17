/*
 * Wraps the popup_sectors_menu_two_option layout as one object holding its root LinearLayout and
 * six required child views. Callers get an instance either from one of the two inflate overloads
 * or by passing an existing view to bind. Both paths end in bind, which looks up each child by id
 * in a fixed order. If any lookup fails, bind throws at once, so an instance is never created with
 * some views missing.
 */
package com.fennovex.timinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovex.timinglibrary.R;

public final class PopupSectorsMenuTwoOptionBinding implements ViewBinding {
  public final RelativeLayout accumulatedContainer;

  public final View accumulatedIndicator;

  public final View sectorIndicator;

  public final RelativeLayout sectorsContainer;

  public final TextView tvAccumulated;

  public final TextView tvSectors;

  private final LinearLayout rootView;

  private PopupSectorsMenuTwoOptionBinding(LinearLayout rootView,
      RelativeLayout accumulatedContainer, View accumulatedIndicator,
      View sectorIndicator, RelativeLayout sectorsContainer,
      TextView tvAccumulated, TextView tvSectors) {
    this.rootView = rootView;
    this.accumulatedContainer = accumulatedContainer;
    this.accumulatedIndicator = accumulatedIndicator;
    this.sectorIndicator = sectorIndicator;
    this.sectorsContainer = sectorsContainer;
    this.tvAccumulated = tvAccumulated;
    this.tvSectors = tvSectors;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot derive layout params for the root, and the returned view
   * stays detached until the caller adds it somewhere.
   */
  public static PopupSectorsMenuTwoOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupSectorsMenuTwoOptionBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though the view is not attached here, so the inflater can build
    // layout params from it. If attachToParent is true, parent must not be null, because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.popup_sectors_menu_two_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupSectorsMenuTwoOptionBinding bind(View rootView) {
    // id keeps the view being looked up, so the error names the first missing one.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so execution only
    // reaches the code after the block when a required view was absent.
    missingId: {
      id = R.id.accumulatedContainer;
      RelativeLayout accumulatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (accumulatedContainer == null) {
        break missingId;
      }

      id = R.id.accumulatedIndicator;
      View accumulatedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (accumulatedIndicator == null) {
        break missingId;
      }

      id = R.id.sectorIndicator;
      View sectorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sectorIndicator == null) {
        break missingId;
      }

      id = R.id.sectorsContainer;
      RelativeLayout sectorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectorsContainer == null) {
        break missingId;
      }

      id = R.id.tvAccumulated;
      TextView tvAccumulated = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulated == null) {
        break missingId;
      }

      id = R.id.tvSectors;
      TextView tvSectors = ViewBindings.findChildViewById(rootView, id);
      if (tvSectors == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even though every child lookup succeeded.
      return new PopupSectorsMenuTwoOptionBinding((LinearLayout) rootView, accumulatedContainer,
          accumulatedIndicator, sectorIndicator, sectorsContainer, tvAccumulated, tvSectors);
    }
    // The numeric id is turned into its full resource name, for example one ending in
    // id/tvSectors, so the message is readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
