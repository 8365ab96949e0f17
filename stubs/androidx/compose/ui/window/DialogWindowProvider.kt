// Stand-in for Compose for Android's DialogWindowProvider (not served): a view that knows the window of the
// dialog it stands in. Nothing here implements it (no Android dialogs are composed); the system UI controller
// (accompanist) asks for it to find a dialog's window before the Activity's.
package androidx.compose.ui.window

import android.view.Window

interface DialogWindowProvider {
    val window: Window
}
