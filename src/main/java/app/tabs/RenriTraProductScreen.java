package app.tabs;

public final class RenriTraProductScreen extends PurchaseDestination {
    /**
     * Step 1 gives the product title and the path [payment, renritra, product].
     */
    public static final RenriTraProductScreen TIMING_PASS_PRODUCT = new RenriTraProductScreen(1);
    public static final String SECTION = "renritra";

    public RenriTraProductScreen(int i) {
        super(i);
    }

    @Override
    public String getSection() {
        return SECTION;
    }
}
