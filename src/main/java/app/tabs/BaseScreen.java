/*
 * Maps a section number to a first path segment and an analytics name, and serves those as the
 * screen's path and route name. Subclasses pass the section to the constructor, then either keep
 * the one-segment path or build a longer one from pathSegments. getTitle is left to them. Both
 * getters read only the fields set at construction.
 */
package app.tabs;

import kotlin.collections.CollectionsKt;
import java.util.List;

public abstract class BaseScreen extends Destination {
    public final int sectionType;
    public final String analyticsName;
    public final List pathSegments;

    public BaseScreen(Tab tab) {
        // Takes the section number from the tab and then follows the int constructor.
        this(tab.getSection());
    }

    public BaseScreen(int i) {
        this.sectionType = i;
        // The path segment and the analytics name differ for 4 ("payment" and "ecommerce") and for
        // 7 ("videopass" and "video"); for the other sections they match.
        switch (i) {
            case 1:
                this.pathSegments = CollectionsKt.listOf("news");
                this.analyticsName = "news";
                return;
            case 2:
                this.pathSegments = CollectionsKt.listOf("onboarding");
                this.analyticsName = "onboarding";
                return;
            case 3:
                this.pathSegments = CollectionsKt.listOf("profile");
                this.analyticsName = "profile";
                return;
            case 4:
                this.pathSegments = CollectionsKt.listOf("payment");
                this.analyticsName = "ecommerce";
                return;
            case 5:
                this.pathSegments = CollectionsKt.listOf("results");
                this.analyticsName = "results";
                return;
            case 6:
                this.pathSegments = CollectionsKt.listOf("sso");
                this.analyticsName = "sso";
                return;
            case 7:
                this.pathSegments = CollectionsKt.listOf("videopass");
                this.analyticsName = "video";
                return;
            // Any other number, including 0 and negatives, gives the path [videos] and the name
            // "video".
            default:
                this.pathSegments = CollectionsKt.listOf("videos");
                this.analyticsName = "video";
                return;
        }
    }

    @Override
    public String getRouteName() {
        // Every branch returns analyticsName, so the route name is that name for any section; for
        // example, section 4 gives "ecommerce".
        switch (this.sectionType) {
            case 0:
                return this.analyticsName;
            case 1:
                return this.analyticsName;
            case 2:
                return this.analyticsName;
            case 3:
                return this.analyticsName;
            case 4:
                return this.analyticsName;
            case 5:
                return this.analyticsName;
            case 6:
                return this.analyticsName;
            default:
                return this.analyticsName;
        }
    }

    @Override
    public List getPathSegments() {
        // Every branch returns the same list, the one-segment list chosen in the constructor.
        switch (this.sectionType) {
            case 0:
                return this.pathSegments;
            case 3:
                return this.pathSegments;
            default:
                return this.pathSegments;
        }
    }
}
