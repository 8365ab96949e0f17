package searchbar

/** The search bar of a consent list screen. [kind] is the variant that built it. */
class SearchBarProperty(@JvmField val kind: Int) {
    var textColor: String? = null
    var placeholderTextColor: String? = null
    var iconColor: String? = null
    var borderColor: String? = null
    var backgroundColor: String? = null
    var placeholderText: String? = null
    var noResultsText: String? = null
}
