/*
 * Data for a dropdown: the item list, the selected item id and whether loading is in progress,
 * with equality, hash and string all built from those three fields.
 */
package app.dropdown;

import java.util.ArrayList;

public final class DropDownMenuData {
    public final ArrayList items;
    public final int selectedItemId;
    public final boolean isLoading;

    public DropDownMenuData(ArrayList items, int selectedItemId, boolean isLoading) {
        this.items = items;
        this.selectedItemId = selectedItemId;
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DropDownMenuData) {
                DropDownMenuData other = (DropDownMenuData) obj;
                // Items are compared with ArrayList.equals, so element order matters; a null items
                // list in this object throws NullPointerException.
                if (this.items.equals(other.items) && this.selectedItemId == other.selectedItemId && this.isLoading == other.isLoading) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the items hash by 31, combines it with selectedItemId through
        // HashHelper.combineInt, then adds the Boolean hash of isLoading.
        int c = animation.HashHelper.combineInt(this.selectedItemId, this.items.hashCode() * 31, 31);
        return Boolean.hashCode(this.isLoading) + c;
    }

    @Override
    public final String toString() {
        return animation.HashHelper.appendBoolean(new StringBuilder("DropDownMenuData(items=")
                .append(this.items).append(", selectedItemId=").append(this.selectedItemId).append(", isLoading="), this.isLoading, ")");
    }
}
