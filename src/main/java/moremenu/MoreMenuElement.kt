package moremenu

/**
 * A link of the more menu (the shop, tickets, policies, ...): the address it opens, and the names
 * that the menu's click event reports (element, section, partner).
 */
abstract class MoreMenuElement {
    /** The link's address, or null where the menu gives none. */
    open val externalUrl: String? get() = null

    abstract fun getSdkName(): String

    abstract fun getPlatformName(): String

    abstract fun getVersionName(): String?
}
