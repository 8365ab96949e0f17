/*
 * Wires a SubscribeViewHolder to the views of one package item. bind looks up each required view
 * by resource id from the source through the Finder, casts it to the field's type where that type
 * is narrower than View, and stores it on the target. The two clickable views get listeners that
 * forward taps to the holder's onMoreInfoClick and onSubscribeClick. bind must run before the
 * holder's fields are read, and unbind clears all eight fields so the views are no longer
 * referenced.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class SubscribeViewHolder$$ViewBinder<T extends SubscribeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a failed required lookup can report which binding
    // is missing; lyHeader and lySubscribeButton are plain View fields and so are stored without a
    // cast.
    view = finder.findRequiredView(source, R.id.ly_packages_item_header, "field 'lyHeader'");
    target.lyHeader = view;
    view = finder.findRequiredView(source, R.id.iv_packages_item_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_packages_item_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_packages_item_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_packages_item_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ly_packages_features, "field 'lyFeatures'");
    target.lyFeatures = finder.castView(view, R.id.ly_packages_features, "field 'lyFeatures'");
    view = finder.findRequiredView(source, R.id.tv_packages_item_more_info, "field 'tvMoreInfo' and method 'onMoreInfoClick'");
    target.tvMoreInfo = finder.castView(view, R.id.tv_packages_item_more_info, "field 'tvMoreInfo'");
    // DebouncingOnClickListener lets only one of several rapid taps reach doClick, so a double tap
    // does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMoreInfoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ly_packages_button, "field 'lySubscribeButton' and method 'onSubscribeClick'");
    target.lySubscribeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubscribeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_packages_item_product_price, "field 'tvProductPrice'");
    target.tvProductPrice = finder.castView(view, R.id.tv_packages_item_product_price, "field 'tvProductPrice'");
    view = finder.findRequiredView(source, R.id.tv_packages_item_caducity, "field 'tvCaducity'");
    target.tvCaducity = finder.castView(view, R.id.tv_packages_item_caducity, "field 'tvCaducity'");
  }

  @Override
  public void unbind(T target) {
    target.lyHeader = null;
    target.ivHeader = null;
    target.tvTitle = null;
    target.lyFeatures = null;
    target.tvMoreInfo = null;
    target.lySubscribeButton = null;
    target.tvProductPrice = null;
    target.tvCaducity = null;
  }
}
