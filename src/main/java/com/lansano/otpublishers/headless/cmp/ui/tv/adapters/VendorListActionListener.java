/*
 * Declares callbacks to set an item's state, clear the selection or select an item, each by list
 * position.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

public interface VendorListActionListener {
    void setItemState(int position, boolean newState, boolean isAlwaysActive);

    void clearSelection();

    void selectItem(int position);

}
