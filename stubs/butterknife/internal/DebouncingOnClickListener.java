package butterknife.internal;

import android.view.View;

/**
 * Stand-in for ButterKnife 7's click listener (no registry serves its runtime): one flag shared
 * by every instance lets a click through and ignores the further clicks on any bound view until
 * the main loop has run the message posted with it, so a double tap acts once.
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static boolean enabled = true;

    private static final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
