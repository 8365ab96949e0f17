/*
 * Draws one list row, one text label, one header box or one navigation destination body, chosen by
 * an integer tag given at construction. Each branch casts the two captured values and the four
 * invoke arguments to the types it expects, so a tag built with mismatched captures fails at the
 * first cast. Most branches follow one path: they fold a change bit for the row argument into
 * `changed`, test the bits to choose between drawing and calling R(), then reuse or rebuild a
 * click lambda from the value L() returns before handing it to a card renderer. Tag 2 instead
 * writes a layout node and invokes a header's content inside it, and tag 3 wires back navigation,
 * a callback effect and modal route arguments before invoking captured content.
 */
package app.home.widgets

import actions.ContentActionLambda
import android.os.BaseBundle
import app.browse.config.GpCollectionListingScreenState
import app.collections3.GpEntity
import app.consent2.CompositeHelper
import app.content4.ArticleEntity
import app.content4.ArticleItem
import app.content4.ContentEntity
import app.content4.VideoEntity
import app.content4.VideoItem
import app.dispatch9.VideoListingScreenState
import app.results2.FilterClickLambda
import app.results2.ResultsTabState
import app.state2.ActionAdapter
import app.ui.standings.StandingsTabState
import app.video.player.PlayerRelatedVideoEntity
import callbacks.GpItemClickLambda
import cards.CardContentLambda
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import effects.DisposableCallbackLambda
import filters.FilterItem
import gpcards.GpCollectionCard
import home.screen.ContentItemClickLambda
import home.screen.NewsListScreenState
import home.screen.UserFavouritesContentScreenState
import listcards.CardLayout
import listcards.CardLayoutStyle
import listcards.ContentCard
import modal.ModalDestination
import navactions.NavigateUpLambda
import navlocals.NavigationLocals
import r1.g0_2
import relatedactions.RelatedVideoClickLambda
import relatedcards.RelatedVideoCard
import theme.AppColors

/**
 * Holds one integer tag and two captured values and implements invoke with four arguments, so a
 * single class serves many call sites. The tag alone picks which branch runs, and so how
 * captured1, captured2 and every argument are cast. Tags 0 through 9 each have a branch, and any
 * other value falls to the last one, which expects UserFavouritesContentScreenState in captured1.
 */
