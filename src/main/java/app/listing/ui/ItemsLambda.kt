/*
 * Renders one item of a lazy list or pager, and kind picks one of seven layouts: a generic content
 * lambda, a mixed video/article rail, pager pages, an image rail, GP race cards, video rail cards,
 * and tabs (any other kind). Each call casts primary and secondary to what that kind needs and
 * reads items at the given index. For most kinds it then builds or reuses a click action through
 * the composer's L and i0 calls before passing it to a card, image or tab composable. The object
 * holds no mutable state.
 */
package app.listing.ui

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

/**
 * Item content for lazy lists and pagers; [kind] selects which list it renders
 * and how [primary] and [secondary] are used.
 */
class ItemsLambda(
    val items: List<*>,
    val primary: Any?,
    val secondary: Any?,
    val kind: Int,
) : nf0.p_2<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Builds a kind 0 instance: the content lambda becomes primary and the scope becomes
     * secondary, which matches the casts in the kind 0 branch.
     */
    constructor(content: b2.g_2, scope: o0.h_2, items: List<*>) : this(items, content, scope, 0)

    /**
     * indexArg is the item or page index and changedArg an Int bit mask. Every branch casts its
     * arguments without checks, so a wrong type or an index outside items throws instead of
     * drawing nothing.
     */
    override fun invoke(receiver: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val content = primary as b2.g_2
                val itemScope = secondary as o0.h_2
                val index = indexArg as Int
                val composer = composerArg as r1.l_2
                var changed = changedArg as Int
                val composerImpl = composer as r1.g0_2
                // If both 0x30 bits of changed are clear, the index's state is added: 32 when
                // d(index) is true, 16 otherwise. Every branch except kind 2 repeats this step.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composerImpl.d(index)) 32 else 16
                }
                // The second argument is false only when bits 0x80 and 0x10 are set and bit 0x01
                // is clear. For example, 144 gives false, while 145 or 32 give true. When O
                // returns false, only R runs and nothing is drawn.
                if (composerImpl.O(changed and 1, (changed and 0x91) != 144)) {
                    content.invoke(itemScope, items[index], composer, 0)
                } else {
                    composerImpl.R()
                }
            }
            // Only VideoEntity and ArticleEntity items draw a card, each only while the matching
            // ContentItem flag is on. Any other HomeMixContentEntity draws nothing.
            1 -> {
                val contentItem = primary as ContentItem
                val onItemClick = secondary as Function1<*, *>
                val index = indexArg as Int
                val composer = composerArg as r1.l_2
                var changed = changedArg as Int
                val composerImpl = composer as r1.g0_2
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composerImpl.d(index)) 32 else 16
                }
                if (composerImpl.O(changed and 1, (changed and 0x91) != 144)) {
                    val item = items[index] as HomeMixContentEntity
                    val empty = r1.k_2.a
                    val cardOptions = RailCardOptions
                    if (item is VideoEntity) {
                        if (contentItem.showVideo) {
                            composerImpl.X(784789079)
                            val videoItem = VideoItem(item)
                            val style = CardStyle.Rail
                            // A new action is built only when f reports onItemClick changed, h
                            // reports the item changed, or L returned r1.k_2.a. Otherwise the
                            // object from L is passed on unchanged.
                            val clickChanged = composerImpl.f(onItemClick)
                            val invalid = composerImpl.h(item) or clickChanged
                            var onClick = composerImpl.L()
                            if (invalid || onClick === empty) {
                                onClick = OpenVideoAction(onItemClick, item, 0)
                                composerImpl.i0(onClick)
                            }
                            ContentCards.contentCard(
                                videoItem, onClick as Function0<*>, null, style, null, 0L, cardOptions, composer,
                                1575936, 52,
                            )
                        } else {
                            // The disabled video and article cases use the same key. In each
                            // branch, X is matched by the p(false) after the inner if/else.
                            composerImpl.X(782038511)
                        }
                        composerImpl.p(false)
                    } else if (item is ArticleEntity) {
                        if (contentItem.showArticle) {
                            composerImpl.X(785388309)
                            val articleItem = ArticleItem(item)
                            val style = CardStyle.Rail
                            val clickChanged = composerImpl.f(onItemClick)
                            val invalid = composerImpl.h(item) or clickChanged
                            var onClick = composerImpl.L()
                            if (invalid || onClick === empty) {
                                onClick = OpenArticleAction(onItemClick, item, 0)
                                composerImpl.i0(onClick)
                            }
                            ContentCards.contentCard(
                                articleItem, onClick as Function0<*>, null, style, null, 0L, cardOptions, composer,
                                1575936, 52,
                            )
                        } else {
                            composerImpl.X(782038511)
                        }
                        composerImpl.p(false)
                    }
                } else {
                    composerImpl.R()
                }
            }
            // Pager page: there is no changed-bit check here, so the page is attempted on every
            // call while the lifecycle is not DESTROYED.
            2 -> {
                val content = primary as b2.g_2
                val selectedTab: r1.l2_2 = secondary as r1.v0_2
                val page = indexArg as Int
                val composer = composerArg as r1.l_2
                val changed = changedArg as Int
                val composerImpl = composer as r1.g0_2
                // The LifecycleOwner is the value j returns for r6.a_2.a. Once the state is
                // DESTROYED, only the outer X and p(false) run.
                val lifecycleOwner = composerImpl.j(r6.a_2.a) as LifecycleOwner
                if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    composerImpl.X(-753728018)
                    // A null page item draws nothing. Each X in this branch is paired with one
                    // p(false): the inner one closes the null check and the outer one closes the
                    // lifecycle check.
                    val pageItem = ye0.m_2.y0(page, items) as PageItem?
                    if (pageItem == null) {
                        composerImpl.X(-1890696830)
                    } else {
                        composerImpl.X(-1890696829)
                        // The third argument is true only when the page item equals selectedTab's
                        // value. Only bits 0x70 of changed are forwarded, so 0x36 becomes 0x30.
                        content.invoke(
                            pageItem, page, pageItem == (selectedTab.value as PageItem?), composer,
                            changed and 0x70,
                        )
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.X(-1892109158)
                }
                composerImpl.p(false)
            }
            // Image rail: the action depends on the click callback, the image and the rail entity,
            // so a change in any of them rebuilds it.
            3 -> {
                val onImageClick = primary
                val collectionRailEntity = secondary as CollectionRailEntity
                val index = indexArg as Int
                val composer = composerArg as r1.l_2
                var changed = changedArg as Int
                val composerImpl = composer as r1.g0_2
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composerImpl.d(index)) 32 else 16
                }
                if (composerImpl.O(changed and 1, (changed and 0x91) != 144)) {
                    val image = items[index] as ImageEntity
                    // A null imageUrl gives an empty URL. Otherwise the width query is appended,
                    // so "pic.jpg" becomes "pic.jpg?width=1080".
                    val url = image.imageUrl?.plus("?width=1080") ?: ""
                    val placeholder = ColorPlaceholder(ThemeColors.ColorBlack)
                    val invalid =
                        composerImpl.f(onImageClick) or composerImpl.h(image) or composerImpl.h(collectionRailEntity)
                    var onClick = composerImpl.L()
                    if (invalid || onClick === r1.k_2.a) {
                        // Each kind passes its own tag to ItemClickAction: 16 here, 17 for race
                        // cards and 27 for video rail cards.
                        onClick = ItemClickAction(onImageClick, image, collectionRailEntity, 16)
                        composerImpl.i0(onClick)
                    }
                    val clickHandler = onClick as Function0<*>
                    RemoteImages.remoteImage(
                        url,
                        l0.j2_2.p(l0.j2_2.e(f0.o.j(i2.p_2.a, false, null, clickHandler, 15), 276), 184),
                        placeholder, null, null, null, false, false, false,
                        l4.a_2.s(composerImpl.j(m1.c4.a) as m1.b4_2),
                        null, 0.0f, null, null, null, null, composer, 0, 0, 1044472,
                    )
                } else {
                    composerImpl.R()
                }
            }
            // GP rail: each GpEntity becomes a race card whose action is rebuilt when the
            // callback, the entity or the rail entity changes.
            4 -> {
                val onGpClick = primary
                val gpRailEntity = secondary as GpRailEntity
                val index = indexArg as Int
                val composer = composerArg as r1.l_2
                var changed = changedArg as Int
                val composerImpl = composer as r1.g0_2
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composerImpl.d(index)) 32 else 16
                }
                if (composerImpl.O(changed and 1, (changed and 0x91) != 144)) {
                    val gpEntity = items[index] as GpEntity
                    val invalid =
                        composerImpl.f(onGpClick) or composerImpl.h(gpEntity) or composerImpl.h(gpRailEntity)
                    var onClick = composerImpl.L()
                    if (invalid || onClick === r1.k_2.a) {
                        onClick = ItemClickAction(onGpClick, gpEntity, gpRailEntity, 17)
                        composerImpl.i0(onClick)
                    }
                    RaceComposables.raceCard(null, false, gpEntity, onClick as Function0<*>, composer, 512, 3)
                } else {
                    composerImpl.R()
                }
            }
            // Video rail: like kind 1's video card, but the action also depends on the VideoRail.
            // contentCard gets no RailCardOptions and the flags 3072 and 116.
            5 -> {
                val videoRail = primary as VideoRail
                val onVideoClick = secondary
                val index = indexArg as Int
                val composer = composerArg as r1.l_2
                var changed = changedArg as Int
                val composerImpl = composer as r1.g0_2
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composerImpl.d(index)) 32 else 16
                }
                if (composerImpl.O(changed and 1, (changed and 0x91) != 144)) {
                    val video = items[index] as VideoEntity
                    val videoItem = VideoItem(video)
                    val style = CardStyle.Rail
                    val invalid =
                        composerImpl.f(onVideoClick) or composerImpl.h(video) or composerImpl.h(videoRail)
                    var onClick = composerImpl.L()
                    if (invalid || onClick === r1.k_2.a) {
                        onClick = ItemClickAction(onVideoClick, video, videoRail, 27)
                        composerImpl.i0(onClick)
                    }
                    ContentCards.contentCard(
                        videoItem, onClick as Function0<*>, null, style, null, 0L, null, composer, 3072, 116,
                    )
                } else {
                    composerImpl.R()
                }
            }
            else -> {
                // Any other kind, including negative values, draws tabs, and items must be
                // VideoPlayerWithModelTab.
                val listState = primary as q0.z_2
                val onTabClick = secondary as Function1<*, *>
                val index = indexArg as Int
                val composer = composerArg as r1.l_2
                var changed = changedArg as Int
                val composerImpl = composer as r1.g0_2
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composerImpl.d(index)) 32 else 16
                }
                if (composerImpl.O(changed and 1, (changed and 0x91) != 144)) {
                    val tabItem = items[index] as VideoPlayerWithModelTab
                    val title = tabItem.tab.title
                    // isSelected is true only for the index equal to the Int that k returns on
                    // listState.d.c.
                    val isSelected = index == (listState.d.c as r1.b1_2).k()
                    val invalid = composerImpl.f(onTabClick) or composerImpl.h(tabItem)
                    var onClick = composerImpl.L()
                    if (invalid || onClick === r1.k_2.a) {
                        // Here the action depends only on onTabClick and the tab item, and it is a
                        // CallbackAction with tag 26.
                        onClick = CallbackAction(26, onTabClick, tabItem)
                        composerImpl.i0(onClick)
                    }
                    TabItems.tabItem(title, isSelected, onClick as Function0<*>, composer, 0)
                } else {
                    composerImpl.R()
                }
            }
        }
        // Every branch returns Unit, including those that draw nothing.
        return Unit
    }
}
