/*
 * Binds views and click handlers from the home layout onto a HomeFragment, and clears them again.
 * bind lets the parent binder set the inherited fields first, then looks up each id. Required
 * lookups fail with an error naming the field or method when the id is absent, and optional ones
 * leave the field null. Two ids get debounced click listeners that call back into the fragment.
 * unbind calls the parent and then nulls every field set here, so the fragment must not use these
 * views after unbind.
 */
package com.talnora.motogp.view.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.view.menu.MotoGpMenu;

public class HomeFragment$$ViewBinder<T extends HomeFragment> extends LiveDataFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so inherited fields are in place before this class adds its
    // own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.home_content, "field 'content'");
    target.content = view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress'");
    target.progress = view;
    view = finder.findRequiredView(source, R.id.pb_lazy_load, "field 'progressLazyLoad'");
    target.progressLazyLoad = view;
    // One lookup serves both the click method and the field, and its description names the method,
    // so an error for a missing id points at the click handler rather than the field.
    view = finder.findRequiredView(source, R.id.home_news_collapsed_header, "method 'onCollapsedHeaderClick'");
    target.collapsedHeader = finder.castView(view, R.id.home_news_collapsed_header, "field 'collapsedHeader'");
    // The debouncing listener drops repeat clicks that arrive before it re-arms itself, so a quick
    // double tap opens the event detail only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCollapsedHeaderClick();
      }
    });
    // These day, month, flag, name and type views may be absent from the layout in use. Casting a
    // missing view leaves the field null, which matches their @Nullable declarations.
    view = finder.findOptionalView(source, R.id.tv_home_news_collapsed_header_day, null);
    target.tvCollapsedEventDay = finder.castView(view, R.id.tv_home_news_collapsed_header_day, "field 'tvCollapsedEventDay'");
    view = finder.findOptionalView(source, R.id.tv_home_news_collapsed_header_month, null);
    target.tvCollapsedEventMonth = finder.castView(view, R.id.tv_home_news_collapsed_header_month, "field 'tvCollapsedEventMonth'");
    view = finder.findOptionalView(source, R.id.im_collapsed_header_flag, null);
    target.imCollapsedCircuitFlag = finder.castView(view, R.id.im_collapsed_header_flag, "field 'imCollapsedCircuitFlag'");
    view = finder.findOptionalView(source, R.id.tv_home_news_collapsed_header_name, null);
    target.tvCollapsedEventName = finder.castView(view, R.id.tv_home_news_collapsed_header_name, "field 'tvCollapsedEventName'");
    view = finder.findRequiredView(source, R.id.videos, "field 'newsRecycleView'");
    target.newsRecycleView = finder.castView(view, R.id.videos, "field 'newsRecycleView'");
    view = finder.findRequiredView(source, R.id.home_collapsing_header, "field 'collapsingHeader'");
    target.collapsingHeader = finder.castView(view, R.id.home_collapsing_header, "field 'collapsingHeader'");
    view = finder.findRequiredView(source, R.id.home_news_header_pager, "field 'headerPager'");
    target.headerPager = finder.castView(view, R.id.home_news_header_pager, "field 'headerPager'");
    view = finder.findOptionalView(source, R.id.tv_collapsed_header_type, null);
    target.tvCollapsedHeaderType = finder.castView(view, R.id.tv_collapsed_header_type, "field 'tvCollapsedHeaderType'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    // The menu button is looked up only to attach its click listener; no field keeps a reference
    // to it.
    view = finder.findRequiredView(source, R.id.fb_menu, "method 'onClickMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMenu();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field references are cleared here; the click listeners attached in bind stay on
    // their views.
    target.content = null;
    target.progress = null;
    target.progressLazyLoad = null;
    target.collapsedHeader = null;
    target.tvCollapsedEventDay = null;
    target.tvCollapsedEventMonth = null;
    target.imCollapsedCircuitFlag = null;
    target.tvCollapsedEventName = null;
    target.newsRecycleView = null;
    target.collapsingHeader = null;
    target.headerPager = null;
    target.tvCollapsedHeaderType = null;
    target.menu = null;
  }
}
