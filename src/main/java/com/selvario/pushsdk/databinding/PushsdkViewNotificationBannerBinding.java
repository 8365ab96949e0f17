/*
 * Binds the pushsdk_view_notification_banner layout, whose root LinearLayout also serves as
 * bannerView and contains one ImageView. inflate builds the tree and bind checks for the image by
 * ID, throwing a NullPointerException with its resource name if it is absent.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvario.pushsdk.R;

public final class PushsdkViewNotificationBannerBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as the root view, exposed under its own name.
   */
  public final LinearLayout bannerView;

  public final ImageView imagePushBanner;

  private PushsdkViewNotificationBannerBinding(LinearLayout rootView,
      LinearLayout bannerView, ImageView imagePushBanner) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.imagePushBanner = imagePushBanner;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PushsdkViewNotificationBannerBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PushsdkViewNotificationBannerBinding inflate(
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout parameters; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pushsdk_view_notification_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PushsdkViewNotificationBannerBinding bind(View rootView) {
    // The root view itself is the banner view.
    LinearLayout bannerView = (LinearLayout) rootView;

    // The root is already in hand, so the image is the only view that needs a lookup.
    int id = R.id.image_push_banner;
    ImageView imagePushBanner = ViewBindings.findChildViewById(rootView, id);
    if (imagePushBanner == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and bannerView are passed as the same view, so getRoot() and bannerView refer to
    // one object.
    return new PushsdkViewNotificationBannerBinding((LinearLayout) rootView, bannerView,
        imagePushBanner);
  }
}
