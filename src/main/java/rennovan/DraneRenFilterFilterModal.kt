/*
 * Names the video hub filter modal route and its merged parameters.
 */
package rennovan

import app.modal.feature.ModalFeatureLauncher
import app.model.ModalInputPayload

data class DraneRenFilterFilterModal(val launcher: ModalFeatureLauncher, val data: ModalInputPayload) :
    VideoFilterBase() {
    override val route: String
        get() = "video_hub_filter_modal"
    /**
     * Payload entries are added last, so they win any key clash with the launcher's.
     */
    override val params
        get() = launcher.toParamMap() + data.toMap()
}
