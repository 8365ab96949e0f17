/*
 * Binds a ForgotPasswordDialogFragment to the success layout ids. The message view goes into
 * tvSuccess, and clicks on the continue button call onContinueClicked through a debouncing
 * listener that ignores rapid repeats. Unbinding nulls tvSuccess but leaves the button's listener
 * attached.
 */
package com.talnora.motogp.view.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class ForgotPasswordDialogFragment$$ViewBinder<T extends ForgotPasswordDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvFpSuccess, "field 'tvSuccess'");
    target.tvSuccess = finder.castView(view, R.id.tvFpSuccess, "field 'tvSuccess'");
    view = finder.findRequiredView(source, R.id.btnFpSuccessContinue, "method 'onContinueClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onContinueClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvSuccess = null;
  }
}
