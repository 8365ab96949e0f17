/*
 * Writes screen, event, dimension and metric values into a string map under fixed keys, so callers
 * can build request parameters step by step. Each helper mutates and returns the map it is given,
 * or a fresh map by default. The map is left unchanged when the input is null or empty.
 */
package com.npaw.analytics.app.utils

import com.npaw.core.util.StringUtil

internal class AppUtils {
    companion object {

        /**
         * A screen name is stored twice, under both "page" and "route"; for example "Home" yields
         * page=Home and route=Home.
         */
        @JvmStatic
        fun populateScreenNameParams(screenName: String?, params: MutableMap<String, String> = mutableMapOf()): Map<String, String> {
            screenName?.let {

                //Populate params with screenName
                params["page"] = it
                params["route"] = it
            }

            return params
        }

        /**
         * The event name goes under "name" and replaces any earlier value for that key.
         */
        @JvmStatic
        fun populateEventNameParams(eventName: String?, params: MutableMap<String, String> = mutableMapOf()): Map<String, String> {
            eventName?.let {

                //Populate params with eventName
                params["name"] = it
            }

            return params
        }

        /**
         * An empty dimensions map adds no key at all, rather than an empty string.
         */
        @JvmStatic
        fun populateDimensionsParams(dimensions: Map<String, String>, params: MutableMap<String, String> = mutableMapOf()): Map<String, String> {
            dimensions.takeIf { it.isNotEmpty() }?.let {

                //Parse dimensions to String and populate params with dimensions
                params["dimensions"] = StringUtil.toString(dimensions)
            }

            return params
        }

        /**
         * All metric doubles are serialized together into one string under "values"; an existing
         * entry for that key is overwritten.
         */
        @JvmStatic
        fun populateMetricsParams(metrics: Map<String, Double>, params: MutableMap<String, String> = mutableMapOf()): Map<String, String> {
            metrics.takeIf { it.isNotEmpty() }?.let {

                //Parse metrics to String and populate params with metrics
                params["values"] = StringUtil.toString(metrics)
            }

            return params
        }
    }
}
