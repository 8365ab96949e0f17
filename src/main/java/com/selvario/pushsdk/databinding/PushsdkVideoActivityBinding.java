/*
 * Binds the views of the pushsdk_video_activity layout to typed fields. The inflate methods build
 * the view tree and pass its root to bind, which looks up twelve child views by ID, casts the root
 * to FrameLayout and stores everything in one object whose fields never change. Callers inflate or
 * bind once and then read the public fields, such as the player view, the two WebViews and the
 * close and completion buttons. Binding fails with a NullPointerException naming the first missing
 * ID, so the layout must keep every ID that bind asks for.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvario.pushsdk.R;

public final class PushsdkVideoActivityBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; it is the view handed to bind, not one
   * of the looked-up children.
   */
  private final FrameLayout rootView;

  public final ImageButton closeButton;

  public final PlayerView exoplayerView;

  public final FrameLayout frameLayoutModal;

  public final ImageButton modalCloseBtn;

  public final WebView modalWebView;

  public final Button onVideoFinishButton;

  public final RelativeLayout rootLayout;

  public final LinearLayout timedButtons;

  public final RelativeLayout videoCompletionButtonsContainer;

  public final FrameLayout webLayout;

  public final WebView webView;

  public final ImageButton webviewCloseButton;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a non-null view.
   */
  private PushsdkVideoActivityBinding(FrameLayout rootView,
      ImageButton closeButton, PlayerView exoplayerView,
      FrameLayout frameLayoutModal, ImageButton modalCloseBtn,
      WebView modalWebView, Button onVideoFinishButton,
      RelativeLayout rootLayout, LinearLayout timedButtons,
      RelativeLayout videoCompletionButtonsContainer,
      FrameLayout webLayout, WebView webView,
      ImageButton webviewCloseButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.exoplayerView = exoplayerView;
    this.frameLayoutModal = frameLayoutModal;
    this.modalCloseBtn = modalCloseBtn;
    this.modalWebView = modalWebView;
    this.onVideoFinishButton = onVideoFinishButton;
    this.rootLayout = rootLayout;
    this.timedButtons = timedButtons;
    this.videoCompletionButtonsContainer = videoCompletionButtonsContainer;
    this.webLayout = webLayout;
    this.webView = webView;
    this.webviewCloseButton = webviewCloseButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no container to apply to, so the caller must
   * add getRoot() to a hierarchy itself.
   */
  public static PushsdkVideoActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PushsdkVideoActivityBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout
    // parameters from the parent while still returning the layout root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.pushsdk_video_activity, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order and the first absent one stops the search, so only that
   * ID is reported even if several are missing. For example, if only modal_webView is missing,
   * close_button through modalCloseBtn are found, and id holds modal_webView's ID when the block
   * is left.
   */
  public static PushsdkVideoActivityBinding bind(View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.exoplayerView;
      PlayerView exoplayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerView == null) {
        break missingId;
      }

      id = R.id.frameLayoutModal;
      FrameLayout frameLayoutModal = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutModal == null) {
        break missingId;
      }

      id = R.id.modalCloseBtn;
      ImageButton modalCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (modalCloseBtn == null) {
        break missingId;
      }

      id = R.id.modal_webView;
      WebView modalWebView = ViewBindings.findChildViewById(rootView, id);
      if (modalWebView == null) {
        break missingId;
      }

      id = R.id.on_video_finish_button;
      Button onVideoFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (onVideoFinishButton == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.timedButtons;
      LinearLayout timedButtons = ViewBindings.findChildViewById(rootView, id);
      if (timedButtons == null) {
        break missingId;
      }

      id = R.id.video_completion_buttons_container;
      RelativeLayout videoCompletionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoCompletionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.webLayout;
      FrameLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_close_button;
      ImageButton webviewCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (webviewCloseButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new PushsdkVideoActivityBinding((FrameLayout) rootView, closeButton, exoplayerView,
          frameLayoutModal, modalCloseBtn, modalWebView, onVideoFinishButton, rootLayout,
          timedButtons, videoCompletionButtonsContainer, webLayout, webView, webviewCloseButton);
    }
    // id still holds the failed lookup's ID because each assignment sits right before its null
    // check; getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
