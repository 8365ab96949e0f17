/*
 * Sends personalised campaign analytics for a user and records later clicks against the campaign
 * it received. Label 0 asks for campaigns and stores a follow-up body on the shared
 * UserAnalyticsTracker. Any other label reuses that stored body, so a click is sent only after a
 * fetch on the same tracker has set it.
 */
package app.lookup.flow

import com.fennovex.officialmotogp.sso_domain.entity.UserStatus
import com.fennovex.officialmotogp.video_common_data.response.CampaignStat
import com.fennovex.officialmotogp.video_common_data.response.Catalog
import com.fennovex.officialmotogp.video_common_data.response.Flags
import com.fennovex.officialmotogp.video_common_data.response.Interaction
import com.fennovex.officialmotogp.video_common_data.response.PersonaliseVideoAnalyticBodyDTO
import com.fennovex.officialmotogp.video_common_data.response.PersonaliseVideosBodyDTO
import com.fennovex.officialmotogp.video_common_data.response.Source
import java.util.Locale

class CampaignTrackingTask(
    private val repositories: UserAnalyticsTracker,
    private val user: UserStatus,
    private val source: String,
    private val label: Int
) {
    suspend fun invoke(): Any? =
        when (label) {
            0 -> fetchCampaigns()
            else -> trackClick()
        }

    private suspend fun fetchCampaigns(): Any? {
        val dto = repositories.sessionProvider.fetchCampaigns(
            PersonaliseVideosBodyDTO(
                Interaction("Mobile - getCampaigns"),
                Source(
                    source,
                    Language.values().find { Locale.getDefault().toString() == it.code }?.code
                        ?: "en_GB"
                ),
                UserAnalyticsTracker.buildUserData(repositories, user)
            )
        )
        // This is built from the first campaign only. With no campaigns, its name and experience
        // id are null, and control starts as false.
        repositories.personaliseBody = PersonaliseVideoAnalyticBodyDTO(
            dto.campaigns?.firstOrNull()?.campaignName,
            listOf(
                CampaignStat(
                    null,
                    false,
                    dto.campaigns?.firstOrNull()?.experienceId,
                    null
                )
            ),
            Flags(),
            Interaction(dto.campaigns?.firstOrNull()?.campaignName),
            Source(null, null)
        )
        return repositories.profileRepository.postAnalytics(dto)
    }

    private suspend fun trackClick(): Any? {
        // The stored body is changed in place: control and experience id are kept from its first
        // stat, and the whole stats list is replaced by one Click entry for this source.
        repositories.personaliseBody?.let { body ->
            body.userData = UserAnalyticsTracker.buildUserData(repositories, user)
            body.stats =
                listOf(
                    CampaignStat(
                        Catalog(listOf(source)),
                        body.stats?.firstOrNull()?.control,
                        body.stats?.firstOrNull()?.experienceId,
                        "Click"
                    )
                )
        }
        // Returns Unit once the click is sent, or null without any call when no body has been
        // stored.
        return repositories.personaliseBody?.let {
            repositories.sessionProvider.trackCampaign(it)
            Unit
        }
    }
}
