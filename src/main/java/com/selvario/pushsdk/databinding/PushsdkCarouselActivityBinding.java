/*
 * Binds the pushsdk_carousel_activity layout, a ConstraintLayout root containing a ViewPager2
 * flanked by left and right ImageButtons, plus two separate close buttons. inflate creates the
 * view tree and passes it to bind, which resolves the five children in the order close_button,
 * close_button_carousel, leftButton, pager, rightButton. Any missing child aborts binding with a
 * NullPointerException naming that ID, so a returned object always has all five references
 * non-null.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvario.pushsdk.R;

public final class PushsdkCarouselActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * View with ID R.id.close_button; closeButtonCarousel is a different view, with ID
     * R.id.close_button_carousel.
     */
    public final ImageButton closeButton;

    public final ImageButton closeButtonCarousel;

    public final ImageButton leftButton;

    public final ViewPager2 pager;

    public final ImageButton rightButton;

    private PushsdkCarouselActivityBinding(ConstraintLayout rootView, ImageButton closeButton, ImageButton closeButtonCarousel, ImageButton leftButton, ViewPager2 pager, ImageButton rightButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.closeButtonCarousel = closeButtonCarousel;
        this.leftButton = leftButton;
        this.pager = pager;
        this.rightButton = rightButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PushsdkCarouselActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to compute layout parameters during inflation; addView then attaches
     * the root when requested, which requires a non-null parent.
     */
    public static PushsdkCarouselActivityBinding inflate(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pushsdk_carousel_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PushsdkCarouselActivityBinding bind(View rootView) {
        // id tracks the ID currently being resolved; if pager is absent, for instance, id equals
        // R.id.pager when the throw below runs.
        int id = R.id.close_button;
        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.close_button_carousel;
            ImageButton closeButtonCarousel = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButtonCarousel != null) {
                id = R.id.leftButton;
                ImageButton leftButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (leftButton != null) {
                    id = R.id.pager;
                    ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                    if (pager != null) {
                        id = R.id.rightButton;
                        ImageButton rightButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                        if (rightButton != null) {
                            return new PushsdkCarouselActivityBinding((ConstraintLayout) rootView, closeButton, closeButtonCarousel, leftButton, pager, rightButton);
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its full resource name for the message;
        // reaching this line means one of the nested checks failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
