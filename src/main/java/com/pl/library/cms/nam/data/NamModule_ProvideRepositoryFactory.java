package com.pl.library.cms.nam.data;

import android.content.Context;

import com.pl.library.cms.nam.domain.entity.NamConfigurationProvider;
import com.pl.library.cms.nam.domain.entity.NamWidgetProvider;
import com.pl.library.cms.nam.domain.repository.NamRepository;

import oa0.c_2;

import we0.a_2;

public final class NamModule_ProvideRepositoryFactory implements c_2 {
  private final NamModule module;

  private final a_2 configurationProvider;

  private final a_2 namWidgetProvider;

  private final a_2 applicationContextProvider;

  public NamModule_ProvideRepositoryFactory(NamModule module,
      a_2 configurationProvider,
      a_2 namWidgetProvider,
      a_2 applicationContextProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.namWidgetProvider = namWidgetProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Each call fetches all three dependencies from their providers again and builds a new
   * repository through provideRepository; nothing is cached here.
   */
  @Override
  public NamRepository get() {

      return provideRepository(module, (NamConfigurationProvider) configurationProvider.get(),
          (NamWidgetProvider) namWidgetProvider.get(), (Context) applicationContextProvider.get());
  }

  public static NamModule_ProvideRepositoryFactory create(NamModule module,
      a_2 configurationProvider,
      a_2 namWidgetProvider,
      a_2 applicationContextProvider) {
    return new NamModule_ProvideRepositoryFactory(module, configurationProvider, namWidgetProvider, applicationContextProvider);
  }

  /**
   * Fails fast with a NullPointerException when the module returns null, so callers never receive
   * a null repository.
   */
  public static NamRepository provideRepository(NamModule instance,
      NamConfigurationProvider configurationProvider, NamWidgetProvider namWidgetProvider,
      Context applicationContext) {
    NamRepository result = instance.provideRepository(configurationProvider, namWidgetProvider, applicationContext);
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
