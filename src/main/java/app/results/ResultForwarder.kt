/*
 * Adapts a one-argument callback so a single class can serve many call sites, with the
 * constructor's kind fixing the conversion that invoke applies to each incoming value. Most kinds
 * cast the value to one expected type and wrap it in a matching action object. Kinds 1 to 8 and 20
 * to 22 instead turn a ResultSuccess or d0_2 into a BlazeResult, and kinds 5 to 8 force the
 * UNIVERSAL_LINK domain. A null or wrongly typed value makes the cast or the result check throw
 * before the callback runs.
 */
package app.results

import app.error.ResultSuccess
import app.sorting.UnexpectedResultException
import app.paywall.HandleBillingResult
import app.paywall.SelectSubscription
import app.player4.OpenSSO
import app.player4.OpenSsoAction
import app.player4.VideoClickAction
import app.event.RiderEntity
import app.event.BroadcastEntity
import app.event.ScheduleOptionsEntity
import app.content4.VideoEntity
import app.sso.SsoType
import app.settings.SetForcedDarkModeAction
import app.alarm.AlarmType
import app.environment2.UpdateSelectedEnvironment
import app.norrirel.VideoClick
import app.norrirel.LoadMoreLiveBlogs
import app.norrirel.PlayerSelection
import app.norrirel.OptionChosen
import app.state2.ChangeGpDay
import app.eventdetails.OpenSetOrRemoveAlarm
import app.eventdetails.SelectTabIndex
import app.eventdetails.SetAlarm
import app.riderlist.RiderClicked
import app.riderprofile.OpenRiderProfile
import app.schedule.ScheduleOptionSelected
import com.ixsafen.fenrinex.shared.results.BlazeResult
import com.ixsafen.fenrinex.shared.results.ErrorDomain
import com.ixsafen.fenrinex.shared.results.d0_2

