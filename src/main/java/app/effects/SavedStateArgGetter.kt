/*
 * Reads one navigation argument from a SavedStateHandle, picked by the kind fixed at construction,
 * and hands it back as Any? so one class can serve as many different no-argument getters. Kinds 0
 * to 16 replace a missing value with a default: an empty string, false, -1L for numeric ids, or a
 * fallback tab. Kinds 17 to 20, and any kind above 20, return null when the key is absent. Kind 18
 * decodes a JSON list of strings.
 */
package app.effects

import androidx.lifecycle.SavedStateHandle
import app.compose2.getSavedStateOrDefault
import app.compose2.getSavedStateOrNull
import app.navigation.StandingsTab
import app.navigation2.VideoTab
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class SavedStateArgGetter(
    val savedState: SavedStateHandle,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> getSavedStateOrNull(savedState, "sso_email") as String? ?: ""
        1 -> getSavedStateOrNull(savedState, "web_view_title") as String? ?: ""
        2 -> getSavedStateOrNull(savedState, "web_view_url") as String? ?: ""
        3 -> getSavedStateOrNull(savedState, "web_view_show_share") as Boolean? ?: false
        // Only the exact string "standings" selects STANDINGS; a missing key or any other value,
        // such as "results" or "Standings", gives RESULTS.
        4 -> when (getSavedStateOrNull(savedState, "tab") as String?) {
            "standings" -> StandingsTab.STANDINGS
            else -> StandingsTab.RESULTS
        }
        // Only "video_pass" selects VIDEO_PASS; null or any other string falls back to
        // MORE_VIDEOS.
        5 -> when (getSavedStateOrNull(savedState, "tab") as String?) {
            "video_pass" -> VideoTab.VIDEO_PASS
            else -> VideoTab.MORE_VIDEOS
        }
        // These kinds read through SavedStateHandle.get directly rather than the shared helper,
        // and an absent key gives an empty string.
        6 -> savedState.get<String>("event_short_name") ?: ""
        7 -> savedState.get<String>("event_id") ?: ""
        8 -> savedState.get<String>("event_id") ?: ""
        9 -> getSavedStateOrDefault(savedState, "in_app_nested_navigation", false)
        // -1L is the value returned when no id was stored under the key.
        10 -> getSavedStateOrNull(savedState, "video_player_id") as Long? ?: -1L
        11 -> getSavedStateOrNull(savedState, "video_player_collection") as Long? ?: -1L
        12 -> getSavedStateOrNull(savedState, "video_player_personalised_application_source") as String? ?: ""
        13 -> getSavedStateOrNull(savedState, "video_player_playlist") as Long? ?: -1L
        14 -> getSavedStateOrNull(savedState, "video_player_id") as Long? ?: -1L
        15 -> getSavedStateOrNull(savedState, "video_list_playlist") as Long? ?: -1L
        16 -> getSavedStateOrNull(savedState, "video_list_isCollection") as Boolean? ?: false
        17 -> getSavedStateOrNull(savedState, "wsc_title") as String?
        18 -> (getSavedStateOrNull(savedState, "wsc_labels") as String?)?.let {
            try {
                Json.decodeFromString<List<String>>(it)
            } catch (e: Exception) {
                lh0.a_2.a.H("STRING_ENCODE_DECODE")
                iq.i_2.t()
                null
            }
        }
        // Kind 19 and every kind above 20 perform the same lookup and return null when the key is
        // absent.
        19 -> getSavedStateOrNull(savedState, "param_num_detail_items") as Int?
        20 -> getSavedStateOrNull(savedState, "param_num_playlist_id") as Long?
        else -> getSavedStateOrNull(savedState, "param_num_detail_items") as Int?
    }
}
