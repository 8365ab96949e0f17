/*
 * Binds the web view, the progress view and two floating buttons after the parent binder's own
 * bindings. progress is stored as a plain View without a cast. The menu and back buttons get
 * debouncing listeners that call onMenuButtonClicked and goBack. unbind calls the parent first and
 * then nulls these four fields, some of which InsideFragment checks for null before use.
 */
package com.talnora.motogp.view.fragment;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class InsideFragment$$ViewBinder<T extends InsideFragment> extends LiveDataFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.videos, "field 'insideWebView'");
    target.insideWebView = finder.castView(view, R.id.videos, "field 'insideWebView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress'");
    target.progress = view;
    view = finder.findRequiredView(source, R.id.fb_menu, "field 'menuFab' and method 'onMenuButtonClicked'");
    target.menuFab = finder.castView(view, R.id.fb_menu, "field 'menuFab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.fb_back, "field 'backFab' and method 'goBack'");
    target.backFab = finder.castView(view, R.id.fb_back, "field 'backFab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.insideWebView = null;
    target.progress = null;
    target.menuFab = null;
    target.backFab = null;
  }
}
