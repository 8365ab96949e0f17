package app.tabs;

public final class RenriTraConfirmationScreen extends PurchaseDestination {
    /**
     * Step 0 selects the confirmation title and the path [payment, renritra, confirmation].
     */
    public static final RenriTraConfirmationScreen TIMING_PASS_CONFIRMATION = new RenriTraConfirmationScreen(0);
    public static final String SECTION = "renritra";

    public RenriTraConfirmationScreen(int i) {
        super(i);
    }

    @Override
    public String getSection() {
        return SECTION;
    }
}
