/*
 * Holds one service or order entry as a flat serializable record: identifiers, prices with and
 * without tax, currency, validity and start times as Long values, renewal and trial flags, and
 * status strings. No member carries logic, so callers read whichever fields are present and must
 * handle null for each one.
 */
package com.fennovex.officialmotogp.sso_data.response

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so kotlinx.serialization treats each one as
 * optional. An input that omits, say, planPriceWithTax decodes with that field null instead of
 * failing with MissingFieldException, and an explicit null is accepted too.
 */
@Serializable
data class AccountServiceMessage(
    val orderID: String? = null,
    val isContent: Boolean? = null,
    val isFreemium: Boolean? = null,
    val planPriceWithTax: Double? = null,
    val displayOrder: String? = null,
    val serviceType: String? = null,
    val isCurrentPlan: Boolean? = null,
    val channelPartnerID: String? = null,
    val orderCountry: String? = null,
    val isSubscription: Boolean? = null,
    val serviceName: String? = null,
    val serviceID: String? = null,
    val startDate: Long? = null,
    val validityTill: Long? = null,
    val retailPrice: Double? = null,
    val description: String? = null,
    val status: String? = null,
    val currencyCode: String? = null,
    val currencySymbol: String? = null,
    val cancellable: Boolean? = null,
    val hasAction: Boolean? = null,
    val subscriptionType: String? = null,
    val displayName: String? = null,
    val prodAttribute: String? = null,
    val isRenewal: Boolean? = null,
    val period: String? = null,
    val duration: Int? = null,
    val paymentMethod: String? = null,
    val opId: String? = null,
    val priceCharged: Double? = null,
    val validityPeriod: String? = null,
    val validityDuration: Int? = null,
    val recPaymentsInd: String? = null,
    val productAttributes: List<String>? = null,
    val isInFreeTrail: Boolean? = null,
    val startDateInMillis: Long? = null,
    val productCategory: String? = null,
    val type: String? = null,
    val basicService: Boolean? = null,
    val serviceFamily: String? = null,
    val isPackage: Boolean? = null,
    val isAllowRenewalConsent: Boolean? = null,
    val planPrice: Double? = null,
    val subscriptionStatus: String? = null,
    val isDiscountedPrice: Boolean? = null,
    val quantity: Int? = null,
    val formattedValidityEndDateWithTZ: String? = null,
    val orderDateTimeInMillis: Long? = null,
    val origValidityEndDate: Long? = null,
)
