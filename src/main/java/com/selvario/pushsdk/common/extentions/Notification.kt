/*
 * Fills personalisation placeholders in text. The schema JSON becomes a name-to-value map, the
 * personalisation JSON a list of entries. For each entry whose uuid appears in the text, {{uuid}}
 * is replaced by the schema value after the entry's first modifier is applied.
 */
package com.selvario.pushsdk.common.extentions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.datasource.network.entity.Personalisation
import com.selvario.pushsdk.datasource.network.entity.Schema

/**
 * A null or unknown modifier leaves the text unchanged. capitalizeAllFirst splits on single
 * spaces, so "ada  lee" keeps its double space and becomes "Ada  Lee".
 */
internal fun String.addModifier(modifier: String?): String {
    if (modifier == null) return this

    return when (modifier) {
        "capitalizeFirst" -> this.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase() else it.toString()
        }

        "uppercase" -> this.uppercase()
        "lowercase" -> this.lowercase()
        "capitalizeAllFirst" -> this.split(' ').joinToString(" ") { word ->
            word.replaceFirstChar { it.uppercaseChar() }
        }

        else -> this
    }
}

internal fun String.replacements(
        personalisationJson: String?,
        personalizationSchema: String? = null
): String {
    var output = this
    // Nothing is substituted unless both JSON strings are non-null and non-empty.
    if (personalisationJson.isNullOrEmpty() || personalizationSchema.isNullOrEmpty()) return output

    val schemaListType = object : TypeToken<List<Schema>>() {}.type
    val schemas = Gson().fromJson<List<Schema>>(personalizationSchema, schemaListType)

    // A null or blank schema value falls back to the schema's defaultValue.
    val schemaMap = schemas.associate { it.name to (it.value?.takeIf { value -> value.isNotBlank() } ?: it.defaultValue) }

    val personalisationsListType = object : TypeToken<List<Personalisation>>() {}.type
    val personalisations = Gson().fromJson<List<Personalisation>>(personalisationJson, personalisationsListType) ?: return output
    personalisations.forEach {
        // The uuid is looked up in the original text, while substitutions build up in output. The
        // replacement ignores case.
        if (this.contains(it.uuid)) {
            val name = it.variable?.name
            val modifier = it.variable?.modifiers?.getOrNull(0)?.type
            if (schemaMap.containsKey(name)) {
                val value = schemaMap[name]?.replace("\"", "")
                val schemaToUse = value?.addModifier(modifier)
                schemaToUse?.let { schema ->
                    output = output.replace("{{${it.uuid}}}", schema, true)
                }

            } else {
                PushLog.w("Personalisation key -> $name not found in local schema!")
            }

        }
    }
    return output
}
