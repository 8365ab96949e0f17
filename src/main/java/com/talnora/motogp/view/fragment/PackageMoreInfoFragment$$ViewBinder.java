/*
 * Binds PackageMoreInfoFragment's header, feature list, product texts, progress bar and two
 * buttons after the parent binder's own fields. Each id is fetched with findRequiredView and cast
 * to its field's type. The purchase and close views get debounced click listeners that call
 * onPurchaseClick and onCloseClick, and unbind nulls every field set here.
 */
package com.talnora.motogp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class PackageMoreInfoFragment$$ViewBinder<T extends PackageMoreInfoFragment> extends LiveDataFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Called first so the fields handled by LiveDataFragment$$ViewBinder are set before these.
    // PackageMoreInfoFragment extends LiveDataFragment, so this parent binder matches its
    // superclass.
    super.bind(finder, target, source);

    View view;
    // A missing id makes findRequiredView throw, so the layout must hold every id listed below.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress_bar, "field 'progress'");
    view = finder.findRequiredView(source, R.id.ly_top, "field 'lyTop'");
    target.lyTop = view;
    view = finder.findRequiredView(source, R.id.iv_moreinfo_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_moreinfo_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.sv_mid, "field 'svMoreInfo'");
    target.svMoreInfo = finder.castView(view, R.id.sv_mid, "field 'svMoreInfo'");
    view = finder.findRequiredView(source, R.id.ly_moreinfo_features, "field 'lyMoreInfo'");
    target.lyMoreInfo = finder.castView(view, R.id.ly_moreinfo_features, "field 'lyMoreInfo'");
    view = finder.findRequiredView(source, R.id.bt_inapp_buypackage, "field 'lySubscribeButton' and method 'onPurchaseClick'");
    // One lookup serves two purposes: the view is stored as a plain View field and also receives
    // the purchase listener.
    target.lySubscribeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPurchaseClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_inapp_productname, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_inapp_productname, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_inapp_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_inapp_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_inapp_caducity, "field 'tvCaducity'");
    target.tvCaducity = finder.castView(view, R.id.tv_inapp_caducity, "field 'tvCaducity'");
    // The close view has no field, so it is looked up only to attach its listener and is never
    // cleared in unbind.
    view = finder.findRequiredView(source, R.id.ly_inapp_close, "method 'onCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Listeners set in bind stay on their views; only the fields are cleared.
    target.progress = null;
    target.lyTop = null;
    target.ivHeader = null;
    target.svMoreInfo = null;
    target.lyMoreInfo = null;
    target.lySubscribeButton = null;
    target.tvProductName = null;
    target.tvPrice = null;
    target.tvCaducity = null;
  }
}
