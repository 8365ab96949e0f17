/*
 * Binds the promoted item's root layout, video icon and title into a PromotedViewHolder and makes
 * a tap on the root layout call onPromotedContentClick. The root is both stored in rootView and
 * given the click listener, so the whole item is a single tap target.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class PromotedViewHolder$$ViewBinder<T extends PromotedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ly_homenews_promoted_root, "field 'rootView' and method 'onPromotedContentClick'");
    // The cast targets LinearLayoutAsPicassoTarget, the declared type of rootView, so the view
    // with this id must be that widget.
    target.rootView = finder.castView(view, R.id.ly_homenews_promoted_root, "field 'rootView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onPromotedContentClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_homenews_promoted_videoicon, "field 'ivVideoicon'");
    target.ivVideoicon = finder.castView(view, R.id.iv_homenews_promoted_videoicon, "field 'ivVideoicon'");
    view = finder.findRequiredView(source, R.id.tv_homenews_promoted_title, "field 'tvPromotedTitle'");
    target.tvPromotedTitle = finder.castView(view, R.id.tv_homenews_promoted_title, "field 'tvPromotedTitle'");
  }

  @Override public void unbind(T target) {
    target.rootView = null;
    target.ivVideoicon = null;
    target.tvPromotedTitle = null;
  }
}
