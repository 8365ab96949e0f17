/*
 * Binds the messages layout's close ImageView and message TextView to typed fields. inflate places
 * the layout into a required parent and binds that parent as root. bind stops at the first absent
 * ID and reports its resource name in a NullPointerException.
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

public final class ViewMessagesBinding implements ViewBinding {
    private final View rootView;

    public final ImageView closeImageView;

    public final TextView messagesTextView;

    private ViewMessagesBinding(View rootView, ImageView closeImageView,
            TextView messagesTextView) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.messagesTextView = messagesTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Needs a non-null parent because no standalone root view is created; the parent receives the
     * layout's views and is what bind searches.
     */
    public static ViewMessagesBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_messages, parent);
        return bind(parent);
    }

    public static ViewMessagesBinding bind(View rootView) {
        int id;
        // Lookups run closeImageView first, then messagesTextView. If both are missing, the error
        // names closeImageView, because the first failure exits the block.
        missingId: {
            id = R.id.closeImageView;
            ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.messagesTextView;
            TextView messagesTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messagesTextView == null) {
                break missingId;
            }

            // Both views were found, so neither field of the returned binding is null.
            return new ViewMessagesBinding(rootView, closeImageView, messagesTextView);
        }
        // id still holds the failing lookup's ID here, which gives the message its precise
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
