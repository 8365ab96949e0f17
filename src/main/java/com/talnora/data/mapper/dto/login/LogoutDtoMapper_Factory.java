/*
 * Enum singleton factory: get() returns a new LogoutDtoMapper per call; create() returns INSTANCE.
 */
package com.talnora.data.mapper.dto.login;

public enum LogoutDtoMapper_Factory implements a.a.a_2<LogoutDtoMapper> {
  INSTANCE;

  @Override public LogoutDtoMapper get() {
    return new LogoutDtoMapper();
  }

  public static a.a.a_2<LogoutDtoMapper> create() {
    return INSTANCE;
  }
}
