package com.lansano.otpublishers.headless.Internal.Event

import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

/**
 * Something the user did on the consent screens, by [type] (15 a vendor's consent switched, 16 its
 * legitimate interest switched, ...): the vendor, the new [value] (1 on, 0 off) and the vendor list
 * ([group]); 2 banner closed, 5 preference centre shown (with the [reason]), 6 preference centre closed,
 * 12 vendor list shown, 17 consent saved with its [label], ... [kind] is the variant that built it.
 */
class UiEvent(@JvmField val type: Int, @JvmField val kind: Int) {
    var vendorId: String? = null
    var value: Int = 0
    var group: String? = null
    var label: String? = null
    var reason: OTUIDisplayReason? = null
}
