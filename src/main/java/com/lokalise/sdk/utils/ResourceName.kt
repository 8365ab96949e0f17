/*
 * Wraps a resource-name string in its own type; as a JVM inline value class it is usually held as
 * the bare string.
 */
package com.lokalise.sdk.utils

@JvmInline
internal value class ResourceName(val resName: String)
