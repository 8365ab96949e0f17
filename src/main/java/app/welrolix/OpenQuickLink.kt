/*
 * Section target with a title, optional url and an external flag.
 */
package app.welrolix

data class OpenQuickLink(val title: String, val url: String?, val isExternal: Boolean) : Section()
