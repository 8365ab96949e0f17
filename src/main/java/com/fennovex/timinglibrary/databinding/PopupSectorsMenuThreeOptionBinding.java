/*
 * Binds the popup_sectors_menu_three_option layout, a three-choice menu for split times, sectors
 * and accumulated values. Each choice is drawn as a RelativeLayout container holding a text label
 * and an indicator view. Whether the layout is inflated here or already exists, the holder is only
 * built through bind, which requires all nine child views before it constructs the binding.
 */
package com.fennovex.timinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import com.fennovex.timinglibrary.R;

public final class PopupSectorsMenuThreeOptionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout accumulatedContainer;

  /**
   * Indicator fields are typed as plain View, so only their presence is checked, not their class.
   */
  public final View accumulatedIndicator;

  public final View sectorIndicator;

  public final RelativeLayout sectorsContainer;

  public final RelativeLayout splitTimesContainer;

  public final View splitTimesIndicator;

  public final TextView tvAccumulated;

  public final TextView tvSectors;

  public final TextView tvSplitTimes;

  /**
   * Parameters run in alphabetical order of the id names, not grouped by option, so every caller
   * must match this exact order.
   */
  private PopupSectorsMenuThreeOptionBinding(LinearLayout rootView,
      RelativeLayout accumulatedContainer, View accumulatedIndicator,
      View sectorIndicator, RelativeLayout sectorsContainer,
      RelativeLayout splitTimesContainer, View splitTimesIndicator,
      TextView tvAccumulated, TextView tvSectors,
      TextView tvSplitTimes) {
    this.rootView = rootView;
    this.accumulatedContainer = accumulatedContainer;
    this.accumulatedIndicator = accumulatedIndicator;
    this.sectorIndicator = sectorIndicator;
    this.sectorsContainer = sectorsContainer;
    this.splitTimesContainer = splitTimesContainer;
    this.splitTimesIndicator = splitTimesIndicator;
    this.tvAccumulated = tvAccumulated;
    this.tvSectors = tvSectors;
    this.tvSplitTimes = tvSplitTimes;
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the popup's LinearLayout root, the same view that was passed to bind.
    return rootView;
  }

  /**
   * The single-argument form inflates without a parent and returns a detached popup root.
   */
  public static PopupSectorsMenuThreeOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupSectorsMenuThreeOptionBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the add below happens only on request; parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.popup_sectors_menu_three_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupSectorsMenuThreeOptionBinding bind(View rootView) {
    int id;
    // Lookups follow the constructor's order, and id is updated before each one, so the thrown
    // message names the first missing view.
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

      id = R.id.splitTimesContainer;
      RelativeLayout splitTimesContainer = ViewBindings.findChildViewById(rootView, id);
      if (splitTimesContainer == null) {
        break missingId;
      }

      id = R.id.splitTimesIndicator;
      View splitTimesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (splitTimesIndicator == null) {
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

      id = R.id.tvSplitTimes;
      TextView tvSplitTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitTimes == null) {
        break missingId;
      }

      // The root is cast only after all nine children have been found, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new PopupSectorsMenuThreeOptionBinding((LinearLayout) rootView, accumulatedContainer,
          accumulatedIndicator, sectorIndicator, sectorsContainer, splitTimesContainer,
          splitTimesIndicator, tvAccumulated, tvSectors, tvSplitTimes);
    }
    // For example, if tvSectors is missing, id still holds R.id.tvSectors and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
