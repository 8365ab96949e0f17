package app.listing.ui

import androidx.compose.foundation.clickable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.callbacks.CallbackAction
import app.cards.CardStyle
import app.cards.ContentCards
import app.collections3.CollectionRailEntity
import app.collections3.GpEntity
import app.collections3.GpRailEntity
import app.collections2.RaceComposables
import app.content4.ContentItem
import app.content4.ArticleEntity
import app.content4.ArticleItem
import app.home.model.HomeMixContentEntity
import app.entity.ImageEntity
import app.content4.VideoEntity
import app.content4.VideoItem
import app.home.OpenArticleAction
import app.home.OpenVideoAction
import app.home.RailCardOptions
import app.pager.PageItem
import app.tabs.TabItems
import app.theme2.ThemeColors
import app.ui.image.RemoteImages
import app.placeholder.ColorPlaceholder
import app.state.VideoRail
import app.videoplayer.tabs.VideoPlayerWithModelTab
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.pager.PagerState

/**
 * Item content for lazy lists and pagers; [kind] selects which list it renders
 * and how [primary] and [secondary] are used.
 */
class ItemsLambda(
    val items: List<*>,
    val primary: Any?,
    val secondary: Any?,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    constructor(content: ComposableLambda, scope: o0.h_2, items: List<*>) : this(items, content, scope, 0)

    /**
     * Each branch casts primary, secondary and the arguments to the types its kind expects, so a
     * kind paired with the wrong values throws ClassCastException.
     */
    override fun invoke(receiver: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val content = primary as ComposableLambda
                val itemScope = secondary as o0.h_2
                val index = indexArg as Int
                val composer = composerArg as Composer
                var changed = changedArg as Int
                val composerImpl = composer as Composer
                // If neither bit 0x10 nor 0x20 is set in changed, one of them is filled in from
                // composerImpl.changed(index): 32 when it returns true, 16 otherwise.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composerImpl.changed(index)) 32 else 16
                }
                // The second argument is false only when bits 0x80 and 0x10 are set and 0x01 is
                // clear, so changed = 144 gives false while 16 or 145 give true. When O returns
                // false, R() runs instead of the content.
                if (((changed and 0x91) != 144 || !composerImpl.skipping)) {
                    // The content always receives 0 as its changed flags, whatever this call
                    // received.
                    content.invoke(itemScope, items[index], composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            1 -> {
                val contentItem = primary as ContentItem
                val onItemClick = secondary as Function1<*, *>
                val index = indexArg as Int
                val composer = composerArg as Composer
                var changed = changedArg as Int
                val composerImpl = composer as Composer
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composerImpl.changed(index)) 32 else 16
                }
                if (((changed and 0x91) != 144 || !composerImpl.skipping)) {
                    // An item that is neither a VideoEntity nor an ArticleEntity renders nothing
                    // and makes no X or p call.
                    val item = items[index] as HomeMixContentEntity
                    val empty = Composer.Empty
                    val cardOptions = RailCardOptions
                    if (item is VideoEntity) {
                        // Both branches call X once, so the p(false) below always has a matching
                        // X. A hidden video and a hidden article share key 782038511.
                        if (contentItem.showVideo) {
                            composerImpl.startReplaceGroup(784789079)
                            val videoItem = VideoItem(item)
                            val style = CardStyle.Rail
                            val clickChanged = composerImpl.changed(onItemClick)
                            // Kotlin's `or` evaluates both sides, so f and h both run on every
                            // pass, even when the first is already true.
                            val invalid = composerImpl.changedInstance(item) or clickChanged
                            var onClick = composerImpl.rememberedValue()
                            // The action stored from L() is reused unless a change check is true
                            // or it equals Composer.Empty. Only then is a new one built and stored with
                            // i0.
                            if (invalid || onClick === empty) {
                                onClick = OpenVideoAction(onItemClick, item, 0)
                                composerImpl.updateRememberedValue(onClick)
                            }
                            ContentCards.contentCard(
                                videoItem, onClick as Function0<*>, null, style, null, 0L, cardOptions, composer,
                                1575936, 52,
                            )
                        } else {
                            composerImpl.startReplaceGroup(782038511)
                        }
                        composerImpl.endReplaceGroup()
                    } else if (item is ArticleEntity) {
                        if (contentItem.showArticle) {
                            composerImpl.startReplaceGroup(785388309)
                            val articleItem = ArticleItem(item)
                            val style = CardStyle.Rail
                            val clickChanged = composerImpl.changed(onItemClick)
                            val invalid = composerImpl.changedInstance(item) or clickChanged
                            var onClick = composerImpl.rememberedValue()
                            if (invalid || onClick === empty) {
                                onClick = OpenArticleAction(onItemClick, item, 0)
                                composerImpl.updateRememberedValue(onClick)
                            }
                            ContentCards.contentCard(
                                articleItem, onClick as Function0<*>, null, style, null, 0L, cardOptions, composer,
                                1575936, 52,
                            )
                        } else {
                            composerImpl.startReplaceGroup(782038511)
                        }
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            2 -> {
                val content = primary as ComposableLambda
                val selectedTab: State = secondary as MutableState
                val page = indexArg as Int
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val composerImpl = composer as Composer
                // Pages are rendered only while the lifecycle is not DESTROYED. The DESTROYED
                // branch still opens key -1892109158, so the final p(false) always has a matching
                // X.
                val lifecycleOwner = composerImpl.consume(r6.a_2.a) as LifecycleOwner
                if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    composerImpl.startReplaceGroup(-753728018)
                    // A null result renders nothing for this page but still opens its own key, so
                    // the p(false) below stays paired.
                    val pageItem = items.getOrNull(page) as PageItem?
                    if (pageItem == null) {
                        composerImpl.startReplaceGroup(-1890696830)
                    } else {
                        composerImpl.startReplaceGroup(-1890696829)
                        // The selected flag is true only when this page item equals
                        // selectedTab.value. Only the 0x70 bits of changed are passed on.
                        content.invoke(
                            pageItem, page, pageItem == (selectedTab.value as PageItem?), composer,
                            changed and 0x70,
                        )
                    }
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-1892109158)
                }
                composerImpl.endReplaceGroup()
            }
            3 -> {
                val onImageClick = primary
                val collectionRailEntity = secondary as CollectionRailEntity
                val index = indexArg as Int
                val composer = composerArg as Composer
                var changed = changedArg as Int
                val composerImpl = composer as Composer
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composerImpl.changed(index)) 32 else 16
                }
                if (((changed and 0x91) != 144 || !composerImpl.skipping)) {
                    val image = items[index] as ImageEntity
                    // A null imageUrl gives "" with no suffix, while "a.jpg" becomes
                    // "a.jpg?width=1080".
                    val url = image.imageUrl?.plus("?width=1080") ?: ""
                    val placeholder = ColorPlaceholder(ThemeColors.ColorBlack)
                    // A change to the callback, the image or the rail rebuilds the click action,
                    // because the action captures all three.
                    val invalid =
                        composerImpl.changed(onImageClick) or composerImpl.changedInstance(image) or composerImpl.changedInstance(collectionRailEntity)
                    var onClick = composerImpl.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ItemClickAction(onImageClick, image, collectionRailEntity, 16)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val clickHandler = onClick as Function0<*>
                    RemoteImages.remoteImage(
                        url,
                        ((Modifier.Companion.a.clickable(onClick = clickHandler as () -> Unit)).height(276.dp)).width(184.dp),
                        placeholder, null, null, null, false, false, false,
                        l4.a_2.s(composerImpl.consume(m1.c4.a) as m1.b4_2),
                        null, 0.0f, null, null, null, null, composer, 0, 0, 1044472,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            4 -> {
                val onGpClick = primary
                val gpRailEntity = secondary as GpRailEntity
                val index = indexArg as Int
                val composer = composerArg as Composer
                var changed = changedArg as Int
                val composerImpl = composer as Composer
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composerImpl.changed(index)) 32 else 16
                }
                if (((changed and 0x91) != 144 || !composerImpl.skipping)) {
                    val gpEntity = items[index] as GpEntity
                    val invalid =
                        composerImpl.changed(onGpClick) or composerImpl.changedInstance(gpEntity) or composerImpl.changedInstance(gpRailEntity)
                    var onClick = composerImpl.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // The action is reused while callback, entity and rail are unchanged, so
                        // the card receives the same instance across passes.
                        onClick = ItemClickAction(onGpClick, gpEntity, gpRailEntity, 17)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    RaceComposables.raceCard(null, false, gpEntity, onClick as Function0<*>, composer, 512, 3)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            5 -> {
                val videoRail = primary as VideoRail
                val onVideoClick = secondary
                val index = indexArg as Int
                val composer = composerArg as Composer
                var changed = changedArg as Int
                val composerImpl = composer as Composer
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composerImpl.changed(index)) 32 else 16
                }
                if (((changed and 0x91) != 144 || !composerImpl.skipping)) {
                    val video = items[index] as VideoEntity
                    val videoItem = VideoItem(video)
                    val style = CardStyle.Rail
                    val invalid =
                        composerImpl.changed(onVideoClick) or composerImpl.changedInstance(video) or composerImpl.changedInstance(videoRail)
                    var onClick = composerImpl.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // The action captures the rail as well as the video, so a rail change
                        // rebuilds it even when the video is the same.
                        onClick = ItemClickAction(onVideoClick, video, videoRail, 27)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    ContentCards.contentCard(
                        videoItem, onClick as Function0<*>, null, style, null, 0L, null, composer, 3072, 116,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                val listState = primary as PagerState
                val onTabClick = secondary as Function1<*, *>
                val index = indexArg as Int
                val composer = composerArg as Composer
                var changed = changedArg as Int
                val composerImpl = composer as Composer
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composerImpl.changed(index)) 32 else 16
                }
                if (((changed and 0x91) != 144 || !composerImpl.skipping)) {
                    val tabItem = items[index] as VideoPlayerWithModelTab
                    val title = tabItem.tab.title
                    // A tab is selected when its index equals the Int read from listState. Every
                    // other tab gets false.
                    val isSelected = index == (listState.d.c as MutableIntState).k()
                    // listState is not part of this check, so a change of selection alone does not
                    // rebuild the click action.
                    val invalid = composerImpl.changed(onTabClick) or composerImpl.changedInstance(tabItem)
                    var onClick = composerImpl.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = CallbackAction(26, onTabClick, tabItem)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    TabItems.tabItem(title, isSelected, onClick as Function0<*>, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        // Every kind returns Unit.
        return Unit
    }
}
