package com.fennovex.officialmotogp.inapp_purchases

import app.di2.appComponent
import app.results3.PurchaseDetailMapper
import bravator.VideoPassConfirmationDestination
import com.android.billingclient.api.Purchase
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.usecase.LoginUseCase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.PlayStoreStandIn
import testsupport.AppStart

/** The video pass wall from the program's start, on the store stand-in (which sells nothing and holds no purchase). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoPassTest {
    @After
    fun clearStore() {
        PlayStoreStandIn.clear()
    }

    @Test
    fun theVideoPassWallShowsAnUnpaidUserWhatThePassGivesAndSubscribingAsksToSignIn() {
        AppStart().use { app ->
            app.open("inApp_video_pass")
            assertTrue(app.texts().toString(), app.waitForText("Subscribe"))
            assertTrue(app.texts().containsAll(listOf("Live", "On demand", "HD", "Already a subscriber? Log in")))
            // The store lists no product: no offer to buy.
            assertFalse(app.texts().toString(), app.texts().any { it == "MONTHLY" || it == "YEARLY" })
            app.save("video-pass")

            // Subscribing needs a signed-in user: the sign-in opens.
            app.click("Subscribe")
            assertTrue(app.waitFor { app.route()?.startsWith("sso_modal") == true })
        }
    }

    @Test
    fun aPurchaseConfirmsThePassOnlyOnceTheStoreHoldsIt() {
        AppStart().use { app ->
            val component = appComponent()
            runBlocking {
                LoginUseCase(component.loginRepository.get() as LoginRepository, component.userDataStoreRepository.get() as UserDataStoreRepository)
                    .login("ana@example.org", "secret")
            }
            val purchase = Purchase("""{"orderId":"GPA.1","packageName":"com.fennovex.officialmotogp","productId":"videopass","purchaseToken":"tok-1"}""", "signature")
            app.server.give("POST /fennovex-inapps/validate_purchases", """{"is_valid":true}""")
            val detail = Json.encodeToString(GooglePurchaseDetail.serializer(), PurchaseDetailMapper().map(purchase))

            // The confirmation of a purchase that the store does not hold: refused, nothing is sent to be validated.
            app.open(VideoPassConfirmationDestination(detail).navigationUrl)
            assertTrue(app.texts().toString(), app.waitForText("Try again"))
            assertFalse(app.server.requests.any { it.path == "/fennovex-inapps/validate_purchases" })

            // Once the store holds it (the test's own purchase), it is validated and the user holds the pass.
            PlayStoreStandIn.givePurchase(purchase)
            app.server.give("/perms/me", """[{"id":"p1","licence":{"type":"VIDEO_PASS"}}]""")
            app.click("Try again")
            assertTrue(app.texts().toString(), app.waitForText("Thank you, Ana: your subscription is active"))
            app.save("video-pass-confirmation")
        }
    }
}
