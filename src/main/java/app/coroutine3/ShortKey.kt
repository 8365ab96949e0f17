/*
 * A string key that equals another only when that object is exactly ShortKey and holds the same
 * value.
 */
package app.coroutine3

import hashing.HashSteps

class ShortKey(val value: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null) {
            if (ShortKey::class.java == other.javaClass) {
                if (value == (other as ShortKey).value) {
                    return true
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // The hash mixes value's hash through HashSteps, then adds DisplayLength.Short's hash.
        val partial = HashSteps.combine(value.hashCode() * 961, 31, false)
        return DisplayLength.Short.hashCode() + partial
    }
}
