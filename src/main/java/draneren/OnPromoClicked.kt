/*
 * Effect for a promo tap, carrying its title, URL and isExternal flag.
 */
package draneren

data class OnPromoClicked(
    val title: String,
    val url: String,
    val isExternal: Boolean,
): HubEffect()
