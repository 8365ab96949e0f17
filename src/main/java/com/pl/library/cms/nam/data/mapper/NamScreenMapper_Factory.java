/*
 * A stateless Factory whose get builds a new NamScreenMapper on each call, while create always
 * returns the same shared factory.
 */
package com.pl.library.cms.nam.data.mapper;

import dagger.internal.Factory;

public final class NamScreenMapper_Factory implements Factory {
  @Override
  public NamScreenMapper get() {
      return newInstance();
  }

  public static NamScreenMapper_Factory create() {
      return InstanceHolder.INSTANCE;
  }

  public static NamScreenMapper newInstance() {
    return new NamScreenMapper();
  }

  /**
   * Holder idiom: INSTANCE is created on the first access, that is, the first create call.
   */
  public static final class InstanceHolder {
      private static final NamScreenMapper_Factory INSTANCE = new NamScreenMapper_Factory();

      private InstanceHolder() {}
  }
}
