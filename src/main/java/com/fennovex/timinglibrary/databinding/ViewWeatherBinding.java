/*
 * Looks up twenty child views of a root view by resource ID and keeps each one in a public final
 * field, so callers can use them without their own lookups. bind checks the IDs in a fixed order
 * and stops at the first one that is not found, reporting that ID's resource name in the
 * exception. inflate attaches the view_weather layout to a given parent and then binds against
 * that parent. getRoot hands back whatever view the binding was built from.
 */
package com.fennovex.timinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovex.timinglibrary.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding implementation for {@link com.fennovex.timinglibrary.R.layout#view_weather}
 * layout file.
 */
public final class ViewWeatherBinding implements ViewBinding {
  /**
   * The view passed to bind; when created through inflate this is the parent ViewGroup, not a view
   * from the layout.
   */
  private final View rootView;

  public final LinearLayout groundContainer;

  public final LinearLayout humidityContainer;

  public final ImageView ivTrack;

  public final ImageView ivWeatherBackground;

  public final ImageView ivWindDirectionIcon;

  public final TextView tvGroundInfo;

  public final TextView tvGroundLabel;

  public final TextView tvHumidityInfo;

  public final TextView tvHumidityLabel;

  public final TextView tvWeatherInfo;

  public final TextView tvWeatherLabel;

  public final TextView tvWindDirectionIconLabel;

  public final TextView tvWindDirectionInfo;

  /**
   * Declared as an ImageView even though its prefix matches the TextView fields; the type comes
   * from the cast in bind.
   */
  public final ImageView tvWindSpeedIcon;

  public final TextView tvWindSpeedInfo;

  public final TextView tvWindSpeedLabel;

  public final LinearLayout weatherContainer;

  public final ImageView weatherIcon;

  public final LinearLayout windContainer;

  public final LinearLayout windDirectionContainer;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned non-null; every field is therefore non-null on any instance.
   */
  private ViewWeatherBinding(View rootView, LinearLayout groundContainer,
      LinearLayout humidityContainer, ImageView ivTrack, ImageView ivWeatherBackground,
      ImageView ivWindDirectionIcon, TextView tvGroundInfo, TextView tvGroundLabel,
      TextView tvHumidityInfo, TextView tvHumidityLabel, TextView tvWeatherInfo,
      TextView tvWeatherLabel, TextView tvWindDirectionIconLabel, TextView tvWindDirectionInfo,
      ImageView tvWindSpeedIcon, TextView tvWindSpeedInfo, TextView tvWindSpeedLabel,
      LinearLayout weatherContainer, ImageView weatherIcon, LinearLayout windContainer,
      LinearLayout windDirectionContainer) {
    this.rootView = rootView;
    this.groundContainer = groundContainer;
    this.humidityContainer = humidityContainer;
    this.ivTrack = ivTrack;
    this.ivWeatherBackground = ivWeatherBackground;
    this.ivWindDirectionIcon = ivWindDirectionIcon;
    this.tvGroundInfo = tvGroundInfo;
    this.tvGroundLabel = tvGroundLabel;
    this.tvHumidityInfo = tvHumidityInfo;
    this.tvHumidityLabel = tvHumidityLabel;
    this.tvWeatherInfo = tvWeatherInfo;
    this.tvWeatherLabel = tvWeatherLabel;
    this.tvWindDirectionIconLabel = tvWindDirectionIconLabel;
    this.tvWindDirectionInfo = tvWindDirectionInfo;
    this.tvWindSpeedIcon = tvWindSpeedIcon;
    this.tvWindSpeedInfo = tvWindSpeedInfo;
    this.tvWindSpeedLabel = tvWindSpeedLabel;
    this.weatherContainer = weatherContainer;
    this.weatherIcon = weatherIcon;
    this.windContainer = windContainer;
    this.windDirectionContainer = windDirectionContainer;
  }

  /**
   * Walks the twenty IDs in declaration order; each result is cast to the type its field expects,
   * so a view that has the right ID but a different class fails with a ClassCastException rather
   * than the missing-view exception below.
   */
  public static ViewWeatherBinding bind(View rootView) {
    // Holds the ID of the lookup being tried, so when a break leaves the block the error path
    // still knows which one failed.
    int id;
    // Each null result breaks out of this labeled block, skipping the return and falling through
    // to the throw; for example, if ivTrack is absent, id is R.id.ivTrack at the break and the
    // message names that ID.
    missingId: {
      id = R.id.groundContainer;
      // findChildViewById searches below rootView and returns null when no view carries the ID,
      // which is what the following check relies on.
      LinearLayout groundContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (groundContainer == null) {
        break missingId;
      }

      id = R.id.humidityContainer;
      LinearLayout humidityContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (humidityContainer == null) {
        break missingId;
      }

      id = R.id.ivTrack;
      ImageView ivTrack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTrack == null) {
        break missingId;
      }

      id = R.id.ivWeatherBackground;
      ImageView ivWeatherBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherBackground == null) {
        break missingId;
      }

      id = R.id.ivWindDirectionIcon;
      ImageView ivWindDirectionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWindDirectionIcon == null) {
        break missingId;
      }

      id = R.id.tvGroundInfo;
      TextView tvGroundInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInfo == null) {
        break missingId;
      }

      id = R.id.tvGroundLabel;
      TextView tvGroundLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroundLabel == null) {
        break missingId;
      }

      id = R.id.tvHumidityInfo;
      TextView tvHumidityInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityInfo == null) {
        break missingId;
      }

      id = R.id.tvHumidityLabel;
      TextView tvHumidityLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityLabel == null) {
        break missingId;
      }

      id = R.id.tvWeatherInfo;
      TextView tvWeatherInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherInfo == null) {
        break missingId;
      }

      id = R.id.tvWeatherLabel;
      TextView tvWeatherLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherLabel == null) {
        break missingId;
      }

      id = R.id.tvWindDirectionIconLabel;
      TextView tvWindDirectionIconLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWindDirectionIconLabel == null) {
        break missingId;
      }

      id = R.id.tvWindDirectionInfo;
      TextView tvWindDirectionInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWindDirectionInfo == null) {
        break missingId;
      }

      id = R.id.tvWindSpeedIcon;
      ImageView tvWindSpeedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvWindSpeedIcon == null) {
        break missingId;
      }

      id = R.id.tvWindSpeedInfo;
      TextView tvWindSpeedInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWindSpeedInfo == null) {
        break missingId;
      }

      id = R.id.tvWindSpeedLabel;
      TextView tvWindSpeedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWindSpeedLabel == null) {
        break missingId;
      }

      id = R.id.weatherContainer;
      LinearLayout weatherContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (weatherContainer == null) {
        break missingId;
      }

      id = R.id.weatherIcon;
      ImageView weatherIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.windContainer;
      LinearLayout windContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (windContainer == null) {
        break missingId;
      }

      id = R.id.windDirectionContainer;
      LinearLayout windDirectionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (windDirectionContainer == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; many neighbours share a type, so
      // swapping two TextViews would still compile but fill the wrong fields.
      return new ViewWeatherBinding(rootView, groundContainer, humidityContainer, ivTrack, ivWeatherBackground, ivWindDirectionIcon, tvGroundInfo, tvGroundLabel, tvHumidityInfo, tvHumidityLabel, tvWeatherInfo, tvWeatherLabel, tvWindDirectionIconLabel, tvWindDirectionInfo, tvWindSpeedIcon, tvWindSpeedInfo, tvWindSpeedLabel, weatherContainer, weatherIcon, windContainer, windDirectionContainer);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Needs a non-null parent because the layout's views are attached straight to it and the binding
   * is then built from the parent itself; a null parent fails at once with the message "parent".
   */
  public static ViewWeatherBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate with a non-null parent attaches the inflated views to that parent,
    // which is what lets bind(parent) find them as children.
    inflater.inflate(R.layout.view_weather, parent);
    return bind(parent);
  }

  @Override
  public View getRoot() {
    // After inflate this returns the parent that was passed in.
    return rootView;
  }
}
