/*
 * Issues view ids taken from the current millisecond time, moving up by one while an id is already
 * taken. It keeps ids at or after now so that later calls skip them.
 */
package com.npaw.analytics.video

import java.util.concurrent.ConcurrentSkipListSet

internal class ViewIdProvider {
    private val usedIds = ConcurrentSkipListSet<Long>()

    private fun cleanUpOldIds() {
        val currentTimestamp = System.currentTimeMillis()
        val iterator = usedIds.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() < currentTimestamp) {
                iterator.remove()
            } else {
                // The set is sorted, so the first id not older than now ends the pruning.
                break
            }
        }
    }

    @Synchronized
    fun nextViewId(): Long {
        cleanUpOldIds()
        var newId = System.currentTimeMillis()
        while (usedIds.contains(newId)) {
            newId++
        }
        usedIds.add(newId)
        return newId
    }
}
