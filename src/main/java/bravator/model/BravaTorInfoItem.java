/*
 * Value type that pairs a title TextValue with a subtitle TextValue for one info row. equals
 * compares only those two fields. The icon appears in toString and hashCode only as a constant, so
 * it never tells two instances apart.
 */
package bravator.model;

import com.fennovex.officialmotogp.R;

import app.placeholder.TextValue;

public final class BravaTorInfoItem {

    public final TextValue title;

    public final TextValue subtitle;

    public BravaTorInfoItem(TextValue title, TextValue subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof BravaTorInfoItem) {
            BravaTorInfoItem bravaTorInfoItem = (BravaTorInfoItem) object;
            // Both of this instance's fields are dereferenced, so a null title or subtitle throws
            // here instead of returning false.
            if (this.title.equals(bravaTorInfoItem.title) && this.subtitle.equals(bravaTorInfoItem.subtitle)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BravaTorInfoItem(title=");
        builder.append(this.title);
        builder.append(", subtitle=");
        builder.append(this.subtitle);
        // The icon part is fixed text and is not read from any field.
        builder.append(", iconRes=2131231564)");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // The icon is always the verified drawable
        return Integer.hashCode(R.drawable.ic_verified) + (this.subtitle.hashCode() + this.title.hashCode() * 31) * 31;
    }
}
