package app.results2

import app.dispatch6.SupportedLocales
import app.event.RiderEntity
import app.network2.UrlProvider
import app.news.PathResolver

object RiderUtils {
    /**
     * The rider's page on the site: ".../riders/<legacy id>/<name as a slug>" (the form that
     * UrlProvider.extractTitle reads back).
     */
    fun buildRiderUrl(rider: RiderEntity, urlProvider: PathResolver): String =
        "${urlProvider.getBaseUrl()}/${SupportedLocales.defaultLocale}/riders/${rider.legacyId}/${UrlProvider.toSlug(rider.fullName)}"
}
