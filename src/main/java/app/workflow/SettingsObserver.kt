package app.workflow

import android.database.ContentObserver
import app.orientation.OrientationController

/**
 * The orientation controller's observer of the auto-rotate setting (in no file; written from its callers:
 * the controller makes it, WebViewFallBackActivity unregisters it). Nothing in the build registers it.
 */
class SettingsObserver(val controller: OrientationController) : ContentObserver(null)
