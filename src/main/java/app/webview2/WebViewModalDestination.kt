/*
 * Modal web view destination whose navigation params come straight from the payload's toMap(); the
 * route is fixed as "webViewModal" and dark mode is always off.
 */
package app.webview2

import app.defaults.NullableDefaultsBase
import app.model.ModalInputPayload

data class WebViewModalDestination(val data: ModalInputPayload) : NullableDefaultsBase(0) {
    override val isDarkMode: Boolean
        get() = false
    override val route: String
        get() = "webViewModal"
    override val params: Map<String, Any>
        get() = data.toMap()

    override fun toString(): String = "WebViewModal(data=$data)"
}
