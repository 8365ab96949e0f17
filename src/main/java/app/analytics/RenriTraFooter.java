package app.analytics;

public final class RenriTraFooter extends OnboardingEvent {
    /**
     * Same type and position strings as RenriTraFooterItem. Only the kind differs: 6 here
     * instead of 5.
     */
    public static final RenriTraFooter INSTANCE = new RenriTraFooter(6);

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

    public RenriTraFooter(int kind) {
        super(kind);
    }
}
