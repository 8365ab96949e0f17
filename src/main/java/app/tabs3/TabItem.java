/*
 * Base for tab descriptors that hold a title string, label and icon resource ids, an optional
 * second icon id and a badge flag.
 */
package app.tabs3;

public abstract class TabItem {
    public final int iconRes;
    public final int labelRes;
    public final boolean hasBadge;
    public final Integer selectedIconRes;
    public final String title;


    public TabItem(String str, int i, int i2, Integer num, int i3) {
        // Bit 8 of the last argument sets the optional icon to null, and this constructor always
        // passes false for hasBadge. For example, 24 gives null and 16 keeps the icon.
        this(str, i, i2, (i3 & 8) != 0 ? null : num, false);
    }


    public TabItem(String str, int i, int i2, Integer num, boolean z) {

        this.title = str;
        this.labelRes = i;
        this.iconRes = i2;
        this.selectedIconRes = num;
        this.hasBadge = z;
    }

}
