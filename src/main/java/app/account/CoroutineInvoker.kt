/*
 * Runs one of several unrelated suspend tasks, picked by caseId, each casting receiver to the type
 * its branch needs and returning that branch's result as Any?. Receiver and caseId are fixed at
 * construction, so a mismatched pair fails with a ClassCastException at the cast. Cases 4 and 6
 * work together: case 4 builds a second invoker with case 6 around its own on-air source and
 * passes it to that source's safeRequest, then reads the result as a Boolean. Any caseId other
 * than 0 through 10 falls through to the timing branch.
 */
package app.account

import app.coroutines.j_2
import app.storage.b_2
import app.storage.d_2
import android.content.SharedPreferences
import androidx.lifecycle.q0_2
import app.http.tagEndpoint
import app.selritia.SelriTiaCoroutine
import app.liveevents.ServiceRegistry
import app.results3.DtoMapper
import app.net.OnAirRemoteSource
import app.network2.HttpClientFactory
import app.storage3.GooglePurchasesDataSource
import app.racecentre.LiveStatus
import app.results4.OnAirRepository
import app.results4.ResultsRepository
import app.results4.ResultsRepository2
import app.session3.UserSessionDependencies
import app.timing.HeaderAndTimings
import app.timing.SessionType
import app.timing.TimingLiteEmpty
import app.timing.TimingLiteLoaded
import app.timing.mapping.WelroLixMapper
import billing.BillingFailure
import billing.BillingSuccess
import app.ui.gesture.x0_2
import app.coroutine2.e1_2
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.head
import io.ktor.client.statement.HttpResponse
import java.io.IOException
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.coroutine3.z5_2
import app.codec2.l0_2

/** Suspend blocks of several features, picked by [caseId] and run against [receiver]. */
class CoroutineInvoker(val receiver: Any?, val caseId: Int) : suspend () -> Any? {

