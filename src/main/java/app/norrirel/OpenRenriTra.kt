/*
 * Exit event that carries a race's year and name.
 */
package app.norrirel

data class OpenRenriTra(
    val year: String,
    val raceName: String,
) : ExitEvent()
