/*
 * Groups player feeds by audio language code into one language entry per code, listing that code's
 * feeds as selectable tracks. Codes keep first-appearance order and feeds keep input order; empty
 * input gives an empty list.
 */
package app.state3

import app.util.ParcelUtils
import app.video.model.LanguageEntry
import app.video.model.TrackOption
import app.video.player.VideoPlayerFeedEntity

class LanguageTrackMapper : ParcelUtils<List<VideoPlayerFeedEntity>, List<LanguageEntry>>() {

    override fun map(from: List<VideoPlayerFeedEntity>): List<LanguageEntry> {
        val byLang = from.groupBy { it.audioTrack.code }
        // All feeds in a group share one code, so a blank code or one missing from the table falls
        // back to a feed label, and to "" when no feed has an audio track name.
        return byLang.map { (code, tracks) ->
            // Known codes get a localized name; otherwise the label of the first feed with a named audio track is used
            val languageName = tracks.firstOrNull { it.audioTrack.code.isNotBlank() }
                ?.let { languageNames[it.audioTrack.code] }
                ?: tracks.firstOrNull { it.audioTrack.name.isNotBlank() }?.label
                ?: ""

            // Track ids restart at 0 per language: feeds [en A, es B, en C] give en tracks 0→A,
            // 1→C and es track 0→B.
            LanguageEntry(
                code = code,
                language = languageName,
                tracks = tracks.mapIndexed { idx, feed ->
                    TrackOption(id = idx, name = feed.label, url = feed.streamUrl)
                }.toMutableList()
            )
        }
    }

    companion object {
        private val languageNames = mapOf(
            "en" to "English",
            "es" to "Español",
            "pt" to "Português",
            "de" to "Deutsch",
            "fr" to "Français",
            "ca" to "Català",
            "nl" to "Nederlands",
            "jp" to "日本語",
            "it" to "Italiano",
        )
    }

}
