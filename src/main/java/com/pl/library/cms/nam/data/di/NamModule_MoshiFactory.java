/*
 * Wraps a NamModule and hands out the result of its moshi() method; each call to get() asks the
 * module again rather than keeping the first value.
 */
package com.pl.library.cms.nam.data.di;

import j60.c_2;

import y50.j0_2;

public final class NamModule_MoshiFactory implements c_2 {
  private final NamModule module;

  public NamModule_MoshiFactory(NamModule module) {
    this.module = module;
  }

  @Override
  public j0_2 get() {
    return moshi(module);
  }

  public static NamModule_MoshiFactory create(NamModule module) {
    return new NamModule_MoshiFactory(module);
  }

  public static j0_2 moshi(NamModule instance) {
    j0_2 moshi = instance.moshi();
    // A null from the module becomes a NullPointerException here, so neither get() nor moshi()
    // ever returns null.
    if (moshi == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return moshi;
  }
}
