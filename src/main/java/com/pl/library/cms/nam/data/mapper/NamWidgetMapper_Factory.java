package com.pl.library.cms.nam.data.mapper;

import oa0.c_2;

public final class NamWidgetMapper_Factory implements c_2 {
  @Override
  public NamWidgetMapper get() {
      return newInstance();
  }

  /**
   * Always returns the same shared factory, created lazily on first access through the holder.
   */
  public static NamWidgetMapper_Factory create() {
      return InstanceHolder.INSTANCE;
  }

  /**
   * Builds a new mapper on every call.
   */
  public static NamWidgetMapper newInstance() {
    return new NamWidgetMapper();
  }

  public static final class InstanceHolder {
      private static final NamWidgetMapper_Factory INSTANCE = new NamWidgetMapper_Factory();

      private InstanceHolder() {}
  }
}
