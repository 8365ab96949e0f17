/*
 * Binds the menu layout's eight child views to typed final fields: four MenuButtonView entries,
 * two FrameLayouts, a RelativeLayout footer and a ScrollView. Callers can then reach them without
 * repeated lookups. The inflate path adds the layout's views directly into a caller-supplied
 * parent, and that same parent becomes the binding's root, so bind always searches the container
 * rather than a separate inflated view. bind resolves the IDs in a fixed order and stops at the
 * first one it cannot find. An instance is therefore only constructed when all eight fields are
 * non-null.
 */
package com.fennovex.timinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.fennovex.timinglibrary.R;
import com.fennovex.timinglibrary.ui.view.timing.menu.MenuButtonView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMenuBinding implements ViewBinding {
    /**
     * The view handed to bind; on the inflate path this is the parent container itself, not a view
     * created from the layout.
     */
    private final View rootView;

    public final MenuButtonView menuButtonIntermediates;

    public final MenuButtonView menuButtonStanding;

    public final MenuButtonView menuButtonWeather;

    public final MenuButtonView menuButtonWorldstanding;

    public final FrameLayout menuClose;

    public final RelativeLayout menuFooter;

    public final ScrollView menuScrollableContainer;

    public final FrameLayout outsideClickableView;

    private ViewMenuBinding(View rootView, MenuButtonView menuButtonIntermediates,
            MenuButtonView menuButtonStanding, MenuButtonView menuButtonWeather,
            MenuButtonView menuButtonWorldstanding, FrameLayout menuClose,
            RelativeLayout menuFooter, ScrollView menuScrollableContainer,
            FrameLayout outsideClickableView) {
        this.rootView = rootView;
        this.menuButtonIntermediates = menuButtonIntermediates;
        this.menuButtonStanding = menuButtonStanding;
        this.menuButtonWeather = menuButtonWeather;
        this.menuButtonWorldstanding = menuButtonWorldstanding;
        this.menuClose = menuClose;
        this.menuFooter = menuFooter;
        this.menuScrollableContainer = menuScrollableContainer;
        this.outsideClickableView = outsideClickableView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A parent is mandatory because the layout's views are placed straight into it. A null parent
     * fails before any inflation with a NullPointerException whose message is just "parent".
     */
    public static ViewMenuBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The inflater's return value is not kept; bind searches parent, which now holds the newly
        // added children.
        inflater.inflate(R.layout.view_menu, parent);
        return bind(parent);
    }

    /**
     * Fails with a NullPointerException naming the first ID not found. A view found under an ID
     * but of a different class fails its cast with ClassCastException instead.
     */
    public static ViewMenuBinding bind(View rootView) {
        // Holds the ID of the current lookup so the error path can name it; for example, if
        // menuClose is absent, id still equals R.id.menuClose when control leaves the block.
        int id;
        // This labeled block lets each failed lookup jump past the constructor to the single error
        // path below, instead of repeating the throw eight times.
        missingId: {
            id = R.id.menuButtonIntermediates;
            MenuButtonView menuButtonIntermediates = (MenuButtonView) ViewBindings.findChildViewById(rootView, id);
            if (menuButtonIntermediates == null) {
                break missingId;
            }

            id = R.id.menuButtonStanding;
            MenuButtonView menuButtonStanding = (MenuButtonView) ViewBindings.findChildViewById(rootView, id);
            if (menuButtonStanding == null) {
                break missingId;
            }

            id = R.id.menuButtonWeather;
            MenuButtonView menuButtonWeather = (MenuButtonView) ViewBindings.findChildViewById(rootView, id);
            if (menuButtonWeather == null) {
                break missingId;
            }

            id = R.id.menuButtonWorldstanding;
            MenuButtonView menuButtonWorldstanding = (MenuButtonView) ViewBindings.findChildViewById(rootView, id);
            if (menuButtonWorldstanding == null) {
                break missingId;
            }

            id = R.id.menuClose;
            FrameLayout menuClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (menuClose == null) {
                break missingId;
            }

            id = R.id.menuFooter;
            RelativeLayout menuFooter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (menuFooter == null) {
                break missingId;
            }

            id = R.id.menu_scrollable_container;
            ScrollView menuScrollableContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (menuScrollableContainer == null) {
                break missingId;
            }

            id = R.id.outsideClickableView;
            FrameLayout outsideClickableView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (outsideClickableView == null) {
                break missingId;
            }

            // Reached only after every lookup returned a view, so no field of the binding is ever
            // null.
            return new ViewMenuBinding(rootView, menuButtonIntermediates, menuButtonStanding, menuButtonWeather, menuButtonWorldstanding, menuClose, menuFooter, menuScrollableContainer, outsideClickableView);
        }
        // Turns the numeric ID into its full resource name so the message is readable; this relies
        // on the ID being defined in the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
