/*
 * Configures the shared widget view model for the video pass page. All eight dependencies are
 * passed to WidgetViewModel unchanged. The screen name is fixed, login is always required, and
 * state observation starts at construction.
 */
package draneren

import account.TokenSessionManager
import app.consent2.CompositeHelper
import app.consent2.EmojiMetadataRepo
import app.consent2.MutableValueStore
import app.holder.ResourceHolder
import app.holder2.TaggedHolder
import app.network2.DispatcherProvider
import app.wrapper.Delegate

internal class VideoPassHub constructor(
    dispatcherProvider: DispatcherProvider,
    storeProvider: MutableValueStore,
    countryHolder: TaggedHolder,
    appConfigHolder: ResourceHolder,
    appConfigStore: EmojiMetadataRepo,
    featureFlagsRepository: TokenSessionManager,
    ctaHandler: Delegate,
    networkStateHandler: CompositeHelper
) : WidgetViewModel(dispatcherProvider, storeProvider, countryHolder, appConfigHolder, appConfigStore, featureFlagsRepository, ctaHandler, networkStateHandler) {
    /**
     * pageId is declared above the init block, so it is already set when observeState runs.
     */
    private val pageId = "video_hub_video_pass"
    override val screenName: String
        get() {
            return pageId
        }


    override val requiresLogin: Boolean
        get() {
            return true
        }

    init {
        observeState()
    }
}
