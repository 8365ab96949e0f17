/*
 * Calls the billing backend over Ktor. One GET lists the offers for a product type, and one form
 * POST sends receipts for validation. Each call builds a client from the injected factory with the
 * base URL as referrer, then decodes the response body into the returned DTO.
 */
package app.billing3

import app.interop.CommonUtils
import kotlinx.serialization.json.Json
import app.network2.HttpClientFactory
import app.network2.UrlProvider
import app.news.PathResolver
import billing.OfferType
import com.fennovex.officialmotogp.inapp_purchases_data.response.AvailableOffersResponse
import com.fennovex.officialmotogp.inapp_purchases_data.response.ValidatePurchasesDto
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.InAppReceiptList
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.Parameters

class PurchaseApi(
    private val urlProvider: PathResolver,
    private val httpClientProvider: HttpClientFactory,
    private val deviceUuid: String,
) {
    suspend fun fetchAvailableOffers(offerType: OfferType): AvailableOffersResponse {
        val baseUrl = PathResolver.resolveKey(urlProvider)
        val client = httpClientProvider.createClientWithReferrer(noCache = false, referrer = baseUrl)
        val url = PathResolver.resolveKey(urlProvider) + "available-offers"
        return client.get(urlString = url) {
            parameter("product", offerType.key)
            parameter("os", "android")
            // This runs after both query parameters are added, so the referrer helper sees product
            // and os in the URL parameters.
            CommonUtils.addReferrerHeader(this, "available-offers", this.url.parameters)
        }.body()
    }

    suspend fun validatePurchases(bearer: String, record: InAppReceiptList): ValidatePurchasesDto {
        // The injected resolver must also be a UrlProvider, or this cast throws
        // ClassCastException.
        val urls = urlProvider as UrlProvider
        val baseUrl = urls.getRootUrl()
        val client = httpClientProvider.createClientWithReferrer(noCache = false, referrer = baseUrl)
        val url = urls.getRootUrl() + "fennovex-inapps/validate_purchases"
        return client.submitForm(
            url = url,
            formParameters = Parameters.build {
                // The whole receipt list is sent as one JSON string in the receipt form field.
                append("receipt", Json.encodeToString(InAppReceiptList.serializer(), record))
                append("os", "android")
                append("device_uuid", deviceUuid)
            },
        ) {
            bearerAuth(bearer)
        }.body()
    }
}
