/*
 * Result sent after a timing switch, carrying the newly chosen timing mode.
 */
package app.state2

data class TimingClicked(val timing: TimingMode): BaseController()
