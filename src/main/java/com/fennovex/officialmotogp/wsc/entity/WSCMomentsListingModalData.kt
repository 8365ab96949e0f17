/*
 * Serializable modal payload pairing a title with moment labels; EMPTY has a blank title and no
 * labels.
 */
package com.fennovex.officialmotogp.wsc.entity

import app.wsc.MomentLabel
import kotlinx.serialization.Serializable

@Serializable
data class WSCMomentsListingModalData(
    val title: String,
    val labels: List<MomentLabel>
) {
    companion object {
        val EMPTY = WSCMomentsListingModalData("", emptyList())
    }
}
