/*
 * Binds the menu button layout's single TextView. The layout is inflated into a given parent, and
 * that parent is used as the root for the lookup. If the TextView is absent, a
 * NullPointerException names its ID.
 */
package com.fennovex.timinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennovex.timinglibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMenuButtonBinding implements ViewBinding {
    private final View rootView;

    public final TextView menuButtonText;

    private ViewMenuButtonBinding(View rootView, TextView menuButtonText) {
        this.rootView = rootView;
        this.menuButtonText = menuButtonText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A null parent throws at once with message "parent". Otherwise the layout is added into
     * parent, and the same parent is passed to bind.
     */
    public static ViewMenuButtonBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_menu_button, parent);
        return bind(parent);
    }

    public static ViewMenuButtonBinding bind(View rootView) {
        int id;
        // With only one lookup, a break here can only ever report menuButtonText as missing.
        missingId: {
            id = R.id.menuButtonText;
            TextView menuButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (menuButtonText == null) {
                break missingId;
            }

            // Only reached when the text view was found.
            return new ViewMenuButtonBinding(rootView, menuButtonText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
