/*
 * Binds the packages screen's views into a MorePackagesFragment after the parent binder has bound
 * its own fields, and attaches debounced click handlers for login, restore purchase and the menu
 * button. Every lookup here is optional, so a layout without one of these ids gets no click
 * handler for it. unbind clears the same five view fields so the fragment keeps no views once they
 * are released.
 */
package com.talnora.motogp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.view.menu.MotoGpMenu;

public class MorePackagesFragment$$ViewBinder<T extends MorePackagesFragment> extends LiveDataFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the fields declared in LiveDataFragment are set before this
    // subclass's fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findOptionalView(source, R.id.content, null);
    target.content = view;
    view = finder.findOptionalView(source, R.id.progress_bar, null);
    target.progress = finder.castView(view, R.id.progress_bar, "field 'progress'");
    view = finder.findOptionalView(source, R.id.rv_packages, null);
    target.recyclerView = finder.castView(view, R.id.rv_packages, "field 'recyclerView'");
    view = finder.findOptionalView(source, R.id.bt_packages_login, null);
    target.btLogin = view;
    // The optional lookup can give null, so the handler is attached only when the login button
    // exists in the layout.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLoginClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.menu, null);
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    // The restore-purchase button is not kept in a field; only its click handler is wired.
    view = finder.findOptionalView(source, R.id.bt_packages_restore_purchase, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRestorePurchaseClick();
        }
      });
    }
    // Like restore purchase, the menu button is only wired to a method, so unbind has nothing to
    // clear for it.
    view = finder.findOptionalView(source, R.id.fb_menu, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenuButtonClicked();
        }
      });
    }
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.content = null;
    target.progress = null;
    target.recyclerView = null;
    target.btLogin = null;
    target.menu = null;
  }
}