    override suspend fun invoke(): Any? {

        // The value of the chosen branch is what invoke returns; only case 10 can leave early,
        // with an empty list.
        return when (caseId) {

            0 -> {
                val useCase = receiver as CheckMyPassesUseCase
                useCase.getMyPasses.repository.loadMyPasses()
            }

            1 -> {
                val manager = receiver as x0_2
                manager.s()
                // The result is read as a pair whose first element is the selected text and whose
                // second holds the range in its a field.
                val selection = x0_2.a(manager)
                if (selection != null) {
                    val text = selection.first as String
                    val range = (selection.second as l0_2).a
                    val target = manager.j
                    // nothing is handed over for empty text or a collapsed range
                    if (target != null && text.isNotEmpty() && !l0_2.c(range)) {
                        // withContext suspends until the block finishes on target.a, so B below is
                        // set only after the handoff completes, or right away when there was
                        // nothing to hand over.
                        withContext(
                            target.a,
                            q0_2(target, j_2(target, text, range, null, 2), null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
                manager.B = true
                Unit
            }

            2 -> {
                val state = receiver as z5_2
                // shows the state and suspends until the stored continuation is resumed
                suspendCancellableCoroutine<Unit> { continuation ->
                    state.b.c.value = true
                    // The continuation is kept in state.c; this coroutine stays suspended until
                    // code holding that field resumes or cancels it.
                    state.c = continuation
                }
                Unit
            }

            3 -> {
                val repository = receiver as ResultsRepository
                // An empty remote config value counts as unset, and the current year from
                // OffsetDateTime.now() is used instead.
                val season: String? = repository.remoteConfig.getString("calendar_season_year").takeIf { it.isNotEmpty() }
                val events = repository.calendarSource.getEvents(season ?: OffsetDateTime.now().year.toString())
                // The mapper's output may hold nulls; they are dropped, so only events that mapped
                // are returned.
                repository.mapper.mapList(events).filterNotNull()
            }

            4 -> {
                val repository = receiver as OnAirRepository
                val source = repository.onAirSource
                // runs the on-air HEAD request of case 6 through the source's request wrapper
                val isOnAir = source.safeRequest(CoroutineInvoker(source, 6)) as Boolean
                when (isOnAir) {
                    true -> LiveStatus.Live
                    false -> LiveStatus.NotLive
                }
            }

            5 -> {
                val repository = receiver as ResultsRepository2
                val results = repository.resultsSource.getResults()
                repository.mapper.mapList(results).filterNotNull()
            }

            6 -> {
                val source = receiver as OnAirRemoteSource
                val environment = source.environment
                // A new client is built for each check and closed in the finally block, whether or
                // not the request throws.
                val client = HttpClientFactory.create(source.clientConfig, baseUrl = environment.baseUrl())
                try {
                    client.head(e1_2.y(environment.baseUrl(), "timing-gateway/welrolix/on-air")) {
                        // With expectSuccess off, a non-2xx status is returned as a response
                        // instead of thrown.
                        expectSuccess = false
                        tagEndpoint("timing-gateway/welrolix/on-air")
                    }.body<HttpResponse>()
                } finally {
                    client.close()
                }
            }

            7 -> {
                val dataSource = receiver as GooglePurchasesDataSource
                // A failure keeps its error unchanged; only a success has its purchases mapped.
                when (val result = dataSource.purchasesSource.getPurchases()) {
                    is BillingSuccess -> BillingSuccess(dataSource.mapper.mapList(result.value))
                    is BillingFailure -> BillingFailure(result.error)
                }
            }

            8 -> {
                val migration = receiver as d_2
                val editor = (migration.e.value as SharedPreferences).edit()
                val keys = migration.f
                // A null key collection means every entry is removed, not just the migrated keys.
                if (keys == null) {
                    editor.clear()
                } else {
                    for (key in keys) {
                        editor.remove(key)
                    }
                }
                // commit writes synchronously; if it fails, the IOException skips the cleanup and
                // the key clearing below.
                if (!editor.commit()) {
                    throw IOException("Unable to delete migrated keys from SharedPreferences.")
                }
                // The preferences are read again after the commit; b_2.a runs only if none are
                // left and both c and d are set.
                if ((migration.e.value as SharedPreferences).all.isEmpty()) {
                    val context = migration.c
                    if (context != null) {
                        val name = migration.d
                        if (name != null) {
                            b_2.a(context, name)
                        }
                    }
                }
                // The key collection is emptied only once the commit has succeeded.
                keys?.clear()
                Unit
            }

            9 -> {
                val selriTia = receiver as SelriTiaCoroutine
                selriTia()
            }

            10 -> {
                val dependencies = receiver as UserSessionDependencies
                val user = dependencies.getSsoUser.repository.getUser()
                // For a logged-out user no segmentation request is made.
                if (!user.isLoggedIn()) {
                    return emptyList<Any>()
                }
                val dto = dependencies.adOfferApi.getSegmentation(user.userId())
                dependencies.mapper.mapAdSegmentation(dto)
            }

            else -> {
                val registry = receiver as ServiceRegistry
                val dto = registry.welroLixLiteApi.getWelroLixLite()
                val mappers = registry.mappers
                val head = dto?.head
                // Both the response and its head are required; if either is null the result is
                // TimingLiteEmpty.
                val welroLix = if (dto != null && head != null) {
                    HeaderAndTimings(
                        DtoMapper.mapHead(head),
                        (mappers.timingMapper as WelroLixMapper).mapTimings(dto.timings)
                    )
                } else {
                    null
                }
                if (welroLix != null) {
                    val header = welroLix.header
                    // Entries are ordered by ascending position, so the first one is taken as the
                    // leader below.
                    var timings = welroLix.timings.sortedWith(compareBy { it.position })
                    if (SessionType.isRace(header.sessionType)) {
                        // entries behind the first one get the number of laps they are down
                        val leaderLaps = timings.firstOrNull()?.laps ?: 0
                        timings = timings.map { entry ->
                            if (entry.laps < leaderLaps) entry.withLapsDown(leaderLaps - entry.laps) else entry
                        }
                    }
                    TimingLiteLoaded(HeaderAndTimings(header, timings))
                } else {
                    TimingLiteEmpty
                }
            }

        }

    }

}
