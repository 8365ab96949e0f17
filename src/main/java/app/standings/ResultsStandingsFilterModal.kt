/*
 * Describes the results standings filter modal screen as a fixed route plus params merged from the
 * launcher and payload maps.
 */
package app.standings

import app.model.ModalInputPayload
import app.modal.feature.ModalFeatureLauncher

data class ResultsStandingsFilterModal(
        val launcher: ModalFeatureLauncher,
        val data: ModalInputPayload,
) : BaseScreenParams() {
    override val route: String
        get() = "results_standings_modal"
    /**
     * On a key clash, the payload's value replaces the launcher's.
     */
    override val params: Map<String, Any?>
        get() = launcher.toParamMap() + data.toMap()
}
