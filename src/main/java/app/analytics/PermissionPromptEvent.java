/*
 * Abstract permission prompt event whose constructor always passes 2 to OnboardingEvent and maps
 * its own kind to the type getType returns.
 */
package app.analytics;

public abstract class PermissionPromptEvent extends OnboardingEvent {
    @Override
    public final String getType() {
        switch (kind) {
            case 0:
                return type;
            default:
                return type;
        }
    }

    public PermissionPromptEvent(int kind) {
        super(2);
        this.kind = kind;
        switch (kind) {
            // Kind 1 yields "notifications"; any other value, such as the 0 used by NotNowItem and
            // ProceedItem, yields "location".
            case 1:
                type = "notifications";
                return;
            default:
                type = "location";
        }
    }

    public final int kind;
    public final String type;
}
