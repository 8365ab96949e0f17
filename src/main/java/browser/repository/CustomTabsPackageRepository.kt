package browser.repository

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/** The browser package that opens custom tabs on this device (null: none), chosen at the app's start. */
class CustomTabsPackageRepository(val context: Context) {
    val packageName = MutableStateFlow<String?>(null)
}
