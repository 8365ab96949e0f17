/*
 * Binds the timing screen's views, which are inflated straight into a parent supplied by the
 * caller rather than under a root of their own. inflate attaches the layout's views to that parent
 * and then binds the parent itself, so getRoot returns the caller's container. bind finds five
 * children by id; if one is absent, it fails with the resource name of the first one missing.
 */
package com.fennovex.timinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.fennovex.timinglibrary.R;
import com.fennovex.timinglibrary.ui.view.header.HeaderView;
import com.fennovex.timinglibrary.ui.view.messages.MessagesView;
import com.fennovex.timinglibrary.ui.view.timing.menu.MenuView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTimingBinding implements ViewBinding {
  /**
   * This is typed as View rather than a specific layout, because it is whatever container the
   * caller handed in.
   */
  private final View rootView;

  public final FrameLayout container;

  public final HeaderView headerView;

  public final MessagesView messageView;

  public final ProgressBar progressBar;

  public final MenuView standingMenu;

  private ViewTimingBinding(View rootView, FrameLayout container, HeaderView headerView,
      MessagesView messageView, ProgressBar progressBar, MenuView standingMenu) {
    this.rootView = rootView;
    this.container = container;
    this.headerView = headerView;
    this.messageView = messageView;
    this.progressBar = progressBar;
    this.standingMenu = standingMenu;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewTimingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A parent is mandatory. Without one the inflated views would have nowhere to attach, and
    // there would be no root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views become children
    // of parent. Its return value is parent itself, so it is ignored.
    inflater.inflate(R.layout.view_timing, parent);
    // bind searches under parent, which now holds the views just added.
    return bind(parent);
  }

  public static ViewTimingBinding bind(View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.messageView;
      MessagesView messageView = (MessagesView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.standingMenu;
      MenuView standingMenu = (MenuView) ViewBindings.findChildViewById(rootView, id);
      if (standingMenu == null) {
        break missingId;
      }

      // rootView is stored without a cast, so bind accepts any View type as the root.
      return new ViewTimingBinding(rootView, container, headerView, messageView, progressBar,
          standingMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
