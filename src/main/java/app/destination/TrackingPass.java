/*
 * A legal link always at kind 2, so the inherited platform label takes LegalLink's default branch;
 * variant chooses the SDK name.
 */
package app.destination;

public final class TrackingPass extends LegalLink {
    public static final TrackingPass TIMING_PASS = new TrackingPass(0);
    public static final TrackingPass VIDEO_PASS = new TrackingPass(1);
    public final int variant;

    public TrackingPass(int i) {
        super(2);
        this.variant = i;
    }

    @Override
    public final String getSdkName() {
        // Variant 0 gives one name; 1 and every other value give the other.
        switch (this.variant) {
            case 0:
                return "renritra";
            default:
                return "videopass";
        }
    }
}
