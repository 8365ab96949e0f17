/*
 * A purchase result that carries an existing Google purchase detail.
 */
package billing

import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail

data class AlreadyPurchased(val purchase: GooglePurchaseDetail) : PurchaseResult()
