/*
 * Tab row item that also supplies a placeholder title.
 */
package app.tabs2;

import app.placeholder.Placeholder;

public interface Header extends TabRowItem {
    Placeholder getTitle();
}
