/*
 * Implements dagger.internal.Factory for NamRepository. It keeps the module and three raw
 * Providers; each get pulls a value from every provider, casts it to the expected type and hands
 * all three to NamModule.provideRepository through the static helper. No result is cached here, so
 * each get calls the module again, and the helper turns a null repository into an exception.
 */
package com.pl.library.cms.nam.data;

import android.content.Context;

import com.pl.library.cms.nam.domain.entity.NamConfigurationProvider;
import com.pl.library.cms.nam.domain.entity.NamWidgetProvider;
import com.pl.library.cms.nam.domain.repository.NamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NamModule_ProvideRepositoryFactory implements Factory {
  private final NamModule module;

  /**
   * Raw Provider types: values are cast only in get, so a provider yielding the wrong type fails
   * there with a ClassCastException.
   */
  private final Provider configurationProvider;

  private final Provider namWidgetProvider;

  private final Provider applicationContextProvider;

  public NamModule_ProvideRepositoryFactory(NamModule module,
      Provider configurationProvider,
      Provider namWidgetProvider,
      Provider applicationContextProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.namWidgetProvider = namWidgetProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public NamRepository get() {

      return provideRepository(module, (NamConfigurationProvider) configurationProvider.get(),
          (NamWidgetProvider) namWidgetProvider.get(), (Context) applicationContextProvider.get());
  }

  /**
   * Only wraps the arguments; no provider is called until get.
   */
  public static NamModule_ProvideRepositoryFactory create(NamModule module,
      Provider configurationProvider,
      Provider namWidgetProvider,
      Provider applicationContextProvider) {
    return new NamModule_ProvideRepositoryFactory(module, configurationProvider, namWidgetProvider, applicationContextProvider);
  }

  public static NamRepository provideRepository(NamModule instance,
      NamConfigurationProvider configurationProvider, NamWidgetProvider namWidgetProvider,
      Context applicationContext) {
    NamRepository result = instance.provideRepository(configurationProvider, namWidgetProvider, applicationContext);
    // A null from the module becomes a NullPointerException at once instead of reaching the code
    // that injects the repository.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
