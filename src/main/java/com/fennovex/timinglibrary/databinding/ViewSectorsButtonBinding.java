/*
 * Binds the sectors button layout's label TextView and arrow ImageView. The layout is inflated
 * directly into a parent, and bind searches that parent for both IDs. Construction happens only if
 * both are present; otherwise a NullPointerException names the first missing one.
 */
package com.fennovex.timinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovex.timinglibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSectorsButtonBinding implements ViewBinding {
    private final View rootView;

    public final TextView intermediateTypeText;

    public final ImageView ivArrow;

    private ViewSectorsButtonBinding(View rootView, TextView intermediateTypeText,
            ImageView ivArrow) {
        this.rootView = rootView;
        this.intermediateTypeText = intermediateTypeText;
        this.ivArrow = ivArrow;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent argument is required; a null parent throws with message "parent". The parent, not
     * an inflated child, becomes the binding's root.
     */
    public static ViewSectorsButtonBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_sectors_button, parent);
        return bind(parent);
    }

    public static ViewSectorsButtonBinding bind(View rootView) {
        int id;
        // intermediateTypeText is resolved before ivArrow, so a layout lacking both is reported as
        // missing intermediateTypeText.
        missingId: {
            id = R.id.intermediateTypeText;
            TextView intermediateTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (intermediateTypeText == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            // A view under this ID that is not an ImageView would fail the cast with
            // ClassCastException rather than reach the null check.
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            return new ViewSectorsButtonBinding(rootView, intermediateTypeText, ivArrow);
        }
        // id holds whichever lookup failed last, so the message names the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
