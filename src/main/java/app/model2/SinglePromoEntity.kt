/*
 * One promo: its title, an optional image, description content, and a call-to-action link.
 */
package app.model2

data class SinglePromoEntity(
    val title: String,
    val imageUrl: String?,
    val description: Content?,
    val ctaUrl: String?,
    val ctaText: String?,
    val isExternalCta: Boolean
)
