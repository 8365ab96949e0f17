package com.talnora.motogp.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Loads the screens' remote images with Picasso (written from its callers, no file had it). A
 * missing address loads nothing into the view.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(Context context, ImageView imageView, String url) {
        Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url).into(imageView);
    }

    /** The image becomes the target's background (a view that is its own Picasso target). */
    public static void loadBackground(Context context, Target target, String url) {
        Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url).into(target);
    }
}
