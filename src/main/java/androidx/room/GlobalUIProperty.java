/*
 * Holds a link colour and an underline flag, and its toString output depends on kind, which the
 * constructor fixes. The outputs are Object's default text, an OTGlobalUIProperty{...} listing, or
 * an Applink or Unclassified label.
 */
package androidx.room;

public final class GlobalUIProperty {
    public final int kind;
    public String linkColor;
    public boolean shouldShowLinkUnderline;

    public GlobalUIProperty(boolean shouldShowLinkUnderline, String linkColor) {
        this.kind = 0;
        this.shouldShowLinkUnderline = shouldShowLinkUnderline;
        this.linkColor = linkColor;
    }

    /**
     * Both fields keep their defaults, null and false, unless they are assigned later.
     */
    public GlobalUIProperty() {
        this.kind = 1;
    }

    /**
     * Takes the first constructor's parameter types in reverse order, and here the boolean picks
     * the Applink label.
     */
    public GlobalUIProperty(String linkColor, boolean applink) {
        this.kind = 2;
        this.linkColor = linkColor;
        this.shouldShowLinkUnderline = applink;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return super.toString();
            case 1:
                StringBuilder sb = new StringBuilder("OTGlobalUIProperty{shouldShowlinkUnderline=");
                sb.append(this.shouldShowLinkUnderline);
                sb.append(", linkColor='");
                return animation.HashHelper.appendParts(sb, this.linkColor, "'}");
            default:
                String str = this.linkColor;
                // For example, ("red", true) gives Applink(red), while a null linkColor with false
                // gives just Unclassified.
                String str2 = shouldShowLinkUnderline ? "Applink" : "Unclassified";
                if (str != null) {
                    return str2 + "(" + str + ")";
                }
                return str2;
        }
    }
}
