/*
 * ScreenState that can also hand out its current list of items.
 */
package app.list;

import java.util.List;

import app.mvi.ScreenState;

public interface ItemSource extends ScreenState {
    List getItems();
}
