/*
 * Looks up the menu's views by id in the source, storing eight of them in the target's fields, and
 * attaches debounced click listeners. The subscribe, login and close buttons have both a field and
 * a handler. The five social ids get only a handler, and each handler calls the matching method on
 * the target. Every lookup here is required, so a layout missing any of these ids fails the bind.
 * unbind clears the eight fields and nothing else.
 */
package com.talnora.motogp.view.menu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class MotoGpMenu$$ViewBinder<T extends MotoGpMenu> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These fields are cast to the types MotoGpMenu declares, so the layout's views must match
    // them: RelativeLayout, LinearLayout, Button, RecyclerView and FloatingActionButton.
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.buttons_container, "field 'buttonsContainer'");
    target.buttonsContainer = finder.castView(view, R.id.buttons_container, "field 'buttonsContainer'");
    // Each description names the field and the handler it serves, so a failed lookup reports every
    // use of the missing id.
    view = finder.findRequiredView(source, R.id.subscribe, "field 'subscribe' and method 'onSubscribeClick'");
    target.subscribe = finder.castView(view, R.id.subscribe, "field 'subscribe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Debounced, so a quick double tap calls onSubscribeClick once. MotoGpMenu forwards the
        // call only if a login listener is set.
        target.onSubscribeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onLoginClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLoginClick();
      }
    });
    view = finder.findRequiredView(source, R.id.profile, "field 'profile'");
    target.profile = finder.castView(view, R.id.profile, "field 'profile'");
    view = finder.findRequiredView(source, R.id.options, "field 'options'");
    target.options = finder.castView(view, R.id.options, "field 'options'");
    // A tap on close runs onCloseClick, which plays the animated hide.
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseClick'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCloseClick();
      }
    });
    // The social buttons are only given click listeners and are never stored in fields, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.facebook, "method 'onFacebookClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onFacebookClick();
      }
    });
    view = finder.findRequiredView(source, R.id.twitter, "method 'onTwitterClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTwitterClick();
      }
    });
    view = finder.findRequiredView(source, R.id.instagram, "method 'onInstagramClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onInstagramClick();
      }
    });
    view = finder.findRequiredView(source, R.id.youtube, "method 'onYouTubeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onYouTubeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.buzz, "method 'onBuzzClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBuzzClick();
      }
    });
  }

  /**
   * Only the eight field references are nulled. The click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.contentView = null;
    target.container = null;
    target.buttonsContainer = null;
    target.subscribe = null;
    target.login = null;
    target.profile = null;
    target.options = null;
    target.close = null;
  }
}
