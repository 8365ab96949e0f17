package ui;

import android.app.Activity;

/**
 * The in-app SDK's own activity. The SDK enables it when its settings ("enableManifestComponents")
 * or a debuggable build ask for it, and never counts it as one of the app's screens. It shows
 * nothing of its own.
 */
public class SdkActivity extends Activity {
}
