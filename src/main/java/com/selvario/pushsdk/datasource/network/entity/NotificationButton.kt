package com.selvario.pushsdk.datasource.network.entity

/**
 * A simple data class to handle inApp notification buttons.
 * Styles are kept as plain strings.
 */
data class NotificationButton(
    var id: Int = 0,
    var text: String?,
    var url: String,
    val backgroundColor: String?,
    val borderColor: String?,
    val textColor: String?,
    val fontSize: Float?,
    val position: Position?,
    val textAlignmentHorizontal: String?,
    val textAlignmentVertical: String?,
    val contentItemId: String?,
    val buttonImageUrl: String?,
    val buttonAppear: Int?,
    val buttonDisappear: Int?,
    val tagName: String?,
    /**
     * Whether the tag associated with the button has been saved as a tag
     */
    var tagCreated: Boolean = false,
    var isButtonDisplayed: Boolean = false,
    var linkHandling: String?
)
