/*
 * Media route button that keeps the indicator drawable passed to setRemoteIndicatorDrawable, so
 * that tintRemoteIndicator can later apply a tint to it.
 */
package com.fennovex.videoplayerlibrary.view.castview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.MediaRouteButton;
import android.util.AttributeSet;

public class ColorableMediaRouteButton extends MediaRouteButton {
  protected Drawable remoteIndicator;

  public ColorableMediaRouteButton(final Context context) {
    super(context);
  }

  public ColorableMediaRouteButton(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public ColorableMediaRouteButton(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override public void setRemoteIndicatorDrawable(final Drawable remoteIndicatorDrawable) {
    remoteIndicator = remoteIndicatorDrawable;
    super.setRemoteIndicatorDrawable(remoteIndicatorDrawable);
  }

  public void tintRemoteIndicator(final int color) {
    if (remoteIndicator != null) {
      // The argument is a color resource id resolved through the context, not a packed color
      // value. If no drawable has gone through the override, this call does nothing.
      DrawableCompat.setTint(DrawableCompat.wrap(remoteIndicator), ContextCompat.getColor(getContext(), color));
    }
  }
}
