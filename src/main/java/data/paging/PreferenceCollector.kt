/*
 * Runs one of eleven suspend bodies picked by the case number given at construction, casting
 * follow, setCurrent and the collect arguments to whatever that body needs. Seven bodies emit a
 * store's default value into the FlowCollector passed as it, one emits a combined status, two pass
 * a value to the setCurrent block, and case 9 loads an account. Any number outside 0 to 9 falls to
 * the VideoData default, and a cast that does not match the chosen case throws ClassCastException.
 */
package data.paging

import app.account.SuspendBlock
import app.consent2.CompositeHelper
import app.consent3.ConsentResponseHandler
import app.preferences.PreferencesStore
import app.profile.AccountViewModel
import app.result.LoadFailure
import app.result.LoadSuccess
import app.state.NoStatus
import app.state.Status
import com.fennovex.officialmotogp.common_data.datastore.CommonData
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmsPreferences
import com.fennovex.officialmotogp.in_app_review_domain.entity.InAppReviewPreferences
import com.fennovex.officialmotogp.onboarding_data.datastore.OnboardingPreferences
import com.fennovex.officialmotogp.sso_domain.entity.AnonymousUser
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus
import com.fennovex.officialmotogp.video_common_data.datastore.VideoData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend bodies selected by [case]: fallback emission of stored defaults,
 * picking a combined status and account state updates.
 */
class PreferenceCollector(
    private val case: Int,
    private val follow: Any?,
    private val setCurrent: Any?
) {

    /**
     * Returns the copied state for case 9, and otherwise the result of emit or of the setCurrent
     * block; only cases 2 and 9 read context.
     */
    suspend fun collect(it: Any?, context: Any?): Any? =
        when (case) {
            // Emits the same defaultPreferences value that the store also hands to its DataStore
            // as the default.
            0 -> {
                (it as FlowCollector<Any?>).emit((follow as NotificationPreferencesStore).defaultPreferences)
            }

            1 -> {
                (it as FlowCollector<Any?>).emit((follow as PreferencesStore<AnonymousUser>).defaultValue)
            }

            // Example: the array [NoStatus, A, B] emits A, and an empty or all-NoStatus array
            // emits NoStatus.
            2 -> {
                // First status that differs from NoStatus, otherwise NoStatus
                val current = (context as Array<Status>)
                    .firstOrNull { value -> value != NoStatus }
                    ?: NoStatus
                (it as FlowCollector<Any?>).emit(current)
            }

            // Passes the helper's primary value to the block; it and context are unused.
            3 -> {
                (setCurrent as SuspendBlock<Any?>)
                    .invoke(
                        (follow as CompositeHelper).primary
                    )
            }

            4 -> {
                (it as FlowCollector<Any?>).emit((follow as PreferencesStore<OnboardingPreferences>).defaultValue)
            }

            5 -> {
                (it as FlowCollector<Any?>).emit((follow as PreferencesStore<InAppReviewPreferences>).defaultValue)
            }

            6 -> {
                (setCurrent as SuspendBlock<Any?>)
                    .invoke(
                        (follow as ConsentResponseHandler).current
                    )
            }

            7 -> {
                (it as FlowCollector<Any?>).emit((follow as PreferencesStore<CommonData>).defaultValue)
            }

            8 -> {
                (it as FlowCollector<Any?>).emit((follow as PreferencesStore<EventAlarmsPreferences>).defaultValue)
            }

            // Emits nothing: it loads the account with the current forceRefresh flag, and the
            // state copy keeps the given user, clears isLoading and stores either data or error.
            9 -> {
                val viewModel = follow as AccountViewModel
                val user = context as UserStatus
                when (val result = viewModel.repository.loadAccount(viewModel.forceRefresh.value)) {
                    is LoadSuccess -> viewModel.currentState.copy(user = user, isLoading = false, data = result.data)
                    is LoadFailure -> viewModel.currentState.copy(user = user, isLoading = false, error = result.error)
                }
            }

            else -> {
                (it as FlowCollector<Any?>).emit((follow as PreferencesStore<VideoData>).defaultValue)
            }
        }
}
