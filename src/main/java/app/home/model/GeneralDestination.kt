/*
 * A Destination holding a name; toString prints General(name=...).
 */
package app.home.model

data class GeneralDestination(val name:String):Destination() {
    override fun toString(): String = "General(name=$name)"
}
