/*
 * Event that loads an event into the view model and fills the schedule state.
 */
package app.state2

import app.event.EventEntity

data class Init(val event: EventEntity): BaseListener()
