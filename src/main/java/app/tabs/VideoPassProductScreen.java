/*
 * Purchase step 1 in the section "videopass", giving the product title, the path [payment,
 * videopass, product] and the route name "ecommerce".
 */
package app.tabs;

public final class VideoPassProductScreen extends PurchaseDestination {
    public static final VideoPassProductScreen VIDEO_PASS_PRODUCT = new VideoPassProductScreen(1);
    public static final String SECTION = "videopass";

    public VideoPassProductScreen(int i) {
        super(i);
    }

    @Override
    public String getSection() {
        return SECTION;
    }
}
