/*
 * Wraps the inflated activity_pushsdk layout, whose root view is itself a FragmentContainerView,
 * so the root and the one exposed field point at the same view. Callers either inflate the layout
 * through inflate, which delegates to bind, or pass an existing view to bind.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.selvario.pushsdk.R;

public final class ActivityPushsdkBinding implements ViewBinding {
    private final FragmentContainerView rootView;

    public final FragmentContainerView fragmentContainerView;

    private ActivityPushsdkBinding(FragmentContainerView rootView, FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @Override
    public FragmentContainerView getRoot() {
        return this.rootView;
    }

    public static ActivityPushsdkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only to resolve layout parameters, then attaches the root by
     * hand afterwards; parent must be non-null when attachToParent is true.
     */
    public static ActivityPushsdkBinding inflate(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pushsdk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPushsdkBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // There is no child lookup here: the root is cast directly, so a root of another type
        // throws ClassCastException.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;
        return new ActivityPushsdkBinding((FragmentContainerView) rootView, fragmentContainerView);
    }
}
