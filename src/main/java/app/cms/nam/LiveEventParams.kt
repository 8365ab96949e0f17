/*
 * Parameters for a live-event widget, compared by value over id, live flag and promo id.
 */
package app.cms.nam

import com.pl.library.cms.nam.domain.entity.NamWidgetParams

class LiveEventParams(
    val id: String,
    val isLive: Boolean,
    val promoId: Long?
) : NamWidgetParams() {
    /**
     * All three fields must match, and a null promoId only equals another null promoId.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveEventParams) return false
        if (id != other.id) return false
        if (isLive != other.isLive) return false
        if (promoId != other.promoId) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier combination. A null promoId contributes 0, so equal objects
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + isLive.hashCode()
        result = 31 * result + (promoId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Params(id=$id, isLive=$isLive, promoId=$promoId)"
    }
}
