/*
 * Looks up the option row's label and coming-soon text views in the source and stores them on the
 * holder. Both lookups are required, and unbind clears both fields.
 */
package com.talnora.motogp.view.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class OptionsViewHolder$$ViewBinder<T extends OptionsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menuOptionLabel, "field 'text'");
    target.text = finder.castView(view, R.id.menuOptionLabel, "field 'text'");
    view = finder.findRequiredView(source, R.id.comingSoonLabel, "field 'comingSoon'");
    target.comingSoon = finder.castView(view, R.id.comingSoonLabel, "field 'comingSoon'");
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.comingSoon = null;
  }
}
