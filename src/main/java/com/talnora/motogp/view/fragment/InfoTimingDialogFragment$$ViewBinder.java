/*
 * Binds the dialog's close button to btClose and sends its debounced clicks to onClose. There is
 * no parent binder, so bind and unbind cover only this one view.
 */
package com.talnora.motogp.view.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class InfoTimingDialogFragment$$ViewBinder<T extends InfoTimingDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.bt_close_popup, "field 'btClose' and method 'onClose'");
    target.btClose = finder.castView(view, R.id.bt_close_popup, "field 'btClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override public void unbind(T target) {
    target.btClose = null;
  }
}
