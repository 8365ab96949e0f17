/*
 * get builds a new NamWidgetMapper on each call; create always hands back one shared factory,
 * since the factory holds no state.
 */
package com.pl.library.cms.nam.data.mapper;

import dagger.internal.Factory;

public final class NamWidgetMapper_Factory implements Factory {
  @Override
  public NamWidgetMapper get() {
      return newInstance();
  }

  public static NamWidgetMapper_Factory create() {
      return InstanceHolder.INSTANCE;
  }

  public static NamWidgetMapper newInstance() {
    return new NamWidgetMapper();
  }

  /**
   * INSTANCE is created only when InstanceHolder is first touched, by the first create call.
   */
  public static final class InstanceHolder {
      private static final NamWidgetMapper_Factory INSTANCE = new NamWidgetMapper_Factory();

      private InstanceHolder() {}
  }
}
