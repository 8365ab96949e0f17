/*
 * Pairs a button's label text with the RenriTraClick event it sends, and compares by value. It
 * needs a non-null text and action, because equals and hashCode call methods on both.
 */
package app.eventdetails;

import app.placeholder.TextValue;

public final class HeaderActionButton {
    public final RenriTraClick action;
    public final TextValue text;

    public HeaderActionButton(TextValue textValue, RenriTraClick renriTraClick) {
        this.text = textValue;
        this.action = renriTraClick;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HeaderActionButton) {
                HeaderActionButton headerActionButton = (HeaderActionButton) obj;
                // Since all RenriTraClick instances are equal, equality here depends only on
                // text.
                if (this.text.equals(headerActionButton.text) && this.action.equals(headerActionButton.action)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is 31 times the text hash plus the action hash. With a text hash of 10 and
        // RenriTraClick's fixed hash of 1237, this gives 310 + 1237 = 1547.
        return this.action.hashCode() + (this.text.hashCode() * 31);
    }

    public final String toString() {
        return "HeaderActionButton(text=" + this.text + ", action=" + this.action + ")";
    }
}
