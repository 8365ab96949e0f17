/*
 * Wraps each language as an unselected available option and emits the whole list as one event to
 * the owner.
 */
package player

import language.LanguageModel
import story.model.LanguageOption

internal class PlaylistBuilder(private val items: List<LanguageModel>, private val owner: PlayerViewModel) {

    suspend fun build() {
        owner.events.emit(
            items.map { LanguageOption.AvailableLanguage(it, false) }
        )
    }
}
