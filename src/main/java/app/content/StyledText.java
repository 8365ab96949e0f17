/*
 * Pairs a text string with an AppLogger-typed style; both fields are fixed at construction.
 */
package app.content;

import app.workflow.AppLogger;

public final class StyledText {
    public final AppLogger style;
    public final String text;

    public StyledText(AppLogger style, String text) {
        this.style = style;
        this.text = text;
    }
}
