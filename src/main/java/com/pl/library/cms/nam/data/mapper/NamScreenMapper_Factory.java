package com.pl.library.cms.nam.data.mapper;

import oa0.c_2;

public final class NamScreenMapper_Factory implements c_2 {
  @Override
  public NamScreenMapper get() {
      return newInstance();
  }

  /**
   * Always returns the same shared factory, created lazily on first access through the holder.
   */
  public static NamScreenMapper_Factory create() {
      return InstanceHolder.INSTANCE;
  }

  /**
   * Builds a new mapper on every call.
   */
  public static NamScreenMapper newInstance() {
    return new NamScreenMapper();
  }

  public static final class InstanceHolder {
      private static final NamScreenMapper_Factory INSTANCE = new NamScreenMapper_Factory();

      private InstanceHolder() {}
  }
}
