/*
 * Binds the pushsdk_poll_activity layout, a ConstraintLayout root with a close ImageButton and a
 * WebView. inflate builds the tree and returns through bind, which looks up close_button and then
 * webView, throwing on the first one absent.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvario.pushsdk.R;

public final class PushsdkPollActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageButton closeButton;

    public final WebView webView;

    private PushsdkPollActivityBinding(ConstraintLayout rootView, ImageButton closeButton, WebView webView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PushsdkPollActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached; when attachToParent is true it is added explicitly, so
     * parent must not be null then.
     */
    public static PushsdkPollActivityBinding inflate(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pushsdk_poll_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order matters for the error: with both children missing, the message names
     * close_button, not webView.
     */
    public static PushsdkPollActivityBinding bind(View rootView) {
        int id = R.id.close_button;
        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                // The cast to ConstraintLayout runs only once both children exist; another root
                // type throws ClassCastException.
                return new PushsdkPollActivityBinding((ConstraintLayout) rootView, closeButton, webView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
