/*
 * Section target with the same title, optional url and external flag as OpenQuickLink.
 */
package app.welrolix

data class OpenSlimBarDestination(val title: String, val url: String?, val isExternal: Boolean) : Section()
