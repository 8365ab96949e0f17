/*
 * Enum singleton factory: get() builds a new VoMapper; create() returns INSTANCE.
 */
package com.talnora.data.mapper.vo;

public enum VoMapper_Factory implements a.a.a_2<VoMapper> {
  INSTANCE;

  @Override public VoMapper get() {
    return new VoMapper();
  }

  public static a.a.a_2<VoMapper> create() {
    return INSTANCE;
  }
}
