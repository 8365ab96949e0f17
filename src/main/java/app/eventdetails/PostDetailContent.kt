@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import l0.w2_2
import model.Image
import model.ImageKind
import model.ItemType
import remoteimage.RemoteImage
import style.IconTint
import surface.AppSurface
import tabs.ScrollableTabs
import theme.AppColors
import theme.AppFonts
import java.util.ArrayList
import java.util.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import composejava.lowered
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

/**
 * One invoke body serves four variants, chosen by kind. 0 draws AlarmContent, 2 draws
 * AlarmStateContent and 1 draws the post detail layout. Any other value wraps a new kind 1
 * instance inside AppSurface.
 */
class PostDetailContent(
    val state: DetailState,
    val onAction: Function1<*, Unit>,
    val scrollState: q0.b_2,
    val kind: Int,
) : Function2 {

    /**
     * This form takes scrollState before onAction and discards its fourth Int argument. kind is
     * passed through unchanged.
     */
    constructor(state: DetailState, scrollState: q0.b_2, onAction: Function1<*, Unit>, ignored: Int, kind: Int) : this(state, onAction, scrollState, kind)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = composerArg as Composer
                // changedArg is never read on this path. The callee always receives updateChangedFlags(1) in
                // its place.
                AlarmContent(state, scrollState, onAction, composer, updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val startAlignment: Alignment.Horizontal = Alignment.Start
                // shouldRender is false only when the low two bits of changed equal 2. For
                // example, changed = 6 gives 6 and 3 = 2, so O is passed false and the else branch
                // calls R instead of drawing.
                val shouldRender = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as Composer
                val applier: d2_2 = composerImpl.a_5
                if ((shouldRender || !composerImpl.skipping)) {
                    val columnPolicy: MeasurePolicy = lowered(composer) { columnMeasurePolicy(Arrangement.Top, startAlignment) }
                    // Long.hashCode folds the 64-bit value into 32 bits as (v xor (v ushr
                    // 32)).toInt(). For example, 0x1_0000_0002 becomes 3.
                    val compositeKey = composerImpl.compoundKeyHash
                    val localMap: i1 = composerImpl.currentCompositionLocalMap
                    val modifier = Modifier
                    val columnModifier: Modifier = composer.materialize(modifier)
                    // The same open sequence is repeated for the box, the content column, the
                    // header and the row: c before b0, then k or l0 depending on S, then the E, v,
                    // A and E calls. Each open needs its own p(true) further down.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(ComposeUiNode.Constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKey, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    // A null post still gets the back icon, the placeholder-backed image and the
                    // tabs, but no text block.
                    val post = state.post
                    var backgroundUrl = ""
                    // A null post passes an empty title to iconFor.
                    val title = post?.title ?: ""
                    val icon: IconImage = iconFor(title)
                    val iconTint = IconTint(AppColors.primary)
                    val onActionChanged = composerImpl.changed(onAction)
                    var backCallback = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    // A new ActionInvoker is built and stored with i0 only when f reports true or
                    // L returns the Composer.Empty marker. Otherwise the instance returned by L is
                    // reused.
                    if (onActionChanged || backCallback === empty) {
                        backCallback = ActionInvoker(onAction, 11)
                        composerImpl.updateRememberedValue(backCallback)
                    }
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
                    val imageModifier: Modifier = (modifier.fillMaxWidth(1.0f)).aspectRatio(1.6025641f, false)
                    val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val boxKey = composerImpl.compoundKeyHash
                    val boxLocalMap: i1 = composerImpl.currentCompositionLocalMap
                    val boxModifier = composer.materialize(imageModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(ComposeUiNode.Constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(boxKey, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
                    // backgroundUrl stays an empty string when post is null, has no images, or no
                    // image is picked.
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
                            // Only a strictly greater sortKey replaces the current pick, so ties
                            // keep the earliest image. For sortKeys 3, 5, 5 the first 5 wins.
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
                        } else {
                            // The fallback scans every image regardless of kind, using the same
                            // earliest-wins tie rule. An empty images list leaves url null.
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
                        // A null url keeps the empty string set above, because backgroundUrl is
                        // declared non-null.
                        if (url != null) {
                            backgroundUrl = url
                        }
                    }
                    val primary = AppColors.primary
                    val placeholder = ColorImage(primary)
                    val fillMaxSize: Modifier = Modifier.fillMaxSize()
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
                    // This layer is emitted after RemoteImage inside the same box, so it sits
                    // later in that box's child order than the image.
                    lowered(composer) { Box(modifier.background(AppColors.scrim).d(fillMaxSize)) }
                    val contentModifier = (modifier.padding(horizontal = 24f.dp)).fillMaxWidth(1.0f)
                    val contentPolicy: MeasurePolicy = lowered(composer) { columnMeasurePolicy(Arrangement.Top, startAlignment) }
                    val contentKey = composerImpl.compoundKeyHash
                    val contentLocalMap: i1 = composerImpl.currentCompositionLocalMap
                    val contentMaterialized = composer.materialize(contentModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(ComposeUiNode.Constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(contentPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(contentLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(contentKey, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(contentMaterialized, ComposeUiNode.SetModifier)
                    // Each branch opens a group under its own key, and each is closed by one
                    // p(false) call. The null branch closes its group at once and emits nothing
                    // inside.
                    if (post == null) {
                        composerImpl.startReplaceGroup(188015608)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(188015609)
                        val insetsHolders = w2_2.x
                        val insets: WindowInsets = l0.e_2.e(composer).l
                        lowered(composer) { Spacer(
                                modifier.windowInsetsPadding(WindowInsets(insets, 16))
                                    .padding(top = 10f.dp)
                            ) }
                        ItemExtras(post.extras, composer, 0)
                        val weight = 1.0f
                        // Any change to weight must keep it above zero. Otherwise an IllegalArgumentException is thrown
                        // with the message before Modifier receives the value.
                        if (!(weight > 0.0)) {
                            throw IllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        lowered(composer) { Spacer(Modifier(weight, true)) }
                        val headerPolicy: RowScope = lowered(composer) { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
                        val headerKey = composerImpl.compoundKeyHash
                        val headerLocalMap: i1 = composerImpl.currentCompositionLocalMap
                        val headerModifier = composer.materialize(modifier)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(ComposeUiNode.Constructor)
                        } else {
                            composerImpl.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(headerPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(headerLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(composer).set(headerKey, ComposeUiNode.SetCompositeKeyHash)
                        Updater<ComposeUiNode>(composer).set(headerModifier, ComposeUiNode.SetModifier)
                        lowered(composer) { Card(content = rememberComposableLambda(-433401276, true, PostCardContent(post, 0)) as @Composable ColumnScope.() -> Unit) }
                        val spacing = 8f
                        lowered(composer) { Spacer(modifier.width(spacing.dp)) }
                        // Locale.ROOT keeps the uppercase mapping the same on every device locale.
                        // It avoids mappings such as the Turkish dotted i.
                        val label = post.label.uppercase(Locale.ROOT)
                        val displayFont: FontFamily = AppFonts.display
                        val bold: FontWeight = FontWeight.Light
                        val labelSize = 16.sp
                        val labelLineHeight = 16.sp
                        val typographyLocal: ProvidableCompositionLocal = MaterialTheme.colorScheme
                        lowered(composer) { Text(label, modifier = modifier, color = (composerImpl.consume(typographyLocal) as ColorScheme).s, fontSize = labelSize, fontWeight = bold, fontFamily = displayFont, textAlign = TextAlign.Start, lineHeight = labelLineHeight, maxLines = 1) }
                        // This closes the header block, so the row below is its sibling rather
                        // than its child.
                        composerImpl.endNode()
                        lowered(composer) { Spacer(modifier.height(16f.dp)) }
                        val rowModifier = modifier.fillMaxWidth(1.0f)
                        val rowPolicy: RowScope = lowered(composer) { rowMeasurePolicy(Arrangement.spacedBy(4f.dp), androidx.compose.ui.Alignment.CenterVertically) }
                        val rowKey = composerImpl.compoundKeyHash
                        val rowLocalMap: i1 = composerImpl.currentCompositionLocalMap
                        val rowMaterialized = composer.materialize(rowModifier)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(ComposeUiNode.Constructor)
                        } else {
                            composerImpl.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(composer).set(rowKey, ComposeUiNode.SetCompositeKeyHash)
                        Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                        // Test events and blank subtitles show no subtitle
                        if (post.type == ItemType.EVENT_TEST || post.subtitle.isBlank()) {
                            // The two keys differ per branch, and the single p(false) after the if
                            // closes whichever group was opened.
                            composerImpl.startReplaceGroup(1176235257)
                        } else {
                            composerImpl.startReplaceGroup(1186262734)
                            val subtitle = post.subtitle
                            val subtitleSize = 24.sp
                            // 28.8 is 1.2 times the size of 24. The title below uses the same
                            // pair.
                            val subtitleLineHeight = 28.799999999999997.sp
                            lowered(composer) { Text(subtitle, color = (composerImpl.consume(typographyLocal) as ColorScheme).s, fontSize = subtitleSize, fontWeight = bold, fontFamily = displayFont, textAlign = TextAlign.Start, lineHeight = subtitleLineHeight, maxLines = 1) }
                        }
                        composerImpl.endReplaceGroup()
                        // post.title is read directly here, unlike the ?: fallback above, because
                        // this branch runs only for a non-null post.
                        val upperTitle = post.title.uppercase(Locale.ROOT)
                        val heavy: FontWeight = FontWeight.Bold
                        val titleSize = 24.sp
                        val titleLineHeight = 28.799999999999997.sp
                        lowered(composer) { Text(upperTitle, color = AppColors.highlight, fontSize = titleSize, fontWeight = heavy, fontFamily = displayFont, textAlign = TextAlign.Start, lineHeight = titleLineHeight, maxLines = 2) }
                        // This closes the row opened after the header.
                        composerImpl.endNode()
                        lowered(composer) { Spacer(modifier.height(spacing.dp)) }
                        val description = post.description
                        val bodyFont: FontFamily = AppFonts.body
                        val medium: FontWeight = FontWeight.Normal
                        val descriptionSize = 16.sp
                        val descriptionLineHeight = 16.sp
                        lowered(composer) { Text(description, color = (composerImpl.consume(typographyLocal) as ColorScheme).s, fontSize = descriptionSize, fontWeight = medium, fontFamily = bodyFont, textAlign = TextAlign.Start, lineHeight = descriptionLineHeight, overflow = TextOverflow.Ellipsis, maxLines = 2, minLines = 2) }
                        lowered(composer) { Spacer(modifier.height(spacing.dp)) }
                        // This closes the group opened for the non-null post. It must stay paired
                        // with the X call in both branches.
                        composerImpl.endReplaceGroup()
                    }
                    // These two calls close the content column and the image box, in that order.
                    // The tabs below therefore land in the outer column, after the header image.
                    composerImpl.endNode()
                    composerImpl.endNode()
                    val tabs = state.tabs
                    val selectedTab = state.selectedTab
                    val onActionChangedForTabs = composerImpl.changed(onAction)
                    var onTabSelected = composerImpl.rememberedValue()
                    // The same reuse rule as the back callback applies here, with
                    // EventForwarder(onAction, 17) stored when onAction changes or the slot is
                    // empty.
                    if (onActionChangedForTabs || onTabSelected === empty) {
                        onTabSelected = EventForwarder(onAction, 17)
                        composerImpl.updateRememberedValue(onTabSelected)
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
                    // This closes the outer column, the first block opened in this branch.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                AlarmStateContent(state, scrollState, onAction, composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val shouldRender = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as Composer
                if ((shouldRender || !composerImpl.skipping)) {
                    // The content is a fresh PostDetailContent with kind 1, so this branch never
                    // recurses into itself.
                    AppSurface(
                        true,
                        false,
                        null,
                        lowered(composer) { rememberComposableLambda(-1798721404, true, PostDetailContent(state, onAction, scrollState, 1)) },
                        composer,
                        3078,
                        6
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
