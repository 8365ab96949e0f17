/*
 * Exercises the purchase screens' view models through the app graph, with a signed-in user, a
 * StandInServer answering the validation, permission and offer endpoints, and PlayStoreStandIn
 * holding purchases or not. A Google Purchase passes through PurchaseDetailMapper into the JSON
 * that the confirm wall receives as an Intent extra. The wall posts the token for validation with
 * the user's bearer token, and the pass shows up once /perms/me lists a licence. PlayStoreStandIn
 * keeps its purchases on the object itself, so @After clears it together with the server URL
 * property and the server.
 */
package com.fennovex.officialmotogp.inapp_purchases

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.di2.appComponent
import app.di2.graphViewModelFactory
import app.di2.localAppComponent
import app.results3.PurchaseDetailMapper
import billing.BillingFlowResult
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail
import com.fennovex.officialmotogp.inapp_purchases.screen.ConfirmWallAction
import com.fennovex.officialmotogp.inapp_purchases.screen.ConfirmWallResolution
import com.fennovex.officialmotogp.inapp_purchases.screen.ConfirmWallViewModel
import com.fennovex.officialmotogp.inapp_purchases.screen.RenriTraWallViewModel
import com.fennovex.officialmotogp.inapp_purchases.screen.SubscriptionAction
import com.fennovex.officialmotogp.inapp_purchases.screen.SubscriptionEffect
import com.fennovex.officialmotogp.inapp_purchases.screen.VideoBravaTorViewModel
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.usecase.LoginUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.PlayStoreStandIn
import standin.StandInServer

