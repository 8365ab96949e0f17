/*
 * Enum singleton factory: get() returns a new ForgotPasswordErrorDtoMapper on every call, while
 * create() always returns the one INSTANCE.
 */
package com.talnora.data.mapper.dto.login;

public enum ForgotPasswordErrorDtoMapper_Factory implements a.a.a_2<ForgotPasswordErrorDtoMapper> {
  INSTANCE;

  @Override public ForgotPasswordErrorDtoMapper get() {
    return new ForgotPasswordErrorDtoMapper();
  }

  public static a.a.a_2<ForgotPasswordErrorDtoMapper> create() {
    return INSTANCE;
  }
}
