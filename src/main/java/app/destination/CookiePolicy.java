/*
 * A legal link whose getSdkName returns a fixed label; the string constructor sets kind 0 and
 * stores the URL that getExternalUrl returns.
 */
package app.destination;

public final class CookiePolicy extends LegalLink {

    public CookiePolicy(int i) {
        super(i);
    }

    private String externalUrl;

    /** The more menu's link; [externalUrl] is the host of the page it opens (kind 0). */
    public CookiePolicy(String externalUrl) {
        // Delegating first lets LegalLink fix kind, so only the int constructor leaves the URL
        // null.
        this(0);
        this.externalUrl = externalUrl;
    }

    @Override
    public String getExternalUrl() {
        return externalUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        // Every CookiePolicy equals every other one whatever its kind or URL, which keeps it
        // consistent with the constant hashCode.
        return this == obj || (obj instanceof CookiePolicy);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String getSdkName() {
        return "cookie policy";
    }

    @Override
    public final String toString() {
        return "CookiePolicy(externalUrl=null)";
    }

    @Override
    public final String getVersionName() {
        return null;
    }
}
