/*
 * Links LoginFragment's fields and click handlers to its login layout. Most views are required, so
 * a missing id makes findRequiredView fail with the quoted field or method description. Some views
 * fill a field and also get a listener, and some only get a listener. The forgot-password link is
 * optional, so a layout without it gets no handler for it. unbind resets only the eight fields and
 * leaves the listeners on their views.
 */
package com.talnora.motogp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress, "field 'pbProgress'");
    target.pbProgress = finder.castView(view, R.id.progress, "field 'pbProgress'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.btnFbLogin, "field 'facebookLogin' and method 'onFacebookLoginClicked'");
    target.facebookLogin = finder.castView(view, R.id.btnFbLogin, "field 'facebookLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFacebookLoginClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.etLogin, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.etLogin, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.tvHeaderLabel, "field 'tvHeaderLabel'");
    target.tvHeaderLabel = finder.castView(view, R.id.tvHeaderLabel, "field 'tvHeaderLabel'");
    view = finder.findRequiredView(source, R.id.tvEmailLabel, "field 'tvEmailLabel'");
    target.tvEmailLabel = finder.castView(view, R.id.tvEmailLabel, "field 'tvEmailLabel'");
    view = finder.findRequiredView(source, R.id.btnShowPassword, "field 'btnShowPassword' and method 'onShowPasswordClicked'");
    target.btnShowPassword = finder.castView(view, R.id.btnShowPassword, "field 'btnShowPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShowPasswordClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.cbPreference, "field 'cbRememberMe'");
    target.cbRememberMe = finder.castView(view, R.id.cbPreference, "field 'cbRememberMe'");
    // The close, login and register buttons are needed only for their listeners, so no field
    // stores them.
    view = finder.findRequiredView(source, R.id.btnClose, "method 'onCloseClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btnLogin, "method 'onEmailLoginClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEmailLoginClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btnRegister, "method 'onRegisterClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
    // The optional lookup returns null when the id is absent, and the null check then skips the
    // listener.
    view = finder.findOptionalView(source, R.id.tvForgotPassword, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onForgotPasswordClicked();
        }
      });
    }
  }

  /**
   * Clears the same eight fields that bind filled; LoginFragment's null-checking methods, such as
   * showProgress and onLoginSuccess, rely on this.
   */
  @Override public void unbind(T target) {
    target.pbProgress = null;
    target.facebookLogin = null;
    target.etUsername = null;
    target.etPassword = null;
    target.tvHeaderLabel = null;
    target.tvEmailLabel = null;
    target.btnShowPassword = null;
    target.cbRememberMe = null;
  }
}
