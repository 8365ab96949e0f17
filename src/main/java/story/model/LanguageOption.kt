/*
 * Models language choices: an off entry, available languages and recently used ones, each with its
 * own language model and selection flag. Title, subtitle, icon and badge all come from
 * getLanguageModel(), with fallbacks when it returns null.
 */
package story.model

import util.createUnsafeLazy
import yd.LanguageModel

sealed class LanguageOption(val enabled: Boolean = true) {

    abstract fun getLanguageModel(): LanguageModel?

    abstract fun isSelected(): Boolean

    data class Off(private val isSelected: Boolean) : LanguageOption() {
        override fun getLanguageModel(): LanguageModel? = null
        override fun isSelected(): Boolean = isSelected
    }

    data class AvailableLang(
        private val languageModel: LanguageModel?,
        private val isSelected: Boolean = false,
    ) : LanguageOption() {
        override fun getLanguageModel(): LanguageModel? = languageModel
        override fun isSelected(): Boolean = isSelected
    }

    data class RecentlyUsed(
        private val languageModel: LanguageModel?,
        private val isSelected: Boolean,
        private val isAvailable: Boolean,
    ) : LanguageOption(enabled = isAvailable) {
        override fun getLanguageModel(): LanguageModel? = languageModel
        override fun isSelected(): Boolean = isSelected
    }

    /**
     * Any option with a null model shows "Off", not just the Off entry.
     */
    val titleText: String by createUnsafeLazy {
        getLanguageModel()?.localizedTitle ?: "Off"
    }

    val subtitle: String? by createUnsafeLazy {
        getLanguageModel()?.localizedSubtitle
    }

    val iconUrl: String by createUnsafeLazy {
        // An empty string, not null, stands for a missing icon.
        getLanguageModel()?.iconUrl ?: ""
    }

    val badge: String? by createUnsafeLazy {
        getLanguageModel()?.localizedBadge
    }

}
