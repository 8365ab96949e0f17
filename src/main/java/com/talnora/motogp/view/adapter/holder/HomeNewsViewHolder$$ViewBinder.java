/*
 * Binds a HomeNewsViewHolder's image and three text fields, all required, and routes taps on
 * news_item_content to onItemClick through a debounced listener; unbind nulls the four fields.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class HomeNewsViewHolder$$ViewBinder<T extends HomeNewsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.newsImage = finder.castView((View) finder.findRequiredView(source, R.id.news_cell_image, "field 'newsImage'"), R.id.news_cell_image, "field 'newsImage'");
    target.tvNewsType = finder.castView((View) finder.findRequiredView(source, R.id.news_cell_type, "field 'tvNewsType'"), R.id.news_cell_type, "field 'tvNewsType'");
    target.tvDate = finder.castView((View) finder.findRequiredView(source, R.id.news_cell_date, "field 'tvDate'"), R.id.news_cell_date, "field 'tvDate'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.news_cell_title, "field 'tvTitle'"), R.id.news_cell_title, "field 'tvTitle'");
    View view;
    // news_item_content has no field, so the holder keeps no reference to it and unbind leaves its
    // listener in place.
    view = finder.findRequiredView(source, R.id.news_item_content, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.newsImage = null;
    target.tvNewsType = null;
    target.tvDate = null;
    target.tvTitle = null;
  }
}
