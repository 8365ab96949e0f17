package app.analytics;

public final class RenriTraFooterItem extends OnboardingEvent {
    /**
     * Type "renritra", position "footer". The shared instance uses kind 5; RenriTraFooter has
     * the same strings with kind 6.
     */
    public static final RenriTraFooterItem INSTANCE = new RenriTraFooterItem(5);

    public static final String title;
    public static final String footerText;

    @Override
    public final String getPosition() {
        return footerText;
    }

    @Override
    public final String getType() {
        return title;
    }

    static {
        title = "renritra";
        footerText = "footer";
    }

    public RenriTraFooterItem(int kind) {
        super(kind);
    }
}
