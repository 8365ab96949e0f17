/*
 * Binds the in-app purchase fragment's views after the parent binder's own bindings. Each required
 * view is looked up by ID in the source and stored in the matching target field, cast where the
 * field has a narrower type than View. Clickable views also get a debouncing listener that calls a
 * handler on the target. Several IDs share a handler: the more-packages text and the
 * go-to-subscription layout both open the package list, two close views both close, and two login
 * views both open login. unbind clears the parent's fields first and then nulls the ten fields set
 * here.
 */
package com.talnora.motogp.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class InAppFragment$$ViewBinder<T extends InAppFragment> extends LiveDataFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings run first. findRequiredView fails when an ID is absent, so the layout must
    // contain every ID looked up below.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ly_inapp_content_available, "field 'lyContentAvailable'");
    target.lyContentAvailable = view;
    view = finder.findRequiredView(source, R.id.tv_inapp_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_inapp_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.ly_inapp_features, "field 'lyFeatures'");
    target.lyFeatures = finder.castView(view, R.id.ly_inapp_features, "field 'lyFeatures'");
    // The description names both the field and the handler, so an error for a missing view points
    // at both.
    view = finder.findRequiredView(source, R.id.tv_inapp_more_packages, "field 'tvMorePackages' and method 'onMorePackagesClick'");
    target.tvMorePackages = finder.castView(view, R.id.tv_inapp_more_packages, "field 'tvMorePackages'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMorePackagesClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ly_inapp_login, "field 'lyContentAvailableLogin' and method 'onLoginButtonClick'");
    target.lyContentAvailableLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLoginButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ly_inapp_subscriber_login, "field 'lyContentUnavailableLogin'");
    target.lyContentUnavailableLogin = view;
    view = finder.findRequiredView(source, R.id.ly_inapp_content_unavailable, "field 'lyContentUnavailable'");
    target.lyContentUnavailable = view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.ly_inapp_firstpackage, "field 'lyFirstPackage' and method 'onFirstPackageClick'");
    target.lyFirstPackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFirstPackageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ly_inapp_secondpackage, "field 'lySecondPackage' and method 'onSecondPackageClick'");
    target.lySecondPackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSecondPackageClick();
      }
    });

    // This view is bound only for its click and has no field. It shares onMorePackagesClick with
    // tvMorePackages.
    view = finder.findRequiredView(source, R.id.ly_inapp_go_to_subscription, "method 'onMorePackagesClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMorePackagesClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ly_inapp_restore_now, "method 'onRestoreNowClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRestoreNowClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ly_inapp_close, "method 'onCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // This is the second close view. Both close views call the same onCloseClick.
    view = finder.findRequiredView(source, R.id.ly_inapp_content_unavailable_close, "method 'onCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // The button in the unavailable-content state reuses onLoginButtonClick, the same handler as
    // lyContentAvailableLogin.
    view = finder.findRequiredView(source, R.id.bt_inapp_content_unavailable_login, "method 'onLoginButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLoginButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are nulled; the listeners stay attached to the views themselves.
    target.lyContentAvailable = null;
    target.tvDescription = null;
    target.lyFeatures = null;
    target.tvMorePackages = null;
    target.lyContentAvailableLogin = null;
    target.lyContentUnavailableLogin = null;
    target.lyContentUnavailable = null;
    target.progressBar = null;
    target.lyFirstPackage = null;
    target.lySecondPackage = null;
  }
}
