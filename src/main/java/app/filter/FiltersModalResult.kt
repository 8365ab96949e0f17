/*
 * Holds the chosen filter's id and name and an optional kind as a parcelable result.
 */
package app.filter

import app.modal.feature.ToolbarStateParcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class FiltersModalResult(public val selectedId: String, public val selectedName: String, public val kind: String?) : ToolbarStateParcelable
