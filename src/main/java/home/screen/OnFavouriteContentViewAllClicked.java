/*
 * Click action that carries a detail-item count and is compared by value. Two instances are equal
 * exactly when their numDetailItems match, and hashCode agrees, so two instances built with 5
 * compare equal and hash alike.
 */
package home.screen;

import app.common.Helpers;

import app.mvi.UiEvent;

public final class OnFavouriteContentViewAllClicked extends FavouritesAction implements UiEvent {
    public final int numDetailItems;

    public OnFavouriteContentViewAllClicked(int i) {
        this.numDetailItems = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnFavouriteContentViewAllClicked)) {
            return false;
        }
        return this.numDetailItems == ((OnFavouriteContentViewAllClicked) obj).numDetailItems;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.numDetailItems);
    }

    @Override
    public final String toString() {
        // Helpers.concat assembles the text from the count plus the fixed prefix and suffix.
        return Helpers.concat(this.numDetailItems, "OnFavouriteContentViewAllClicked(numDetailItems=", ")");
    }
}
