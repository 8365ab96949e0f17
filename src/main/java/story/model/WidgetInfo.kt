/*
 * Bundles a widget's request data with its response data as one value.
 */
package story.model

data class WidgetInfo(val requestData: WidgetRequestData, val responseData: WidgetResponseData)
