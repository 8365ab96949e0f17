/*
 * Copies the article-sponsor image URL onto video and article entities and leaves any other
 * content unchanged.
 */
package content

import app.content4.ArticleEntity
import app.content4.ContentEntity
import app.content4.VideoEntity

object SponsorInjector {
    fun applySponsor(contentEntity: ContentEntity, relatedImages: Map<String, String?>): ContentEntity {
        // When the key is absent, sponsorLogoUrl is set to null, which clears any earlier value.
        return when (contentEntity) {
            is VideoEntity -> contentEntity.copy(sponsorLogoUrl = relatedImages["article-sponsor"])
            is ArticleEntity -> contentEntity.copy(sponsorLogoUrl = relatedImages["article-sponsor"])
            else -> contentEntity
        }
    }
}
