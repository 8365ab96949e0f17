/*
 * Holds a video's alignment as a required, non-null OPTIONS value.
 */
package com.selvario.pushsdk.datasource.network.entity

class VideoOptions(
    val alignment: OPTIONS
)
