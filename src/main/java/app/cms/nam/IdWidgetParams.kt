/*
 * Widget parameters identified by a single string id, with value equality on that id.
 */
package app.cms.nam

import com.pl.library.cms.nam.domain.entity.NamWidgetParams

class IdWidgetParams(val id: String) : NamWidgetParams() {
    /**
     * Two instances with the same id are equal, and hashCode returns id.hashCode(), so they match
     * in hash-based collections.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdWidgetParams) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Params(id=$id)"
    }
}
