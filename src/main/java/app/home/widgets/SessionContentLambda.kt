/*
 * Renders one of three bodies chosen by kind, and kind is fixed by whichever secondary constructor
 * built the instance. The private primary constructor keeps every argument in generic slots whose
 * meaning changes with kind, and invoke casts them back to the types that constructor put there.
 * Every branch first tests the changed bits and A(); it then either calls R() or draws between an
 * X() call and a closing p(false). Kind 0 reads status and destination from two l2_2 holders. Kind
 * 1 wraps its two callbacks in InvokeAction objects tied to L() and i0(). Kind 2 writes Unit into
 * its v0_2 holder before laying out the card.
 */
package app.home.widgets

import actions.InvokeAction
import app.codec2.ClickCallback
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
import l0.j2_2
import app.coroutine3.l0_2
import app.coroutine3.q5_2
import r1.g0_2
import r1.l2_2
import r1.l_2
import r1.v0_2
import app.codec2.m0_2
import text.MultipleContentText
import app.theme2.FontFamilies
import app.theme2.ThemeColors
import typography.TextStyles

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
) : kotlin.jvm.internal.n<Unit>(2), nf0.n<l_2, Int, Unit> {

    // Kind 0 constructor: event bar with status, event name, title and call to action
    constructor(
        testTagLiveStatusBar: String,
        testTagSessionPopup: String,
        eventBarModel: EventBarModel,
        testTagEventRow: String,
        testTagEventDetailsCta: String,
        onEventClick: Function0<Unit>,
        eventStatus: l2_2<*>,
        destination: l2_2<*>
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
        contentState: v0_2<Unit>,
        testTagCard: String,
        testTagDate: String,
        event: EventEntity,
        testTagImage: String,
        testTagTitle: String,
        testTagSubtitle: String,
        testTagDescription: String
    ) : this(2, testTagCard, testTagDate, contentState, testTagImage, testTagTitle, event, testTagSubtitle, testTagDescription)

    /**
     * Slots per kind, from the constructors. Kind 0: the status-bar, popup, event-row and
     * details-CTA tags are in tag, label, contentTag and footerTag; the model is in source, the
     * click in onClick, and status and destination in stateTag and stateSource. Kind 1: the
     * dismiss, title, divider, description and action tags are in tag, label, contentTag,
     * footerTag and stateTag; the broadcast is in source, and the callbacks are in onClick and
     * stateSource. Kind 2: the card, date, image, title, subtitle and description tags are in tag,
     * label, contentTag, footerTag, stateTag and stateSource.
     */
    override fun invoke(composer: l_2, changed: Int) {
        if (kind == 0) {
            val eventBarModel = source as EventBarModel
            val eventStatus = stateTag as l2_2<*>
            val composerImpl = composer as g0_2
            // Only the low two bits of changed count. With changed = 6, 6 and 3 is 2, so if A() is
            // also true, R() is the only call and no bar content is drawn. With changed = 7 the
            // bits give 3, so the bar is always drawn.
            if ((changed and 3) == 2 && composerImpl.A()) {
                composerImpl.R()
            } else {
                composerImpl.X(-994649485)
                val modifier = i2.p_2.a
                // StatusBadge is tagged with tag and EventName with label. The status is read from
                // the holder on each drawn run, so a new value shows on the next one.
                HomeEventComponents.StatusBadge(g3.z_2.m(modifier, tag), eventStatus.value as EventStatus, composer, 0)
                HomeEventComponents.EventName(g3.z_2.m(modifier, label), eventBarModel, composer, 64)
                val titleModifier = g3.z_2.m(modifier, contentTag)
                // The holder value is cast as nullable. A null, or any Destination other than the
                // two handled subtypes, reaches the noWhenBranch throw rather than producing an
                // empty title.
                val value = (stateSource as l2_2<*>).value as Destination?
                val title: String
                if (value is GeneralDestination) {
                    composerImpl.X(-724812118)
                    composerImpl.p(false)
                    title = value.text
                } else {
                    if (value !is LiveNotCurrentDestination) {
                        throw ComposeErrors.noWhenBranch(composerImpl, -724814334, false)
                    }
                    composerImpl.X(-724810229)
                    // The up-next string is formatted with the session name as its only argument.
                    // A session named Race therefore yields that text with Race inserted.
                    title = fh0.b_2.V(R.string.home_event_bar_up_next, arrayOf<Any?>(value.sessionName), composer)
                    composerImpl.p(false)
                }
                // Locale.ROOT makes the uppercasing the same whatever the device language is, so a
                // lowercase i never turns into the Turkish dotted capital.
                val upperTitle = title.uppercase(Locale.ROOT)
                val titleStyle = TextStyles.resolve(HomeEventComponents.titleStyle, composer)
                // The title color is field q of the l0_2 that j returns for m1.m0_2.a. The popup
                // title below uses the same lookup.
                q5_2.c(upperTitle, titleModifier, (composerImpl.j(m1.m0_2.a) as l0_2).q, 0L, null, null, 0L, e4.k_2(3), 0L, 2, false, 1,
                    0, null, titleStyle, composer, 0, 24960, 109560)
                val ctaModifier = g3.z_2.m(modifier, footerTag)
                // Only the status ordinal chooses the CTA. Ordinal 1 shows WatchLiveButton wired
                // to onClick, and ordinal 3 shows LiveBadge with no click. Any other ordinal, such
                // as 0 or 2, shows EventDetailsCta for the model.
                val ordinal = (eventStatus.value as EventStatus).ordinal
                if (ordinal != 1) {
                    if (ordinal != 3) {
                        composerImpl.X(-724782958)
                        EventDetailsCta.EventDetailsCta(ctaModifier, eventBarModel, composer, 64)
                        composerImpl.p(false)
                    } else {
                        composerImpl.X(-724792629)
                        HomeEventComponents.LiveBadge(l0.f_2.F(ctaModifier, 0.0f, 0.0f, 0.0f, 16, 7), composer, 0)
                        composerImpl.p(false)
                    }
                } else {
                    composerImpl.X(-724788114)
                    HomeEventComponents.WatchLiveButton(0, l0.f_2.F(ctaModifier, 0.0f, 0.0f, 0.0f, 16, 7), onClick as Function0<Unit>, composer)
                    composerImpl.p(false)
                }
                // This p(false) closes the X(-994649485) from the top of the branch. Each inner X
                // above is closed by its own p(false).
                composerImpl.p(false)
            }
        } else {
            // Only the three constructors call the private one, so kind is 0, 1 or 2. Anything
            // other than 0 or 2 therefore means the kind 1 popup.
            if (kind == 2) {
                val eventEntity = onClick as EventEntity
                val composerImpl = composer as g0_2
                // This test comes before the holder write, so a run that calls R() leaves the v0_2
                // value unset.
                if ((changed and 3) == 2) {
                    if (composerImpl.A()) {
                        composerImpl.R()
                        return
                    }
                }
                (source as v0_2<Unit>).value = Unit
                composerImpl.X(-1118525739)
                val modifier = i2.p_2.a
                // The card container carries the card tag. Its content is an EventCardLambda for
                // this event, built with kind 3 and passed through b2.h_2.e.
                m1.s_2.c(g3.z_2.m(modifier, tag), null, null, null, b2.h_2.e(1301363399, composer, EventCardLambda(eventEntity, 3)), composer,
                    196608, 30)
                val dateModifier = g3.z_2.m(modifier, label)
                // dateStatus fixes the header text. isHighlighted chooses the highlighted or the
                // regular colors for the date, title, subtitle and description alike.
                val dateStatus = eventEntity.dateStatus
                val highlighted = eventEntity.isHighlighted
                // 0 = date to be defined, 1 = postponed, otherwise the event's own date text
                val headerText = when (dateStatus.ordinal) {
                    0 -> {
                        composerImpl.X(1626497488)
                        val text = ClickCallback.text(fh0.b_2.U(R.string.tbd_section_date, composer)).resolve(composer)
                        composerImpl.p(false)
                        text
                    }
                    1 -> {
                        composerImpl.X(1626500918)
                        val text = ClickCallback.text(fh0.b_2.U(R.string.postponed_section_date, composer)).resolve(composer)
                        composerImpl.p(false)
                        text
                    }
                    else -> {
                        composerImpl.X(1626504384)
                        composerImpl.p(false)
                        // Only the event's own date text is uppercased here. The two fixed strings
                        // pass through ClickCallback.text(...).resolve unchanged.
                        eventEntity.dateText.uppercase(Locale.ROOT)
                    }
                }
                val font = FontFamilies.primary
                val dateWeight = x3.u_2.f
                val dateSize = z20.b_2.x(14)
                val dateLineHeight = z20.b_2.x(14)
                MultipleContentText.MultipleContentText(headerText, dateModifier, if (highlighted) ThemeColors.highlightedText else ThemeColors.regularText,
                    dateSize, dateWeight, font, 0L, e4.k_2(5), dateLineHeight, 0, false, 1, 0, null, null,
                    false, composer, 199680, 3078, 252304)
                // The image carries contentTag, which holds the image tag for this kind.
                EventCardKt.EventImage(m2.g_2.b(g3.z_2.m(modifier, contentTag), t0.g_2.d(0.0f, 4, 0.0f, 13)), eventEntity, false, false, 0L, 0L,
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, 64)
                val titleModifier = g3.z_2.m(modifier, footerTag)
                val locale = Locale.ROOT
                // Title and subtitle are uppercased with Locale.ROOT. The title reuses the date's
                // font and weight, with size and line height set to 18.
                val title = eventEntity.title.uppercase(locale)
                val titleSize = z20.b_2.x(18)
                val titleLineHeight = z20.b_2.x(18)
                MultipleContentText.MultipleContentText(title, titleModifier, if (highlighted) ThemeColors.highlightedText else ThemeColors.regularText,
                    titleSize, dateWeight, font, 0L, e4.k_2(5), titleLineHeight, 2, false, 1, 0, null,
                    null, false, composer, 199680, 3126, 250256)
                // The String casts on stateTag and stateSource hold because the kind 2 constructor
                // stores the subtitle and description tags there.
                val subtitleModifier = g3.z_2.m(modifier, stateTag as String)
                val subtitle = eventEntity.subtitle.uppercase(locale)
                val subtitleWeight = x3.u_2.I
                val subtitleSize = z20.b_2.x(18)
                val subtitleLineHeight = z20.b_2.x(18)
                // The subtitle differs from the title only in weight and in its accent colors,
                // highlighted or regular.
                MultipleContentText.MultipleContentText(subtitle, subtitleModifier, if (highlighted) ThemeColors.highlightedAccent else ThemeColors.regularAccent,
                    subtitleSize, subtitleWeight, font, 0L, e4.k_2(5), subtitleLineHeight, 2, false, 1, 0, null,
                    null, false, composer, 199680, 3126, 250256)
                val descriptionModifier = g3.z_2.m(modifier, stateSource as String)
                val description = eventEntity.description
                val descriptionFont = FontFamilies.secondary
                val descriptionWeight = x3.u_2.F
                val descriptionSize = z20.b_2.x(16)
                val descriptionLineHeight = z20.b_2.x(16)
                // The description keeps its original case and uses the secondary font at 16.
                MultipleContentText.MultipleContentText(description, descriptionModifier, if (highlighted) ThemeColors.highlightedText else ThemeColors.regularText,
                    descriptionSize, descriptionWeight, descriptionFont, 0L, e4.k_2(5), descriptionLineHeight, 2, false, 2, 2, null,
                    null, false, composer, 199680, 27702, 233872)
                composerImpl.p(false)
            } else {
                // Both callbacks are cast before the skip test, so these casts run even when R()
                // follows.
                val onAction = stateSource as Function0<Unit>
                val onDismiss = onClick as Function0<Unit>
                val composerImpl = composer as g0_2
                if ((changed and 3) == 2 && composerImpl.A()) {
                    composerImpl.R()
                } else {
                    composerImpl.X(-1489469832)
                    val modifier = i2.p_2.a
                    val iconModifier = j2_2.l(g3.z_2.m(modifier, tag), 30)
                    // A new InvokeAction wrapping onDismiss is built and passed to i0 only when
                    // f(onDismiss) is true or L() returns the same object as r1.k_2.a. Otherwise
                    // the object from L() is used as it is.
                    val dismissChanged = composerImpl.f(onDismiss)
                    var dismissAction = composerImpl.L()
                    val empty = r1.k_2.a
                    if (dismissChanged || dismissAction === empty) {
                        dismissAction = InvokeAction(0, onDismiss)
                        composerImpl.i0(dismissAction)
                    }
                    val clickModifier = f0.o.j(iconModifier, false, null, dismissAction as Function0<Unit>, 15)
                    f0.o.b(fc.a_2.G(R.drawable.ic_close_event_alarm, 0, composer), null, clickModifier, i2.d_2.a, null, 0.0f, null,
                        composer, 3128, 112)
                    val titleModifier = g3.z_2.m(j2_2.t(modifier), label)
                    val title = fh0.b_2.U(R.string.session_alarm_off_popup_title, composer).uppercase(Locale.ROOT)
                    val colorSchemeKey = m1.m0_2.a
                    val titleColor = (composerImpl.j(colorSchemeKey) as l0_2).q
                    val titleFont = FontFamilies.primary
                    val titleWeight = x3.u_2.I
                    val titleSize = z20.b_2.x(18)
                    val titleLineHeight = z20.b_2.x(22)
                    MultipleContentText.MultipleContentText(title, titleModifier, titleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                        m0_2(0L, titleSize, titleWeight, null, titleFont, 0L, 0, titleLineHeight, null, 16646105), false, composer, 0, 3120, 186360)
                    // The divider carries contentTag and takes field B from the same l0_2 lookup
                    // that gives the title its color.
                    m1.s_2.f(g3.z_2.m(modifier, contentTag), 1, (composerImpl.j(colorSchemeKey) as l0_2).B, composer, 48, 0)
                    val descriptionModifier = j2_2.t(g3.z_2.m(modifier, footerTag))
                    val descriptionFont = FontFamilies.secondary
                    val descriptionWeight = x3.u_2.G
                    val descriptionSize = z20.b_2.x(16)
                    val descriptionStyle = m0_2(0L, descriptionSize, descriptionWeight, null, descriptionFont, 0L, 0, 0L, null, 16777177)
                    val broadcast = source as BroadcastEntity
                    // The format arguments go in this order: the broadcast's session name, then
                    // its event's name.
                    val formatArgs = arrayOf<Any?>(broadcast.sessionName, broadcast.event.name)
                    MultipleContentText.MultipleContentText(fh0.b_2.V(R.string.session_alarm_off_popup_description, formatArgs, composer), descriptionModifier, 0L, 0L, null, null,
                        0L, e4.k_2(3), 0L, 0, false, 0, 0, null, descriptionStyle, false, composer, 0, 0, 196092)
                    val actionLabel = ClickCallback.text(fh0.b_2.U(R.string.session_alarm_off_popup_cta, composer))
                    // The action button carries stateTag, which holds the action tag for this
                    // kind.
                    val actionModifier = j2_2.d(l0.f_2.B(g3.z_2.m(modifier, stateTag as String), 16), 1.0f)
                    val actionChanged = composerImpl.f(onAction)
                    var action = composerImpl.L()
                    // The same reuse rule as for dismiss applies, this time to onAction wrapped as
                    // InvokeAction(1, ...).
                    if (actionChanged || action === empty) {
                        action = InvokeAction(1, onAction)
                        composerImpl.i0(action)
                    }
                    ActionWrapper.ActionWrapper(actionLabel, actionModifier, false, null, null, action as Function0<Unit>, composer, 0, 60)
                    // This closes the X(-1489469832) opened at the start of the popup branch.
                    composerImpl.p(false)
                }
            }
        }
    }
}