class LazyItemContent(
    @JvmField val type: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
) : nf0.p_2<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, argument: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (type) {
            0 -> {
                val items = captured1 as List<*>
                val onEvent = captured2 as ActionAdapter
                scope as n0.d_2
                val index = argument as Int
                val composer = composerArg as r1.l_2
                var changed = changedArg as Int
                // d(index) is asked only when neither bit 0x10 nor 0x20 is set yet. A true answer
                // sets 0x20 and a false one sets 0x10, so afterwards at least one of the two is
                // set; for example, changedArg 0 with d false gives 16.
                if ((changed and 0x30) == 0) {
                    changed = changed or if ((composer as g0_2).d(index)) 32 else 16
                }
                // This is false only when bits 0x80 and 0x10 are set and bit 0x01 is clear. For
                // example, changed 0x90 masks to 0x90, which equals 144, so shouldCompose is
                // false; changed 0xA0 masks to 0x80, so it stays true.
                val shouldCompose = (changed and 0x91) != 144
                val forceFlag = changed and 1
                val composerImpl = composer as g0_2
                // O receives the low bit and the test above. When it returns false, nothing of the
                // row is built and the else branch calls R() instead.
                if (composerImpl.O(forceFlag, shouldCompose)) {
                    // index is used without a bounds check, so it must stay below items.size, and
                    // each entry must be a ContentEntity or the cast throws.
                    val item = items[index] as ContentEntity
                    // Gradient colors of the card depend on the kind of content
                    val colors: List<*> = if (item is VideoEntity) {
                        fh0.b_2.M(
                            arrayOf(
                                p2.s_2(AppColors.videoGradientStart),
                                p2.s_2(AppColors.gradientAccent),
                                p2.s_2(AppColors.videoGradientEnd),
                            )
                        )
                    } else if (item is ArticleEntity) {
                        // gradientAccent leads the article list but sits in the middle of the
                        // video list, so the two kinds differ in where the accent appears.
                        fh0.b_2.M(
                            arrayOf(
                                p2.s_2(AppColors.gradientAccent),
                                p2.s_2(AppColors.articleGradientMiddle),
                                p2.s_2(AppColors.articleGradientEnd),
                            )
                        )
                    } else {
                        // Content that is neither a VideoEntity nor an ArticleEntity takes the
                        // list in ye0.r_2.a. The next three lines read its first three entries, so
                        // that list must hold at least three p2.s_2 values.
                        ye0.r_2.a
                    }
                    // Field a of each entry is unwrapped and passed to GradientCard.render by
                    // position as its first, second and third colour, in the list order above.
                    val firstColor = (colors[0] as p2.s_2).a
                    val secondColor = (colors[1] as p2.s_2).a
                    val thirdColor = (colors[2] as p2.s_2).a
                    val cardContent = b2.h_2.e(247662970, composer, CardContentLambda(item, 3))
                    // The non-short-circuit or always calls both f(onEvent) and h(item), even when
                    // the first returns true; with || the second call would be skipped whenever
                    // the first is true.
                    val inputsChanged = composerImpl.f(onEvent) or composerImpl.h(item)
                    var onClick = composerImpl.L()
                    // The click lambda is rebuilt only when an input reported a change or L()
                    // returned the object held in r1.k_2.a. A rebuilt lambda is passed to i0;
                    // otherwise the value L() returned is reused.
                    if (inputsChanged || onClick === r1.k_2.a) {
                        onClick = ContentActionLambda(9, onEvent, item)
                        composerImpl.i0(onClick)
                    }
                    GradientCard.render(item, cardContent, firstColor, secondColor, thirdColor, onClick as () -> Unit, composer, 56)
                } else {
                    // Reached when O returned false; no card is drawn for this row on this call.
                    composerImpl.R()
                }
            }
            1 -> {
                val padding = captured1 as l0.r1_2
                val textStyle = captured2 as t3.m0_2
                scope as c0.p_2
                val text = argument as String
                val composer = composerArg as r1.l_2
                val changed = changedArg as Int
                // Only the text, a modifier from l0.f_2.A applied to padding, textStyle and the
                // composer carry values from this call; the rest are literal zeros, nulls and
                // false. The Int after the composer is changed shr 3 and 0xe: changedArg 0x30
                // gives 6, and 0x70 gives 0xe.
                m1.q5_2.c(
                    text, l0.f_2.A(i2.p_2.a, padding), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer,
                    changed shr 3 and 0xe, 0, 131068,
                )
            }
            2 -> {
                val onPositioned = captured1 as (Any?) -> Unit
                val header = captured2 as CompositeHelper
                scope as n0.d_2
                val composer = composerArg as r1.l_2
                val changed = changedArg as Int
                // There is no row argument bit to fold in, so the test is false only when bit 0x80
                // is set and bit 0x01 is clear. For example, changed 0x80 skips, while 0x81 or 0
                // composes.
                val shouldCompose = (changed and 0x81) != 128
                val forceFlag = changed and 1
                val composerImpl = composer as g0_2
                if (composerImpl.O(forceFlag, shouldCompose)) {
                    // Emits a box layout node that hosts the sticky header content
                    val modifier = g3.z_2.n(i2.p_2.a, onPositioned)
                    // measurePolicy, keyHash, localMap and materializedModifier are all computed
                    // before b0() and written only after the node branch below.
                    val measurePolicy = l0.q_2.d(i2.d_2.a, false)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materializedModifier = i2.a_2.c(modifier, composer)
                    val nodeFactory = i3.g_2.b
                    composerImpl.b0()
                    // When S is true, the node is created through k with nodeFactory; otherwise
                    // l0() is called. Either way, the five r1.f_2 calls below follow.
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    // Values are written in this order, each paired with its own i3.g_2 field: the
                    // measure policy with f, the local map with e, the key hash with g, then h
                    // alone, and the materialized modifier with d.
                    r1.f_2.E(measurePolicy, i3.g_2.f, composer)
                    r1.f_2.E(localMap, i3.g_2.e, composer)
                    r1.f_2.v(composer, keyHash, i3.g_2.g)
                    r1.f_2.A(composer, i3.g_2.h)
                    r1.f_2.E(materializedModifier, i3.g_2.d, composer)
                    (header.content as b2.g_2).invoke(composer, 0)
                    // On the drawing path, b0() and p(true) are each called exactly once, with the
                    // header content between them; the else path calls only R().
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
            }
            3 -> {
                val onBack = captured1 as () -> Unit
                val content = captured2 as b2.g_2
                scope as l0.y_2
                val entry = argument as t9.k_2
                val composer = composerArg as r1.l_2
                val changed = changedArg as Int
                // The nav controller is read through j from NavigationLocals.LocalNavController
                // and must be a t9.f0_2, or the cast throws.
                val navControllerLocal: r1.t_2 = NavigationLocals.LocalNavController
                val composerImpl = composer as g0_2
                val navController = composerImpl.j(navControllerLocal) as t9.f0_2
                val navChanged = composerImpl.h(navController)
                var onNavigateUp = composerImpl.L()
                val empty = r1.k_2.a
                // NavigateUpLambda is rebuilt only when h reports a changed controller or L()
                // returns the r1.k_2.a object, and a rebuilt lambda is passed to i0. The onBack
                // effect below follows the same reuse rule.
                if (navChanged || onNavigateUp === empty) {
                    onNavigateUp = NavigateUpLambda(navController, 1)
                    composerImpl.i0(onNavigateUp)
                }
                // false and the final 1 are literals. The navigate-up lambda is passed whether it
                // was rebuilt or reused.
                mf0.a_2.a(false, onNavigateUp as () -> Unit, composer, 0, 1)
                val callbackChanged = composerImpl.f(onBack)
                var effect = composerImpl.L()
                if (callbackChanged || effect === empty) {
                    effect = DisposableCallbackLambda(2, onBack)
                    composerImpl.i0(effect)
                }
                // Unit is a fixed first argument. Only the effect lambda instance varies, and it
                // changes only when f(onBack) reports a change or L() returns the r1.k_2.a object.
                r1.f_2.d(Unit, effect as (Any?) -> Any?, composer)
                // entry.a() is called separately for the route, for the key and for the final
                // argument. When it returns null, route and key become null, and getString also
                // returns null when its key is absent from the bundle.
                val arguments: BaseBundle? = entry.a()
                val route = arguments?.getString("modal_destination_route")
                val keyArguments: BaseBundle? = entry.a()
                val key = keyArguments?.getString("modal_destination_key")
                // ModalDestination is built from the two strings, either of which may be null. The
                // last Int is changed shr 3 and 0xe, so changedArg 0x18 passes 2.
                content.invoke(entry, ModalDestination(route, key), entry.a(), composer, changed shr 3 and 0xe)
            }
            4 -> {
                val state = captured1 as ResultsTabState
                val onClick = captured2 as (Any?) -> Unit
                scope as n0.d_2
                val index = argument as Int
                val composer = composerArg as r1.l_2
                var changed = changedArg as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or if ((composer as g0_2).d(index)) 32 else 16
                }
                val shouldCompose = (changed and 0x91) != 144
                val forceFlag = changed and 1
                val composerImpl = composer as g0_2
                if (composerImpl.O(forceFlag, shouldCompose)) {
                    // index must be below state.filters.size, and each entry must be a FilterItem.
                    val item = state.filters[index] as FilterItem
                    val filter: MotoGpFilter = item.filter
                    val selected = item.isSelected
                    val enabled = item.isEnabled
                    val inputsChanged = composerImpl.f(onClick) or composerImpl.h(item)
                    var onItemClick = composerImpl.L()
                    if (inputsChanged || onItemClick === r1.k_2.a) {
                        // This branch and the next differ only in the state type and in the final
                        // 0 or 1 given to FilterClickLambda, so a change meant for both must be
                        // made in both.
                        onItemClick = FilterClickLambda(onClick, item, 0)
                        composerImpl.i0(onItemClick)
                    }
                    // filter, selected and enabled come from the item; the false, the nulls and
                    // 220 are literals.
                    com.bumptech.glide.d_2.g(filter, selected, false, null, enabled, null, null, onItemClick as () -> Unit, composer, 220)
                } else {
                    composerImpl.R()
                }
            }
            5 -> {
                // Same steps as the ResultsTabState branch, but filters are read from
                // StandingsTabState.
                val state = captured1 as StandingsTabState
                val onClick = captured2 as (Any?) -> Unit
                scope as n0.d_2
                val index = argument as Int
                val composer = composerArg as r1.l_2
                var changed = changedArg as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or if ((composer as g0_2).d(index)) 32 else 16
                }
                val shouldCompose = (changed and 0x91) != 144
                val forceFlag = changed and 1
                val composerImpl = composer as g0_2
                if (composerImpl.O(forceFlag, shouldCompose)) {
                    val item = state.filters[index] as FilterItem
                    val filter: MotoGpFilter = item.filter
                    val selected = item.isSelected
                    val enabled = item.isEnabled
                    val inputsChanged = composerImpl.f(onClick) or composerImpl.h(item)
                    var onItemClick = composerImpl.L()
                    if (inputsChanged || onItemClick === r1.k_2.a) {
                        onItemClick = FilterClickLambda(onClick, item, 1)
                        composerImpl.i0(onItemClick)
                    }
                    com.bumptech.glide.d_2.g(filter, selected, false, null, enabled, null, null, onItemClick as () -> Unit, composer, 220)
                } else {
                    composerImpl.R()
                }
            }
            6 -> {
                val onClick = captured1 as (Any?) -> Unit
                val state = captured2 as GpCollectionListingScreenState
                scope as n0.d_2
                val gp = argument as GpEntity
                val composer = composerArg as r1.l_2
                var changed = changedArg as Int
                if ((changed and 0x30) == 0) {
                    // Here the row argument is the GpEntity itself, not an index. Bit 0x40 picks
                    // the check: f(gp) when clear and h(gp) when set. The result sets 0x20 or 0x10
                    // as in the index branches.
                    val gpChanged = if ((changed and 0x40) == 0) (composer as g0_2).f(gp) else (composer as g0_2).h(gp)
                    changed = changed or if (gpChanged) 32 else 16
                }
                val shouldCompose = (changed and 0x91) != 144
                val forceFlag = changed and 1
                val composerImpl = composer as g0_2
                if (composerImpl.O(forceFlag, shouldCompose)) {
                    // The middle term reads as A || (B && C) because && binds tighter. Bits 0x70
                    // equal to 32 count as changed with no call; otherwise h(gp) is asked only
                    // when 0x40 is set. For example, changed 0x20 is true at once, and changed
                    // 0x50 calls h(gp). The outer or terms are always evaluated.
                    val inputsChanged = composerImpl.f(onClick) or
                        ((changed and 0x70) == 32 || (changed and 0x40) != 0 && composerImpl.h(gp)) or
                        composerImpl.h(state)
                    var onItemClick = composerImpl.L()
                    if (inputsChanged || onItemClick === r1.k_2.a) {
                        // GpItemClickLambda captures onClick, the entity and the screen state,
                        // plus the literal 26.
                        onItemClick = GpItemClickLambda(onClick, gp, state, 26)
                        composerImpl.i0(onItemClick)
                    }
                    // The Int after the composer shifts bits 0x70 of changed up by three into
                    // 0x380 and adds 0x230. For example, changed 0x20 gives 0x100, so 0x330 is
                    // passed; the trailing 1 is a separate literal.
                    GpCollectionCard.render(null, false, gp, onItemClick as () -> Unit, composer, 0x230 or (changed shl 3 and 0x380), 1)
                } else {
                    composerImpl.R()
                }
            }
            7 -> {
                val currentId = captured1 as Long?
                val onClick = captured2 as (Any?) -> Unit
                scope as n0.d_2
                val related = argument as PlayerRelatedVideoEntity
                val composer = composerArg as r1.l_2
                var changed = changedArg as Int
                // video is read from related before the change check, so it is fetched even when
                // the row is not drawn.
                val video = related.video
                if ((changed and 0x30) == 0) {
                    val relatedChanged = if ((changed and 0x40) == 0) (composer as g0_2).f(related) else (composer as g0_2).h(related)
                    changed = changed or if (relatedChanged) 32 else 16
                }
                val shouldCompose = (changed and 0x91) != 144
                val forceFlag = changed and 1
                val composerImpl = composer as g0_2
                if (composerImpl.O(forceFlag, shouldCompose)) {
                    val videoId = video.id
                    // isCurrent is true only when a current id is known and matches. For example,
                    // currentId 42 with video.id 42 gives true, and a null currentId always gives
                    // false.
                    val isCurrent = currentId != null && videoId == currentId
                    // The card draws this new PlayerRelatedVideoEntity carrying the computed flag,
                    // while the click lambda below captures the original related entry, whose flag
                    // may differ.
                    val currentItem = PlayerRelatedVideoEntity(video, isCurrent)
                    val inputsChanged = composerImpl.f(onClick) or
                        ((changed and 0x70) == 32 || (changed and 0x40) != 0 && composerImpl.h(related))
                    var onItemClick = composerImpl.L()
                    if (inputsChanged || onItemClick === r1.k_2.a) {
                        onItemClick = RelatedVideoClickLambda(25, onClick, related)
                        composerImpl.i0(onItemClick)
                    }
                    RelatedVideoCard.render(null, currentItem, onItemClick as () -> Unit, composer, 64)
                } else {
                    composerImpl.R()
                }
            }
            8 -> {
                captured1 as VideoListingScreenState
                val onClick = captured2 as (Any?) -> Unit
                scope as n0.d_2
                // argument is the VideoEntity itself, and its change check follows the same 0x40
                // rule as the GpEntity branch.
                val video = argument as VideoEntity
                val composer = composerArg as r1.l_2
                var changed = changedArg as Int
                if ((changed and 0x30) == 0) {
                    val videoChanged = if ((changed and 0x40) == 0) (composer as g0_2).f(video) else (composer as g0_2).h(video)
                    changed = changed or if (videoChanged) 32 else 16
                }
                val shouldCompose = (changed and 0x91) != 144
                val forceFlag = changed and 1
                val composerImpl = composer as g0_2
                if (composerImpl.O(forceFlag, shouldCompose)) {
                    val card = VideoItem(video)
                    val layout: CardLayout = CardLayoutStyle.FullWidth
                    val clickChanged = composerImpl.f(onClick)
                    // clickChanged was computed on the line above, so f(onClick) still runs before
                    // h(video), as in the other branches, even though the item term is written
                    // first here.
                    val inputsChanged = ((changed and 0x70) == 32 || (changed and 0x40) != 0 && composerImpl.h(video)) or clickChanged
                    var onItemClick = composerImpl.L()
                    if (inputsChanged || onItemClick === r1.k_2.a) {
                        onItemClick = VideoClickLambda(onClick, video, 3)
                        composerImpl.i0(onItemClick)
                    }
                    // Slots after the layout are nulls and 0L here, whereas the news and
                    // favourites branches also pass CardSlotContent as the footer.
                    ContentCard.render(card, onItemClick as () -> Unit, null, layout, null, 0L, null, composer, 3072, 116)
                } else {
                    composerImpl.R()
                }
            }
            9 -> {
                captured1 as NewsListScreenState
                val onClick = captured2 as (Any?) -> Unit
                scope as n0.d_2
                val item = argument as ContentEntity
                val composer = composerArg as r1.l_2
                var changed = changedArg as Int
                if ((changed and 0x30) == 0) {
                    val itemChanged = if ((changed and 0x40) == 0) (composer as g0_2).f(item) else (composer as g0_2).h(item)
                    changed = changed or if (itemChanged) 32 else 16
                }
                val shouldCompose = (changed and 0x91) != 144
                val forceFlag = changed and 1
                val composerImpl = composer as g0_2
                if (composerImpl.O(forceFlag, shouldCompose)) {
                    // Only VideoEntity and ArticleEntity rows draw a card; any other ContentEntity
                    // reaches the innermost else and draws nothing.
                    val isVideo = item is VideoEntity
                    val empty = r1.k_2.a
                    val footer = CardSlotContent
                    if (isVideo) {
                        // Every path through this block calls X once with a branch-specific key
                        // and then p(false) once, and each branch keeps its own distinct key.
                        composerImpl.X(-1441794915)
                        val video = item as VideoEntity
                        val card = VideoItem(video)
                        val layout: CardLayout = CardLayoutStyle.FullWidth
                        val inputsChanged = composerImpl.f(onClick) or
                            ((changed and 0x70) == 32 || (changed and 0x40) != 0 && composerImpl.h(item))
                        var onItemClick = composerImpl.L()
                        if (inputsChanged || onItemClick === empty) {
                            // The final 0 marks this video click apart from the article click
                            // below, which passes 1; the favourites branch uses 2 and 3.
                            onItemClick = ContentItemClickLambda(onClick, item, 0)
                            composerImpl.i0(onItemClick)
                        }
                        ContentCard.render(card, onItemClick as () -> Unit, null, layout, null, 0L, footer, composer, 1575936, 52)
                        composerImpl.p(false)
                    } else {
                        if (item is ArticleEntity) {
                            composerImpl.X(-1441321607)
                            val card = ArticleItem(item)
                            val layout: CardLayout = CardLayoutStyle.FullWidth
                            val inputsChanged = composerImpl.f(onClick) or
                                ((changed and 0x70) == 32 || (changed and 0x40) != 0 && composerImpl.h(item))
                            var onItemClick = composerImpl.L()
                            if (inputsChanged || onItemClick === empty) {
                                onItemClick = ContentItemClickLambda(onClick, item, 1)
                                composerImpl.i0(onItemClick)
                            }
                            ContentCard.render(card, onItemClick as () -> Unit, null, layout, null, 0L, footer, composer, 1575936, 52)
                        } else {
                            // Unsupported content still goes through X here and the p(false) after
                            // this if/else, but no card is drawn.
                            composerImpl.X(-1447161480)
                        }
                        composerImpl.p(false)
                    }
                } else {
                    composerImpl.R()
                }
            }
            else -> {
                // Reached for every tag other than 0 through 9. It repeats the news steps with
                // different X keys and click variants 2 and 3.
                captured1 as UserFavouritesContentScreenState
                val onClick = captured2 as (Any?) -> Unit
                scope as n0.d_2
                val item = argument as ContentEntity
                val composer = composerArg as r1.l_2
                var changed = changedArg as Int
                if ((changed and 0x30) == 0) {
                    val itemChanged = if ((changed and 0x40) == 0) (composer as g0_2).f(item) else (composer as g0_2).h(item)
                    changed = changed or if (itemChanged) 32 else 16
                }
                val shouldCompose = (changed and 0x91) != 144
                val forceFlag = changed and 1
                val composerImpl = composer as g0_2
                if (composerImpl.O(forceFlag, shouldCompose)) {
                    val isVideo = item is VideoEntity
                    val empty = r1.k_2.a
                    val footer = CardSlotContent
                    if (isVideo) {
                        composerImpl.X(-729031764)
                        val video = item as VideoEntity
                        val card = VideoItem(video)
                        val layout: CardLayout = CardLayoutStyle.FullWidth
                        val inputsChanged = composerImpl.f(onClick) or
                            ((changed and 0x70) == 32 || (changed and 0x40) != 0 && composerImpl.h(item))
                        var onItemClick = composerImpl.L()
                        if (inputsChanged || onItemClick === empty) {
                            onItemClick = ContentItemClickLambda(onClick, item, 2)
                            composerImpl.i0(onItemClick)
                        }
                        ContentCard.render(card, onItemClick as () -> Unit, null, layout, null, 0L, footer, composer, 1575936, 52)
                        composerImpl.p(false)
                    } else {
                        if (item is ArticleEntity) {
                            composerImpl.X(-728545560)
                            val card = ArticleItem(item)
                            val layout: CardLayout = CardLayoutStyle.FullWidth
                            val inputsChanged = composerImpl.f(onClick) or
                                ((changed and 0x70) == 32 || (changed and 0x40) != 0 && composerImpl.h(item))
                            var onItemClick = composerImpl.L()
                            if (inputsChanged || onItemClick === empty) {
                                onItemClick = ContentItemClickLambda(onClick, item, 3)
                                composerImpl.i0(onItemClick)
                            }
                            ContentCard.render(card, onItemClick as () -> Unit, null, layout, null, 0L, footer, composer, 1575936, 52)
                        } else {
                            composerImpl.X(-734866956)
                        }
                        composerImpl.p(false)
                    }
                } else {
                    composerImpl.R()
                }
            }
        }
        // Every tag, including paths that only call R(), ends here and returns Unit.
        return Unit
    }
}
