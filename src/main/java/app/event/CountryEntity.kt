/*
 * A country by iso code, name and regionIso; flagUrl may be null.
 */
package app.event

data class CountryEntity(val iso: String, val name: String, val regionIso: String, val flagUrl: String?)
