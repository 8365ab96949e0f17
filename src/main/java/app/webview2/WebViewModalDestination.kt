package app.webview2

import app.model.ModalInputPayload

data class WebViewModalDestination(val data: ModalInputPayload) : ModalCampaign() {
    override val route: String
        get() = "webViewModal"
    /**
     * Taken from the payload's map on every read.
     */
    override val params: Map<String, Any>
        get() = data.toMap()

    override fun toString(): String = "WebViewModal(data=$data)"
}
