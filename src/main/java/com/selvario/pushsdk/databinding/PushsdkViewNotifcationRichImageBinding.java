/*
 * Binds the pushsdk_view_notifcation_rich_image layout, a LinearLayout holding a title, a message
 * and an image, to typed fields. inflate builds the view tree and passes its root to bind, which
 * finds the three children by ID and returns one object holding them; a missing child ends binding
 * with a NullPointerException that names its ID.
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

public final class PushsdkViewNotifcationRichImageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView notificationMessage;

  public final TextView notificationTitle;

  public final ImageView richImage;

  /**
   * Only bind calls this, and only after all three lookups found their views.
   */
  private PushsdkViewNotifcationRichImageBinding(LinearLayout rootView,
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

  public static PushsdkViewNotifcationRichImageBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PushsdkViewNotifcationRichImageBinding inflate(
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below so the returned
    // view is the layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pushsdk_view_notifcation_rich_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PushsdkViewNotifcationRichImageBinding bind(View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // The message is checked before the title and the image, so if both message and title are
    // missing, only the message's ID appears in the exception.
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

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new PushsdkViewNotifcationRichImageBinding((LinearLayout) rootView, notificationMessage,
          notificationTitle, richImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
