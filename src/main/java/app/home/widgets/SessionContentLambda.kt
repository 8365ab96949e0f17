package app.home.widgets

import actions.InvokeAction
import app.placeholder.TextValue
import app.event.BroadcastEntity
import app.event.EventEntity
import app.event.card.EventCardKt
import app.eventdetails.ActionWrapper
import app.home.model.Destination
import app.home.model.EventBarModel
import app.home.model.EventStatus
import app.home.model.GeneralDestination
import app.home.model.LiveNotCurrentDestination
import cards.EventCardLambda
import com.fennovex.officialmotogp.R
import errors.ComposeErrors
import java.util.Locale
import kotlin.jvm.functions.Function0
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle
import text.MultipleContentText
import app.theme2.FontFamilies
import app.theme2.ThemeColors
import typography.TextStyles
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import composejava.lowered
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.HorizontalDivider

/** Composable content: kind 0 = home event bar, 1 = session alarm-off popup, 2 = event card. */
class SessionContentLambda private constructor(
    val kind: Int,
    val tag: String,
    val label: String,
    val source: Any?,
    val contentTag: String,
    val footerTag: String,
    val onClick: Any?,
    val stateTag: Any?,
    val stateSource: Any?
) : kotlin.jvm.internal.n<Unit>(2), Function2<Composer, Int, Unit> {

    // Kind 0 constructor: event bar with status, event name, title and call to action
    constructor(
        testTagLiveStatusBar: String,
        testTagSessionPopup: String,
        eventBarModel: EventBarModel,
        testTagEventRow: String,
        testTagEventDetailsCta: String,
        onEventClick: Function0<Unit>,
        eventStatus: State<*>,
        destination: State<*>
    ) : this(0, testTagLiveStatusBar, testTagSessionPopup, eventBarModel, testTagEventRow, testTagEventDetailsCta, onEventClick, eventStatus, destination)

    // Kind 1 constructor: session alarm-off popup
    constructor(
        testTagDismissIcon: String,
        onClick: Function0<Unit>,
        testTagTitle: String,
        testTagDivider: String,
        testTagDescription: String,
        broadcast: BroadcastEntity,
        testTagAction: String,
        onAction: Function0<Unit>
    ) : this(1, testTagDismissIcon, testTagTitle, broadcast, testTagDivider, testTagDescription, onClick, testTagAction, onAction)

    // Kind 2 constructor: event card with date, image, title, subtitle and description
    constructor(
        contentState: MutableState<Unit>,
        testTagCard: String,
        testTagDate: String,
        event: EventEntity,
        testTagImage: String,
        testTagTitle: String,
        testTagSubtitle: String,
        testTagDescription: String
    ) : this(2, testTagCard, testTagDate, contentState, testTagImage, testTagTitle, event, testTagSubtitle, testTagDescription)

    /**
     * The fields are reused per kind, so every cast below depends on the argument order of the
     * matching secondary constructor. Reordering a constructor without updating these casts fails
     * with ClassCastException. The constructor is private and the public ones pass only 0, 1 or 2,
     * so any kind other than 0 or 2 reaches the popup branch.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 0) {
            // Kind 0 fields hold the following. tag is the status bar tag and label is the popup
            // tag, applied to the event name. contentTag is the event row tag, applied to the
            // title, and footerTag is the CTA tag. stateTag holds the status, stateSource the
            // destination and onClick the click handler.
            val eventBarModel = source as EventBarModel
            val eventStatus = stateTag as State<*>
            val composerImpl = composer as Composer
            // When the low two bits of changed equal 2 and A() returns true, only R() runs and
            // nothing is emitted. Of the three kinds, only kind 2 writes a state holder.
            if ((changed and 3) == 2 && composerImpl.skipping) {
                com.fennovex.officialmotogp.R()
            } else {
                // On every path that does not throw, each X call, including the per-branch ones
                // with their own keys, is closed by exactly one p(false). Keep them paired when
                // adding branches.
                composerImpl.startReplaceGroup(-994649485)
                val modifier = Modifier
                HomeEventComponents.StatusBadge(modifier.layoutId(tag), eventStatus.value as EventStatus, composer, 0)
                HomeEventComponents.EventName(modifier.layoutId(label), eventBarModel, composer, 64)
                val titleModifier = modifier.layoutId(contentTag)
                val value = (stateSource as State<*>).value as Destination?
                val title: String
                // A null destination matches neither subtype, so it throws just like an unknown
                // Destination.
                if (value is GeneralDestination) {
                    composerImpl.startReplaceGroup(-724812118)
                    composerImpl.endReplaceGroup()
                    title = value.text
                } else {
                    if (value !is LiveNotCurrentDestination) {
                        throw ComposeErrors.noWhenBranch(composerImpl, -724814334, false)
                    }
                    composerImpl.startReplaceGroup(-724810229)
                    // The resource's placeholder receives the session name, and the result is
                    // uppercased below like the general text.
                    title = lowered(composer) { stringResource(R.string.home_event_bar_up_next, *arrayOf<Any?>(value.sessionName)) }
                    composerImpl.endReplaceGroup()
                }
                // Locale.ROOT keeps casing independent of the device language. A Turkish locale,
                // for example, would otherwise turn i into a dotted capital.
                val upperTitle = title.uppercase(Locale.ROOT)
                val titleStyle = TextStyles.resolve(HomeEventComponents.titleStyle, composer)
                lowered(composer) { Text(upperTitle, modifier = titleModifier, color = (composerImpl.consume(ColorSchemeKt.a) as ColorScheme).q, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1, style = titleStyle) }
                val ctaModifier = modifier.layoutId(footerTag)
                // The choice follows the enum ordinal, not the constant. Ordinal 1 shows the
                // watch-live button wired to onClick, 3 shows the live badge, and every other
                // ordinal shows the details CTA. Reordering the EventStatus constants silently
                // changes which control appears.
                val ordinal = (eventStatus.value as EventStatus).ordinal
                if (ordinal != 1) {
                    if (ordinal != 3) {
                        composerImpl.startReplaceGroup(-724782958)
                        EventDetailsCta.EventDetailsCta(ctaModifier, eventBarModel, composer, 64)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-724792629)
                        HomeEventComponents.LiveBadge(ctaModifier.padding(bottom = 16.dp), composer, 0)
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    composerImpl.startReplaceGroup(-724788114)
                    HomeEventComponents.WatchLiveButton(0, ctaModifier.padding(bottom = 16.dp), onClick as Function0<Unit>, composer)
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endReplaceGroup()
            }
        } else {
            if (kind == 2) {
                // Kind 2 fields hold the following. source is the content state and onClick is the
                // event. tag is the card tag, label the date, contentTag the image and footerTag
                // the title. stateTag is the subtitle tag and stateSource the description tag.
                val eventEntity = onClick as EventEntity
                val composerImpl = composer as Composer
                if ((changed and 3) == 2) {
                    if (composerImpl.skipping) {
                        com.fennovex.officialmotogp.R()
                        return
                    }
                }
                (source as MutableState<Unit>).value = Unit
                composerImpl.startReplaceGroup(-1118525739)
                val modifier = Modifier
                lowered(composer) { Card(modifier.layoutId(tag), content = rememberComposableLambda(1301363399, true, EventCardLambda(eventEntity, 3)) as @Composable ColumnScope.() -> Unit) }
                val dateModifier = modifier.layoutId(label)
                // The TBD and postponed texts come from resources and are not uppercased here;
                // only the event's own date text is.
                val dateStatus = eventEntity.dateStatus
                // highlighted switches the date, title and description to the highlighted text
                // colour and the subtitle to the highlighted accent.
                val highlighted = eventEntity.isHighlighted
                // 0 = date to be defined, 1 = postponed, otherwise the event's own date text
                val headerText = when (dateStatus.ordinal) {
                    0 -> {
                        composerImpl.startReplaceGroup(1626497488)
                        val text = lowered(composer) { TextValue(stringResource(R.string.tbd_section_date)).resolveComposable() }
                        composerImpl.endReplaceGroup()
                        text
                    }
                    1 -> {
                        composerImpl.startReplaceGroup(1626500918)
                        val text = lowered(composer) { TextValue(stringResource(R.string.postponed_section_date)).resolveComposable() }
                        composerImpl.endReplaceGroup()
                        text
                    }
                    else -> {
                        composerImpl.startReplaceGroup(1626504384)
                        composerImpl.endReplaceGroup()
                        eventEntity.dateText.uppercase(Locale.ROOT)
                    }
                }
                val font = FontFamilies.primary
                val dateWeight = FontWeight.Light
                val dateSize = 14.sp
                val dateLineHeight = 14.sp
                MultipleContentText.MultipleContentText(headerText, dateModifier, if (highlighted) ThemeColors.highlightedText else ThemeColors.regularText,
                    dateSize, dateWeight, font, 0L, TextAlign.Start, dateLineHeight, 0, false, 1, 0, null, null,
                    false, composer, 199680, 3078, 252304)
                EventCardKt.EventImage((modifier.layoutId(contentTag)).clip(Color.d(0.0f, 4, 0.0f, 13)), eventEntity, false, false, 0L, 0L,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, 64)
                val titleModifier = modifier.layoutId(footerTag)
                val locale = Locale.ROOT
                val title = eventEntity.title.uppercase(locale)
                val titleSize = 18.sp
                val titleLineHeight = 18.sp
                // The title reuses the date's weight and font. Only its size and line height
                // differ, 18 against 14.
                MultipleContentText.MultipleContentText(title, titleModifier, if (highlighted) ThemeColors.highlightedText else ThemeColors.regularText,
                    titleSize, dateWeight, font, 0L, TextAlign.Start, titleLineHeight, 2, false, 1, 0, null,
                    null, false, composer, 199680, 3126, 250256)
                val subtitleModifier = modifier.layoutId(stateTag as String)
                val subtitle = eventEntity.subtitle.uppercase(locale)
                val subtitleWeight = FontWeight.Bold
                val subtitleSize = 18.sp
                val subtitleLineHeight = 18.sp
                MultipleContentText.MultipleContentText(subtitle, subtitleModifier, if (highlighted) ThemeColors.highlightedAccent else ThemeColors.regularAccent,
                    subtitleSize, subtitleWeight, font, 0L, TextAlign.Start, subtitleLineHeight, 2, false, 1, 0, null,
                    null, false, composer, 199680, 3126, 250256)
                val descriptionModifier = modifier.layoutId(stateSource as String)
                // Unlike the date, title and subtitle, the description keeps its own casing and
                // uses the secondary font.
                val description = eventEntity.description
                val descriptionFont = FontFamilies.secondary
                val descriptionWeight = FontWeight.Normal
                val descriptionSize = 16.sp
                val descriptionLineHeight = 16.sp
                MultipleContentText.MultipleContentText(description, descriptionModifier, if (highlighted) ThemeColors.highlightedText else ThemeColors.regularText,
                    descriptionSize, descriptionWeight, descriptionFont, 0L, TextAlign.Start, descriptionLineHeight, 2, false, 2, 2, null,
                    null, false, composer, 199680, 27702, 233872)
                composerImpl.endReplaceGroup()
            } else {
                // Kind 1 fields hold the following. tag is the dismiss icon, label the title,
                // contentTag the divider, footerTag the description and stateTag the action.
                // onClick is the dismiss handler, stateSource the action handler and source the
                // broadcast.
                val onAction = stateSource as Function0<Unit>
                val onDismiss = onClick as Function0<Unit>
                val composerImpl = composer as Composer
                if ((changed and 3) == 2 && composerImpl.skipping) {
                    com.fennovex.officialmotogp.R()
                } else {
                    composerImpl.startReplaceGroup(-1489469832)
                    val modifier = Modifier
                    val iconModifier = (modifier.layoutId(tag)).size(30.dp)
                    // A new InvokeAction is built only when f reports onDismiss as changed or L
                    // returns the k_2.a sentinel. Otherwise the instance from L is reused, so the
                    // click handler keeps the same object across passes.
                    val dismissChanged = composerImpl.changed(onDismiss)
                    var dismissAction = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (dismissChanged || dismissAction === empty) {
                        dismissAction = InvokeAction(0, onDismiss)
                        composerImpl.updateRememberedValue(dismissAction)
                    }
                    val clickModifier = iconModifier.clickable(onClick = dismissAction as Function0<Unit>)
                    lowered(composer) { Image(fc.a_2.G(R.drawable.ic_close_event_alarm, 0, composer), null, modifier = clickModifier, alignment = androidx.compose.ui.Alignment.TopStart) }
                    val titleModifier = modifier.wrapContentWidth().layoutId(label)
                    val title = stringResource(R.string.session_alarm_off_popup_title).uppercase(Locale.ROOT)
                    val colorSchemeKey = MaterialTheme.colorScheme
                    val titleColor = (composerImpl.consume(colorSchemeKey) as ColorScheme).q
                    val titleFont = FontFamilies.primary
                    val titleWeight = FontWeight.Bold
                    val titleSize = 18.sp
                    val titleLineHeight = 22.sp
                    MultipleContentText.MultipleContentText(title, titleModifier, titleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                        TextStyle(fontSize = titleSize, fontWeight = titleWeight, fontFamily = titleFont, lineHeight = titleLineHeight), false, composer, 0, 3120, 186360)
                    lowered(composer) { HorizontalDivider(modifier = modifier.layoutId(contentTag), thickness = 1.dp, color = (composerImpl.consume(colorSchemeKey) as ColorScheme).B) }
                    val descriptionModifier = (modifier.layoutId(footerTag)).wrapContentWidth()
                    val descriptionFont = FontFamilies.secondary
                    val descriptionWeight = FontWeight.Medium
                    val descriptionSize = 16.sp
                    val descriptionStyle = TextStyle(fontSize = descriptionSize, fontWeight = descriptionWeight, fontFamily = descriptionFont)
                    val broadcast = source as BroadcastEntity
                    // Order matters here: the first placeholder gets the session name and the
                    // second gets the event name.
                    val formatArgs = arrayOf<Any?>(broadcast.sessionName, broadcast.event.name)
                    MultipleContentText.MultipleContentText(lowered(composer) { stringResource(R.string.session_alarm_off_popup_description, *formatArgs) }, descriptionModifier, 0L, 0L, null, null,
                        0L, TextAlign.Center, 0L, 0, false, 0, 0, null, descriptionStyle, false, composer, 0, 0, 196092)
                    val actionLabel = TextValue(stringResource(R.string.session_alarm_off_popup_cta))
                    val actionModifier = ((modifier.layoutId(stateTag as String)).padding(16.dp)).fillMaxWidth(1.0f)
                    val actionChanged = composerImpl.changed(onAction)
                    var action = composerImpl.rememberedValue()
                    // The same reuse rule as the dismiss action applies, built with 1 where the
                    // dismiss wrapper uses 0.
                    if (actionChanged || action === empty) {
                        action = InvokeAction(1, onAction)
                        composerImpl.updateRememberedValue(action)
                    }
                    ActionWrapper.ActionWrapper(actionLabel, actionModifier, false, null, null, action as Function0<Unit>, composer, 0, 60)
                    composerImpl.endReplaceGroup()
                }
            }
        }
    }
}
