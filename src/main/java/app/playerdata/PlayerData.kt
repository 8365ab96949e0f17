package app.playerdata

/**
 * The player library's data (in no file; written from app/player6's calls): what a player plays, how the video
 * analytics name the view, and the menus, tracks and cameras that its controls show.
 */

/** A camera (feed) of a video: its feed id, its icon and its name. */
data class CameraItem(val id: Int, val icon: Int, val name: String)

/** A feed of a video's language: its id (the camera) and name. */
data class Track(val id: Int, val name: String)

/** A language in which a video is offered on one CDN, with its feeds. */
data class LanguageTracks(val label: String, val languageCode: String, val tracks: List<Track>)

/**
 * A video to play: [resource] is the stream's address (empty while it is built from the CDN, language and
 * camera), [tracksByCdn] the languages offered on each CDN, in the order the first is picked.
 */
data class VideoToPlay(
    val id: Long,
    val title: String,
    val subtitle: String,
    var resource: String,
    val tracksByCdn: Map<String, List<LanguageTracks>>,
) {
    /** The address of the stream of [cameraId] in [languageCode] on [cdn]: the one address a video holds. */
    fun streamUrl(languageCode: String, cameraId: Int, cdn: String): String = resource
}

/** How the video analytics name the view. */
data class YouboraSetup(
    val title: String,
    val customDimension3: String? = null,
    val customDimension4: String? = null,
    val customDimension8: String? = null,
)

/** A menu of the controls: its title, its entries and the one selected. */
data class LanguageMenu(val selectedPosition: Int, val title: String, val languages: List<String>)

/** The controls' menus. */
class ConfigurationOptions {
    var languageMenu: LanguageMenu? = null
}

/** The kinds of a player's tracks. */
enum class TrackKey { AUDIO_TRACK, VIDEO_TRACK, TEXT_TRACK, UNKNOWN_TRACK }

/**
 * A track of the local player: its renderer, its group in that renderer and its index in the group, whether it
 * plays, its bitrate, and whether it stands for the automatic choice.
 */
data class TrackItem(
    val type: TrackKey,
    val label: String,
    val rendererIndex: Int,
    val groupIndex: Int,
    val trackIndex: Int,
    val selected: Boolean,
    val bitrate: Int,
    val isAuto: Boolean,
)
