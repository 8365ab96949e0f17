/*
 * Keeps the shared entry point state: a set of registered entries, one current entry and three j1
 * slots. Adding an entry reports its read status to the player entry-point delegate at once, while
 * removing or clearing only edits the state.
 */
package app.videos

import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.shared.FenriNex
import zf0.j1

internal object EntryPointRegistry {

    /**
     * The set is insertion-ordered, and an entry equal in every field to one already held is not
     * added twice.
     */
    val entryPoints = LinkedHashSet<EntryPointInfo>()

    var currentEntryPoint: EntryPointInfo? = null

    var entryPointFlow: j1? = null

    var readStatusFlow: j1? = null

    var dismissFlow: j1? = null

    fun setCurrentEntryPoint(entryId: String, sourceId: String?, dataSourceStringRepresentation: String, playerType: BlazePlayerType, ids: ArrayList<String>) {
        currentEntryPoint = EntryPointInfo(entryId, sourceId, dataSourceStringRepresentation, playerType, ids)
    }

    fun addEntryPoint(entryId: String, sourceId: String?, dataSourceStringRepresentation: String, playerType: BlazePlayerType, ids: ArrayList<String>, provider: (String) -> List<EntryPointReadable>) {
        val entryPointInfo = EntryPointInfo(entryId, sourceId, dataSourceStringRepresentation, playerType, ids)
        entryPoints.add(entryPointInfo)
        // The lambda ignores its argument and asks the provider for this entry's id.
        notifyReadStatus(entryPointInfo) { provider(entryPointInfo.entryId) }
    }

    fun notifyReadStatus(entryPoint: EntryPointInfo, provider: (String) -> List<EntryPointReadable>) {
        val readables = provider.invoke(entryPoint.entryId)
        // Empty readables report all-read as true; for example, A read and B unread gives false
        // and {A=true, B=false}.
        FenriNex.playerEntryPointDelegate?.onReadStatusChanged(
            entryPoint.playerType,
            entryPoint.sourceId,
            entryPoint.dataSourceStringRepresentation,
            readables.all { it.isRead },
            readables.associate { it.id to it.isRead })
    }

    fun removeEntryPoint(entryIdToRemove: String) {
        entryPoints.removeAll { (entryId) -> entryId == entryIdToRemove }
    }

    /**
     * Unlike removeEntryPoint, this also drops the current entry when its id matches.
     */
    fun clearEntryPoint(entryId: String) {
        if (currentEntryPoint?.entryId == entryId) {
            currentEntryPoint = null
        }
        entryPoints.removeAll { it.entryId == entryId }
    }
}
