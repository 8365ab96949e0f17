package menu

/** The colours of the preference centre's menu items (plain, focused, active). */
class MenuProperty(@JvmField val kind: Int, @JvmField val isOpen: Boolean) {
    var color: String? = null
    var textColor: String? = null
    var focusColor: String? = null
    var focusTextColor: String? = null
    var activeColor: String? = null
    var activeTextColor: String? = null
}
