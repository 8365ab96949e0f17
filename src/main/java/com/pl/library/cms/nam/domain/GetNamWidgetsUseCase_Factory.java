/*
 * Builds a new GetNamWidgetsUseCase on each get, passing it the repository that the wrapped
 * factory yields at that moment.
 */
package com.pl.library.cms.nam.domain;

import com.pl.library.cms.nam.domain.repository.NamRepository;

import dagger.internal.Factory;

public final class GetNamWidgetsUseCase_Factory implements Factory {
  private final Factory namRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private GetNamWidgetsUseCase_Factory(Factory namRepositoryProvider) {
    this.namRepositoryProvider = namRepositoryProvider;
  }

  @Override
  public GetNamWidgetsUseCase get() {

      // Assumes the wrapped factory yields a NamRepository; anything else makes get throw a
      // ClassCastException.
      return newInstance((NamRepository) namRepositoryProvider.get());
  }

  public static GetNamWidgetsUseCase_Factory create(
      Factory namRepositoryProvider) {
    return new GetNamWidgetsUseCase_Factory(namRepositoryProvider);
  }

  public static GetNamWidgetsUseCase newInstance(NamRepository namRepository) {
    return new GetNamWidgetsUseCase(namRepository);
  }
}
