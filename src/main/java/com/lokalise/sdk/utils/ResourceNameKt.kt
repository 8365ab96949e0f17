/*
 * Adds a String extension that wraps the receiver in ResourceName; the Java facade class is named
 * ResourceNameKt.
 */
@file:JvmName("ResourceNameKt")

package com.lokalise.sdk.utils

internal fun String.toResName(): ResourceName = ResourceName(this)
