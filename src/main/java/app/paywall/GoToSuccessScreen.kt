/*
 * Session action that asks for the success screen, carrying the offer type, the purchase details
 * and an optional redirect URL. Equality compares all three fields.
 */
package app.paywall

import billing.OfferType
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail

class GoToSuccessScreen(
    val type: OfferType,
    val purchaseDetails: GooglePurchaseDetail,
    val redirectUrl: String?
) : SessionAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoToSuccessScreen) return false

        if (type != other.type) return false
        if (purchaseDetails != other.purchaseDetails) return false
        if (redirectUrl != other.redirectUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order as (type·31 + details)·31 + url. A null
        // redirectUrl contributes 0.
        var result = type.hashCode()
        result = 31 * result + purchaseDetails.hashCode()
        result = 31 * result + (redirectUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GoToSuccessScreen(type=$type, " +
            "purchaseDetails=$purchaseDetails, redirectUrl=$redirectUrl)"
    }
}
