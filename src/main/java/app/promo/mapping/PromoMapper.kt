/*
 * Builds a GpEntity from a promo entity, its metadata and a map of related images, adding a flag
 * url resolved from the country code.
 */
package app.promo.mapping

import app.collections3.GpEntity
import app.content4.PromoEntity
import app.news.PathResolver

class PromoMapper(private val urlProvider: PathResolver) {

    fun map(promoEntity: PromoEntity, relatedImages: Map<String, String?>): GpEntity {
        val metadata = promoEntity.metadata
        // Missing or non-string metadata values fall back to an empty string.
        val countryIso = metadata["GP_countryIso"] as? String ?: ""
        val dateLarge = metadata["GP_Date"] as? String ?: ""
        val dateSmall = metadata["GP_DateSmall"] as? String ?: ""
        val number = metadata["GP_number"] as? String ?: ""
        // Only a real Boolean counts; a string "true" gives false.
        val hideTitle = metadata["hideTitle"] as? Boolean ?: false
        return GpEntity(
            promoEntity.copy(imageSize = null, sponsorLogoUrl = relatedImages["article-sponsor"]),
            relatedImages["track-vector"],
            dateLarge,
            dateSmall,
            number,
            countryIso,
            urlProvider.getFlagUrl(countryIso),
            hideTitle
        )
    }

}
