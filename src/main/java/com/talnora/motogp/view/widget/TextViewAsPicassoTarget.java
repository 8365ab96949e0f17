/*
 * TextView that Picasso can load an image into, drawing the image inline before its text. Layout
 * attributes set the image's pixel size and a showImage flag. setTextToDisplay shows plain text
 * and records it, and when a bitmap arrives that recorded text is redrawn with the image in front
 * of it.
 */
package com.talnora.motogp.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import com.fennovex.officialmotogp.R;

public class TextViewAsPicassoTarget extends TextView implements Target {

    private int imageWidth;
    private int imageHeight;
    private String textToDisplay;
    private boolean showImage;

    public TextViewAsPicassoTarget(Context context) {
        // When built from code, no attributes are read, so imageWidth and imageHeight stay 0 and
        // showImage stays false.
        super(context);
    }

    public TextViewAsPicassoTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(attrs);
    }

    public TextViewAsPicassoTarget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(attrs);
    }

    private void setup(AttributeSet attrs) {
        TypedArray typedArray = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.TextViewAsPicassoTarget, 0, 0);
        try {
            // Styleable entries are read by position, so the attribute order must be 0 showImage,
            // 1 height, 2 width. Absent values fall back to 0 or false.
            imageWidth = typedArray.getDimensionPixelSize(2, 0);
            imageHeight = typedArray.getDimensionPixelSize(1, 0);
            showImage = typedArray.getBoolean(0, false);
        } finally {
            // recycle sits in finally so the array is released even if a read throws.
            typedArray.recycle();
        }
    }

    public boolean isShowImage() {
        return showImage;
    }

    public void setTextToDisplay(String textToDisplay) {
        this.setText(textToDisplay);
        this.textToDisplay = textToDisplay;
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {

    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // The ImageView only turns the bitmap into a Drawable. ImageSpan draws at the drawable's
        // bounds, so a width or height of 0 leaves the image with no visible size.
        ImageView iv = new ImageView(getContext());
        iv.setImageBitmap(bitmap);

        Drawable dr = iv.getDrawable();
        dr.setBounds(0, 0, imageWidth, imageHeight);
        ImageSpan span = new ImageSpan(dr, ImageSpan.ALIGN_BASELINE);

        // Two spaces are prepended and the span covers only the first, so the image takes the
        // place of one character and the second stays as a gap. Example: "Pole" becomes image,
        // space, "Pole". If setTextToDisplay was never called, the text after the image reads
        // "null".
        SpannableString ss = new SpannableString("  " + textToDisplay);
        ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        this.setText(ss);
    }
}
