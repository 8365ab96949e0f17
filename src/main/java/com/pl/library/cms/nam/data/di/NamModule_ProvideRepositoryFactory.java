/*
 * Builds a NamRepository on demand: each get() pulls a configuration, a Context and a moshi value
 * from the three held suppliers, casts them to the expected types and passes them to the module's
 * provideRepository. create only forwards to the constructor.
 */
package com.pl.library.cms.nam.data.di;

import android.content.Context;

import com.pl.library.cms.nam.domain.repository.NamRepository;

import j60.c_2;

import r90.a_2;

import y50.j0_2;

public final class NamModule_ProvideRepositoryFactory implements c_2 {
  private final NamModule module;

  private final a_2 configurationProvider;

  private final a_2 contextProvider;

  private final a_2 moshiProvider;

  public NamModule_ProvideRepositoryFactory(NamModule module,
      a_2 configurationProvider, a_2 contextProvider,
      a_2 moshiProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public NamRepository get() {
    // The casts assume each supplier returns its matching type; a mismatch throws
    // ClassCastException before the module is called.
    return provideRepository(module, (NamConfiguration) configurationProvider.get(),
        (Context) contextProvider.get(), (j0_2) moshiProvider.get());
  }

  public static NamModule_ProvideRepositoryFactory create(NamModule module,
      a_2 configurationProvider, a_2 contextProvider,
      a_2 moshiProvider) {
    return new NamModule_ProvideRepositoryFactory(module, configurationProvider, contextProvider, moshiProvider);
  }

  public static NamRepository provideRepository(NamModule instance,
      NamConfiguration configuration, Context context, j0_2 moshi) {
    NamRepository repository = instance.provideRepository(configuration, context, moshi);
    // A null repository is rejected with NullPointerException, so callers of get() or
    // provideRepository never receive null.
    if (repository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return repository;
  }
}
