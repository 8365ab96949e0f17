/*
 * Data for one GP item: a promo entity plus track URL, date strings, number, country code, flag
 * and title flag.
 */
package app.collections3

import app.content4.PromoEntity

data class GpEntity(
    val promoData: PromoEntity,
    val trackUrl: String?,
    val dateLarge: String,
    val dateSmall: String,
    val number: String,
    val countryCode: String,
    val flagUrl: String,
    val hideTitle: Boolean,
)
