/*
 * Gathers stateless top-level helpers: lookups that turn small integer codes into names or
 * indexes, builders that join prefixes, values and suffixes, and small adapters for maps,
 * reflection, Parcel and listeners. No function keeps state between calls, and computeOffset
 * triggers its own setup. Most code lookups accept only a fixed range and throw
 * NullPointerException for anything else, while getApiModeName falls back to a string instead.
 */
package app.common

import android.net.Uri
import android.os.Parcel

import format.Format2
import format.FormatSpec

import input.KeyListener

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1

import collections.MapBuilder

import remote.RemoteService
import remote.RemoteServiceStub

import sdk.SdkContext

import startup.Startup

import units.UnitConverter

/**
 * Startup.ensureStarted runs before SdkContext.baseOffset is read, so the offset is taken after
 * startup. The result is the converted value plus that offset.
 */
internal fun computeOffset(c: Int): Int {
    Startup.ensureStarted()
    val offset = SdkContext.baseOffset
    return UnitConverter.convert(c) + offset
}

/**
 * Codes 1 to 3 give fixed exporter names and 4 gives "TBD". Any other code, including 0, throws
 * NullPointerException rather than returning a default.
 */
internal fun getExporterName(exporterId: Int): String {
    return when(exporterId) {
        1 -> {
            "otel.sdk.exporter.span"
        }
        2 -> {
            "otel.sdk.exporter.metric_data_point"
        }
        3 -> {
            "otel.sdk.exporter.log"
        }
        4 -> {
            "TBD"
        }
        else -> throw NullPointerException()
    }
}

/**
 * Returns the code unchanged for 1 to 4, so in effect it is a range check that throws
 * NullPointerException outside that range.
 */
internal fun mapToIndex(exporterId: Int): Int {
    return when(exporterId) {
        1 -> {
            1
        }
        2 -> {
            2
        }
        3 -> {
            3
        }
        4 -> {
            4
        }
        else -> throw NullPointerException()
    }
}

/**
 * Uses the same 1 to 4 codes as getExporterName, so a code valid for one is valid for the other.
 */
internal fun getSignalName(exporterId: Int): String {
    return when(exporterId) {
        1 -> {
            "span"
        }
        2 -> {
            "data_point"
        }
        3 -> {
            "log_record"
        }
        4 -> {
            "TBD"
        }
        else -> throw NullPointerException()
    }
}

internal fun sumOfFour(a: Int, b: Int, c: Int, d: Int): Int {
    return a + b + c + d
}

/**
 * Counts from the end starting at 1. With size 5, x = 1 gives index 4, while x = 0 or any x
 * greater than the size is out of bounds.
 */
internal fun ArrayList<Any>.getFromEnd(x: Int): Any {
    return this[this.size - (x)]
}

internal fun concatIntAndString(value: Int, prefix: String): String {
    return StringBuilder(prefix).append(value).toString()
}

internal fun concatIntAndStrings(value: Int, prefix: String, suffix: String): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}

internal fun concatUri(uri: Uri, prefix: String): String {
    return StringBuilder(prefix).append(uri).toString()
}

internal fun concatObject(obj: Any, prefix: String): String {
    return StringBuilder(prefix).append(obj).toString()
}

internal fun concatIntAndChar(prefix: String, value: Int, suffix: Char): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}

/**
 * extra is appended before suffix, unlike the parameter order, so ("a", 1, "b", "c", 2) gives
 * "a1b2c".
 */
internal fun concatMixed(prefix: String, value: Int, middle: String, suffix: String, extra: Int): String {
    return StringBuilder(prefix).append(value).append(middle).append(extra).append(suffix).toString()
}

internal fun concatFourStrings(a: String, b: String, c: String, d: String): String {
    return a + b + c + d
}

internal fun concatBuilder(prefix: String, sb: StringBuilder): String {
    return StringBuilder(prefix).append(sb).toString()
}

/**
 * Mutates the caller's builder and returns its whole content, not only the appended part.
 */
internal fun appendStringAndChar(sb: StringBuilder, str: String, char: Char): String {
    sb.append(str)
    sb.append(char)
    return sb.toString()
}

internal fun newBuilderWithIntAndStrings(value: Int, prefix: String, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(value).append(suffix)
}

internal fun newBuilderWithStrings(a: String, b: String, c: String, d: String, e: String): StringBuilder {
    return StringBuilder(a).append(b).append(c).append(d).append(e)
}

internal fun singletonMap(key: String, value: String): Map<String, String> {
    return MapBuilder.of(Pair(key, value))
}

internal fun mutableProperty(clazz: Class<*>, name: String, sig: String, flags: Int, module: ReflectionFactory): KMutableProperty1<*, *> {
    return module.mutableProperty1(MutablePropertyReference1Impl(clazz, name, sig, flags))
}

/**
 * enforceInterface must come first because it reads the interface token at the parcel's current
 * position. The binder is read only after that.
 */
internal fun readInterface(parcel: Parcel, token: String): RemoteService {
    parcel.enforceInterface(token)
    return RemoteServiceStub.asInterface(parcel.readStrongBinder())
}

/**
 * key1 receives key2 and key3 receives value1, so the arguments do not pair as their names
 * suggest. An existing entry under either key is overwritten.
 */
internal fun putPair(key2: Int, map: HashMap<String, Int>, key1: String, value1: Int, key3: String) {
    map[key1] = key2
    map[key3] = value1
}

internal fun registerListener(t: FormatSpec, listener: KeyListener) {
    listener.accept(Format2(t))
}

internal fun appendLong(sb: StringBuilder, prefix: String, value: Long, suffix: String) {
    sb.append(prefix)
    sb.append(value)
    sb.append(suffix)
}

internal fun appendAll(sb: StringBuilder, a: String, b: String, c: String, d: String) {
    sb.append(a)
    sb.append(b)
    sb.append(c)
    sb.append(d)
}

internal fun getAlignmentName(align: Int): String {
    return when(align) {
        1 -> "NONE"
        2 -> "LEFT"
        3 -> "TOP"
        4 -> "RIGHT"
        5 -> "BOTTOM"
        6 -> "BASELINE"
        7 -> "CENTER"
        8 -> "CENTER_X"
        9 -> "CENTER_Y"
        else -> throw NullPointerException()
    }
}

/**
 * Unknown modes return the four-letter string "null", not a Kotlin null.
 */
internal fun getApiModeName(mode: Int): String {
    return when(mode) {
        1 -> "LEGACY"
        2 -> "LATEST"
        else -> "null"
    }
}
