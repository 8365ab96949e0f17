/*
 * Two distinct shared NavigationBase instances, first and second, told apart only by identity.
 */
package app.eventdetails;

public final class BannerSection extends NavigationBase {
    public static final BannerSection first = new BannerSection();
    public static final BannerSection second = new BannerSection();
}
