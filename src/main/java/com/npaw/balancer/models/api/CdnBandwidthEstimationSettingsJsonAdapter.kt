/*
 * Maps CdnBandwidthEstimationSettings to and from a JSON object with three keys. One Double
 * adapter serves both fractional values, and a Long adapter handles the millisecond duration.
 * toJson writes all three keys in a fixed order. fromJson accepts keys in any order, ignores
 * unknown ones and clears one mask bit per recognised key. If every key appeared the constructor
 * is called directly; otherwise the cached defaults-aware constructor supplies 0.5, 30000 or 0.2
 * for whichever keys were missing.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CdnBandwidthEstimationSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CdnBandwidthEstimationSettings>() {

  /**
   * List position is the selectName index: 0 is lastMeasurementWeight, 1 is the duration and 2 is
   * maximumRelativeDeltaForTrial, matching mask bits 0, 1 and 2.
   */
  @OptIn(ExperimentalStdlibApi::class)
  private val options: JsonReader.Options = JsonReader.Options.of(
      "lastMeasurementWeight", "minimumDurationSinceLastUsedForTrialMilliseconds",
      "maximumRelativeDeltaForTrial"
  )

  @OptIn(ExperimentalStdlibApi::class)
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "lastMeasurementWeight")

  @OptIn(ExperimentalStdlibApi::class)
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "minimumDurationSinceLastUsedForTrialMilliseconds")

  @Volatile
  private var constructorRef: Constructor<CdnBandwidthEstimationSettings>? = null

  /**
   * 52 equals 21 characters of prefix, 30 of class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CdnBandwidthEstimationSettings").append(')')
    }

  /**
   * Throws on null instead of writing JSON null; all three keys are always emitted, including
   * those still at their defaults.
   */
  override fun toJson(writer: JsonWriter, value_: CdnBandwidthEstimationSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastMeasurementWeight")
    doubleAdapter.toJson(writer, value_.lastMeasurementWeight)
    writer.name("minimumDurationSinceLastUsedForTrialMilliseconds")
    longAdapter.toJson(writer, value_.minimumDurationSinceLastUsedForTrialMilliseconds)
    writer.name("maximumRelativeDeltaForTrial")
    doubleAdapter.toJson(writer, value_.maximumRelativeDeltaForTrial)
    writer.endObject()
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): CdnBandwidthEstimationSettings {
    // Placeholder values for absent keys; their mask bits stay set, so the constructor discards
    // these zeros in favour of the declared defaults.
    var lastMeasurementWeight: Double? = 0.0
    var minimumDurationSinceLastUsedForTrialMilliseconds: Long? = 0L
    var maximumRelativeDeltaForTrial: Double? = 0.0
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
        // If a key repeats, the later value overwrites the earlier one; its bit is already clear,
        // so the mask is unaffected.
        0 -> {
          // lastMeasurementWeight was null! Wrap in .nullSafe() to read nullable values.
          lastMeasurementWeight = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("lastMeasurementWeight", "lastMeasurementWeight", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // minimumDurationSinceLastUsedForTrialMilliseconds was null! Wrap in .nullSafe() to read
          // nullable values.
          minimumDurationSinceLastUsedForTrialMilliseconds = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("minimumDurationSinceLastUsedForTrialMilliseconds",
              "minimumDurationSinceLastUsedForTrialMilliseconds", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // maximumRelativeDeltaForTrial was null! Wrap in .nullSafe() to read nullable values.
          maximumRelativeDeltaForTrial = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("maximumRelativeDeltaForTrial", "maximumRelativeDeltaForTrial",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has bits 0 to 2 cleared, so all three keys were present. Example: a payload with
    // only lastMeasurementWeight 0.7 leaves mask 0xfffffffe, sending the other two through the
    // reflective path to receive 30000 and 0.2.
    if (mask0 == 0xfffffff8.toInt()) {
      return CdnBandwidthEstimationSettings(
        lastMeasurementWeight = lastMeasurementWeight as Double,
        minimumDurationSinceLastUsedForTrialMilliseconds = minimumDurationSinceLastUsedForTrialMilliseconds as Long,
        maximumRelativeDeltaForTrial = maximumRelativeDeltaForTrial as Double
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CdnBandwidthEstimationSettings> = this.constructorRef ?:
          CdnBandwidthEstimationSettings::class.java.getDeclaredConstructor(Double::class.java,
          Long::class.java, Double::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Passes the three values, then the mask whose set low bits select defaults, then null for
      // the marker parameter.
      return localConstructor.newInstance(
          lastMeasurementWeight,
          minimumDurationSinceLastUsedForTrialMilliseconds,
          maximumRelativeDeltaForTrial,
          mask0,
          null
      )
    }
  }
}
