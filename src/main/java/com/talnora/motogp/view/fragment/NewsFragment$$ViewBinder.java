/*
 * Binds the news screen's views into a NewsFragment on top of what the parent binder binds. It
 * uses required lookups, so a layout missing any of these ids fails at bind time with a message
 * naming the field or method involved. Debounced click handlers call back into the fragment for
 * the expanded header, the collapsed header and the menu button. unbind clears every view field
 * stored here.
 */
package com.talnora.motogp.view.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class NewsFragment$$ViewBinder<T extends NewsFragment> extends LiveDataFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder's fields are bound before this subclass's.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.news_content_layout, "field 'newsLayout'");
    target.newsLayout = finder.castView(view, R.id.news_content_layout, "field 'newsLayout'");
    // One view both fills collapsingHeader and gets the header click handler, so the description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.newsAppBarLayout, "field 'collapsingHeader' and method 'onNewsHeaderClicked'");
    target.collapsingHeader = finder.castView(view, R.id.newsAppBarLayout, "field 'collapsingHeader'");
    // No null check is needed, since a required lookup fails instead of returning null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewsHeaderClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.news_header_image, "field 'headerImageView'");
    target.headerImageView = finder.castView(view, R.id.news_header_image, "field 'headerImageView'");
    view = finder.findRequiredView(source, R.id.news_header_title, "field 'headerNewsTitle'");
    target.headerNewsTitle = finder.castView(view, R.id.news_header_title, "field 'headerNewsTitle'");
    view = finder.findRequiredView(source, R.id.news_filter_layout, "field 'newsFiltersLayout'");
    // The filter layout and both progress views are stored as plain View, so no cast is made.
    target.newsFiltersLayout = view;
    view = finder.findRequiredView(source, R.id.news_all_categories_spinner, "field 'championshipSpinner'");
    target.championshipSpinner = finder.castView(view, R.id.news_all_categories_spinner, "field 'championshipSpinner'");
    view = finder.findRequiredView(source, R.id.news_latest_spinner, "field 'timeSpinner'");
    target.timeSpinner = finder.castView(view, R.id.news_latest_spinner, "field 'timeSpinner'");
    view = finder.findRequiredView(source, R.id.news_collapsed_header, "field 'collapsedHeader' and method 'onCollapsedHeaderClick'");
    target.collapsedHeader = finder.castView(view, R.id.news_collapsed_header, "field 'collapsedHeader'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollapsedHeaderClick();
      }
    });
    view = finder.findRequiredView(source, R.id.videos, "field 'rvNews'");
    target.rvNews = finder.castView(view, R.id.videos, "field 'rvNews'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress'");
    target.progress = view;
    view = finder.findRequiredView(source, R.id.pb_lazy_load, "field 'lazyProgress'");
    target.lazyProgress = view;
    // The menu button is only wired to a method and not stored, so unbind leaves it out.
    view = finder.findRequiredView(source, R.id.fb_menu, "method 'onMenuButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuButtonClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The parent's fields are cleared by super.unbind; this class clears the eleven views it
    // stored.
    super.unbind(target);

    target.newsLayout = null;
    target.collapsingHeader = null;
    target.headerImageView = null;
    target.headerNewsTitle = null;
    target.newsFiltersLayout = null;
    target.championshipSpinner = null;
    target.timeSpinner = null;
    target.collapsedHeader = null;
    target.rvNews = null;
    target.progress = null;
    target.lazyProgress = null;
  }
}
