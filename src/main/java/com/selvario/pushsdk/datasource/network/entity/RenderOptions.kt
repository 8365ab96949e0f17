/*
 * Holds one nullable flag, so an absent value stays distinct from false.
 */
package com.selvario.pushsdk.datasource.network.entity

data class RenderOptions(
    val useEmbeddedWebView:Boolean?
)
