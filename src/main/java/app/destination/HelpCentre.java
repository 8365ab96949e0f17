/*
 * A legal link with its own fixed SDK label; built from a string, it takes kind 0 and returns that
 * string from getExternalUrl.
 */
package app.destination;

public final class HelpCentre extends LegalLink {
    public HelpCentre(int i) {
        super(i);
    }

    private String externalUrl;

    /** The more menu's link; [externalUrl] is the host of the page it opens (kind 0). */
    public HelpCentre(String externalUrl) {
        // The kind is set through LegalLink before the URL is stored; instances made with the int
        // constructor keep a null URL.
        this(0);
        this.externalUrl = externalUrl;
    }

    @Override
    public String getExternalUrl() {
        return externalUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality ignores kind and URL, so any two HelpCentre objects match, as the hashCode of 0
        // requires.
        return this == obj || (obj instanceof HelpCentre);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String getSdkName() {
        return "help centre";
    }

    @Override
    public final String toString() {
        return "HelpCentre(externalUrl=null)";
    }

    @Override
    public final String getVersionName() {
        return null;
    }
}
