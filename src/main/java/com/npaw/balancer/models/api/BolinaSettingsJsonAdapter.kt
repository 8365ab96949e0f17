/*
 * Converts BolinaSettings to and from a JSON object with the two integer keys
 * minimumQualityRequired and activationThreshold, using one shared Moshi Int adapter for both.
 * Writing emits both keys every time. Reading walks the object once and matches each name against
 * a fixed options table. It skips unknown keys and records in a bit mask which properties were
 * present. When both keys were seen the object is built directly; otherwise a cached reflective
 * constructor receives the mask so the class's own defaults fill the gaps.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BolinaSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BolinaSettings>() {
  /**
   * Position in this list is the index selectName returns, so case 0 is minimumQualityRequired and
   * case 1 is activationThreshold, matching mask bits 0 and 1; reordering names means reordering
   * branches and bits too.
   */
  @OptIn(ExperimentalStdlibApi::class)
  private val options: JsonReader.Options = JsonReader.Options.of("minimumQualityRequired",
      "activationThreshold")

  @OptIn(ExperimentalStdlibApi::class)
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "minimumQualityRequired")

  @Volatile
  private var constructorRef: Constructor<BolinaSettings>? = null

  /**
   * Capacity 36 is the exact result length: 21 for the prefix, 14 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BolinaSettings").append(')')
    }

  /**
   * A null value is rejected rather than written as JSON null; default values are written like any
   * others.
   */
  override fun toJson(writer: JsonWriter, value_: BolinaSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minimumQualityRequired")
    intAdapter.toJson(writer, value_.minimumQualityRequired)
    writer.name("activationThreshold")
    intAdapter.toJson(writer, value_.activationThreshold)
    writer.endObject()
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): BolinaSettings {
    // These zeros are placeholders for keys that never appear; their mask bits stay set, so the
    // defaults-aware constructor ignores them.
    var minimumQualityRequired: Int? = 0
    var activationThreshold: Int? = 0
    // Each cleared bit marks a property read from JSON; set bits fall back to the constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // minimumQualityRequired was null! Wrap in .nullSafe() to read nullable values.
          minimumQualityRequired = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("minimumQualityRequired", "minimumQualityRequired", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // activationThreshold was null! Wrap in .nullSafe() to read nullable values.
          activationThreshold = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("activationThreshold", "activationThreshold", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared, meaning both keys appeared. Example: JSON holding only
    // activationThreshold leaves mask 0xfffffffd, so the reflective branch runs and
    // minimumQualityRequired takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return BolinaSettings(
        minimumQualityRequired = minimumQualityRequired as Int,
        activationThreshold = activationThreshold as Int
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BolinaSettings> = this.constructorRef ?:
          BolinaSettings::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing arguments are the mask and a null marker; each set low bit tells the
      // constructor to replace that argument with the property's default.
      return localConstructor.newInstance(
          minimumQualityRequired,
          activationThreshold,
          mask0,
          null
      )
    }
  }
}
