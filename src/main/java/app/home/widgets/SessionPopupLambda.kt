package app.home.widgets

import actions.InvokeAction
import app.placeholder.TextValue
import app.event.BroadcastEntity
import app.eventdetails.ActionWrapper
import app.home.model.Destination
import app.home.model.EventBarModel
import app.home.model.EventStatus
import app.home.model.GeneralDestination
import app.home.model.LiveNotCurrentDestination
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
import typography.TextStyles
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import composejava.lowered
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.material3.HorizontalDivider

/** Composable content that first marks [state] as composed: kind 0 = home event bar, kind 1 = session alarm-off popup. */
class SessionPopupLambda private constructor(
    val kind: Int,
    val state: MutableState<Unit>,
    val actionTag: String,
    val source: Any?,
    val stateTag: Any?,
    val stateSource: Any?,
    val tag: String,
    val onClick: Function0<Unit>,
    val labelTag: String,
    val footerTag: String
) : kotlin.jvm.internal.n<Unit>(2), Function2<Composer, Int, Unit> {

    // Kind 0 constructor: event bar with status, event name, title and call to action
    constructor(
        contentNode: MutableState<Unit>,
        testTagLiveStatusBar: String,
        testTagSessionPopup: String,
        eventBarModel: EventBarModel,
        testTagEventRow: String,
        testTagEventDetailsCta: String,
        onEventClick: Function0<Unit>,
        eventStatus: State<*>,
        destination: State<*>
    ) : this(
        0, contentNode, testTagEventRow, eventBarModel, eventStatus,
        destination, testTagLiveStatusBar, onEventClick, testTagSessionPopup, testTagEventDetailsCta
    )

    // Kind 1 constructor: session alarm-off popup
    constructor(
        state: MutableState<Unit>,
        testTagDismissIcon: String,
        onClick: Function0<Unit>,
        testTagTitle: String,
        testTagDivider: String,
        testTagDescription: String,
        broadcast: BroadcastEntity,
        testTagAction: String,
        onAction: Function0<Unit>
    ) : this(
        1, state, testTagDivider, broadcast, testTagAction, onAction,
        testTagDismissIcon, onClick, testTagTitle, testTagDescription
    )

    /**
     * This draws the same layouts as SessionContentLambda kinds 0 and 1, but both kinds write
     * state before emitting content. Field names do not match their contents, and every cast
     * follows the constructor argument order.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 0) {
            // Kind 0 fields hold the following. tag is the status bar tag and labelTag the popup
            // tag, applied to the event name. actionTag is the event row tag, applied to the
            // title, and footerTag the CTA. stateTag holds the status and stateSource the
            // destination.
            val eventBarModel = source as EventBarModel
            val eventStatus = stateTag as State<*>
            val composerImpl = composer as Composer
            if ((changed and 3) == 2) {
                if (composerImpl.skipping) {
                    com.fennovex.officialmotogp.R()
                    return
                }
            }
            // This runs only after the skip check passes, so a skipped pass never touches state.
            state.value = Unit
            composerImpl.startReplaceGroup(-994649485)
            val modifier = Modifier
            HomeEventComponents.StatusBadge(modifier.layoutId(tag), eventStatus.value as EventStatus, composer, 0)
            HomeEventComponents.EventName(modifier.layoutId(labelTag), eventBarModel, composer, 64)
            val titleModifier = modifier.layoutId(actionTag)
            val value = (stateSource as State<*>).value as Destination?
            val title: String
            if (value is GeneralDestination) {
                composerImpl.startReplaceGroup(-724812118)
                composerImpl.endReplaceGroup()
                title = value.text
            } else {
                // A null destination, or any Destination subtype other than these two, throws
                // here.
                if (value !is LiveNotCurrentDestination) {
                    throw ComposeErrors.noWhenBranch(composerImpl, -724814334, false)
                }
                composerImpl.startReplaceGroup(-724810229)
                title = lowered(composer) { stringResource(R.string.home_event_bar_up_next, *arrayOf<Any?>(value.sessionName)) }
                composerImpl.endReplaceGroup()
            }
            val upperTitle = title.uppercase(Locale.ROOT)
            val titleStyle = TextStyles.resolve(HomeEventComponents.titleStyle, composer)
            lowered(composer) { Text(upperTitle, modifier = titleModifier, color = (composerImpl.consume(ColorSchemeKt.a) as ColorScheme).q, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1, style = titleStyle) }
            val ctaModifier = modifier.layoutId(footerTag)
            // Ordinal 1 shows the watch-live button, 3 the live badge and any other ordinal the
            // details CTA. Reordering the EventStatus constants changes this.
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
                HomeEventComponents.WatchLiveButton(0, ctaModifier.padding(bottom = 16.dp), onClick, composer)
                composerImpl.endReplaceGroup()
            }
            composerImpl.endReplaceGroup()
        } else {
            // Kind 1 fields hold the following. tag is the dismiss icon, labelTag the title,
            // actionTag the divider, footerTag the description and stateTag the action tag.
            // stateSource is the action handler, onClick the dismiss handler and source the
            // broadcast.
            val onAction = stateSource as Function0<Unit>
            val composerImpl = composer as Composer
            if ((changed and 3) == 2) {
                if (composerImpl.skipping) {
                    com.fennovex.officialmotogp.R()
                    return
                }
            }
            state.value = Unit
            composerImpl.startReplaceGroup(-1489469832)
            val modifier = Modifier
            val iconModifier = (modifier.layoutId(tag)).size(30.dp)
            val onDismiss = onClick
            val dismissChanged = composerImpl.changed(onDismiss)
            var dismissAction = composerImpl.rememberedValue()
            val empty = Composer.Empty
            // InvokeAction is rebuilt only when f flags onDismiss as changed or L returns the
            // k_2.a sentinel. Otherwise the earlier instance is reused.
            if (dismissChanged || dismissAction === empty) {
                dismissAction = InvokeAction(0, onDismiss)
                composerImpl.updateRememberedValue(dismissAction)
            }
            val clickModifier = iconModifier.clickable(onClick = dismissAction as Function0<Unit>)
            lowered(composer) { Image(fc.a_2.G(R.drawable.ic_close_event_alarm, 0, composer), null, modifier = clickModifier, alignment = androidx.compose.ui.Alignment.TopStart) }
            val titleModifier = modifier.wrapContentWidth().layoutId(labelTag)
            val title = stringResource(R.string.session_alarm_off_popup_title).uppercase(Locale.ROOT)
            val colorSchemeKey = MaterialTheme.colorScheme
            val titleColor = (composerImpl.consume(colorSchemeKey) as ColorScheme).q
            val titleFont = FontFamilies.primary
            val titleWeight = FontWeight.Bold
            val titleSize = 18.sp
            val titleLineHeight = 22.sp
            MultipleContentText.MultipleContentText(title, titleModifier, titleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                TextStyle(fontSize = titleSize, fontWeight = titleWeight, fontFamily = titleFont, lineHeight = titleLineHeight), false, composer, 0, 3120, 186360)
            lowered(composer) { HorizontalDivider(modifier = modifier.layoutId(actionTag), thickness = 1.dp, color = (composerImpl.consume(colorSchemeKey) as ColorScheme).B) }
            val descriptionModifier = (modifier.layoutId(footerTag)).wrapContentWidth()
            val descriptionFont = FontFamilies.secondary
            val descriptionWeight = FontWeight.Medium
            val descriptionSize = 16.sp
            val descriptionStyle = TextStyle(fontSize = descriptionSize, fontWeight = descriptionWeight, fontFamily = descriptionFont)
            val broadcast = source as BroadcastEntity
            // The session name fills the first placeholder and the event name the second.
            val formatArgs = arrayOf<Any?>(broadcast.sessionName, broadcast.event.name)
            MultipleContentText.MultipleContentText(lowered(composer) { stringResource(R.string.session_alarm_off_popup_description, *formatArgs) }, descriptionModifier, 0L, 0L, null, null, 0L,
                TextAlign.Center, 0L, 0, false, 0, 0, null, descriptionStyle, false, composer, 0, 0, 196092)
            val actionLabel = TextValue(stringResource(R.string.session_alarm_off_popup_cta))
            val actionModifier = ((modifier.layoutId(stateTag as String)).padding(16.dp)).fillMaxWidth(1.0f)
            val actionChanged = composerImpl.changed(onAction)
            var action = composerImpl.rememberedValue()
            // The same reuse rule applies to the action, which is wrapped with 1 instead of 0.
            if (actionChanged || action === empty) {
                action = InvokeAction(1, onAction)
                composerImpl.updateRememberedValue(action)
            }
            ActionWrapper.ActionWrapper(actionLabel, actionModifier, false, null, null, action as Function0<Unit>, composer, 0, 60)
            composerImpl.endReplaceGroup()
        }
    }
}
