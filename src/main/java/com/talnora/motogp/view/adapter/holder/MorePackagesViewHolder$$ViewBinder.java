/*
 * Fills the eight view fields of a MorePackagesViewHolder from one package item layout and wires
 * two taps. A tap on the more-info text calls onMoreInfoClick, and a tap on the subscribe button
 * layout calls onSubscribeClick. Every lookup is required, so bind throws if the layout lacks any
 * of these ids. Typed fields pass through castView. unbind clears the same eight fields.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class MorePackagesViewHolder$$ViewBinder<T extends MorePackagesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T holder, Object source) {
    View view;
    // lyHeader and lySubscribeButton are plain View fields, so they are stored without castView.
    view = finder.findRequiredView(source, R.id.ly_packages_item_header, "field 'lyHeader'");
    holder.lyHeader = view;
    view = finder.findRequiredView(source, R.id.iv_packages_item_header, "field 'ivHeader'");
    holder.ivHeader = finder.castView(view, R.id.iv_packages_item_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_packages_item_title, "field 'tvTitle'");
    holder.tvTitle = finder.castView(view, R.id.tv_packages_item_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ly_packages_features, "field 'lyFeatures'");
    holder.lyFeatures = finder.castView(view, R.id.ly_packages_features, "field 'lyFeatures'");
    view = finder.findRequiredView(source, R.id.tv_packages_item_more_info, "field 'tvMoreInfo' and method 'onMoreInfoClick'");
    holder.tvMoreInfo = finder.castView(view, R.id.tv_packages_item_more_info, "field 'tvMoreInfo'");
    // The debouncing wrapper stops a quick double tap from calling onMoreInfoClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        holder.onMoreInfoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ly_packages_button, "field 'lySubscribeButton' and method 'onSubscribeClick'");
    holder.lySubscribeButton = view;
    // The listener is on the ly_packages_button container itself, matching the @OnClick id in the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        holder.onSubscribeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_packages_item_product_price, "field 'tvProductPrice'");
    holder.tvProductPrice = finder.castView(view, R.id.tv_packages_item_product_price, "field 'tvProductPrice'");
    view = finder.findRequiredView(source, R.id.tv_packages_item_caducity, "field 'tvCaducity'");
    holder.tvCaducity = finder.castView(view, R.id.tv_packages_item_caducity, "field 'tvCaducity'");
  }

  /**
   * Drops the holder's references to the item's views. The listeners set in bind remain on the
   * views.
   */
  @Override public void unbind(T holder) {
    holder.lyHeader = null;
    holder.ivHeader = null;
    holder.tvTitle = null;
    holder.lyFeatures = null;
    holder.tvMoreInfo = null;
    holder.lySubscribeButton = null;
    holder.tvProductPrice = null;
    holder.tvCaducity = null;
  }
}
