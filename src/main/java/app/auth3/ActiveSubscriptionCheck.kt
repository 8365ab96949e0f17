/*
 * Asks the repository for the active subscriptions of one vault alias, and returns true only when
 * the first returned service message has a validity window that contains the current time.
 */
package app.auth3

import app.util.now
import app.util.toLocalDateTimeOrNow
import com.fennovex.officialmotogp.sso_data.request.GetActiveSubscriptionsRequestDTO
import com.fennovex.officialmotogp.sso_data.request.GetActiveSubscriptionsRequestMessage
import kotlinx.datetime.LocalDateTime

internal suspend fun ActiveSubscriptionCheck(
    collector: TrackerDependencies,
    vaultAlias: String
): Boolean {
    // A null message or an empty service list yields false instead of an error.
    val result =
        collector.repository.getActiveSubscriptions(GetActiveSubscriptionsRequestDTO(GetActiveSubscriptionsRequestMessage(vaultAlias)))
    // Throws IllegalArgumentException when the code is exactly "0"; a null message or a null code
    // passes this check.
    require(result.message?.responseCode != "0") { "Invalid response code" }
    // The subscription is active only while now lies strictly between its start and its end of validity.
    return result.message?.accountServiceMessage?.firstOrNull()?.let { messageDto ->
        val endTime = LocalDateTime.toLocalDateTimeOrNow(messageDto.validityTill)
        val startTime = LocalDateTime.toLocalDateTimeOrNow(messageDto.startDateInMillis)
        LocalDateTime.now() > startTime && LocalDateTime.now() < endTime
    } ?: false
}
