/*
 * Value holder for a text paired with the fixed play icon. Equality depends only on the text,
 * since the icon never varies.
 */
package app.ui.compose2;

import app.coroutines.CoroutineContextHelper;

import app.collections.StringFormatter;

import com.fennovex.officialmotogp.R;

public final class IconTextItem extends CoroutineContextHelper {
    public final String text;

    /**
     * text must not be null, because equals and hashCode call its methods.
     */
    public IconTextItem(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof IconTextItem && this.text.equals(((IconTextItem) other).text);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The icon's hash is a constant term, so two items with equal text always hash alike.
        return this.text.hashCode() + (Integer.hashCode(R.drawable.ic_play) * 31);
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("IconText(icon=2131231485, text=", this.text, ")");
    }

    @Override
    public final Integer getIcon() {
        return R.drawable.ic_play;
    }

    @Override
    public final String getText() {
        return this.text;
    }
}
