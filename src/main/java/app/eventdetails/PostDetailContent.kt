/*
 * Renders a post's detail screen, with one class serving four bodies chosen by kind: 0 and 2 hand
 * off to AlarmContent and AlarmStateContent, 1 lays out the full post view, and any other value
 * wraps a kind-1 instance in AppSurface. The kind-1 body nests an outer column holding a back
 * icon, a box with the chosen background image, a scrim layer and a column of post text, then tabs
 * below the box. State, onAction and scrollState are shared by every branch and passed unchanged
 * to nested content, cached callbacks and ScrollableTabs. Every layout node opened with b0 and
 * every group opened with X is closed later by a p call, in reverse order of opening.
 */
package app.eventdetails

import actions.ActionInvoker
import buttons.IconAction
import events.EventForwarder
import extras.ItemExtras
import i3.d2_2
import icons.iconFor
import images.ColorImage
import images.IconImage
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import l0.a2_2
import l0.c2_2
import l0.j2_2
import l0.k1_2
import l0.n2_2
import l0.w2_2
import model.Image
import model.ImageKind
import model.ItemType
import r1.i1
import r1.m2_2
import remoteimage.RemoteImage
import s30.t1_2
import style.IconTint
import surface.AppSurface
import tabs.ScrollableTabs
import theme.AppColors
import theme.AppFonts
import java.util.ArrayList
import java.util.Locale

/**
 * Holds the inputs for one branch of invoke. kind is fixed at construction and chooses which body
 * is emitted, so the fallback branch can build a kind-1 instance from the same state, callback and
 * scroll state.
 */
