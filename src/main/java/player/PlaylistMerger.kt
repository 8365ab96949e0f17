/*
 * Builds the ordered language menu: the given options sorted, an Off entry first, and the previous
 * language pinned second.
 */
package player

import language.LanguageModel
import story.model.LanguageOption

internal class PlaylistMerger(private val owner: PlayerViewModel, private val items: List<LanguageOption>) {

    fun merge(current: LanguageModel?, previous: LanguageModel?): MutableList<LanguageOption> {
        val languageOptions: MutableList<LanguageOption> = items.toMutableList()
        languageOptions.sortWith(LanguageOptionComparator())
        // Off is marked selected only when no current language is set.
        languageOptions.add(0, LanguageOption.OffOption(current == null))
        if (previous != null) {
            // Removing entries with the previous name keeps it listed once; isRemoved records
            // whether it was present. Example: [B, A] with previous A gives [Off, Recent(A), B].
            val isRemoved = languageOptions.removeIf { it.name == previous.name }
            languageOptions.add(1, LanguageOption.RecentlyUsedLanguage(previous, current == previous, isRemoved))
        }
        return languageOptions
    }
}
