package com.talnora.motogp.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The screens' device and view helpers (written from their callers, no file had it).
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** A large or extra large screen (600 dp and more on its smaller side) is a tablet. */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isPhone(Context context) {
        return !isTablet(context);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void setStatusBarColor(Activity activity, int colorResId) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorResId));
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The list shows its last item. */
    public static boolean isScrolledToEnd(RecyclerView recyclerView, int itemCount) {
        int children = recyclerView.getChildCount();
        if (children == 0) {
            return false;
        }
        View last = recyclerView.getChildAt(children - 1);
        return recyclerView.getChildAdapterPosition(last) >= itemCount - 1;
    }

    /** The list cannot scroll further up. */
    public static boolean isScrolledToTop(RecyclerView recyclerView) {
        return !recyclerView.canScrollVertically(-1);
    }

    public static void underline(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float dpToPx(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /** A new text fades in. */
    public static void animateText(TextView textView) {
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(500);
        textView.startAnimation(fadeIn);
    }

    /** Scrolls so that the view (a child somewhere inside the scroll view) is at the top. */
    public static void scrollToView(ScrollView scrollView, View view) {
        int top = 0;
        for (View v = view; v != null && v != scrollView;
                v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            top += v.getTop();
        }
        scrollView.smoothScrollTo(0, top);
    }
}
