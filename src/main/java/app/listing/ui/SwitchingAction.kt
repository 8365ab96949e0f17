/*
 * Runs one of several small jobs behind a single zero-argument function, picked by the integer
 * field set at construction. Each branch casts first and second to the types it needs, uses invoke
 * as its flag, and returns a count, an event, an effect or Unit. Two branches change a widget's
 * view model: one swaps its data source and reloads it, the other updates its per-item style
 * overrides. No state is kept between calls apart from what the branches write into the objects
 * they are given.
 */
package app.listing.ui

import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.data_source.a_2
import com.ixsafen.fenrinex.shared.results.d0_2
import com.ixsafen.fenrinex.shared.results.z_2
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemCustomMapping
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemStyleOverrides
import com.ixsafen.fenrinex.widgets.ui.BlazeBaseWidget
import app.auth4.SocialProvider
import app.mvi.StateViewModel
import app.blaze.viewmodel.BlazeWidgetViewModel
import app.destination.AuthMethod
import app.effects.RegistrationSucceeded
import app.effects.RegistrationViewModel
import app.session.SessionData
import app.sorting.UnexpectedResultException
import app.state.LiveVideoInfo
import app.support.SharedUtils
import app.norrirel.ExitEvent
import app.norrirel.SelriTiaEvent
import app.norrirel.WelroLixViewModel
import app.norrirel.LoginRequired
import app.norrirel.OpenRenriTra
import app.norrirel.TimePassState
import app.videos.ErrorHandler
import app.blaze.widgets.BlazeWidgetAdapter
import cms.providers.LazyProvider
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus
import criteria.SourceOrigin
import util.MapBuilder
import draneren.HubEffect
import draneren.LiveRailClickFactory
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Settings

// Zero-argument action; [field] selects which body runs on [first], [second] and [invoke].
class SwitchingAction(
    val first: Any?,
    val second: Any?,
    val invoke: Boolean,
    val field: Int,
) : Function0<Any?> {
    /**
     * Only reorders the arguments, so invoke can come before second while the caller still picks
     * field.
     */
    constructor(first: Any?, invoke: Boolean, second: Any?, field: Int) : this(first, second, invoke, field)

    /**
     * Sets field to 0, so invoke chooses which list is measured: invoke true with lists of 3 and 5
     * items returns 3, and invoke false returns 5.
     */
    constructor(invoke: Boolean, first: List<*>, second: List<*>) : this(first, second, invoke, 0)

    /**
     * A first or second of the wrong type for the chosen field throws ClassCastException before
     * any work is done; field values above 5, and negative ones, reach the else branch.
     */
    override fun invoke(): Any? = when (field) {
        0 -> if (invoke) (first as List<*>).size else (second as List<*>).size
        1 -> {
            val provider = first as SocialProvider
            val viewModel = second as RegistrationViewModel
            // Goes by the enum ordinal: 0 maps to Facebook, 1 to Google, and any other ordinal
            // throws, so reordering SocialProvider's constants changes the mapping.
            val method = when (provider.ordinal) {
                0 -> AuthMethod.Facebook
                1 -> AuthMethod.Google
                else -> throw UnexpectedResultException(11)
            }
            // Reads the account id when the action runs, not when it is built.
            val value = viewModel.accountId.value
            RegistrationSucceeded(value, method, invoke)
        }
        // The result is cast to HubEffect, so any other return type from buildEffect fails here.
        2 -> SharedUtils.buildEffect(
            first as UserStatus,
            second as SessionData,
            LazyProvider(6),
            LiveRailClickFactory(invoke, 0),
        ) as HubEffect
        3 -> {
            val status = first as UserStatus
            val viewModel: StateViewModel = second as WelroLixViewModel
            val loggedIn = status.isLoggedIn()
            val event: SelriTiaEvent
            // Only a logged-in user with invoke false gets OpenRenriTra. A missing live video
            // gives an empty title and subtitle.
            if (loggedIn && !invoke) {
                val video: LiveVideoInfo? = (viewModel.currentState() as TimePassState).liveVideo
                val title = video?.title() ?: ""
                val sameVideo: LiveVideoInfo? = (viewModel.currentState() as TimePassState).liveVideo
                val subtitle = sameVideo?.subtitle ?: ""
                event = OpenRenriTra(title, subtitle)
            } else {
                // A logged-in user with invoke true gets ExitEvent; a user who is not logged in
                // gets LoginRequired whatever invoke is.
                event = if (loggedIn && invoke) ExitEvent else LoginRequired
            }
            event
        }
        4 -> {
            val widget = first as BlazeBaseWidget
            val dataSourceType = second as BlazeDataSourceType
            val viewModel: BlazeWidgetViewModel = widget.viewModel
            // If any step here throws, the steps after it are skipped. For example, dataSourceType
            // may already hold the new value while dataSource still holds the old one.
            try {
                a_2.a(dataSourceType, SourceOrigin.WIDGET)
                viewModel.dataSourceType = dataSourceType
                viewModel.dataSource = viewModel.createDataSource()
                viewModel.load(invoke)
            } catch (th: Throwable) {
                // The error carries the throwable plus the widget id and data source name. It is
                // reported and not rethrown, so this branch still returns Unit.
                val error: d0_2 = z_2()
                error.f = th
                error.g = MapBuilder.of(
                    Pair("widgetId", viewModel.widgetId()),
                    Pair("dataSourceType", dataSourceType.stringRepresentation),
                )
                ErrorHandler.reportInternalError(error)
            }
            Unit
        }
        5 -> {
            val map = first as Map<*, *>?
            val widget = second as BlazeBaseWidget
            // A null map clears every override. A non-null map only writes its own keys, so
            // earlier overrides for keys it lacks stay in place.
            val mapped = if (map != null) BlazeBaseWidget.c(map) else null
            val viewModel: BlazeWidgetViewModel = widget.viewModel
            if (mapped != null) {
                for ((key, value) in mapped) {
                    viewModel.perItemStyleOverrides[key as BlazeWidgetItemCustomMapping] =
                        value as BlazeWidgetItemStyleOverrides
                }
            } else {
                viewModel.perItemStyleOverrides.clear()
            }
            val adapter: BlazeWidgetAdapter = widget.adapter
            adapter.itemStyleOverrides = widget.perItemStyleOverrides
            // h() runs only when invoke is true, after the adapter has been given the overrides.
            if (invoke) {
                widget.h()
            }
            Unit
        }

        else -> Http2Connection.ReaderRunnable.d(
            first as Http2Connection.ReaderRunnable,
            invoke,
            second as Settings,
        )
    }
}
