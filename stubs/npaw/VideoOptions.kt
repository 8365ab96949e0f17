// Stand-in for the NPAW plugin's video options (not served): what the app tells about the
// content, sent with a view's start.
package com.npaw.analytics.video

/**
 * Collects content fields in insertion order under fixed keys; a null value leaves its key unset,
 * title and contentTitle share one key, and build copies the map.
 */
class VideoOptions private constructor(val params: Map<String, String>) {
    class Builder {
        private val params = LinkedHashMap<String, String>()

        fun live(live: Boolean) = put("live", live.toString())
        fun title(title: String?) = put("title", title)
        fun contentTitle(title: String?) = put("title", title)
        fun contentId(id: String?) = put("contentId", id)
        fun contentLanguage(language: String?) = put("contentLanguage", language)
        fun contentResource(resource: String?) = put("mediaResource", resource)
        fun contentCustomDimension1(value: String?) = put("contentCustomDimension1", value)
        fun contentCustomDimension3(value: String?) = put("contentCustomDimension3", value)
        fun contentCustomDimension4(value: String?) = put("contentCustomDimension4", value)
        fun contentCustomDimension7(value: String?) = put("contentCustomDimension7", value)
        fun contentCustomDimension8(value: String?) = put("contentCustomDimension8", value)
        fun contentCustomDimension9(value: String?) = put("contentCustomDimension9", value)

        fun build() = VideoOptions(LinkedHashMap(params))

        private fun put(key: String, value: String?) = apply { if (value != null) params[key] = value }
    }
}
