/*
 * Purchase step 2 takes the sign-in branch; with the section "renritra", its path starts [payment,
 * renritra].
 */
package app.tabs;

public final class RenriTraSignInScreen extends PurchaseDestination {
    public static final RenriTraSignInScreen TIMING_PASS_SIGN_IN = new RenriTraSignInScreen(2);
    public static final String SECTION = "renritra";

    public RenriTraSignInScreen(int i) {
        super(i);
    }

    @Override
    public String getSection() {
        return SECTION;
    }
}
