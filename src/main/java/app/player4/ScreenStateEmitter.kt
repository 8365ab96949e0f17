package app.player4

import app.sessions.init.FlowCollector2

// Variant 0 emits the current SSO state, any other variant records tracking and emits Unit.
private class ScreenStateEmitter(
    private val viewModel: LoginViewModel,
    private val `$id`: Int
) {
    suspend operator fun invoke(collector: FlowCollector2) {
        when (`$id`) {
            0 -> {
                // Only the first value is taken, so later SSO state changes are not forwarded;
                // null is emitted if the flow ends empty.
                val value = viewModel.ssoClient.state.firstOrNull()
                collector.emit(value)
            }
            else -> {
                // Tracking is recorded as false before Unit is emitted, so collectors see Unit
                // only after this call returns.
                viewModel.settingsRepository.recordTracking(false)
                collector.emit(Unit)
            }
        }
    }
}
