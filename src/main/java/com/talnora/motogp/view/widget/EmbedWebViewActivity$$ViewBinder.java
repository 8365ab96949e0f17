/*
 * Finds the web view and progress bar of EmbedWebViewActivity by id and casts each one to its
 * field type. Unbind nulls both fields. A layout missing either id fails when bind runs.
 */
package com.talnora.motogp.view.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class EmbedWebViewActivity$$ViewBinder<T extends EmbedWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.progressBar = null;
  }
}
