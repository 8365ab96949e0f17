/*
 * Serialises CdnTimeoutSettings as a JSON object and parses it back. An Int adapter handles the
 * two timeouts, and a Long adapter handles the wait time. The wait time is stored in the property
 * decisionCallWaitTime but uses the JSON key apiWaitTimeMilliseconds in both directions. Parsing
 * tracks present keys in a bit mask. When all three keys appear the constructor is called
 * directly; otherwise a cached defaults-aware constructor fills the missing ones with 10000, 5000
 * or 30000.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CdnTimeoutSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CdnTimeoutSettings>() {

  /**
   * The third entry is the JSON key, not the property name, so selectName case 2 feeds
   * decisionCallWaitTime.
   */
  @OptIn(ExperimentalStdlibApi::class)
  private val options: JsonReader.Options = JsonReader.Options.of("connectTimeoutMilliseconds",
      "readTimeoutMilliseconds", "apiWaitTimeMilliseconds")

  @OptIn(ExperimentalStdlibApi::class)
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "connectTimeoutMilliseconds")

  @OptIn(ExperimentalStdlibApi::class)
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "decisionCallWaitTime")

  @Volatile
  private var constructorRef: Constructor<CdnTimeoutSettings>? = null

  /**
   * 40 equals 21 characters of prefix, 18 of class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CdnTimeoutSettings").append(')')
    }

  override fun toJson(writer: JsonWriter, value_: CdnTimeoutSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connectTimeoutMilliseconds")
    intAdapter.toJson(writer, value_.connectTimeoutMilliseconds)
    writer.name("readTimeoutMilliseconds")
    intAdapter.toJson(writer, value_.readTimeoutMilliseconds)
    // Uses the JSON key rather than the property name, so written output parses back through
    // fromJson.
    writer.name("apiWaitTimeMilliseconds")
    longAdapter.toJson(writer, value_.decisionCallWaitTime)
    writer.endObject()
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): CdnTimeoutSettings {
    // Zeros are placeholders only; a key that never appears keeps its mask bit set, so the
    // constructor uses the declared default instead.
    var connectTimeoutMilliseconds: Int? = 0
    var readTimeoutMilliseconds: Int? = 0
    var decisionCallWaitTime: Long? = 0L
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
          // connectTimeoutMilliseconds was null! Wrap in .nullSafe() to read nullable values.
          connectTimeoutMilliseconds = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("connectTimeoutMilliseconds", "connectTimeoutMilliseconds",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // readTimeoutMilliseconds was null! Wrap in .nullSafe() to read nullable values.
          readTimeoutMilliseconds = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("readTimeoutMilliseconds", "readTimeoutMilliseconds", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // The error reports both the property name and its differing JSON key.
        2 -> {
          // decisionCallWaitTime was null! Wrap in .nullSafe() to read nullable values.
          decisionCallWaitTime = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("decisionCallWaitTime", "apiWaitTimeMilliseconds", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // All three bits cleared means every key appeared. Example: only connectTimeoutMilliseconds
    // present leaves 0xfffffffe, so the reflective path fills in 5000 and 30000.
    if (mask0 == 0xfffffff8.toInt()) {
      return CdnTimeoutSettings(
        connectTimeoutMilliseconds = connectTimeoutMilliseconds as Int,
        readTimeoutMilliseconds = readTimeoutMilliseconds as Int,
        decisionCallWaitTime = decisionCallWaitTime as Long
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CdnTimeoutSettings> = this.constructorRef ?:
          CdnTimeoutSettings::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
          Long::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments are the three values, the mask whose set low bits select defaults, and null for
      // the marker parameter.
      return localConstructor.newInstance(
          connectTimeoutMilliseconds,
          readTimeoutMilliseconds,
          decisionCallWaitTime,
          mask0,
          null
      )
    }
  }
}
