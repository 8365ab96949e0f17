/*
 * Converts between JSON objects and NamWidgetReference, reading the optional string fields
 * reference and type and skipping any other names. fromJson records which fields appeared in a bit
 * mask. It then builds the object through the Kotlin defaults constructor, which it looks up by
 * reflection once and caches. toJson always writes both fields, nulls included.
 */
package com.pl.library.cms.nam.data.mapper

import com.pl.library.cms.nam.data.mapper.NamWidgetMapper.NamWidgetReference
import java.lang.reflect.Constructor
import a60.f_2 as Util
import y50.c0_2 as JsonWriter
import y50.j0_2 as Moshi
import y50.r_2 as JsonAdapter
import y50.u_2 as JsonReaderOptions
import y50.w_2 as JsonReader

class NamWidgetMapper_NamWidgetReferenceJsonAdapter(moshi: Moshi) : JsonAdapter<NamWidgetReference>() {
  /**
   * The reader returns indices in this order: 0 for reference, 1 for type, and -1 for any other
   * name.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.a("reference", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.b(String::class.java,
      emptySet(), "reference")

  /**
   * Holds the cached defaults constructor. It is volatile so a value stored by one thread is seen
   * by others; concurrent first calls just repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NamWidgetReference>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("NamWidgetMapper.NamWidgetReference").append(')') }

  @Suppress("DEPRECATION")
override fun fromJson(reader: JsonReader): NamWidgetReference {
    var reference: String? = null
    var type: String? = null
    // All bits start set, and reading a field clears its bit (reference is bit 0, type is bit 1).
    // Example: if only type is present, -1 and 0xfffffffd gives -3, which leaves bit 0 set, so
    // reference takes its declared default. A JSON null still clears the bit, so an explicit null
    // overrides the default.
    var mask0 = -1
    reader.g()
    while (reader.J()) {
      when (reader.o0(options)) {
        0 -> {
          reference = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.q0()
          reader.r0()
        }
      }
    }
    reader.k()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<NamWidgetReference> = this.constructorRef ?:
        NamWidgetReference::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.c).also
            { this.constructorRef = it }
    // The trailing null fills the constructor's marker parameter, and the mask bits still set tell
    // it which arguments to replace with defaults.
    return localConstructor.newInstance(
        reference,
        type,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: NamWidgetReference?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    writer.K("reference")
    nullableStringAdapter.toJson(writer, value.reference)
    writer.K("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.F()
  }
}
