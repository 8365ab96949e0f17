/*
 * Turns the property list of either screen query result into a name-to-value map, then passes that
 * map to a caller-supplied function and wraps its result in a NamScreenEntity. Both query types
 * take the same path.
 */
package com.pl.library.cms.nam.data.mapper

import com.pl.library.cms.nam.data.GetScreenLatestRevisionQuery
import com.pl.library.cms.nam.data.GetScreenQuery
import com.pl.library.cms.nam.domain.entity.NamScreenEntity

class NamScreenMapper {

    /**
     * Generic over T, so each caller decides how the flat string map becomes a typed properties
     * object.
     */
    fun <T> mapFrom(
        from: GetScreenQuery.Screen,
        propertiesMapper: (Map<String, String>) -> T
    ): NamScreenEntity<T> {
        return NamScreenEntity(from.propertiesMap().let(propertiesMapper))
    }

    fun <T> mapFrom(
        from: GetScreenLatestRevisionQuery.ScreenLatestRevision,
        propertiesMapper: (Map<String, String>) -> T
    ): NamScreenEntity<T> {
        return NamScreenEntity(from.propertiesMap().let(propertiesMapper))
    }

    // Missing properties, names or values map to empty strings.
    private fun GetScreenQuery.Screen.propertiesMap(): Map<String, String> {
        // associate keeps the last value for a duplicate name, so entries a=1 then a=2 give a=2; a
        // null list becomes an empty map.
        return properties?.associate { property ->
            val name = property?.name ?: ""
            val value = property?.value ?: ""

            name to value
        }.orEmpty()
    }

    private fun GetScreenLatestRevisionQuery.ScreenLatestRevision.propertiesMap(): Map<String, String> {
        return properties?.associate { property ->
            val name = property?.name ?: ""
            val value = property?.value ?: ""

            name to value
        }.orEmpty()
    }
}
