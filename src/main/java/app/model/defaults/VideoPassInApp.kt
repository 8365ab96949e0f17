/*
 * Describes the closable modal at route in_app_video_pass_modal; its parameters are exactly the
 * map from the ModalInputPayload, which by default is built from InAppModalData(null).
 */
package app.model.defaults

import app.model.ModalInputPayload

import com.fennovex.officialmotogp.inapp_purchases.entity.InAppModalData

data class VideoPassInApp(
    val data: ModalInputPayload = ModalInputPayload(InAppModalData(null), InAppModalData.serializer())
) : ApplyAlarmPreferencesContinuation() {
    private val screenName = "in_app_video_pass_modal"
    private val closable = true

    override fun isClosable(): Boolean = closable
    override fun getParams(): Map<String, Any?> = data.toMap()
    override val route: String
        get() = screenName
}
