/*
 * Internal in-app model whose id, type and optional alignment are fixed at construction, while the
 * title, message, labels and both URLs are nullable vars.
 */
package com.selvario.pushsdk.business.data

import com.selvario.pushsdk.datasource.network.entity.InApp
import com.selvario.pushsdk.datasource.network.entity.OPTIONS

internal data class InAppItem(
    val id: String,
    val type: InApp.TYPE,
    val alignment: OPTIONS?,
    var title: String?,
    var message: String?,
    var ctaLabel: String?,
    var closeLabel: String?,
    var downloadUrl: String?,
    var targetUrl: String?,
)
