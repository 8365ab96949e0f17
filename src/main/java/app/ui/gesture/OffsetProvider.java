/*
 * Declares how to compute a packed offset from a widget context and a vertical padding.
 */
package app.ui.gesture;

import app.widgets.WidgetContext;

public interface OffsetProvider {
    long calculateOffset(WidgetContext context, int verticalPadding);
}
