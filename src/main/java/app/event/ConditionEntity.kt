/*
 * Holds track, air, humidity, ground and weather values as strings.
 */
package app.event

data class ConditionEntity(val track: String, val air: String, val humidity: String, val ground: String, val weather: String)
