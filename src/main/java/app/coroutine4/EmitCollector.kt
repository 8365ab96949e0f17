package app.coroutine4

import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import kotlinx.coroutines.flow.FlowCollector

class EmitCollector(
    private val variant: Int,
    private val owner: StartupViewModel,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(value: FlowCollector<Any?>) {
        // Any variant other than 0 or 1 casts secondary to UserDataStoreRepository, throwing
        // ClassCastException for any other type.
        val next: Any? = when (variant) {
            0 -> owner.delegate.fetchData()
            1 -> owner.onboardingShownUseCase.onboardingRepository.source.fetchOnboardingState()
            else -> (owner.resourceHolder.secondary as UserDataStoreRepository).getUser()
        }
        value.emit(next)
    }
}
