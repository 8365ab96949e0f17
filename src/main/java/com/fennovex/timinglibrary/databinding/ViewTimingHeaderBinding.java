/*
 * Gives typed access to the timing header's views: session name and status, event, local time,
 * logo, menu, practice and race countdown fields, and a radio group with two buttons. As in the
 * other merge-style bindings, inflate adds the layout's views straight into the caller's parent
 * and then binds that parent. bind looks up all eighteen children in a fixed order and exits at
 * the first one missing. The binding is built only when every view was found with its declared
 * class, so none of the final fields is ever null.
 */
package com.fennovex.timinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennovex.timinglibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTimingHeaderBinding implements ViewBinding {
  /**
   * This holds the parent that was passed to inflate, or any view given to bind; no layout type is
   * assumed.
   */
  private final View rootView;

  public final RadioGroup combinedRadioGroup;

  public final TextView eventTextView;

  public final RadioButton fpCombinedRadioButton;

  public final RadioButton fpCurrentRadioButton;

  public final TextView localTimeTextView;

  /**
   * logo and logoImageView are looked up separately under the root, so the code does not depend on
   * how they are nested.
   */
  public final FrameLayout logo;

  public final ImageView logoImageView;

  public final FrameLayout menu;

  /**
   * overlay and sessionLayout are androidx ConstraintLayout instances, not framework layouts, so
   * the layout must use that class for both ids.
   */
  public final ConstraintLayout overlay;

  public final TextView practiceRemainingTextView;

  public final TextView raceLapsTextView;

  public final TextView raceLapsToGoTextView;

  public final LinearLayout raceRemainingLayout;

  public final FrameLayout separator;

  public final ConstraintLayout sessionLayout;

  public final TextView sessionNameTextView;

  public final ImageView sessionStatusImageView;

  public final TextView sessionStatusTextView;

  private ViewTimingHeaderBinding(View rootView, RadioGroup combinedRadioGroup,
      TextView eventTextView, RadioButton fpCombinedRadioButton, RadioButton fpCurrentRadioButton,
      TextView localTimeTextView, FrameLayout logo, ImageView logoImageView, FrameLayout menu,
      ConstraintLayout overlay, TextView practiceRemainingTextView, TextView raceLapsTextView,
      TextView raceLapsToGoTextView, LinearLayout raceRemainingLayout, FrameLayout separator,
      ConstraintLayout sessionLayout, TextView sessionNameTextView, ImageView sessionStatusImageView,
      TextView sessionStatusTextView) {
    this.rootView = rootView;
    this.combinedRadioGroup = combinedRadioGroup;
    this.eventTextView = eventTextView;
    this.fpCombinedRadioButton = fpCombinedRadioButton;
    this.fpCurrentRadioButton = fpCurrentRadioButton;
    this.localTimeTextView = localTimeTextView;
    this.logo = logo;
    this.logoImageView = logoImageView;
    this.menu = menu;
    this.overlay = overlay;
    this.practiceRemainingTextView = practiceRemainingTextView;
    this.raceLapsTextView = raceLapsTextView;
    this.raceLapsToGoTextView = raceLapsToGoTextView;
    this.raceRemainingLayout = raceRemainingLayout;
    this.separator = separator;
    this.sessionLayout = sessionLayout;
    this.sessionNameTextView = sessionNameTextView;
    this.sessionStatusImageView = sessionStatusImageView;
    this.sessionStatusTextView = sessionStatusTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the standings header binding, there is no attachToParent flag. Inflation always
   * attaches, so parent is required.
   */
  public static ViewTimingHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here means the header views become direct or nested children of parent, and parent
    // is returned by inflate and then bound.
    inflater.inflate(R.layout.view_timing_header, parent);
    // The binding's root becomes parent, so getRoot returns the caller's container rather than a
    // header-specific view.
    return bind(parent);
  }

  /**
   * Any View is accepted as the root. Only the children are cast, each to the class its field
   * declares.
   */
  public static ViewTimingHeaderBinding bind(View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of the labelled block while id still holds the id just tried.
    // For example, if logo is missing, id equals R.id.logo, and the logoImageView lookup and all
    // later lookups are skipped.
    missingId: {
      id = R.id.combinedRadioGroup;
      RadioGroup combinedRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (combinedRadioGroup == null) {
        break missingId;
      }

      id = R.id.eventTextView;
      TextView eventTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventTextView == null) {
        break missingId;
      }

      id = R.id.fpCombinedRadioButton;
      // fpCombinedRadioButton and fpCurrentRadioButton are fetched by their own ids. The binding
      // keeps them apart from combinedRadioGroup and does not read them through the group.
      RadioButton fpCombinedRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (fpCombinedRadioButton == null) {
        break missingId;
      }

      id = R.id.fpCurrentRadioButton;
      RadioButton fpCurrentRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (fpCurrentRadioButton == null) {
        break missingId;
      }

      id = R.id.localTimeTextView;
      TextView localTimeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (localTimeTextView == null) {
        break missingId;
      }

      id = R.id.logo;
      FrameLayout logo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.menu;
      FrameLayout menu = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.overlay;
      // If a view with this id exists but is not a ConstraintLayout, the cast throws
      // ClassCastException rather than reporting it missing.
      ConstraintLayout overlay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.practiceRemainingTextView;
      TextView practiceRemainingTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (practiceRemainingTextView == null) {
        break missingId;
      }

      id = R.id.raceLapsTextView;
      TextView raceLapsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (raceLapsTextView == null) {
        break missingId;
      }

      id = R.id.raceLapsToGoTextView;
      TextView raceLapsToGoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (raceLapsToGoTextView == null) {
        break missingId;
      }

      id = R.id.raceRemainingLayout;
      LinearLayout raceRemainingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (raceRemainingLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      FrameLayout separator = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sessionLayout;
      ConstraintLayout sessionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sessionLayout == null) {
        break missingId;
      }

      id = R.id.sessionNameTextView;
      TextView sessionNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sessionNameTextView == null) {
        break missingId;
      }

      id = R.id.sessionStatusImageView;
      ImageView sessionStatusImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sessionStatusImageView == null) {
        break missingId;
      }

      id = R.id.sessionStatusTextView;
      TextView sessionStatusTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sessionStatusTextView == null) {
        break missingId;
      }

      // This line is reached only after all eighteen lookups returned non-null views.
      return new ViewTimingHeaderBinding(rootView, combinedRadioGroup, eventTextView,
          fpCombinedRadioButton, fpCurrentRadioButton, localTimeTextView, logo, logoImageView, menu,
          overlay, practiceRemainingTextView, raceLapsTextView, raceLapsToGoTextView,
          raceRemainingLayout, separator, sessionLayout, sessionNameTextView, sessionStatusImageView,
          sessionStatusTextView);
    }
    // The id left over from the block is turned into its package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
