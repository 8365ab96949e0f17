/*
 * Loads one value from the StartupViewModel and emits it to the given collector. The variant picks
 * the source: 0 for delegate data, 1 for onboarding state, and any other value for the adapter's
 * latest value. The emit happens only after the load returns.
 */
package app.coroutine4

import app.dispatch7.DispatchAdapter
import app.sessions.init.FlowCollector2

class EmitCollector(
    private val variant: Int,
    private val owner: StartupViewModel,
) : suspend (FlowCollector2<Any?>) -> Unit {
    override suspend fun invoke(value: FlowCollector2<Any?>) {
        val next: Any? = when (variant) {
            0 -> owner.delegate.fetchData()
            1 -> owner.onboardingShownUseCase.onboardingRepository.source.fetchOnboardingState()
            else -> (owner.resourceHolder.secondary as DispatchAdapter).loadLatest()
        }
        value.emit(next)
    }
}
