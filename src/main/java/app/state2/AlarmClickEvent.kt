package app.state2

import android.os.Bundle
import androidx.core.os.bundleOf
import app.ads.signals.AdSignalUtils
import app.analytics3.EventDispatcher
import app.event.EventEntity
import app.tabs.ClickType
import app.tabs.TabDestination

/** A session alarm set or removed on an event's schedule, as analytics records it: the event's title. */
data class AlarmClickEvent(val eventTitle: String?) : AdSignalUtils(), TabDestination {
    override fun getTab(): ClickType = ClickType.Button

    override fun getBundle(): Bundle = bundleOf("element" to "alarm", "text" to eventTitle)
}

/** Records an alarm set or removed on [event]'s schedule. */
fun EventDispatcher.onAlarmClick(event: EventEntity?) = dispatchEvent(AlarmClickEvent(event?.title))
