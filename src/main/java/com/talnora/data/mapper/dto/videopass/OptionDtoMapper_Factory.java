/*
 * Enum singleton factory: get() returns a new OptionDtoMapper per call; create() returns INSTANCE.
 */
package com.talnora.data.mapper.dto.videopass;

public enum OptionDtoMapper_Factory implements a.a.a_2<OptionDtoMapper> {
  INSTANCE;

  @Override public OptionDtoMapper get() {
    return new OptionDtoMapper();
  }

  public static a.a.a_2<OptionDtoMapper> create() {
    return INSTANCE;
  }
}
