/*
 * The two kinds of rich content: video and carousel.
 */
package com.selvario.pushsdk.business

enum class ContentType {
    VIDEO, CAROUSEL
}
