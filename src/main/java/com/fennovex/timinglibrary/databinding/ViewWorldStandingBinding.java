/*
 * Binds the view_world_standing layout's header LinearLayout and RecyclerView under a root view.
 * bind tries headerView first, then worldStandingRecyclerView, and stops at the first one that is
 * missing. The exception it throws names that ID's resource. inflate attaches the layout to a
 * required non-null parent and binds against that parent, so getRoot then returns the parent.
 */
package com.fennovex.timinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovex.timinglibrary.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding implementation for {@link com.fennovex.timinglibrary.R.layout#view_world_standing}
 * layout file.
 */
public final class ViewWorldStandingBinding implements ViewBinding {
  private final View rootView;

  public final LinearLayout headerView;

  public final RecyclerView worldStandingRecyclerView;

  private ViewWorldStandingBinding(View rootView, LinearLayout headerView,
      RecyclerView worldStandingRecyclerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.worldStandingRecyclerView = worldStandingRecyclerView;
  }

  /**
   * Returns a binding only when both lookups succeed; a missing view leaves id set to the failed
   * ID before the break.
   */
  public static ViewWorldStandingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.headerView;
      LinearLayout headerView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.worldStandingRecyclerView;
      RecyclerView worldStandingRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (worldStandingRecyclerView == null) {
        break missingId;
      }

      return new ViewWorldStandingBinding(rootView, headerView, worldStandingRecyclerView);
    }
    // Converts the failed numeric ID to its resource name so the exception says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewWorldStandingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Attaches the inflated views to parent; bind(parent) depends on that to find them as
    // children.
    inflater.inflate(R.layout.view_world_standing, parent);
    return bind(parent);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
