/*
 * LinearLayout that can be handed to Picasso as a load target. A successfully loaded bitmap
 * becomes its background, sized using the resources' screen density. The prepare and failure
 * callbacks leave the current background as it is.
 */
package com.talnora.motogp.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class LinearLayoutAsPicassoTarget extends LinearLayout implements Target {

    public LinearLayoutAsPicassoTarget(Context context) {
        super(context);
    }

    public LinearLayoutAsPicassoTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutAsPicassoTarget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {

    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Each successful load replaces whatever background was set before.
        this.setBackgroundDrawable(new BitmapDrawable(getContext().getResources(), bitmap));
    }
}