// Wraps the received value into the object matching the kind and passes it on to the callback.
class ResultForwarder(
    val callback: (Any?) -> Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Runs exactly one branch chosen by kind and drops whatever the callback returns, replacing it
     * with Unit, so the callback is useful only for its side effects.
     */
    override fun invoke(p1: Any?): Any? {
        // Kind is not checked when the object is built, so any number other than 0 to 28 quietly
        // takes the final schedule-option branch.
        when (kind) {
            0 -> {
                // Kind 0 wraps an Int tab position; for example, 2 becomes TabSelected(selectedTab
                // = 2).
                callback.invoke(TabSelected(selectedTab = p1 as Int))
                return Unit
            }
            1 -> {
                // A ResultSuccess becomes BlazeResult.Success(Unit), and a d0_2 has its b, c and d
                // copied into domain, message and errorCode with no exception attached. Anything
                // else, null included, throws UnexpectedResultException(11), so the callback is
                // never called with a partial value.
                callback.invoke(
                    when (p1) {
                        is ResultSuccess -> BlazeResult.Success(Unit)
                        is d0_2 -> BlazeResult.Error(
                            exception = null,
                            domain = p1.b,
                            message = p1.c,
                            errorCode = p1.d,
                        )
                        else -> throw UnexpectedResultException(11)
                    }
                )
                return Unit
            }
            2 -> {
                // Kinds 2, 3 and 4 use the same translation as kind 1, so the callback sees
                // identical Success or Error values.
                callback.invoke(
                    when (p1) {
                        is ResultSuccess -> BlazeResult.Success(Unit)
                        is d0_2 -> BlazeResult.Error(
                            exception = null,
                            domain = p1.b,
                            message = p1.c,
                            errorCode = p1.d,
                        )
                        else -> throw UnexpectedResultException(11)
                    }
                )
                return Unit
            }
            3 -> {
                callback.invoke(
                    when (p1) {
                        is ResultSuccess -> BlazeResult.Success(Unit)
                        is d0_2 -> BlazeResult.Error(
                            exception = null,
                            domain = p1.b,
                            message = p1.c,
                            errorCode = p1.d,
                        )
                        else -> throw UnexpectedResultException(11)
                    }
                )
                return Unit
            }
            4 -> {
                callback.invoke(
                    when (p1) {
                        is ResultSuccess -> BlazeResult.Success(Unit)
                        is d0_2 -> BlazeResult.Error(
                            exception = null,
                            domain = p1.b,
                            message = p1.c,
                            errorCode = p1.d,
                        )
                        else -> throw UnexpectedResultException(11)
                    }
                )
                return Unit
            }
            5 -> {
                // Errors here are always reported under the universal link domain.
                callback.invoke(
                    when (p1) {
                        is ResultSuccess -> BlazeResult.Success(Unit)
                        is d0_2 -> BlazeResult.Error(
                            exception = null,
                            domain = ErrorDomain.UNIVERSAL_LINK,
                            message = p1.c,
                            errorCode = p1.d,
                        )
                        else -> throw UnexpectedResultException(11)
                    }
                )
                return Unit
            }
            6 -> {
                // Kinds 6, 7 and 8 repeat the kind 5 conversion, taking the error domain from no
                // input field.
                callback.invoke(
                    when (p1) {
                        is ResultSuccess -> BlazeResult.Success(Unit)
                        is d0_2 -> BlazeResult.Error(
                            exception = null,
                            domain = ErrorDomain.UNIVERSAL_LINK,
                            message = p1.c,
                            errorCode = p1.d,
                        )
                        else -> throw UnexpectedResultException(11)
                    }
                )
                return Unit
            }
            7 -> {
                callback.invoke(
                    when (p1) {
                        is ResultSuccess -> BlazeResult.Success(Unit)
                        is d0_2 -> BlazeResult.Error(
                            exception = null,
                            domain = ErrorDomain.UNIVERSAL_LINK,
                            message = p1.c,
                            errorCode = p1.d,
                        )
                        else -> throw UnexpectedResultException(11)
                    }
                )
                return Unit
            }
            8 -> {
                callback.invoke(
                    when (p1) {
                        is ResultSuccess -> BlazeResult.Success(Unit)
                        is d0_2 -> BlazeResult.Error(
                            exception = null,
                            domain = ErrorDomain.UNIVERSAL_LINK,
                            message = p1.c,
                            errorCode = p1.d,
                        )
                        else -> throw UnexpectedResultException(11)
                    }
                )
                return Unit
            }
            9 -> {
                // Kind 9 expects an Int day index; any other type, or null, makes the cast throw.
                callback.invoke(ChangeGpDay(p1 as Int))
                return Unit
            }
            10 -> {
                // This is the only branch that passes the value itself rather than a wrapper, so
                // the callback receives a plain Boolean.
                callback.invoke(p1 as Boolean)
                return Unit
            }
            11 -> {
                // The id must arrive as a Long; a boxed Int such as 5 fails this cast rather than
                // being widened.
                callback.invoke(VideoClick(id = p1 as Long))
                return Unit
            }
            12 -> {
                callback.invoke(LoadMoreLiveBlogs(selectedDay = p1 as Int))
                return Unit
            }
            13 -> {
                callback.invoke(OptionChosen(selection = p1 as PlayerSelection))
                return Unit
            }
            14 -> {
                // Kinds 14 and 15 take the same RiderEntity but wrap it in different action types,
                // so the chosen kind decides which handler reacts.
                callback.invoke(
                    RiderClicked(p1 as RiderEntity),
                )
                return Unit
            }
            15 -> {
                callback.invoke(
                    OpenRiderProfile(p1 as RiderEntity),
                )
                return Unit
            }
            16 -> {
                callback.invoke(UpdateSelectedEnvironment(p1 as Int))
                return Unit
            }
            17 -> {
                callback.invoke(SelectTabIndex(p1 as Int))
                return Unit
            }
            18 -> {
                callback.invoke(OpenSetOrRemoveAlarm(event = p1 as BroadcastEntity))
                return Unit
            }
            19 -> {
                callback.invoke(SetAlarm(alarmType = p1 as AlarmType))
                return Unit
            }
            20 -> {
                // Kinds 20 to 22 repeat the kind 1 translation and keep the domain that the d0_2
                // value carries.
                callback.invoke(
                    when (p1) {
                        is ResultSuccess -> BlazeResult.Success(Unit)
                        is d0_2 -> BlazeResult.Error(
                            exception = null,
                            domain = p1.b,
                            message = p1.c,
                            errorCode = p1.d,
                        )
                        else -> throw UnexpectedResultException(11)
                    },
                )
                return Unit
            }
            21 -> {
                callback.invoke(
                    when (p1) {
                        is ResultSuccess -> BlazeResult.Success(Unit)
                        is d0_2 -> BlazeResult.Error(
                            exception = null,
                            domain = p1.b,
                            message = p1.c,
                            errorCode = p1.d,
                        )
                        else -> throw UnexpectedResultException(11)
                    },
                )
                return Unit
            }
            22 -> {
                callback.invoke(
                    when (p1) {
                        is ResultSuccess -> BlazeResult.Success(Unit)
                        is d0_2 -> BlazeResult.Error(
                            exception = null,
                            domain = p1.b,
                            message = p1.c,
                            errorCode = p1.d,
                        )
                        else -> throw UnexpectedResultException(11)
                    },
                )
                return Unit
            }
            23 -> {
                callback.invoke(SetForcedDarkModeAction(forced = p1 as Boolean))
                return Unit
            }
            24 -> {
                callback.invoke(SelectSubscription(p1 as String))
                return Unit
            }
            25 -> {
                // This is the only nullable cast here: a null billing result is wrapped in
                // HandleBillingResult instead of throwing.
                callback.invoke(
                    HandleBillingResult(p1 as billing.BillingFlowResult?),
                )
                return Unit
            }
            26 -> {
                // Kinds 26 and 27 take the same SsoType and differ only in the action type they
                // produce.
                callback.invoke(OpenSSO(p1 as SsoType))
                return Unit
            }
            27 -> {
                callback.invoke(OpenSsoAction(p1 as SsoType))
                return Unit
            }
            28 -> {
                // Kind 28 wraps a whole VideoEntity, whereas kind 11 wraps only a Long id.
                callback.invoke(VideoClickAction(p1 as VideoEntity))
                return Unit
            }
            else -> {
                // This branch runs for kind 29 and for any kind outside 0 to 28, negatives
                // included, and the value must be a ScheduleOptionsEntity.
                callback.invoke(
                    ScheduleOptionSelected(p1 as ScheduleOptionsEntity),
                )
                return Unit
            }
        }
    }
}
