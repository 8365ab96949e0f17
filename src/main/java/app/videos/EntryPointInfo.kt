/*
 * Value record of one entry point, where equal fields make equal entries, so the registry's set
 * holds one copy.
 */
package app.videos

import com.ixsafen.fenrinex.delegates.models.BlazePlayerType

data class EntryPointInfo(val entryId: String,
                          val sourceId: String?,
                          val dataSourceStringRepresentation: String,
                          val playerType: BlazePlayerType,
                          val ids: List<String>)
