/*
 * Mutable link record: parent id, promo URL, text and external flag.
 */
package app.content4

data class LinkEntity(var parentId: Long, var promoUrl: String, var linkText: String,
                      var external: Boolean) {
}
