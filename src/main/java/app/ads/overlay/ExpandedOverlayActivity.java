/*
 * Wraps an Activity as an overlay screen. On create, overlay type 4 is rejected by logging,
 * setting result code 4 and finishing, and every other type goes to the parent onCreate.
 */
package app.ads.overlay;

import android.app.Activity;
import android.os.Bundle;

import ky.j0_2;

public final class ExpandedOverlayActivity extends AdOverlayActivity {
    public final int overlayType;

    public ExpandedOverlayActivity(Activity activity, int i) {
        super(activity);
        this.overlayType = i;
    }

    @Override
    public void onCreate(Bundle bundle) {
        switch (this.overlayType) {
            case 4:
                j0_2.k("AdOverlayParcel is null or does not contain valid overlay type.");
                this.resultCode = 4;
                // Returning right after finish keeps super.onCreate from running for the rejected
                // type.
                this.activity.finish();
                return;
            default:
                super.onCreate(bundle);
                return;
        }
    }
}
