/*
 * Empty sealed base: its direct subclasses must share this module and package.
 */
package app.error

sealed class BaseMarker
