/*
 * Bundles a set of shared collaborators that are created or fetched when an instance is built, and
 * the init block also calls EntryLookup.getDefault().
 */
package config

import factory.DefaultFactory
import hashing.HashIndex
import keys.DefaultKey
import kotlin.jvm.internal.j0_2
import lookup.EntryLookup
import pragma.PragmaQueue

class Settings2 {

    val items = ArrayList<Any?>()
    val factory = DefaultFactory.INSTANCE
    val pragmaConfig = HeldCampaign
    val postponedPragmas = PragmaQueue.DEFAULT
    val byHash = HashIndex(10)
    /**
     * sys points at the companion DEFAULT_KEY, so every instance shares one key object.
     */
    val sys = DEFAULT_KEY
    val lock = j0_2(2, false)

    init {
        EntryLookup.getDefault()
    }

    companion object {
        @JvmField
        val DEFAULT_KEY = DefaultKey()
    }
}
