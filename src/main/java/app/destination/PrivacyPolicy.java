/*
 * A legal link with a fixed getSdkName label; its string constructor fixes kind 0 and keeps the
 * URL that getExternalUrl hands back.
 */
package app.destination;

public final class PrivacyPolicy extends LegalLink {
    public PrivacyPolicy(int i) {
        super(i);
    }

    private String externalUrl;

    /** The more menu's link; [externalUrl] is the host of the page it opens (kind 0). */
    public PrivacyPolicy(String externalUrl) {
        // LegalLink receives kind 0 before the URL field is assigned; objects from the int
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
        // All PrivacyPolicy instances compare equal, whatever their kind or URL, so the fixed
        // hashCode of 0 stays consistent.
        return this == obj || (obj instanceof PrivacyPolicy);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String getSdkName() {
        return "privacy policy";
    }

    @Override
    public final String toString() {
        return "PrivacyPolicy(externalUrl=null)";
    }

    @Override
    public final String getVersionName() {
        return null;
    }
}
