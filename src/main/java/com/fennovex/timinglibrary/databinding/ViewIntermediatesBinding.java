/*
 * Binds the view_intermediates layout, whose content is inflated straight into a caller-supplied
 * parent. That parent then becomes the binding's root, typed only as View. The binding exposes
 * seven required children: one button, two RelativeLayout masks and four RecyclerViews. inflate
 * always attaches to the parent and then binds the parent itself, so the children are looked up
 * beneath it. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.fennovex.timinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovex.timinglibrary.R;

public final class ViewIntermediatesBinding implements ViewBinding {
  /**
   * Typed as a plain View, not a layout class, so no cast is applied and any view passed to bind
   * can serve as the root.
   */
  private final View rootView;

  public final Button buttonGoLiveStandings;

  public final RelativeLayout intermediatesMask;

  public final RelativeLayout noDataMask;

  public final RecyclerView standingFLRecyclerView;

  public final RecyclerView standingIP1RecyclerView;

  public final RecyclerView standingIP2RecyclerView;

  public final RecyclerView standingIP3RecyclerView;

  private ViewIntermediatesBinding(View rootView,
      Button buttonGoLiveStandings, RelativeLayout intermediatesMask,
      RelativeLayout noDataMask, RecyclerView standingFLRecyclerView,
      RecyclerView standingIP1RecyclerView,
      RecyclerView standingIP2RecyclerView,
      RecyclerView standingIP3RecyclerView) {
    this.rootView = rootView;
    this.buttonGoLiveStandings = buttonGoLiveStandings;
    this.intermediatesMask = intermediatesMask;
    this.noDataMask = noDataMask;
    this.standingFLRecyclerView = standingFLRecyclerView;
    this.standingIP1RecyclerView = standingIP1RecyclerView;
    this.standingIP2RecyclerView = standingIP2RecyclerView;
    this.standingIP3RecyclerView = standingIP3RecyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the row bindings, there is no detached variant: the content always goes into parent.
   */
  public static ViewIntermediatesBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent is required because the inflated content is attached to it and it becomes the
    // root passed to bind. A null parent is rejected here before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the inflated content to parent.
    // The returned view is ignored.
    inflater.inflate(R.layout.view_intermediates, parent);
    // Binds parent rather than the inflated view, so the child lookups search everything under
    // parent, including any children it held before.
    return bind(parent);
  }

  public static ViewIntermediatesBinding bind(View rootView) {
    // id keeps the view being looked up, so the error names the first missing one.
    int id;
    // A null lookup breaks out of this block past the return. The code after the block runs only
    // for a missing view.
    missingId: {
      id = R.id.buttonGoLiveStandings;
      Button buttonGoLiveStandings = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoLiveStandings == null) {
        break missingId;
      }

      id = R.id.intermediatesMask;
      RelativeLayout intermediatesMask = ViewBindings.findChildViewById(rootView, id);
      if (intermediatesMask == null) {
        break missingId;
      }

      id = R.id.noDataMask;
      RelativeLayout noDataMask = ViewBindings.findChildViewById(rootView, id);
      if (noDataMask == null) {
        break missingId;
      }

      id = R.id.standingFLRecyclerView;
      // The generic lookup casts to RecyclerView, so a different view type under this id throws
      // ClassCastException rather than being reported as missing.
      RecyclerView standingFLRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (standingFLRecyclerView == null) {
        break missingId;
      }

      id = R.id.standingIP1RecyclerView;
      RecyclerView standingIP1RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (standingIP1RecyclerView == null) {
        break missingId;
      }

      id = R.id.standingIP2RecyclerView;
      RecyclerView standingIP2RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (standingIP2RecyclerView == null) {
        break missingId;
      }

      id = R.id.standingIP3RecyclerView;
      RecyclerView standingIP3RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (standingIP3RecyclerView == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, so this succeeds once all seven children are
      // found.
      return new ViewIntermediatesBinding(rootView, buttonGoLiveStandings, intermediatesMask,
          noDataMask, standingFLRecyclerView, standingIP1RecyclerView, standingIP2RecyclerView,
          standingIP3RecyclerView);
    }
    // The id left over from the failed step is resolved to its resource name for the message. For
    // example, if only standingIP3RecyclerView is absent, the six lookups before it succeed and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
