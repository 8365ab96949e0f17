/*
 * Destination used when an event is live but no broadcast is running; toString prints
 * LiveNotCurrent(name=...).
 */
package app.home.model

data class LiveNotCurrentDestination(val name:String):Destination() {
    override fun toString(): String = "LiveNotCurrent(name=$name)"
}