class PostDetailContent(
    val state: DetailState,
    val onAction: Function1<*, Unit>,
    val scrollState: q0.b_2,
    val kind: Int,
) : nf0.n {

    /**
     * Takes scrollState before onAction and an extra Int that is dropped, then forwards to the
     * primary constructor. For example, (s, scroll, cb, 0, 2) builds the same object as (s, cb,
     * scroll, 2).
     */
    constructor(state: DetailState, scrollState: q0.b_2, onAction: Function1<*, Unit>, ignored: Int, kind: Int) : this(state, onAction, scrollState, kind)

    /**
     * Both arguments arrive untyped and are cast inside each branch. Kinds 0 and 2 never read
     * changedArg, while kind 1 and the fallback read its low bits. Every branch returns Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = composerArg as r1.l_2
                // The composer is passed on with r1.f_2.G(1) rather than changedArg, so the
                // incoming change bits do not reach AlarmContent.
                AlarmContent(state, scrollState, onAction, composer, r1.f_2.G(1))
                return Unit
            }
            1 -> {
                val composer = composerArg as r1.l_2
                val changed = changedArg as Int
                val startAlignment: i2.i_2 = i2.d_2.L
                // Only the low two bits decide this. changed = 2 gives false, while 0, 1 or 3 give
                // true. Bit 0 is passed to O together with it, and when O returns false the whole
                // body is replaced by a single R call.
                val shouldRender = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as r1.g0_2
                val applier: d2_2 = composerImpl.a_5
                if (composerImpl.O(skipFlag, shouldRender)) {
                    // Opens the outer column. Every node below follows the same sequence: a
                    // measure policy, a key from T, locals from l, a modifier passed through
                    // i2.a_2.c, then b0, then k when S is set or l0 otherwise, and finally the E,
                    // v, A and E setters. This column is closed by the last p(true) before the
                    // else.
                    val columnPolicy: l0.x_2 = l0.w_2.a(l0.k_2.c, startAlignment, composer, 0)
                    val compositeKey = java.lang.Long.hashCode(composerImpl.T)
                    val localMap: i1 = composerImpl.l()
                    val modifier = i2.p_2.a
                    val columnModifier: i2.s_2 = i2.a_2.c(modifier, composer)
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(i3.g_2.b)
                    } else {
                        composerImpl.l0()
                    }
                    r1.f_2.E(
                        columnPolicy,
                        i3.g_2.f,
                        composer
                    )
                    r1.f_2.E(
                        localMap,
                        i3.g_2.e,
                        composer
                    )
                    r1.f_2.v(composer, compositeKey, i3.g_2.g)
                    r1.f_2.A(composer, i3.g_2.h)
                    r1.f_2.E(
                        columnModifier,
                        i3.g_2.d,
                        composer
                    )
                    // post may be null and every later read of it is guarded. With no post, the
                    // icon is looked up from an empty title and backgroundUrl keeps its initial
                    // empty value.
                    val post = state.post
                    var backgroundUrl = ""
                    val title = post?.title ?: ""
                    val icon: IconImage = iconFor(title)
                    val iconTint = IconTint(AppColors.primary)
                    // The back callback is rebuilt only when f reports true for onAction or when L
                    // returns the sentinel r1.k_2.a. In that case the new ActionInvoker is stored
                    // with i0. Otherwise the instance returned by L is reused.
                    val onActionChanged = composerImpl.f(onAction)
                    var backCallback = composerImpl.L()
                    val empty = r1.k_2.a
                    if (onActionChanged || backCallback === empty) {
                        backCallback = ActionInvoker(onAction, 11)
                        composerImpl.i0(backCallback)
                    }
                    // The value from L is untyped, so it is cast to Function0 here. This requires
                    // ActionInvoker to implement Function0.
                    @Suppress("UNCHECKED_CAST")
                    IconAction(
                        icon,
                        null,
                        null,
                        0,
                        iconTint,
                        0L,
                        0L,
                        false,
                        false,
                        null,
                        backCallback as Function0<Unit>,
                        composer,
                        0,
                        0,
                        1006
                    )
                    val imageModifier: i2.s_2 = l0.f_2.j(
                        j2_2.d(modifier, 1.0f),
                        1.6025641f,
                        false
                    )
                    // Opens the box that stacks the background image, the scrim and the content
                    // column. It is closed by the second of the two p(true) calls after the post
                    // branch.
                    val boxPolicy: g3.r0_2 = l0.q_2.d(
                        i2.d_2.a,
                        false
                    )
                    val boxKey = java.lang.Long.hashCode(composerImpl.T)
                    val boxLocalMap: i1 = composerImpl.l()
                    val boxModifier = i2.a_2.c(imageModifier, composer)
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(i3.g_2.b)
                    } else {
                        composerImpl.l0()
                    }
                    r1.f_2.E(
                        boxPolicy,
                        i3.g_2.f,
                        composer
                    )
                    r1.f_2.E(
                        boxLocalMap,
                        i3.g_2.e,
                        composer
                    )
                    r1.f_2.v(composer, boxKey, i3.g_2.g)
                    r1.f_2.A(composer, i3.g_2.h)
                    r1.f_2.E(
                        boxModifier,
                        i3.g_2.d,
                        composer
                    )
                    // Only images of kind BACKGROUND are collected first. The full image list is
                    // consulted only when that filter finds none.
                    if (post != null) {
                        val images: Iterable<Image> = post.images
                        val backgrounds = ArrayList<Image>()
                        for (image in images) {
                            if (image.kind == ImageKind.BACKGROUND) {
                                backgrounds.add(image)
                            }
                        }
                        var url: String? = null
                        // Newest background image by sort key, otherwise the newest of all images
                        if (!backgrounds.isEmpty()) {
                            val iterator = backgrounds.iterator()
                            var latest: Image?
                            if (!iterator.hasNext()) {
                                latest = null
                            } else {
                                latest = iterator.next()
                                if (iterator.hasNext()) {
                                    var latestKey = latest.sortKey
                                    do {
                                        val candidate = iterator.next()
                                        val candidateKey = candidate.sortKey
                                        // The strict less-than keeps the earliest image among
                                        // equal sort keys. For sort keys 3, 7, 7 the first 7 wins,
                                        // and a single image is returned without any comparison.
                                        if (latestKey.compareTo(candidateKey) < 0) {
                                            latest = candidate
                                            latestKey = candidateKey
                                        }
                                    } while (iterator.hasNext())
                                }
                            }
                            if (latest != null) {
                                url = latest.url
                            }
                        } else {
                            // This fallback looks at all images regardless of kind. When the post
                            // has no images, latest stays null, url stays null and backgroundUrl
                            // keeps its initial value.
                            val iterator = images.iterator()
                            var latest: Image?
                            if (!iterator.hasNext()) {
                                latest = null
                            } else {
                                latest = iterator.next()
                                if (iterator.hasNext()) {
                                    var latestKey = latest.sortKey
                                    do {
                                        val candidate = iterator.next()
                                        val candidateKey = candidate.sortKey
                                        if (latestKey.compareTo(candidateKey) < 0) {
                                            latest = candidate
                                            latestKey = candidateKey
                                        }
                                    } while (iterator.hasNext())
                                }
                            }
                            if (latest != null) {
                                url = latest.url
                            }
                        }
                        // A null url leaves backgroundUrl as initialised, so RemoteImage always
                        // receives a non-null String.
                        if (url != null) {
                            backgroundUrl = url
                        }
                    }
                    // primary is read once and reused twice: as the placeholder colour here and as
                    // a colour argument to ScrollableTabs.
                    val primary = AppColors.primary
                    val placeholder = ColorImage(primary)
                    val fillMaxSize: l0.g0_2 = j2_2.c
                    RemoteImage(
                        backgroundUrl,
                        fillMaxSize,
                        placeholder,
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        null,
                        0.0f,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        48,
                        0,
                        1048568
                    )
                    // Emits a full-size layer filled with AppColors.scrim inside the same box,
                    // after RemoteImage.
                    l0.q_2.a(f0.o.d(modifier, AppColors.scrim).d(fillMaxSize), composer, 0)
                    // The content column is full width, with 24f passed to l0.f_2.D. It holds
                    // everything from the insets spacer down to the description.
                    val contentModifier = j2_2.d(l0.f_2.D(modifier, 24f, 0.0f, 2), 1.0f)
                    val contentPolicy: l0.x_2 = l0.w_2.a(l0.k_2.c, startAlignment, composer, 0)
                    val contentKey = java.lang.Long.hashCode(composerImpl.T)
                    val contentLocalMap: i1 = composerImpl.l()
                    val contentMaterialized = i2.a_2.c(contentModifier, composer)
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(i3.g_2.b)
                    } else {
                        composerImpl.l0()
                    }
                    r1.f_2.E(
                        contentPolicy,
                        i3.g_2.f,
                        composer
                    )
                    r1.f_2.E(
                        contentLocalMap,
                        i3.g_2.e,
                        composer
                    )
                    r1.f_2.v(composer, contentKey, i3.g_2.g)
                    r1.f_2.A(composer, i3.g_2.h)
                    r1.f_2.E(
                        contentMaterialized,
                        i3.g_2.d,
                        composer
                    )
                    // With no post, an empty group keyed 188015608 is opened and closed at once.
                    // The post branch uses key 188015609 and its own p(false) at the end, so both
                    // branches leave the groups balanced.
                    if (post == null) {
                        composerImpl.X(188015608)
                        composerImpl.p(false)
                    } else {
                        composerImpl.X(188015609)
                        val insetsHolders = w2_2.x
                        // The leading spacer's size combines the insets read from
                        // l0.e_2.e(composer), wrapped by k1_2 with 16, and 10f passed through
                        // l0.f_2.F.
                        val insets: n2_2 = l0.e_2.e(composer).l
                        l0.f_2.g(
                            l0.f_2.F(
                                l0.f_2.L(modifier, k1_2(insets, 16)),
                                0.0f,
                                10f,
                                0.0f,
                                0.0f,
                                13
                            ),
                            composer
                        )
                        ItemExtras(post.extras, composer, 0)
                        val weight = 1.0f
                        // m0.a_2.a is reached only for a weight that is not greater than zero.
                        // With the constant 1.0f it is never reached, and the weight goes to l0.i1
                        // with true.
                        if (!(weight > 0.0)) {
                            m0.a_2.a("invalid weight; must be greater than zero")
                        }
                        l0.f_2.g(
                            l0.i1(weight, true),
                            composer
                        )
                        // Opens the header row that holds the post card and the label. It is
                        // closed by the p(true) right after the label text.
                        val headerPolicy: c2_2 = a2_2.a(l0.k_2.a, i2.d_2.I, composer, 0)
                        val headerKey = java.lang.Long.hashCode(composerImpl.T)
                        val headerLocalMap: i1 = composerImpl.l()
                        val headerModifier = i2.a_2.c(modifier, composer)
                        composerImpl.b0()
                        if (composerImpl.S) {
                            composerImpl.k(i3.g_2.b)
                        } else {
                            composerImpl.l0()
                        }
                        r1.f_2.E(
                            headerPolicy,
                            i3.g_2.f,
                            composer
                        )
                        r1.f_2.E(
                            headerLocalMap,
                            i3.g_2.e,
                            composer
                        )
                        r1.f_2.v(composer, headerKey, i3.g_2.g)
                        r1.f_2.A(composer, i3.g_2.h)
                        r1.f_2.E(
                            headerModifier,
                            i3.g_2.d,
                            composer
                        )
                        // PostCardContent receives the post and the constant 0 and is wrapped with
                        // the key -433401276 before being handed to m1.s_2.c.
                        m1.s_2.c(
                            null,
                            null,
                            null,
                            null,
                            b2.h_2.e(-433401276, composer, PostCardContent(post, 0)),
                            composer,
                            196608,
                            31
                        )
                        val spacing = 8f
                        l0.f_2.g(
                            j2_2.p(modifier, spacing),
                            composer
                        )
                        // Locale.ROOT keeps the upper-casing independent of the device locale, so
                        // the same label text always produces the same capitals.
                        val label = post.label.uppercase(Locale.ROOT)
                        val displayFont: x3.n = AppFonts.display
                        val bold: x3.u_2 = x3.u_2.f
                        val labelSize = z20.b_2.x(16)
                        val labelLineHeight = z20.b_2.x(16)
                        val typographyLocal: m2_2 = m1.m0_2.a
                        t1_2.c(
                            label,
                            modifier,
                            (composerImpl.j(typographyLocal) as m1.l0_2).s,
                            labelSize,
                            bold,
                            displayFont,
                            0L,
                            e4.k_2(5),
                            labelLineHeight,
                            0,
                            false,
                            1,
                            0,
                            null,
                            null,
                            false,
                            composer,
                            199728,
                            3078,
                            252304
                        )
                        // Closes the header row.
                        composerImpl.p(true)
                        l0.f_2.g(
                            j2_2.e(modifier, 16f),
                            composer
                        )
                        // Opens a full-width row with 4f spacing. It holds the optional subtitle
                        // and the title and is closed by the p(true) after the title text.
                        val rowModifier = j2_2.d(modifier, 1.0f)
                        val rowPolicy: c2_2 = a2_2.a(l0.k_2.g(4f), i2.d_2.J, composer, 54)
                        val rowKey = java.lang.Long.hashCode(composerImpl.T)
                        val rowLocalMap: i1 = composerImpl.l()
                        val rowMaterialized = i2.a_2.c(rowModifier, composer)
                        composerImpl.b0()
                        if (composerImpl.S) {
                            composerImpl.k(i3.g_2.b)
                        } else {
                            composerImpl.l0()
                        }
                        r1.f_2.E(
                            rowPolicy,
                            i3.g_2.f,
                            composer
                        )
                        r1.f_2.E(
                            rowLocalMap,
                            i3.g_2.e,
                            composer
                        )
                        r1.f_2.v(composer, rowKey, i3.g_2.g)
                        r1.f_2.A(composer, i3.g_2.h)
                        r1.f_2.E(
                            rowMaterialized,
                            i3.g_2.d,
                            composer
                        )
                        // Test events and blank subtitles show no subtitle
                        if (post.type == ItemType.EVENT_TEST || vf0.n.T0(post.subtitle)) {
                            // Each branch opens its own keyed group, and the single p(false) after
                            // the if closes whichever one was opened. The empty branch still needs
                            // its X so that the close stays matched.
                            composerImpl.X(1176235257)
                        } else {
                            composerImpl.X(1186262734)
                            val subtitle = post.subtitle
                            val subtitleSize = z20.b_2.x(24)
                            val subtitleLineHeight = z20.b_2.w(28.799999999999997)
                            t1_2.c(
                                subtitle,
                                null,
                                (composerImpl.j(typographyLocal) as m1.l0_2).s,
                                subtitleSize,
                                bold,
                                displayFont,
                                0L,
                                e4.k_2(5),
                                subtitleLineHeight,
                                0,
                                false,
                                1,
                                0,
                                null,
                                null,
                                false,
                                composer,
                                199680,
                                3078,
                                252306
                            )
                        }
                        composerImpl.p(false)
                        // post is non-null on this path, so title is read directly, unlike the
                        // null-safe read used for the icon. Locale.ROOT again keeps the casing
                        // independent of the device locale.
                        val upperTitle = post.title.uppercase(Locale.ROOT)
                        val heavy: x3.u_2 = x3.u_2.I
                        val titleSize = z20.b_2.x(24)
                        val titleLineHeight = z20.b_2.w(28.799999999999997)
                        t1_2.c(
                            upperTitle,
                            null,
                            AppColors.highlight,
                            titleSize,
                            heavy,
                            displayFont,
                            0L,
                            e4.k_2(5),
                            titleLineHeight,
                            0,
                            false,
                            2,
                            0,
                            null,
                            null,
                            false,
                            composer,
                            199680,
                            12585990,
                            121234
                        )
                        composerImpl.p(true)
                        l0.f_2.g(
                            j2_2.e(modifier, spacing),
                            composer
                        )
                        // The description uses the body font at medium weight and takes the same
                        // colour from typographyLocal as the label.
                        val description = post.description
                        val bodyFont: x3.n = AppFonts.body
                        val medium: x3.u_2 = x3.u_2.F
                        val descriptionSize = z20.b_2.x(16)
                        val descriptionLineHeight = z20.b_2.x(16)
                        t1_2.c(
                            description,
                            null,
                            (composerImpl.j(typographyLocal) as m1.l0_2).s,
                            descriptionSize,
                            medium,
                            bodyFont,
                            0L,
                            e4.k_2(5),
                            descriptionLineHeight,
                            2,
                            false,
                            2,
                            2,
                            null,
                            null,
                            false,
                            composer,
                            199680,
                            27702,
                            233874
                        )
                        l0.f_2.g(
                            j2_2.e(modifier, spacing),
                            composer
                        )
                        // Closes the 188015609 group opened at the start of the post branch.
                        composerImpl.p(false)
                    }
                    // These two calls close the content column and then the image box, in that
                    // order.
                    composerImpl.p(true)
                    composerImpl.p(true)
                    // Tabs are emitted after the box inside the outer column, whether or not a
                    // post is present.
                    val tabs = state.tabs
                    val selectedTab = state.selectedTab
                    // The tab callback follows the same caching rule as the back callback.
                    // EventForwarder is built with onAction and 17 only when f flags onAction or L
                    // yields the sentinel. ScrollableTabs then receives the scrollState passed to
                    // this instance.
                    val onActionChangedForTabs = composerImpl.f(onAction)
                    var onTabSelected = composerImpl.L()
                    if (onActionChangedForTabs || onTabSelected === empty) {
                        onTabSelected = EventForwarder(onAction, 17)
                        composerImpl.i0(onTabSelected)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ScrollableTabs(
                        tabs,
                        selectedTab,
                        scrollState,
                        null,
                        primary,
                        0L,
                        false,
                        0L,
                        0L,
                        0L,
                        0L,
                        onTabSelected as Function1<*, Unit>,
                        composer,
                        0,
                        0,
                        2024
                    )
                    // Closes the outer column opened at the start of this branch.
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as r1.l_2
                // Kind 2 mirrors kind 0 but calls AlarmStateContent, and changedArg is again not
                // read.
                AlarmStateContent(state, scrollState, onAction, composer, r1.f_2.G(1))
                return Unit
            }
            else -> {
                val composer = composerArg as r1.l_2
                val changed = changedArg as Int
                val shouldRender = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(skipFlag, shouldRender)) {
                    // Wraps a new kind-1 PostDetailContent, keyed -1798721404, in AppSurface with
                    // true as the first flag. The nested instance gets the same state, onAction
                    // and scrollState, so this fallback renders the kind-1 layout inside a
                    // surface.
                    AppSurface(
                        true,
                        false,
                        null,
                        b2.h_2.e(-1798721404, composer, PostDetailContent(state, onAction, scrollState, 1)),
                        composer,
                        3078,
                        6
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
        }
    }
}
