/*
 * Section target keyed by a year and race name, both strings.
 */
package app.welrolix

data class OpenRenriTra(val year: String, val raceName: String) : Section()
