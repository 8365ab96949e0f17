/*
 * Binds the rider layout's name and number TextViews to typed fields. The layout is inflated into
 * a required parent, which then serves as the root for lookups. Any absent ID ends binding with a
 * NullPointerException carrying that ID's resource name.
 */
package com.fennovex.timinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennovex.timinglibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewRiderBinding implements ViewBinding {
    private final View rootView;

    public final TextView nameCell;

    public final TextView numberTextView;

    private ViewRiderBinding(View rootView, TextView nameCell, TextView numberTextView) {
        this.rootView = rootView;
        this.nameCell = nameCell;
        this.numberTextView = numberTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A null parent is rejected with a NullPointerException "parent" before inflation. After
     * inflation, bind works on parent rather than on a new child view.
     */
    public static ViewRiderBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_rider, parent);
        return bind(parent);
    }

    public static ViewRiderBinding bind(View rootView) {
        int id;
        // nameCell is checked before numberTextView, so when neither exists the message reports
        // nameCell.
        missingId: {
            id = R.id.nameCell;
            TextView nameCell = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameCell == null) {
                break missingId;
            }

            id = R.id.numberTextView;
            TextView numberTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (numberTextView == null) {
                break missingId;
            }

            // Constructed only when both text views were located.
            return new ViewRiderBinding(rootView, nameCell, numberTextView);
        }
        // Resolves the last attempted ID to its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
