/*
 * Reads and writes AuthInfo as a JSON object through Moshi, using delegate adapters that are
 * resolved once when the adapter is built. fromJson matches each key against options by index,
 * stores the values in locals and builds AuthInfo once the object closes. It checks the two
 * required booleans only at that point. toJson writes the keys under the same JSON names that
 * fromJson reads.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// ktlint-disable comment-wrapping
internal class AuthInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthInfo>() {
    /**
     * This order sets the indices that selectName returns and that the when branches in fromJson
     * match, so reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "enabled",
        "authenticate_probes",
        "signed_url_info",
        "error_info",
        "generator",
        "url",
        "auth_action_info"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "enabled"
    )

    private val nullableSignedUrlInfoAdapter: JsonAdapter<SignedUrlInfo?> = moshi.adapter(
        SignedUrlInfo::class.java,
        emptySet(),
        "signedUrlInfo"
    )

    private val nullableSignedUrlErrorInfoAdapter: JsonAdapter<SignedUrlErrorInfo?> = moshi.adapter(
        SignedUrlErrorInfo::class.java,
        emptySet(),
        "errorInfo"
    )

    /**
     * This single adapter serves generator, url and authActionInfo, and the name passed here is
     * only the first of those three.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "generator"
    )

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("AuthInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthInfo {
        // Each local starts as null so that a key never seen can be told apart from one that was
        // read, and a repeated key overwrites the earlier value.
        var enabled: Boolean? = null
        var authenticateProbes: Boolean? = null
        var signedUrlInfo: SignedUrlInfo? = null
        var errorInfo: SignedUrlErrorInfo? = null
        var generator: String? = null
        var url: String? = null
        var authActionInfo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required boolean fails at this point with unexpectedNull,
                    // which is a different error from the missing-key check after the loop.
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "enabled",
                        "enabled",
                        reader
                    )
                }

                1 -> {
                    authenticateProbes = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "authenticateProbes",
                        "authenticate_probes",
                        reader
                    )
                }

                // For the nullable fields, a JSON null and an absent key both leave the local as
                // null.
                2 -> signedUrlInfo = nullableSignedUrlInfoAdapter.fromJson(reader)

                3 -> errorInfo = nullableSignedUrlErrorInfoAdapter.fromJson(reader)

                4 -> generator = nullableStringAdapter.fromJson(reader)

                5 -> url = nullableStringAdapter.fromJson(reader)

                6 -> authActionInfo = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // selectName returns -1 for unknown keys, so the name and value are both
                    // skipped and parsing carries on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws missingProperty if a required key never appeared. For example, {"enabled":true}
        // fails on authenticate_probes.
        return AuthInfo(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            authenticateProbes = authenticateProbes ?: throw Util.missingProperty(
                "authenticateProbes",
                "authenticate_probes",
                reader
            ),
            signedUrlInfo = signedUrlInfo,
            errorInfo = errorInfo,
            generator = generator,
            url = url,
            authActionInfo = authActionInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthInfo?) {
        // A null AuthInfo is refused here rather than written out.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys follow the order and spelling used in options, so fromJson can read this output
        // back.
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("authenticate_probes")
        booleanAdapter.toJson(writer, value.authenticateProbes)
        writer.name("signed_url_info")
        nullableSignedUrlInfoAdapter.toJson(writer, value.signedUrlInfo)
        writer.name("error_info")
        nullableSignedUrlErrorInfoAdapter.toJson(writer, value.errorInfo)
        writer.name("generator")
        nullableStringAdapter.toJson(writer, value.generator)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("auth_action_info")
        nullableStringAdapter.toJson(writer, value.authActionInfo)
        writer.endObject()
    }
}