/** In-app purchases through the graph: the store stand-in, the purchases server's and the sign-in server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class PurchasesTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and its own
     * request log.
     */
    private val server = StandInServer().start()
    /**
     * Its purchaseToken tok-1 is the value that the validation body is checked for.
     */
    private val purchase = Purchase(
        """{"orderId":"GPA.1","packageName":"com.fennovex.officialmotogp","productId":"videopass","purchaseToken":"tok-1"}""",
        "signature",
    )

    /**
     * Without PlayStoreStandIn.clear(), a purchase given in one test would still be held in the
     * next, because the store's purchases do not live on this instance.
     */
    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        PlayStoreStandIn.clear()
        server.close()
    }

    /** The graph, with Ana signed in on the sign-in stand-in (no pass yet). */
    private suspend fun signedIn(): AppComponent {
        val component = localAppComponent(server)
        // The token answer gives access token a1, which the validation request must later send as
        // "Bearer a1".
        server.give("POST /login/token", """{"access_token":"a1","refresh_token":"r1","expires_in":3600}""")
        // The empty permission list means the user starts with no pass. Tests that grant one give
        // /perms/me again with a licence.
        server.give("/perms/me", "[]")
        server.give("/profile/api/profile/me", """{"uuid":"u7","email":"ana@example.org","name":{"name":"Ana","surname":"Ruiz"}}""")
        LoginUseCase(component.loginRepository.get() as LoginRepository, component.userDataStoreRepository.get() as UserDataStoreRepository)
            .login("ana@example.org", "secret")
        return component
    }

    /** A view model of the graph for a screen opened with [arguments]. */
    private fun <T : ViewModel> screen(component: AppComponent, type: Class<T>, arguments: Intent = Intent()): T {
        // A real Activity built with the arguments supplies the ViewModelStore and the default
        // creation extras, so the view model receives the Intent's extras as its arguments.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java, arguments).create().get()
        // Each call builds a new activity, so each call gets a new view model made by the graph's
        // factory.
        return ViewModelProvider(activity.viewModelStore, graphViewModelFactory(component, activity), activity.defaultViewModelCreationExtras)[type]
    }

    /** The confirmation screen's view model, opened for [purchase] as the paywall opens it. */
    private fun confirmWall(component: AppComponent, purchase: Purchase): ConfirmWallViewModel {
        // Maps the Purchase to a GooglePurchaseDetail and serializes it into the string carried by
        // the confirmation_wall_details extra.
        val detail = Json.encodeToString(GooglePurchaseDetail.serializer(), PurchaseDetailMapper().map(purchase))
        return screen(component, ConfirmWallViewModel::class.java, Intent().putExtra("confirmation_wall_details", detail))
    }

    @Test
    fun aPaidPurchaseThatTheServerValidatesGivesTheUserThePass() = runBlocking {
        val component = signedIn()
        // The store holds the purchase, so validation gets posted.
        PlayStoreStandIn.givePurchase(purchase)
        server.give("POST /fennovex-inapps/validate_purchases", """{"is_valid":true}""")
        // Replacing the earlier empty answer, /perms/me now lists a VIDEO_PASS licence for the
        // user reloaded after validation.
        server.give("/perms/me", """[{"id":"p1","licence":{"type":"VIDEO_PASS"}}]""")

        val viewModel = confirmWall(component, purchase)
        // The wall starts loading on its own. isLoading dropping means the store check, the
        // validation and the user reload are done.
        idleMainUntil { !viewModel.screenState.isLoading }
        // The message carries the whole state, so a failure shows what the screen ended in.
        assertTrue("${viewModel.screenState}", viewModel.screenState.user!!.hasVideoPass())
        // The stored user holds the pass too, not only the screen state.
        assertTrue((component.userDataStoreRepository.get() as UserDataStoreRepository).getUser().hasVideoPass())
        val validation = server.requests.last { it.path == "/fennovex-inapps/validate_purchases" }
        assertEquals("Bearer a1", validation.getHeader("Authorization"))
        assertTrue(validation.body.readUtf8().contains("tok-1"))

        viewModel.sendAction(ConfirmWallAction.Confirm)
        // effect.first() waits for the wall's answer to Confirm. The timeout fails the test
        // instead of hanging if no effect comes.
        assertEquals(ConfirmWallResolution.Confirmed, withTimeout(5_000) { viewModel.effect.first() })
    }

    @Test
    fun aPurchaseThatTheStoreDoesNotHoldIsNeitherSentNorGranted() = runBlocking {
        val component = signedIn()
        // Validation would succeed if it were called. The store holds nothing here, though, so it
        // must never be called.
        server.give("POST /fennovex-inapps/validate_purchases", """{"is_valid":true}""")

        val viewModel = confirmWall(component, purchase)
        idleMainUntil { !viewModel.screenState.isLoading }
        assertEquals(ErrorType.Default, viewModel.screenState.error)
        assertNull(viewModel.screenState.user)
        // No request to the validation path was recorded at all.
        assertFalse(server.requests.any { it.path == "/fennovex-inapps/validate_purchases" })
        assertFalse((component.userDataStoreRepository.get() as UserDataStoreRepository).getUser().hasVideoPass())
    }

    @Test
    fun aPurchaseThatTheServerRefusesIsAnError() = runBlocking {
        val component = signedIn()
        PlayStoreStandIn.givePurchase(purchase)
        // The store holds the purchase, but the server answers is_valid false.
        server.give("POST /fennovex-inapps/validate_purchases", """{"is_valid":false}""")

        val viewModel = confirmWall(component, purchase)
        idleMainUntil { !viewModel.screenState.isLoading }
        assertEquals(ErrorType.Default, viewModel.screenState.error)
        assertNull(viewModel.screenState.user)
        viewModel.sendAction(ConfirmWallAction.Confirm)
        // Confirm on a refused purchase resolves as Unresolved, not Confirmed.
        assertEquals(ConfirmWallResolution.Unresolved, withTimeout(5_000) { viewModel.effect.first() })
    }

    @Test
    fun theVideoPassWallSellsNothingWhileTheStoreSellsNothing() = runBlocking {
        val component = signedIn()
        // The server offers one package, videopass_monthly, which the store lists no product for.
        server.give("/racing/v1/available-offers", """{"packages":[{"sku":"videopass_monthly","type":"videopass"}]}""")

        val wall = screen(component, VideoBravaTorViewModel::class.java)
        val effects = mutableListOf<SubscriptionEffect>()
        // Effects are collected from the start, so the last checks can prove that none was
        // emitted.
        wall.viewModelScope.launch { wall.effect.collect { effects += it } }
        idleMainUntil { !wall.screenState.isLoading }
        // The server's offer is asked of the store, which lists no product: no offer to show.
        assertTrue(server.requests.any { it.path == "/racing/v1/available-offers?product=videopass&os=android" })
        assertEquals(ErrorType.Default, wall.screenState.error)
        // The user is signed in but not eligible, since /perms/me listed no licence.
        assertTrue(wall.screenState.isLogged && !wall.screenState.isEligible)

        // Buying the offer anyway: the store answers unpaid, and no purchase flow starts.
        wall.handleAction(SubscriptionAction.Select("videopass_monthly"))
        // Subscribing with no store product ends in the same default error.
        wall.handleAction(SubscriptionAction.Subscribe)
        assertEquals(ErrorType.Default, wall.screenState.error)
        // The store's purchase flow, as the screen starts it, answers without a purchase.
        var answer: BillingFlowResult? = null
        // answer is read right after launchBillingFlow, so the listener has run by then. Its
        // result is handed to the wall as the purchase flow's outcome.
        BillingClient.newBuilder(RuntimeEnvironment.getApplication())
            .setListener { result, purchases -> answer = BillingFlowResult(result, purchases, "videopass_monthly") }.build()
            .launchBillingFlow(Robolectric.buildActivity(ComponentActivity::class.java).get(), BillingFlowParams.newBuilder().build())
        wall.handleAction(SubscriptionAction.PurchaseFlowResult(answer!!))
        // Runs the main looper's pending work, so anything the result posted has run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ErrorType.Default, wall.screenState.error)
        // No effect was emitted: neither a purchase nor a login was asked for.
        assertEquals(emptyList<SubscriptionEffect>(), effects)
        assertFalse((component.userDataStoreRepository.get() as UserDataStoreRepository).getUser().hasVideoPass())
    }

    @Test
    fun buyingNeedsASignedInUser() = runBlocking {
        // The property is set by hand because this test uses appComponent() rather than
        // localAppComponent(server), and nobody signs in.
        System.setProperty("motogp.localServerUrl", server.url)
        val wall = screen(appComponent(), VideoBravaTorViewModel::class.java)
        idleMainUntil { !wall.screenState.isLoading }
        wall.handleAction(SubscriptionAction.Subscribe)
        // A signed-out subscribe emits OpenLogin instead of starting a purchase.
        assertEquals(SubscriptionEffect.OpenLogin, withTimeout(5_000) { wall.effect.first() })
    }

    @Test
    fun restoringSendsTheStoresPurchasesAndTheUserThenHoldsThePass() = runBlocking {
        val component = signedIn()
        // A second purchase, with productId renritra and token tok-2, is the one the restore must
        // send.
        val timingPass = Purchase("""{"orderId":"GPA.2","packageName":"com.fennovex.officialmotogp","productId":"renritra","purchaseToken":"tok-2"}""", "signature")
        PlayStoreStandIn.givePurchase(timingPass)
        server.give("POST /fennovex-inapps/validate_purchases", """{"is_valid":true}""")

        val wall = screen(component, RenriTraWallViewModel::class.java)
        idleMainUntil { !wall.screenState.isLoading }
        // Before the restore, /perms/me still lists nothing, so the wall is not eligible.
        assertFalse(wall.screenState.isEligible)

        // The licence is given before Restore, so the permissions read after validation include
        // TIMING_PASS.
        server.give("/perms/me", """[{"id":"p2","licence":{"type":"TIMING_PASS"}}]""")
        wall.handleAction(SubscriptionAction.Restore)
        // No wait follows Restore, so the state is expected to be eligible as soon as handleAction
        // returns.
        assertTrue("${wall.screenState}", wall.screenState.isEligible)
        // The restore posted the store's token tok-2 for validation.
        assertTrue(server.requests.last { it.path == "/fennovex-inapps/validate_purchases" }.body.readUtf8().contains("tok-2"))
    }
}
