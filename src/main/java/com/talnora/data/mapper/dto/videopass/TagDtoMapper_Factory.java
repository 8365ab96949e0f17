/*
 * Enum singleton factory: get() returns a new TagDtoMapper per call; create() returns INSTANCE.
 */
package com.talnora.data.mapper.dto.videopass;

public enum TagDtoMapper_Factory implements a.a.a_2<TagDtoMapper> {
  INSTANCE;

  @Override public TagDtoMapper get() {
    return new TagDtoMapper();
  }

  public static a.a.a_2<TagDtoMapper> create() {
    return INSTANCE;
  }
}
