/*
 * Memoizes Callback2 instances per key. cachedLambda reuses the entry stored for arg1 while its
 * case index and second argument match, creating that entry's CacheStore-wrapped lambda lazily.
 * lookup reads the stored argument back by key.
 */
package app.animation

import collection.ObjectMap
import compose.CacheStore
import functions.Callback2
import app.notifications.ComposeLambda
import app.bridge.StateAccessLambda
import statestore.DataSource

class LambdaCache(
    val dataSource: DataSource,
    val scope: StateAccessLambda,
) {
    /**
     * Keyed by arg1, with one entry per key.
     */
    val cache = ObjectMap<Any?, CampaignView>()
    
    fun cachedLambda(
        caseIndex: Int,
        arg1: Any?,
        arg2: Any?,
    ): Callback2 {
        val existing = cache.get(arg1)
        // A stored entry is reused only when both the case index and the second argument match.
        if (existing != null && existing.caseIndex == caseIndex && existing.arg == arg2) {
            if (existing.cached == null) {
                val holder = existing
                val lambda = ComposeLambda(28, holder.owner, holder)
                val store = CacheStore(lambda, true, 818252804)
                existing.cached = store
                return store
            }
            return existing.cached!!
        }
        
        // A missing or mismatched entry is replaced, so the earlier lambda is no longer returned
        // for this key.
        val newEntry = CampaignView(this, caseIndex, arg1, arg2)
        cache.put(arg1, newEntry)
        
        if (newEntry.cached == null) {
            val holder = newEntry
            val lambda = ComposeLambda(28, this, holder)
            val store = CacheStore(lambda, true, 818252804)
            newEntry.cached = store
            return store
        }
        return newEntry.cached!!
    }
    
    fun lookup(key: Any?): Any? {
        if (key != null) {
            val existing = cache.get(key)
            if (existing != null) {
                return existing.arg
            }
            
            // Keys without an entry fall back to searching the scope's current value. A null key
            // or a value not found gives null.
            val currentState = scope.invoke() as SignInViewModel
            val index = currentState.indexOf(key)
            if (index != -1) {
                return currentState.elementAt(index)
            }
        }
        return null
    }
}
