/*
 * Renders either the home event bar or the session alarm-off popup, chosen by kind. On every drawn
 * run it first writes Unit into the shared v0_2 state. The two secondary constructors fix which
 * primary-constructor slot holds each tag, model and callback. invoke tests the changed bits and
 * A() before anything else, and a run that calls R() returns without touching state. Each body
 * draws the same elements as the kind 0 and kind 1 branches of SessionContentLambda.
 */
package app.home.widgets

import actions.InvokeAction
import app.codec2.ClickCallback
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
import typography.TextStyles

/** Composable content that first marks [state] as composed: kind 0 = home event bar, kind 1 = session alarm-off popup. */
class SessionPopupLambda private constructor(
    val kind: Int,
    val state: v0_2<Unit>,
    val actionTag: String,
    val source: Any?,
    val stateTag: Any?,
    val stateSource: Any?,
    val tag: String,
    val onClick: Function0<Unit>,
    val labelTag: String,
    val footerTag: String
) : kotlin.jvm.internal.n<Unit>(2), nf0.n<l_2, Int, Unit> {

    // Kind 0 constructor: event bar with status, event name, title and call to action
    constructor(
        contentNode: v0_2<Unit>,
        testTagLiveStatusBar: String,
        testTagSessionPopup: String,
        eventBarModel: EventBarModel,
        testTagEventRow: String,
        testTagEventDetailsCta: String,
        onEventClick: Function0<Unit>,
        eventStatus: l2_2<*>,
        destination: l2_2<*>
    ) : this(
        0, contentNode, testTagEventRow, eventBarModel, eventStatus,
        destination, testTagLiveStatusBar, onEventClick, testTagSessionPopup, testTagEventDetailsCta
    )

    // Kind 1 constructor: session alarm-off popup
    constructor(
        state: v0_2<Unit>,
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
     * Kind 0 keeps these in the slots: the event-row tag in actionTag, the status-bar tag in tag,
     * the popup tag in labelTag, the details-CTA tag in footerTag, the model in source, and status
     * and destination in stateTag and stateSource. Kind 1 keeps the divider tag in actionTag, the
     * dismiss tag in tag, the title tag in labelTag, the description tag in footerTag, the action
     * tag in stateTag, the broadcast in source and onAction in stateSource. onClick is the event
     * click for kind 0 and the dismiss callback for kind 1.
     */
    override fun invoke(composer: l_2, changed: Int) {
        if (kind == 0) {
            val eventBarModel = source as EventBarModel
            val eventStatus = stateTag as l2_2<*>
            val composerImpl = composer as g0_2
            // For changed = 2 or 6 the low bits equal 2, so A() decides: if it is true, R() runs
            // and the method returns before state is written. For changed = 0 or 7 the bar is
            // always drawn.
            if ((changed and 3) == 2) {
                if (composerImpl.A()) {
                    composerImpl.R()
                    return
                }
            }
            // The write comes before X(-994649485), so on each drawn run it precedes every bar
            // element.
            state.value = Unit
            composerImpl.X(-994649485)
            val modifier = i2.p_2.a
            HomeEventComponents.StatusBadge(g3.z_2.m(modifier, tag), eventStatus.value as EventStatus, composer, 0)
            HomeEventComponents.EventName(g3.z_2.m(modifier, labelTag), eventBarModel, composer, 64)
            val titleModifier = g3.z_2.m(modifier, actionTag)
            // A null destination, or any subtype other than the two handled below, ends in the
            // noWhenBranch throw.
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
                // A LiveNotCurrentDestination gives the up-next string with its session name as
                // the only argument. A GeneralDestination gives its text as it is.
                title = fh0.b_2.V(R.string.home_event_bar_up_next, arrayOf<Any?>(value.sessionName), composer)
                composerImpl.p(false)
            }
            // Uppercasing with Locale.ROOT gives the same title on every device language.
            val upperTitle = title.uppercase(Locale.ROOT)
            val titleStyle = TextStyles.resolve(HomeEventComponents.titleStyle, composer)
            q5_2.c(upperTitle, titleModifier, (composerImpl.j(m1.m0_2.a) as l0_2).q, 0L, null, null, 0L, e4.k_2(3), 0L, 2, false, 1, 0,
                null, titleStyle, composer, 0, 24960, 109560)
            val ctaModifier = g3.z_2.m(modifier, footerTag)
            // Ordinal 1 shows WatchLiveButton and ordinal 3 shows LiveBadge. Every other ordinal,
            // such as 0 or 2, shows EventDetailsCta.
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
                // onClick is already declared as Function0 here, so unlike in SessionContentLambda
                // no cast is needed.
                HomeEventComponents.WatchLiveButton(0, l0.f_2.F(ctaModifier, 0.0f, 0.0f, 0.0f, 16, 7), onClick, composer)
                composerImpl.p(false)
            }
            // This closes the X(-994649485) opened after the state write.
            composerImpl.p(false)
        } else {
            // onAction is cast before the skip test, so the cast runs even on runs that return
            // after R().
            val onAction = stateSource as Function0<Unit>
            val composerImpl = composer as g0_2
            if ((changed and 3) == 2) {
                if (composerImpl.A()) {
                    composerImpl.R()
                    return
                }
            }
            // The popup writes the state at the same point as the bar: after the skip test and
            // before its first X call.
            state.value = Unit
            composerImpl.X(-1489469832)
            val modifier = i2.p_2.a
            val iconModifier = j2_2.l(g3.z_2.m(modifier, tag), 30)
            val onDismiss = onClick
            val dismissChanged = composerImpl.f(onDismiss)
            var dismissAction = composerImpl.L()
            val empty = r1.k_2.a
            // The dismiss InvokeAction is rebuilt only when f(onDismiss) is true or L() returns
            // r1.k_2.a. Otherwise the object L() returned is used for the clickable.
            if (dismissChanged || dismissAction === empty) {
                dismissAction = InvokeAction(0, onDismiss)
                composerImpl.i0(dismissAction)
            }
            val clickModifier = f0.o.j(iconModifier, false, null, dismissAction as Function0<Unit>, 15)
            f0.o.b(fc.a_2.G(R.drawable.ic_close_event_alarm, 0, composer), null, clickModifier, i2.d_2.a, null, 0.0f, null, composer,
                3128, 112)
            val titleModifier = g3.z_2.m(j2_2.t(modifier), labelTag)
            val title = fh0.b_2.U(R.string.session_alarm_off_popup_title, composer).uppercase(Locale.ROOT)
            val colorSchemeKey = m1.m0_2.a
            val titleColor = (composerImpl.j(colorSchemeKey) as l0_2).q
            val titleFont = FontFamilies.primary
            val titleWeight = x3.u_2.I
            val titleSize = z20.b_2.x(18)
            val titleLineHeight = z20.b_2.x(22)
            MultipleContentText.MultipleContentText(title, titleModifier, titleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                m0_2(0L, titleSize, titleWeight, null, titleFont, 0L, 0, titleLineHeight, null, 16646105), false, composer, 0, 3120, 186360)
            // For kind 1, actionTag holds the divider tag, so the divider carries it.
            m1.s_2.f(g3.z_2.m(modifier, actionTag), 1, (composerImpl.j(colorSchemeKey) as l0_2).B, composer, 48, 0)
            val descriptionModifier = j2_2.t(g3.z_2.m(modifier, footerTag))
            val descriptionFont = FontFamilies.secondary
            val descriptionWeight = x3.u_2.G
            val descriptionSize = z20.b_2.x(16)
            val descriptionStyle = m0_2(0L, descriptionSize, descriptionWeight, null, descriptionFont, 0L, 0, 0L, null, 16777177)
            val broadcast = source as BroadcastEntity
            // The popup description receives the session name first and the event name second.
            val formatArgs = arrayOf<Any?>(broadcast.sessionName, broadcast.event.name)
            MultipleContentText.MultipleContentText(fh0.b_2.V(R.string.session_alarm_off_popup_description, formatArgs, composer), descriptionModifier, 0L, 0L, null, null, 0L,
                e4.k_2(3), 0L, 0, false, 0, 0, null, descriptionStyle, false, composer, 0, 0, 196092)
            val actionLabel = ClickCallback.text(fh0.b_2.U(R.string.session_alarm_off_popup_cta, composer))
            // For kind 1, stateTag holds the action tag, and that is why the String cast holds.
            val actionModifier = j2_2.d(l0.f_2.B(g3.z_2.m(modifier, stateTag as String), 16), 1.0f)
            val actionChanged = composerImpl.f(onAction)
            var action = composerImpl.L()
            // The action wrapper follows the same rebuild rule as the dismiss wrapper, using
            // InvokeAction(1, onAction).
            if (actionChanged || action === empty) {
                action = InvokeAction(1, onAction)
                composerImpl.i0(action)
            }
            ActionWrapper.ActionWrapper(actionLabel, actionModifier, false, null, null, action as Function0<Unit>, composer, 0, 60)
            // This closes the X(-1489469832) of the popup branch.
            composerImpl.p(false)
        }
    }
}
