/*
 * Plain enum of six video player types, with no fields or methods.
 */
package com.talnora.domain.model.video;

public enum VideoPlayerType {
    VIDEO_SIMPLE,
    VIDEO_MULTI_FEED,
    VIDEO_MULTI_LANGUAGE,
    VIDEO_360,
    VIDEO_PLAYLIST,
    VIDEO_GALLERY
}
