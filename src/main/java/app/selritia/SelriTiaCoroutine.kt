/*
 * Runs one of six suspend tasks chosen by caseIndex. Each branch takes its inputs from the untyped
 * input, first and second slots and casts them to the types it expects. The secondary constructors
 * fix the index and fill the slots for branches 0, 1, 2 and 5, while branches 3 and 4 are reached
 * only through the primary constructor. A slot holding the wrong type throws ClassCastException
 * when invoke runs. Branch 4 reports through the Ref holders it was given, and the other branches
 * return their value.
 */
package app.selritia

import app.analytics.LoginTracker
import app.datastore.FileDataStore
import app.datastore.StoreCorruptedException
import app.selritia.domain.SortOrder
import app.network2.MotoGpUrls
import app.purchases.PurchaseRepository
import billing.PurchaseValidation
import app.sso.LoginRemoteSource
import app.sso.SsoRepository
import app.sso.SubscriptionRemoteSource
import app.sso.model.SsoState
import app.subscription.SubscriptionChecker
import timing.remote.RenriTraRepository
import app.orientation.mode.Failure
import app.ui.LoginError
import app.orientation.mode.Success
import app.user.UserRepository
import app.user.model.SubscriptionInfo
import app.util.dataOrNull
import app.util.safeApiCall
import app.webview.WebViewCookieStore
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.InAppReceiptList
import com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

/**
 * Several suspend tasks bundled in one class; [caseIndex] selects which of
 * them [invoke] runs on the captured [input], [first] and [second].
 */
class SelriTiaCoroutine(
    val input: Any?,
    var first: Any?,
    var second: Any?,
    val caseIndex: Int,
) {
    /**
     * Only input is filled here, because branch 1 reads every dependency from it, so first and
     * second stay null.
     */
    constructor(login: d_2) : this(login, null, null, 1)

    constructor(repository: SelriTiaRepository, first: String, second: String) :
        this(repository, first, second, 0)

    /**
     * The id goes into second, which branch 2 reads, and first stays null.
     */
    constructor(repository: RenriTraRepository, renriTraId: String) :
        this(repository, null, renriTraId, 2)

    /**
     * The context goes in first and the transform in second, matching the casts in the else
     * branch; any index outside 0 to 4 also lands in that branch.
     */
    constructor(store: FileDataStore, context: CoroutineContext, transform: suspend (Any?) -> Any?) :
        this(store, context, transform, 5)

    suspend operator fun invoke(): Any? = when (caseIndex) {
        // Loads the live blog and maps it.
        0 -> {
            val provider = input as SelriTiaRepository
            // Requests ten items sorted descending, passing the two strings in the order first,
            // then second.
            val dto = provider.client.getSelriTia(
                first as String,
                second as String,
                10,
                SortOrder.Descending,
            )
            provider.mapper.mapSelriTia(dto)
        }
        // Logs in with the stored tokens unless the subscription check fails or says so.
        1 -> {
            val pair = input as d_2
            val pair2 = (pair.b as SsoRepository).dataSource.getTokens()
            val accessToken = pair2?.accessToken
            val userModel = (pair.b as SsoRepository).dataSource.getUserStatus()
            val accessToken2 = userModel.getAccessToken()
            // Both the stored token and the user-status token must be present, otherwise no
            // network call is made.
            if (accessToken == null || accessToken2 == null) {
                Failure(LoginError.Generic)
            } else {
                val subscriptionSource = (pair.g as SubscriptionChecker).source as SubscriptionRemoteSource
                val trackerDependencies = safeApiCall {
                    subscriptionSource.checkSubscription(accessToken2)
                }.dataOrNull()
                // A null from dataOrNull gives Generic, true gives AlreadyLinked, and only false
                // goes on to the login call.
                if (trackerDependencies == null) {
                    Failure(LoginError.Generic)
                } else if (trackerDependencies) {
                    Failure(LoginError.AlreadyLinked)
                } else {
                    val loginSource = pair.a_5 as LoginRemoteSource
                    // The user-status token is passed first and the stored token second.
                    val user = safeApiCall { loginSource.login(accessToken2, accessToken) }
                    // After a Success the steps run in this order: reset the SSO state, drop
                    // session cookies, set the webview cookie on the base URL, flush so it
                    // persists, store an empty SubscriptionInfo, then notify the tracker; any
                    // other result gives Generic.
                    if (user is Success<*>) {
                        (pair.b as SsoRepository).dataSource.preferences.update(SsoState(false, null))
                        val cookies = pair.c as WebViewCookieStore
                        val cookieManager = cookies.cookieManager
                        cookieManager.removeSessionCookies(null)
                        cookieManager.setCookie((cookies.urls as MotoGpUrls).baseUrl(), "webviewCookie=true;")
                        cookieManager.flush()
                        (pair.d as UserRepository).saveSubscription(SubscriptionInfo())
                        (pair.e as LoginTracker).onLoginSuccess()
                        Success(Unit)
                    } else {
                        Failure(LoginError.Generic)
                    }
                }
            }
        }
        // Loads the timing pass data and maps it.
        2 -> {
            val provider = input as RenriTraRepository
            val renriTraId = second as String
            val dto = provider.client.getRenriTra(renriTraId, false)
            provider.mapper.map(renriTraId, dto)
        }
        // Validates the in-app receipts.
        3 -> {
            val provider = input as PurchaseRepository
            val dto = provider.api.validatePurchases(
                first as String,
                second as InAppReceiptList,
            )
            // Missing fields count as false, so a response with a null isValid is treated as
            // invalid.
            PurchaseValidation(
                dto.isValid ?: false,
                dto.shouldShowRetentionPush ?: false,
            )
        }
        // Reads the stored data and version; on corruption writes the current data back.
        4 -> {
            val value = input as Ref.ObjectRef<Any?>
            val store = first as FileDataStore
            val version = second as Ref.IntRef
            // If readFromFile throws, value keeps what it held before and that is what gets
            // written back; the version then comes from writeData, not from the coordinator.
            try {
                value.element = store.readFromFile()
                version.element = store.coordinator.getVersion()
            } catch (e: StoreCorruptedException) {
                version.element = store.writeData(value.element, true)
            }
            Unit
        }
        // Transforms the stored data and writes it when it changed.
        else -> {
            val store = input as FileDataStore
            val current = store.readState(true)
            val transform = second as suspend (Any?) -> Any?
            val newData = withContext(first as CoroutineContext) { transform(current.value) }
            // valueHash was taken when the state was read; if the transform changed current.value
            // in place, its hash no longer matches and the call throws before anything is written.
            if ((current.value?.hashCode() ?: 0) != current.valueHash) {
                throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
            }
            // Equal data skips the write, but newData is returned either way.
            if (current.value != newData) {
                store.writeData(newData, true)
            }
            newData
        }
    }
}
