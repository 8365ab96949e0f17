/*
 * Binds the pushsdk_view_notification_small_view layout, a LinearLayout holding a title, a message
 * and an image, to typed fields. inflate builds the tree and passes its root to bind, which looks
 * up the same three IDs as the rich image binding, so both layouts must define them. A missing
 * child ends binding with a NullPointerException naming that ID.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvario.pushsdk.R;

public final class PushsdkViewNotificationSmallViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView notificationMessage;

  public final TextView notificationTitle;

  public final ImageView richImage;

  /**
   * Only bind calls this, and only once every field has a non-null view.
   */
  private PushsdkViewNotificationSmallViewBinding(LinearLayout rootView,
      TextView notificationMessage,
      TextView notificationTitle, ImageView richImage) {
    this.rootView = rootView;
    this.notificationMessage = notificationMessage;
    this.notificationTitle = notificationTitle;
    this.richImage = richImage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PushsdkViewNotificationSmallViewBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PushsdkViewNotificationSmallViewBinding inflate(
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching happens separately below; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pushsdk_view_notification_small_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PushsdkViewNotificationSmallViewBinding bind(View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run message, then title, then image; if the title and image are both missing, only
    // the title's ID is reported.
    missingId: {
      id = R.id.notification_message;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.rich_image;
      ImageView richImage = ViewBindings.findChildViewById(rootView, id);
      if (richImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PushsdkViewNotificationSmallViewBinding((LinearLayout) rootView,
          notificationMessage, notificationTitle, richImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
