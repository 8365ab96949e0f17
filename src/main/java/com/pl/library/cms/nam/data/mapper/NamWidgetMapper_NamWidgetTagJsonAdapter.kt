/*
 * Reads and writes NamWidgetTag JSON objects that have a nullable integer id and a nullable string
 * label, ignoring unknown names. Parsing records which fields appeared in a presence mask. That
 * mask is passed with the values to a defaults constructor, which is found by reflection and
 * cached in constructorRef.
 */
package com.pl.library.cms.nam.data.mapper

import com.pl.library.cms.nam.data.mapper.NamWidgetMapper.NamWidgetTag
import java.lang.reflect.Constructor
import a60.f_2 as Util
import y50.c0_2 as JsonWriter
import y50.j0_2 as Moshi
import y50.r_2 as JsonAdapter
import y50.u_2 as JsonReaderOptions
import y50.w_2 as JsonReader

class NamWidgetMapper_NamWidgetTagJsonAdapter(moshi: Moshi) : JsonAdapter<NamWidgetTag>() {
  private val options: JsonReaderOptions = JsonReaderOptions.a("id", "label")

  /**
   * Uses the boxed Integer type so id can be null. This matches the boxed Integer parameter in the
   * constructor lookup below.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.b(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.b(String::class.java,
      emptySet(), "label")

  @Volatile
  private var constructorRef: Constructor<NamWidgetTag>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("NamWidgetMapper.NamWidgetTag").append(')') }

  @Suppress("DEPRECATION")
override fun fromJson(reader: JsonReader): NamWidgetTag {
    var id: Int? = null
    var label: String? = null
    // Bit 0 marks id and bit 1 marks label. Example: if only id is present, -1 and 0xfffffffe
    // gives -2, leaving bit 1 set, so label gets its default. If both are present the result is
    // -4, and no defaults apply.
    var mask0 = -1
    reader.g()
    while (reader.J()) {
      when (reader.o0(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.q0()
          reader.r0()
        }
      }
    }
    // Runs only after the loop has consumed every name, so unknown fields have already been
    // skipped before the object is built.
    reader.k()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<NamWidgetTag> = this.constructorRef ?:
        NamWidgetTag::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            String::class.java, Int::class.javaPrimitiveType, Util.c).also { this.constructorRef =
            it }
    // The trailing null fills the marker parameter of the defaults constructor. The mask decides
    // which of id and label are replaced by their declared defaults.
    return localConstructor.newInstance(
        id,
        label,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: NamWidgetTag?) {
    // Only non-null tags can be written. The message points callers to nullSafe for nullable
    // values.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    writer.K("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.K("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.F()
  }
}
