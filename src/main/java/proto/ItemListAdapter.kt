/*
 * Converts ItemList values for j_2. Reading walks the tags until -1, collecting each tag-1 entry
 * through the item adapter and keeping other tags as unknown fields. Both write paths and the size
 * sum cover the items under tag 1 plus the unknown-field bytes.
 */
package proto

import ea0.j_2
import okio.Buffer
import okio.ByteString

class ItemListAdapter(type: Class<*>) : j_2<ItemList>(type) {
    override fun c(reader: wa.i_2): ItemList {
        var value = ByteString.EMPTY
        val items = fa0.d_2<ApplyAlarmPreferencesContinuation>()
        val token = reader.a()
        // Tag 1 is a repeated item; any other tag is read as an unknown field.
        while (true) {
            val tag = (reader.b as ea0.a_2).f()
            if (tag == -1) {
                break
            }
            if (tag == 1) {
                items.add(ApplyAlarmPreferencesContinuation.ADAPTER.c(reader))
            } else {
                reader.p(tag)
            }
        }
        // Unknown bytes gathered since the token are copied into a fresh ByteString; with none,
        // the empty value is kept.
        val unknownFields = reader.e(token)
        var bytes = if (unknownFields.size > 0) {
            val buffer = Buffer()
            buffer.write(value)
            value = ByteString.EMPTY
            buffer.write(unknownFields)
            buffer.readByteString(buffer.size)
        } else {
            value
        }
        return ItemList(items, bytes)
    }

    override fun d(writer: ea0.l_2, value: ItemList) {
        val unknownFields = value.unknownFields()
        val items: List<ApplyAlarmPreferencesContinuation> = value.items
        // This path writes the unknown fields before the items; e writes them in the opposite
        // order.
        writer.d(unknownFields)
        ApplyAlarmPreferencesContinuation.ADAPTER.a().f(writer, 1, items)
    }

    override fun e(writer: fz.i_2, value: ItemList) {
        val items: List<ApplyAlarmPreferencesContinuation> = value.items
        ApplyAlarmPreferencesContinuation.ADAPTER.a().g(writer, 1, items)
        writer.A(value.unknownFields())
    }

    /**
     * Size is the items' encoded size under tag 1 plus the raw unknown-field byte count.
     */
    override fun h(value: ItemList): Int {
        val items: List<ApplyAlarmPreferencesContinuation> = value.items
        val itemsSize = ApplyAlarmPreferencesContinuation.ADAPTER.a().i(1, items)
        return value.unknownFields().size + itemsSize
    }
}
