package util

/**
 * Whether this string holds one of [searchList]'s entries, case aside (in no file; written from its
 * caller, app/webview/NavigationWebViewClient, as app/util2/AppUtils' containsAnyIgnoreCase does): false
 * for a null string or an empty list.
 */
fun String?.containsAnyIgnoreCase(searchList: List<String>): Boolean =
    this != null && searchList.any { contains(it, ignoreCase = true) }
