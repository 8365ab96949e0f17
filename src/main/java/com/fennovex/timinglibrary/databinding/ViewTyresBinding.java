/*
 * Binds the tyre view's two images, front and rear. inflate adds the layout's views into the
 * caller's parent and then binds that parent. bind fails with the missing view's resource name if
 * either image cannot be found.
 */
package com.fennovex.timinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fennovex.timinglibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTyresBinding implements ViewBinding {
  private final View rootView;

  public final ImageView frontTyreImageView;

  public final ImageView rearTyreImageView;

  private ViewTyresBinding(View rootView, ImageView frontTyreImageView,
      ImageView rearTyreImageView) {
    this.rootView = rootView;
    this.frontTyreImageView = frontTyreImageView;
    this.rearTyreImageView = rearTyreImageView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required, because inflation attaches directly to it and the parent becomes the
   * binding's root.
   */
  public static ViewTyresBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The parent already passed in is what the next line binds, so the inflater's return value is
    // ignored.
    inflater.inflate(R.layout.view_tyres, parent);
    return bind(parent);
  }

  public static ViewTyresBinding bind(View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // Front is looked up first. If both images are missing, only R.id.frontTyreImageView appears
      // in the error.
      id = R.id.frontTyreImageView;
      ImageView frontTyreImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (frontTyreImageView == null) {
        break missingId;
      }

      id = R.id.rearTyreImageView;
      ImageView rearTyreImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rearTyreImageView == null) {
        break missingId;
      }

      return new ViewTyresBinding(rootView, frontTyreImageView, rearTyreImageView);
    }
    // id still holds whichever of the two lookups failed, and getResourceName converts it to its
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
