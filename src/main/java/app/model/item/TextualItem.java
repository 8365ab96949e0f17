/*
 * Read-only view of an item's text, count and image filter.
 */
package app.model.item;

import app.filters.BaseFilter;
import app.placeholder.TextValue;

public interface TextualItem {
    TextValue getText();

    Integer getCount();

    BaseFilter getImage();
}
