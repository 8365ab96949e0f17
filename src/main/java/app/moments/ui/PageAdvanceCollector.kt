/*
 * On each host event, if the fragment can play pages, releases and then pauses the player at the
 * pager's current page. The LanguageModel value itself is never read.
 */
package app.moments.ui

import app.language.LanguageModel

internal class PageAdvanceCollector(private val fragment: MomentsFragment) {
    suspend fun onLanguage(language: LanguageModel) {
        // When pages cannot play, the event is dropped without touching the player.
        if (!this.fragment.canPlayPages()) {

        } else {
            val playerAdapter = this.fragment.playerAdapter
            if (playerAdapter != null) {
                val currentItem = this.fragment.binding.viewPager.getCurrentItem()
                playerAdapter.releaseAt(currentItem)
            }

            // The adapter and current item are read again, so the pause applies to whatever
            // adapter and page exist after the release.
            val playerAdapter2 = this.fragment.playerAdapter
            if (playerAdapter2 != null) {
                val currentItem2 = this.fragment.binding.viewPager.getCurrentItem()
                playerAdapter2.pauseAt(currentItem2)
            }
        }
    }
}
