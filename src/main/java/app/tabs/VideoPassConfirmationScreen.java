/*
 * Purchase step 0 in the section "videopass", giving the confirmation title, the path [payment,
 * videopass, confirmation] and the route name "ecommerce".
 */
package app.tabs;

public final class VideoPassConfirmationScreen extends PurchaseDestination {
    public static final VideoPassConfirmationScreen VIDEO_PASS_CONFIRMATION = new VideoPassConfirmationScreen(0);
    public static final String SECTION = "videopass";

    public VideoPassConfirmationScreen(int i) {
        super(i);
    }

    @Override
    public String getSection() {
        return SECTION;
    }
}
