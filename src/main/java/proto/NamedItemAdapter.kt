/*
 * Converts ApplyAlarmPreferencesContinuation values, made of a name under tag 1 and an optional
 * EventQueue under tag 2, for j_2. The reader loops over tags until -1 and keeps unrecognised tags
 * as unknown fields. The writers and the size sum leave out an empty name and a null event, so
 * default values add nothing.
 */
package proto

import ea0.j_2
import okio.Buffer
import okio.ByteString

class NamedItemAdapter(type: Class<*>) : j_2<ApplyAlarmPreferencesContinuation>(type) {
    override fun c(reader: wa.i_2): ApplyAlarmPreferencesContinuation {
        var value = ByteString.EMPTY
        // If tag 1 or tag 2 never appears, the result keeps the empty name or the null event.
        var event: EventQueue? = null
        var name = ""
        val token = reader.a()
        // Tag 1 is the name, tag 2 the event; any other tag is read as an unknown field.
        while (true) {
            val tag = (reader.b as ea0.a_2).f()
            if (tag == -1) {
                break
            }
            if (tag == 1) {
                // If a tag appears more than once, the last value read is kept.
                name = j_2.o.c(reader)
            } else if (tag != 2) {
                reader.p(tag)
            } else {
                event = EventQueue.ADAPTER.c(reader)
            }
        }
        val unknownFields = reader.e(token)
        // Unknown bytes are copied into a new ByteString only when some were read.
        var bytes = if (unknownFields.size > 0) {
            val buffer = Buffer()
            buffer.write(value)
            value = ByteString.EMPTY
            buffer.write(unknownFields)
            buffer.readByteString(buffer.size)
        } else {
            value
        }
        return ApplyAlarmPreferencesContinuation(name, event, bytes)
    }

    // Writes back to front: unknown fields first, then the fields in descending tag order.
    override fun d(writer: ea0.l_2, value: ApplyAlarmPreferencesContinuation) {
        val unknownFields = value.unknownFields()
        val name = value.name
        writer.d(unknownFields)
        val event: EventQueue? = value.event
        if (event != null) {
            EventQueue.ADAPTER.f(writer, 2, event)
        }
        // An empty name is not written, which matches how h counts it.
        if (name != "") {
            j_2.o.f(writer, 1, name)
        }
    }

    /**
     * Writes front to back: name, then event, then the unknown fields.
     */
    override fun e(writer: fz.i_2, value: ApplyAlarmPreferencesContinuation) {
        val name = value.name
        val event = value.event
        if (name != "") {
            j_2.o.g(writer, 1, value.name)
        }
        if (event != null) {
            EventQueue.ADAPTER.g(writer, 2, event)
        }
        writer.A(value.unknownFields())
    }

    override fun h(value: ApplyAlarmPreferencesContinuation): Int {
        val name = value.name
        val event = value.event
        var eventSize = 0
        // Each part adds to the size only when it would be written. For example, an empty name
        // with a null event leaves only the unknown-field byte count.
        val nameSize = if (name != "") {
            j_2.o.i(1, value.name) + 0
        } else {
            0
        }
        if (event != null) {
            eventSize += EventQueue.ADAPTER.i(2, event)
        }
        return (nameSize + eventSize) + value.unknownFields().size
    }
}
