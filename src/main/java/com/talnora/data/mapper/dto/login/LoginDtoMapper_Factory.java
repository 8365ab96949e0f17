/*
 * Enum singleton factory: get() returns a new LoginDtoMapper per call; create() returns INSTANCE.
 */
package com.talnora.data.mapper.dto.login;

public enum LoginDtoMapper_Factory implements a.a.a_2<LoginDtoMapper> {
  INSTANCE;

  @Override public LoginDtoMapper get() {
    return new LoginDtoMapper();
  }

  public static a.a.a_2<LoginDtoMapper> create() {
    return INSTANCE;
  }
}
