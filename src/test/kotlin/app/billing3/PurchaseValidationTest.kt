/*
 * Sends a receipt list through PurchaseApi to the server's validate_purchases endpoint. It checks
 * that the server's is_valid comes back as isValid. It also checks that the last request carries
 * the SSO token as a bearer and the receipts and device fields in its form body.
 */
package app.billing3

import app.di2.localAppComponent
import app.network2.HttpClientFactory
import app.news.PathResolver
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.InAppReceipt
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.InAppReceiptList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import java.net.URLDecoder

/** The purchases server's receipt validation (the stand-in server, at the app's own URL setting). */
@RunWith(RobolectricTestRunner::class)
class PurchaseValidationTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        // localAppComponent sets this property, so clearing it keeps the next test off this closed
        // server.
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    @Test
    fun receiptsAreSentWithTheUsersTokenAndTheServersVerdictIsRead() = runBlocking {
        val component = localAppComponent(server)
        // The casts take concrete types from the graph's providers. device-1 must come back as
        // device_uuid.
        val api = PurchaseApi(component.urlProvider.get() as PathResolver, component.localeProvider.get() as HttpClientFactory, "device-1")
        val receipts = InAppReceiptList(listOf(InAppReceipt("GPA.1", "com.fennovex.officialmotogp", "videopass", "tok-1")))

        // Two answers in turn, false and then true. The extra field in the second must not stop
        // isValid being read.
        server.give("POST /fennovex-inapps/validate_purchases", """{"is_valid":false}""")
        assertFalse(api.validatePurchases("sso-1", receipts).isValid!!)
        server.give("POST /fennovex-inapps/validate_purchases", """{"is_valid":true,"shouldShowRetentionPush":true}""")
        assertTrue(api.validatePurchases("sso-1", receipts).isValid!!)

        val request = server.requests.last()
        assertEquals("Bearer sso-1", request.getHeader("Authorization"))
        // The body is URL-encoded, so it is decoded before matching. in_app holds the receipts as
        // JSON with orderId, packageName, productId and token.
        val form = URLDecoder.decode(request.body.readUtf8(), "UTF-8")
        assertTrue(form, form.contains(""""in_app":[{"orderId":"GPA.1","packageName":"com.fennovex.officialmotogp","productId":"videopass","token":"tok-1"}]"""))
        assertTrue(form.contains("os=android") && form.contains("device_uuid=device-1"))
    }
}
